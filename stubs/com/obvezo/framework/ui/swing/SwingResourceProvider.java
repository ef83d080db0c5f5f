// Stands in for the host's Swing resource provider: the UI session.
package com.obvezo.framework.ui.swing;

import com.obvezo.framework.ui.common.UISession;

public interface SwingResourceProvider {

	UISession getUISession();
}
