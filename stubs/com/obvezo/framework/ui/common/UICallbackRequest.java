// Stands in for the host's UI callback request: an action name with string properties.
package com.obvezo.framework.ui.common;

import java.util.HashMap;
import java.util.Map;

public class UICallbackRequest {

	private final String actionName;
	private final Map<String, String> properties = new HashMap<String, String>();

	public UICallbackRequest(String actionName) {
		this.actionName = actionName;
	}

	public String getActionName() {
		return actionName;
	}

	public String getProperty(String name) {
		return properties.get(name);
	}

	public void setProperty(String name, String value) {
		properties.put(name, value);
	}
}
