// Stands in for the host's table output item.
package com.spss.modeler.modelviewer.output.item;

import com.spss.modeler.modelviewer.tableoutput.Table;

import javax.swing.JComponent;
import javax.swing.JLabel;

public class TableOutputItem extends OutputItem {

	private final Table table;

	public TableOutputItem(Table table) {
		this.table = table;
	}

	@Override
	protected JComponent createContent() {
		return new JLabel("<html>" + table.toHTML() + "</html>");
	}
}
