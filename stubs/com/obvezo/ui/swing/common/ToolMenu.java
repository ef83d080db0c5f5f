// Stands in for the host's tool menu of a node dialog.
package com.obvezo.ui.swing.common;

import javax.swing.JMenu;

public class ToolMenu extends JMenu {

	public ToolMenu(String text) {
		super(text);
	}
}
