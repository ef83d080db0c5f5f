/*
 * Connects the K-means score node's Swing UI to an ActionHandler, which receives the actions and
 * Swing events that reach the peer. The handler is rebuilt around the framework's UI object in
 * initSwingUI. On the first refresh event only, after the handler has seen it, the peer runs its
 * control initialisation hook and sets a flag so later refreshes skip it.
 */
package com.obvezo.kmeans.as.ui;

import com.obvezo.framework.common.core.Properties;
import com.obvezo.framework.common.data.DataModel;
import com.obvezo.framework.common.extension.Feature;
import com.obvezo.framework.ui.swing.ExtensionObjectSwingUI;
import com.obvezo.framework.ui.swing.ExtensionObjectSwingUIContext;
import com.obvezo.framework.ui.swing.SwingUIEvent;
import com.obvezo.framework.ui.swing.spi.ExtensionObjectSwingUIPeer;

public class KMeansScoreUIPeer implements ExtensionObjectSwingUIPeer {

	private ExtensionObjectSwingUI extensionObjectSwingUI;
	private ActionHandler actionHandler = null;
	/**
	 * Set after the first refresh, so initialiseControls runs once for each peer instance.
	 */
	private boolean controlsInitialised = false;
	
	public KMeansScoreUIPeer() {
		actionHandler = new ActionHandler(extensionObjectSwingUI);
	}

	@Override
	public void disposeSwingUI() {
	}

	@Override
	public void handleAction(String actionName, String parameter, Properties properties) {
		if (actionHandler != null)
			actionHandler.handleAction(actionName, parameter);
	}

	/**
	 * Reads the input data model through the feature's input provider; the extension object must
	 * be a Feature, or the cast fails.
	 */
	protected DataModel getInputDataModel() {
        Feature feature = (Feature) extensionObjectSwingUI.getExtensionObject();
        return feature.getInputDataModelProvider().getDataModel();
	}

	@Override
	public void initSwingUI(ExtensionObjectSwingUI extensionObjectSwingUI, Properties properties, ExtensionObjectSwingUIContext peerContext) {
		this.extensionObjectSwingUI = extensionObjectSwingUI;
		actionHandler = new ActionHandler(extensionObjectSwingUI);
	}
	
	public void onSwingUIEvent(SwingUIEvent event) {
		actionHandler.onSwingUIEvent(event);
		if (event.getEventType() == SwingUIEvent.EventType.refresh) {
			if (!controlsInitialised) {
				initialiseControls();
				controlsInitialised = true;
			}
		}
	}

	protected void initialiseControls() {
	}
}
