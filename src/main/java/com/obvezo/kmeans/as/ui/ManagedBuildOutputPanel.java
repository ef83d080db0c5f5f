/*
 * Supplies the K-means build output view. When the framework asks for the element with id
 * output_display, the panel builds a ManagedTableView from the feature's kmeans.centers,
 * kmeans.itemCount and kmeans.features properties and returns it. initManagedPanel must run first,
 * because creation reads the extension object through the stored panel context. Created views are
 * kept in a map keyed by name, and disposeManagedPanel empties that map.
 */
package com.obvezo.kmeans.as.ui;

import com.ibm.json.java.JSON;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.obvezo.framework.common.core.Properties;
import com.obvezo.framework.common.extension.Feature;
import com.obvezo.framework.common.extension.interaction.InteractorEvent;
import com.obvezo.framework.common.extension.spi.InteractorListener;
import com.obvezo.framework.ui.swing.ManagedPanelContext;
import com.obvezo.framework.ui.swing.spi.ManagedPanel;
import com.obvezo.framework.ui.swing.spi.ManagedUIElement;

import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;

public class ManagedBuildOutputPanel implements ManagedPanel, InteractorListener {

	public static final String BUILD_MODELINFO_OUTPUT = "output_display";
	public static final String ISOTONIC_MODELINFO_TEXT_PREFIX = "isotonic_as_modelinfo_text_";

    private HashMap<String, JComponent> componentMap = new HashMap<String, JComponent>();
    private ManagedPanelContext managedPanelContext = null;

    /** {@inheritDoc} */
	@Override
	public void initManagedPanel(String panelId, Properties properties, ManagedPanelContext context) {
		managedPanelContext  = context;
	}

    /** {@inheritDoc} */
	@Override
	public ManagedUIElement createManagedUIElement(String id) {
		// Any id other than output_display yields null.
		ManagedUIElement component = null;

        if (BUILD_MODELINFO_OUTPUT.equals(id)) {
        	component = setupModelInfoOutputControl();
        }

		return component;
	}

	private ManagedUIElement setupModelInfoOutputControl() {
		ManagedTableView modelInfoOutput;

		Feature feature = (Feature)managedPanelContext.getExtensionObjectUI().getExtensionObject();
		modelInfoOutput = new ManagedTableView(feature);
		modelInfoOutput.setName(BUILD_MODELINFO_OUTPUT);
		componentMap.put(modelInfoOutput.getName(), modelInfoOutput);
		
        // kmeans.centers holds JSON array text, kmeans.itemCount optionally holds a list of
        // per-cluster counts, and the size of the kmeans.features list gives the input dimension.
        String centersStr = (String)feature.getProperties().getProperty("kmeans.centers");
        @SuppressWarnings("unchecked")
		List<Integer> itemCount = (List<Integer>) feature.getProperties().getProperty("kmeans.itemCount");
        int dimension = ((List<?>) feature.getProperties().getProperty("kmeans.features")).size();
    	try {
	        // Any parse error, wrong cast, missing key or out-of-range clusterIdx goes to the
	        // catch. setData is then skipped, the error is logged and the view is returned with no
	        // content.
	        JSONArray centersJson = (JSONArray) JSON.parse(centersStr);
	        // Slots are filled by clusterIdx, not by array position, so the indexes must cover 0
	        // to size minus 1. An index equal to size or larger throws and lands in the catch.
	        String[] centers = new String[centersJson.size()];
	        for (int i=0; i<centers.length; i++) {
	        	final JSONObject obj = (JSONObject) centersJson.get(i);
	        	
	        	// the cluster index may not be the same as the order of the array
	        	final Long index = (Long) obj.get("clusterIdx");  
	        	final JSONObject clusterCenter = (JSONObject) obj.get("clusterCenter");
	        	final JSONArray center = (JSONArray) clusterCenter.get("values");
	        	
	        	// Example: values [1, 2.5] become "[1.0,2.5]", since each number is appended as a
	        	// double and every number after the first is preceded by a comma.
	        	final StringBuilder sb = new StringBuilder();
	        	for (int j=0; j<center.size(); j++) {
	        		if (sb.length()==0)
	        			sb.append("[");
	        		else
	        			sb.append(",");
	        		sb.append(((Number) center.get(j)).doubleValue());
	        	}
	        	sb.append("]");
	        	centers[index.intValue()] = sb.toString();
        	}
	        // A null or empty itemCount list is passed as null, which makes the view leave out the
	        // cluster size chart.
	        modelInfoOutput.setData(centers, dimension,itemCount==null||itemCount.isEmpty()?null:itemCount.toArray(new Integer[0]));
		} catch (Exception e) {
			Logger.getLogger(ManagedBuildOutputPanel.class.getName()).log(Level.WARNING, "Cannot read kmeans.centers", e);
    	}
		return modelInfoOutput;
	}

    /**
     * Only empties the name-to-view map.
     */
    public void disposeManagedPanel() {
        componentMap.clear();
    }

    @Override
    public void onInteractorEvent(InteractorEvent event) {
    }

    public void updateConsoleOutputControl(String containerName) {}

}
