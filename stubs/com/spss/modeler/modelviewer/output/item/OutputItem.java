// Stands in for the host's output item: a titled part of the model output.
package com.spss.modeler.modelviewer.output.item;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public abstract class OutputItem {

	private String title = "";
	private String subTitle = "";
	private String tooltip;

	public void setTitle(String title) {
		this.title = title;
	}

	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}

	public void setTooltip(String tooltip) {
		this.tooltip = tooltip;
	}

	/**
	 * @return the item's content, drawn below its title and subtitle.
	 */
	protected abstract JComponent createContent();

	public JComponent getView() {
		JPanel view = new JPanel(new BorderLayout());
		view.add(new JLabel("<html><h3>" + title + "</h3>" + subTitle + "</html>"), BorderLayout.NORTH);
		view.add(createContent(), BorderLayout.CENTER);
		view.setToolTipText(tooltip);
		return view;
	}
}
