/*
 * Swing panel that shows K-means model output in the framework's managed UI. setData builds a
 * table of the cluster count, the input dimension and one row per cluster center. When counts are
 * given it also adds a cluster size pie chart described by an options string, then adds the
 * resulting view to the panel. Labels come from the extension object's localized messages. The
 * panel serves as its own layout, focus and print component, and prints itself on one scaled page.
 */
package com.obvezo.kmeans.as.ui;

import com.obvezo.framework.common.extension.ExtensionObject;
import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.framework.ui.swing.component.PrintableProvider;
import com.obvezo.framework.ui.swing.spi.ManagedUIElement;
import com.spss.modeler.modelviewer.output.ModelOutput;
import com.spss.modeler.modelviewer.output.item.ChartOutputItem;
import com.spss.modeler.modelviewer.output.item.TableOutputItem;
import com.spss.modeler.modelviewer.tableoutput.Table;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class ManagedTableView extends JPanel implements ManagedUIElement, PrintableProvider, Printable {

	private SwingResourceProvider resources;
	private ExtensionObject extensionObject;

	/**
	 * Runs the no-argument constructor first for layout and sizes, then stores the object used for
	 * localized labels; without that object every label is empty.
	 */
	public ManagedTableView(ExtensionObject extensionObject) {
		this();
		this.extensionObject = extensionObject;
	}
	
	public ManagedTableView() {
		super();
		// BorderLayout with 5-pixel gaps; the view that setData adds goes to the center, because
		// add is called without a constraint.
		setLayout(new BorderLayout(5, 5));
		setMinimumSize(new Dimension(500,300));
		setPreferredSize(new Dimension(1000,600));
		// Sets an explicit 1000 by 600 size, which print divides into when it computes its scale.
		setSize(new Dimension(1000,600));
	}
	
	@Override
	public void initUIElement(String id, SwingResourceProvider resources) {
		// getID returns the name set here.
		setName(id);
		this.resources = resources;
	}
	
	private String getString(String key) {
		if (extensionObject != null)
			return extensionObject.getLocalizedMessage(key, new Object[0]);
		return "";
	}

	@Override
	public JComponent getLayoutComponent() {
		return this;
	}

	@Override
	public List<JComponent> getFocusComponents() {
		return new ArrayList<>(Collections.singletonList(this));
	}

	public void setData(final String[] centers, final int dimension, final Integer[] itemCount) {
		final ModelOutput modelOutput = new ModelOutput(getString("modelviewer_title"), getString("modelviewer_description"));
		final Table table = new Table();
	    // First row: header K, with the number of center strings as its data, for example 3 for
	    // three clusters.
	    table.newRow().addHeader(new String[] {"K"}).addData(new String[] {""+centers.length});
	    table.newRow().addHeader(new String[] {getString("modelviewer_input_dimension")}).addData(new String[] {""+dimension});
	    for (int i=0; i<centers.length; i++) {
	    	// Only the first center row carries the center header, passed 1 and the center count;
	    	// later rows add data alone.
	    	if (i==0)
	    		table.newRow().addHeader(getString("modelviewer_output_center"), 1, centers.length).addData(new String[] {centers[i]});
	    	else
	    		table.newRow().addData(new String[] {centers[i]});
	    }
	    final TableOutputItem tableOutput = new TableOutputItem(table);
	    tableOutput.setTitle(getString("modelviewer_cluster_center_title"));
		tableOutput.setSubTitle(getString("modelviewer_cluster_center_subtitle"));
		tableOutput.setTooltip(getString("modelviewer_cluster_center_subtitle"));
		modelOutput.addOutputItem(tableOutput);
		
		// A null itemCount leaves out the chart, while the table is always added.
		if (itemCount != null) {
			final ChartOutputItem chartOutput = new ChartOutputItem(makeChartOptions(itemCount));
			chartOutput.setTitle(getString("modelviewer_cluster_size_title"));
			chartOutput.setSubTitle(getString("modelviewer_cluster_size_subtitle"));
			chartOutput.setTooltip(getString("modelviewer_cluster_size_subtitle"));
			modelOutput.addOutputItem(chartOutput);
		}
		// revalidate makes the layout account for the newly added view.
		add(modelOutput.getView());
		revalidate();
	}
	
	/*
	 * Builds the chart options for the cluster size pie chart.
	 */
	private String makeChartOptions(Integer[] itemCount) {
		// Produces an object literal with unquoted keys and single-quoted strings, passed as-is to
		// ChartOutputItem. It sets a title, an item tooltip, a bottom legend, a toolbox and one
		// rose-type pie series.
		final StringBuilder sb = new StringBuilder();
		sb.append( "{title : {"); 
		sb.append( "text: '").append(getString("modelviewer_cluster_size_title")).append("',");
		sb.append( "subtext: '").append(getString("modelviewer_cluster_size_subtitle")).append("',");
		sb.append( "x:'center'");
		sb.append( "},");
		
		sb.append( "tooltip : {");
		sb.append( "trigger: 'item',");
		sb.append( "formatter: \"{a} <br/>{b} : {c} ({d}%)\"");
		sb.append( "},");

		sb.append( "legend: {");
		sb.append( "x : 'center',");
		sb.append( "y : 'bottom',");
		// Legend names must match the series data names; both are built as cluster1, cluster2 and
		// so on.
		sb.append( "data:[").append(makeClusterNames(itemCount.length)).append("]");
		sb.append( "},");

		sb.append( "toolbox: {");
		sb.append( "show : true,");
		sb.append( "feature : {");
		sb.append( "mark : {show: true},");
		sb.append( "dataView : {show: true, readOnly: false, title: \"View\", lang:[\"Data View\",\"Close\",\"Refresh\"]},");
		sb.append( "magicType : {");
		sb.append( "show: true,");
		sb.append( "type: ['pie']");
		sb.append( "},");
		sb.append( "saveAsImage : {show: true, title: \"Save...\", lang:[\"Save\"]}");
		sb.append( "}");
		sb.append( "},");
		
		sb.append( "calculable : true,");
		sb.append( "series : [");
		sb.append( "{");
		sb.append( "name:'Cluster Size',");
		sb.append( "type:'pie',");
		sb.append( "radius : [30, 110],");
		sb.append( "center : ['50%', '50%'],");
		sb.append( "roseType : 'area',");
		sb.append( "data:[");

		sb.append( makeClusterData(itemCount));
	            
		sb.append( "]");
		sb.append( "}");
		sb.append( "]");
		sb.append( "}");
		return sb.toString();
	}

	/**
	 * Example: size 3 gives 'cluster1','cluster2','cluster3', and size 0 gives an empty string.
	 */
	private String makeClusterNames(int size) {
		final StringBuilder sb = new StringBuilder();
		for (int i=1; i<=size; i++) {
			if (i>1)
				sb.append(",");
			sb.append("'");
			sb.append("cluster");
			sb.append(i);
			sb.append("'");
		}
		return sb.toString();
	}

	/**
	 * Example: counts {10, 25} give {value:10,name:'cluster1'},{value:25,name:'cluster2'},
	 * numbered from 1 to match makeClusterNames.
	 */
	private String makeClusterData(Integer[] itemCount) {
		final StringBuilder sb = new StringBuilder();
		for (int i=0; i<itemCount.length; i++) {
			if (i>0)
				sb.append(",");
			sb.append("{value:");
			sb.append(itemCount[i]);
			sb.append(",name:'cluster");
			sb.append(i+1);
			sb.append("'}");
		}
		return sb.toString();
	}

	@Override
	public JComponent getComponent() {
		return this;
	}

	@Override
	public SwingResourceProvider getResources() {
		return resources;
	}

	/**
	 * Copy is reported as available, with a selection present at all times, whatever the panel
	 * shows.
	 */
	@Override
	public boolean isCopy() {
		return true;
	}

	@Override
	public boolean hasSelection() {
		return true;
	}

	@Override
	public boolean canTransfer(List<Object> data) {
		return true;
	}

	@Override
	public List<Object> getTransferData(String operationId, boolean commit) {
		return null;
	}

	@Override
	public void transferData(List<Object> data) {
	}

	@Override
	public List<Printable> getPrintables(int pageIndex, PageFormat pageFormat) {
		// The whole panel is one printable whatever pageIndex is passed; print itself rejects
		// every page after 0.
		List<Printable> printableComponents = new ArrayList<Printable>();
		printableComponents.add(this);

		return printableComponents;
	}

	/**
	 * Prints the whole panel, scaled down to fit the page, as page 0.
	 */
	@Override
	public int print(Graphics graphics, PageFormat pageFormat, int pageIndex) {
		if (pageIndex > 0)
			return NO_SUCH_PAGE;
		Graphics2D g2 = (Graphics2D) graphics;
		// Moves the origin to the corner of the imageable area, so scaling and painting stay
		// inside the page margins.
		g2.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
		// Shrinks to fit but never enlarges. For a 500 by 700 imageable area and a 1000 by 600
		// panel, scale is min(1, min(0.5, 1.17)) = 0.5.
		double scale = Math.min(1, Math.min(pageFormat.getImageableWidth() / getWidth(),
				pageFormat.getImageableHeight() / getHeight()));
		g2.scale(scale, scale);
		printAll(g2);
		return PAGE_EXISTS;
	}

	@Override
	public String getID() {
		return getName();
	}
	
}
