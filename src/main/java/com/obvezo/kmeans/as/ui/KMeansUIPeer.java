/*
 * Swing UI peer for the K-means builder node. initSwingUI records the feature, its input data
 * model and the UI object, then creates the ActionHandler that receives every action and Swing
 * event given to the peer. Until initSwingUI has run, handleAction does nothing.
 */
package com.obvezo.kmeans.as.ui;

import com.obvezo.framework.common.core.Properties;
import com.obvezo.framework.common.data.DataModel;
import com.obvezo.framework.common.extension.ExtensionObject;
import com.obvezo.framework.common.extension.Feature;
import com.obvezo.framework.ui.swing.ExtensionObjectSwingUI;
import com.obvezo.framework.ui.swing.ExtensionObjectSwingUIContext;
import com.obvezo.framework.ui.swing.SwingUIEvent;
import com.obvezo.framework.ui.swing.spi.ExtensionObjectSwingUIPeer;

// KMeans builder UI
public class KMeansUIPeer implements ExtensionObjectSwingUIPeer {
	
	/**
	 * Captured once in initSwingUI and not reassigned elsewhere in this class.
	 */
	private DataModel dataModel = null;
	private ExtensionObject feature;
	
	private ExtensionObjectSwingUI swingUI = null;
    private ActionHandler actionHandler = null;

	@Override
    public void disposeSwingUI() {
	}

	@Override
	public void handleAction(String actionName, String parameter, Properties properties) {
        if (actionHandler != null)
                actionHandler.handleAction(actionName, parameter);
	}

	@Override
	public void initSwingUI(ExtensionObjectSwingUI extensionObjectSwingUI, Properties properties,
			ExtensionObjectSwingUIContext peerContext) {

		// Both casts require the extension object to be a Feature. Otherwise initSwingUI throws
		// ClassCastException before the handler is created, and later actions and events are
		// ignored.
		this.feature = (Feature)extensionObjectSwingUI.getExtensionObject();
        dataModel = ((Feature)extensionObjectSwingUI.getExtensionObject()).getInputDataModelProvider().getDataModel();

		this.swingUI = extensionObjectSwingUI;
        actionHandler = new ActionHandler(extensionObjectSwingUI);
    }

	@Override
	public void onSwingUIEvent(SwingUIEvent sue) {
		// Events that arrive before initSwingUI are dropped, as in handleAction.
		if (actionHandler != null)
			actionHandler.onSwingUIEvent(sue);
		// No event type needs more than the handler does.
		switch(sue.getEventType()) {
			default:
				break;
		}
	}

}
