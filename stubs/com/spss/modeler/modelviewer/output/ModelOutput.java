// Stands in for the host's model output viewer: a titled list of output items.
package com.spss.modeler.modelviewer.output;

import com.spss.modeler.modelviewer.output.item.OutputItem;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;

public class ModelOutput {

	private final String title;
	private final String description;
	private final List<OutputItem> outputItems = new ArrayList<OutputItem>();

	public ModelOutput(String title, String description) {
		this.title = title;
		this.description = description;
	}

	public void addOutputItem(OutputItem item) {
		outputItems.add(item);
	}

	/**
	 * @return the title and description above the view of each item.
	 */
	public JComponent getView() {
		Box box = Box.createVerticalBox();
		box.add(new JLabel("<html><h2>" + title + "</h2>" + description + "</html>"));
		for (OutputItem item : outputItems)
			box.add(item.getView());
		return new JScrollPane(box);
	}
}
