// Stands in for the host's display panel: a viewer control that receives Swing UI events.
package com.obvezo.framework.ui.swing.component;

import com.obvezo.framework.ui.common.UIElement;
import com.obvezo.framework.ui.swing.SwingUIEvent;

public interface DisplayPanel extends UIElement {

	void onSwingUIEvent(SwingUIEvent event);
}
