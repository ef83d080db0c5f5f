/*
 * Checks the view that ManagedBuildOutputPanel builds for BUILD_MODELINFO_OUTPUT from
 * kmeans.centers JSON, kmeans.features and an optional kmeans.itemCount. outputDisplay sets these
 * properties, opens a dialog on them and asks the panel for the element. The tests then read the
 * HTML of the element's labels, the chart text in its first JTextArea and its printable pages, and
 * check what happens with unparseable JSON and an unknown element id.
 */
package com.obvezo.kmeans.as.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obvezo.framework.common.core.Properties;
import com.obvezo.framework.ui.swing.spi.ManagedUIElement;
import com.obvezo.host.KMeansHost;
import com.obvezo.ui.swing.common.SwingFeatureUI;

import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.Arrays;

import javax.swing.JLabel;
import javax.swing.JTextArea;

import org.junit.Test;

public class ManagedBuildOutputPanelTest {

	/**
	 * The centers are listed out of order (indexes 2, 0, 1) so the test can check that the table
	 * sorts them by clusterIdx: 0.5,2.0, then 1.5,1.0, then 3.0,0.25. Each center has two values,
	 * matching the two features and the expected Input Dimension of 2.
	 */
	private static final String CENTERS = "[{\"clusterIdx\":2,\"clusterCenter\":{\"values\":[3.0,0.25]}},"
			+ "{\"clusterIdx\":0,\"clusterCenter\":{\"values\":[0.5,2.0]}},"
			+ "{\"clusterIdx\":1,\"clusterCenter\":{\"values\":[1.5,1.0]}}]";

	private final ManagedBuildOutputPanel panel = new ManagedBuildOutputPanel();

	private ManagedUIElement outputDisplay(String centers, Integer... itemCount) {
		Properties properties = new Properties();
		properties.setProperty("kmeans.centers", centers);
		properties.setProperty("kmeans.features", Arrays.asList("age", "income"));
		if (itemCount.length > 0)
			properties.setProperty("kmeans.itemCount", Arrays.asList(itemCount));
		SwingFeatureUI ui = KMeansHost.newUI(properties, "Clusters", null);
		panel.initManagedPanel("kmeans_build", properties, () -> ui);
		return panel.createManagedUIElement(ManagedBuildOutputPanel.BUILD_MODELINFO_OUTPUT);
	}

	private static String labels(ManagedUIElement element) {
		StringBuilder text = new StringBuilder();
		for (JLabel label : HostFixture.findAll(element.getComponent(), JLabel.class))
			text.append(label.getText());
		return text.toString();
	}

	@Test
	public void showsCentersInClusterOrderAndSizesChart() {
		// The chart is expected to number clusters from 1, so cluster1 to cluster3 pair with the
		// counts 40, 25 and 10 in the order given.
		ManagedUIElement view = outputDisplay(CENTERS, 40, 25, 10);
		assertTrue(labels(view), labels(view).contains("<tr><th colspan=\"1\" rowspan=\"1\">K</th><td>3</td></tr>"
				+ "<tr><th colspan=\"1\" rowspan=\"1\">Input Dimension</th><td>2</td></tr>"
				+ "<tr><th colspan=\"1\" rowspan=\"3\">Cluster Centers</th><td>[0.5,2.0]</td></tr>"
				+ "<tr><td>[1.5,1.0]</td></tr><tr><td>[3.0,0.25]</td></tr>"));
		String chart = HostFixture.findAll(view.getComponent(), JTextArea.class).get(0).getText();
		assertTrue(chart, chart.contains("data:['cluster1','cluster2','cluster3']"));
		assertTrue(chart, chart.contains(
				"data:[{value:40,name:'cluster1'},{value:25,name:'cluster2'},{value:10,name:'cluster3'}]"));

		// Without kmeans.itemCount, no text area is expected, so the chart is left out.
		assertTrue(HostFixture.findAll(outputDisplay(CENTERS).getComponent(), JTextArea.class).isEmpty());
	}

	@Test
	public void badCentersGiveEmptyViewAndOtherIdsNone() {
		// Unparseable centers are expected to give a view with no child components rather than an
		// exception.
		assertEquals(0, outputDisplay("not json", 40).getComponent().getComponentCount());
		assertNull(panel.createManagedUIElement("other_display"));
	}

	@Test
	public void printsThePanelAsOnePage() throws Exception {
		ManagedTableView view = (ManagedTableView) outputDisplay(CENTERS, 40, 25, 10);
		PageFormat format = new PageFormat();
		Printable printable = view.getPrintables(0, format).get(0);
		BufferedImage page = new BufferedImage(600, 800, BufferedImage.TYPE_INT_RGB);
		assertEquals(Printable.PAGE_EXISTS, printable.print(page.createGraphics(), format, 0));
		assertEquals(Printable.NO_SUCH_PAGE, printable.print(page.createGraphics(), format, 1));
	}
}
