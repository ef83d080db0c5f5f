// Stands in for the host's listener of interactor events.
package com.obvezo.framework.common.extension.spi;

import com.obvezo.framework.common.extension.interaction.InteractorEvent;

public interface InteractorListener {

	void onInteractorEvent(InteractorEvent event);
}
