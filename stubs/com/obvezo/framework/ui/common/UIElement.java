// Stands in for the host's UI element: a control held by a dialog's control manager.
package com.obvezo.framework.ui.common;

public interface UIElement {
}
