// Stands in for the host's dialog of a node: its feature, control values, controls and UI callbacks.
package com.obvezo.ui.swing.common;

import com.obvezo.framework.common.extension.ExtensionObject;
import com.obvezo.framework.common.extension.Feature;
import com.obvezo.framework.ui.common.UICallbackRequest;
import com.obvezo.framework.ui.common.UIElement;
import com.obvezo.framework.ui.swing.ExtensionObjectSwingUI;
import com.obvezo.framework.ui.swing.SwingResourceProvider;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import javax.swing.JPanel;

public class SwingFeatureUI implements ExtensionObjectSwingUI {

	private final Feature feature;
	private final SwingResourceProvider swingResourceProvider;
	private final Map<String, Object> controlValues = new HashMap<String, Object>();
	private final Map<String, Function<UICallbackRequest, Object>> callbacks = new HashMap<String, Function<UICallbackRequest, Object>>();
	private final ControlManager controlManager = new ControlManager();
	private final JPanel rootComponent = new JPanel(new BorderLayout());

	public SwingFeatureUI(Feature feature, SwingResourceProvider swingResourceProvider) {
		this.feature = feature;
		this.swingResourceProvider = swingResourceProvider;
	}

	/**
	 * Registers the callback that invokeUICallback runs for an action name.
	 */
	public void setUICallback(String actionName, Function<UICallbackRequest, Object> callback) {
		callbacks.put(actionName, callback);
	}

	@Override
	public UICallbackRequest newUICallbackRequest(String actionName, Object parameter) {
		return new UICallbackRequest(actionName);
	}

	@Override
	public Object invokeUICallback(UICallbackRequest request) {
		Function<UICallbackRequest, Object> callback = callbacks.get(request.getActionName());
		return callback == null ? null : callback.apply(request);
	}

	@Override
	public Component getRootComponent() {
		return rootComponent;
	}

	@Override
	public Object getControlValue(String controlId) {
		return controlValues.get(controlId);
	}

	public void setControlValue(String controlId, Object value) {
		controlValues.put(controlId, value);
	}

	@Override
	public ExtensionObject getExtensionObject() {
		return feature;
	}

	@Override
	public SwingResourceProvider getSwingResourceProvider() {
		return swingResourceProvider;
	}

	public ControlManager getControlManager() {
		return controlManager;
	}

	/**
	 * The dialog's controls by id, in the order they were added.
	 */
	public static class ControlManager {

		private final Map<String, UIElement> elements = new LinkedHashMap<String, UIElement>();

		public void addUIElement(String id, UIElement element) {
			elements.put(id, element);
		}

		public Iterator<String> getUIElementIDs() {
			return elements.keySet().iterator();
		}

		public UIElement getUIElement(String id) {
			return elements.get(id);
		}
	}
}
