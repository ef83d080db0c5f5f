// Stands in for the host's Swing UI of an extension object: a node's dialog.
package com.obvezo.framework.ui.swing;

import com.obvezo.framework.common.extension.ExtensionObject;
import com.obvezo.framework.ui.common.UICallbackRequest;

import java.awt.Component;

public interface ExtensionObjectSwingUI {

	UICallbackRequest newUICallbackRequest(String actionName, Object parameter);

	/**
	 * @return the callback's result, or null when it failed.
	 */
	Object invokeUICallback(UICallbackRequest request);

	Component getRootComponent();

	Object getControlValue(String controlId);

	ExtensionObject getExtensionObject();

	SwingResourceProvider getSwingResourceProvider();
}
