// Stands in for the host's action of an extension, known by its descriptor's id.
package com.obvezo.ui.swing.common.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;

public class ExtensionAction extends AbstractAction {

	private final ActionDescriptor actionDescriptor;
	private final ActionListener listener;

	public ExtensionAction(String id, ActionListener listener) {
		super(id);
		this.actionDescriptor = new ActionDescriptor(id);
		this.listener = listener;
	}

	public ActionDescriptor getActionDescriptor() {
		return actionDescriptor;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		listener.actionPerformed(event);
	}

	/**
	 * What describes an action: its id.
	 */
	public static class ActionDescriptor {

		private final String id;

		public ActionDescriptor(String id) {
			this.id = id;
		}

		public String getID() {
			return id;
		}
	}
}
