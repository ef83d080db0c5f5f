// Stands in for the host's model viewer: the expression of its current selection, per selection type.
package com.obvezo.ui.swing.control;

import com.obvezo.framework.ui.common.UIElement;

import java.util.HashMap;
import java.util.Map;

public class ModelViewerPanel implements UIElement {

	private final Map<Integer, String> expressions = new HashMap<Integer, String>();

	/**
	 * @return the expression of the current selection of that type, or null when there is none.
	 */
	public String getExpression(int type) {
		return expressions.get(type);
	}

	public void setExpression(int type, String expression) {
		expressions.put(type, expression);
	}
}
