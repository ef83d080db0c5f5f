// Stands in for the host's interactor event.
package com.obvezo.framework.common.extension.interaction;

public interface InteractorEvent {
}
