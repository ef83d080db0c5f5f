// Stands in for the host's chart output item; the host draws the chart, this shows its options as text.
package com.spss.modeler.modelviewer.output.item;

import javax.swing.JComponent;
import javax.swing.JTextArea;

public class ChartOutputItem extends OutputItem {

	private final String chartOptions;

	public ChartOutputItem(String chartOptions) {
		this.chartOptions = chartOptions;
	}

	@Override
	protected JComponent createContent() {
		JTextArea options = new JTextArea(chartOptions);
		options.setLineWrap(true);
		options.setEditable(false);
		return options;
	}
}
