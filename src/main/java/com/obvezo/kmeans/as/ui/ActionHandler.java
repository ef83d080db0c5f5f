package com.obvezo.kmeans.as.ui;

import com.obvezo.core.FrameworkApplicationSupportImpl;
import com.obvezo.core.application.callback.FileSystemChooserRequest;
import com.obvezo.core.application.callback.FileSystemChooserResponse;
import com.obvezo.framework.common.core.Properties;
import com.obvezo.framework.ui.common.UICallbackRequest;
import com.obvezo.framework.ui.common.UIElement;
import com.obvezo.framework.ui.common.UISession;
import com.obvezo.framework.ui.swing.ExtensionObjectSwingUI;
import com.obvezo.framework.ui.swing.FrameworkSwingSupport;
import com.obvezo.framework.ui.swing.SwingUIEvent;
import com.obvezo.framework.ui.swing.component.DisplayPanel;
import com.obvezo.ui.swing.common.SwingFeatureUI;
import com.obvezo.ui.swing.common.ToolMenu;
import com.obvezo.ui.swing.common.actions.ExtensionAction;
import com.obvezo.ui.swing.control.ModelViewerPanel;

import java.util.Iterator;

import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.event.MenuEvent;

/**
 * Routes PeerUI actions. Save, store and help are handled here; every other action name goes to
 * the framework as a UI callback.
 */
public class ActionHandler {
	
	private ExtensionObjectSwingUI extensionObjectSwingUI;
	/**
	 * Prefix for the dialog shown when a callback returns null. The action name is appended after
	 * a space.
	 */
	private String actionErrorMessage = "Action error.";
	
	/**
	 * Creates the action handler.
	 * 
	 * @param extensionObjectSwingUI SwingUI object used by the action handler.
	 */
	public ActionHandler(ExtensionObjectSwingUI extensionObjectSwingUI) {
		this.extensionObjectSwingUI = extensionObjectSwingUI;
	}
	
	/**
	 * Called by the PeerUI to perform an action.
	 * 
	 * @param actionName Name of action to be performed.
	 * @param parameter Additional parameter information.
	 */
	public void handleAction(String actionName, String parameter) {
		// actionName must not be null, since equals is called on it directly. "saveNode" and
		// "storeNode" share one handler, which passes the name on unchanged.
		if (actionName.equals("saveNode") || actionName.equals("storeNode"))
			handleSaveNode(actionName);
		else if (actionName.equals("helpButton"))
			handleHelpButton();
		else {
			UICallbackRequest request = extensionObjectSwingUI.newUICallbackRequest(actionName, null);
			// A null result from invokeUICallback counts as failure and is reported to the user,
			// e.g. "Action error. exportText".
			if (extensionObjectSwingUI.invokeUICallback(request) == null)
				JOptionPane.showMessageDialog(extensionObjectSwingUI.getRootComponent(), actionErrorMessage + " " + request.getActionName());
		}
	}

	/**
	 * Invokes the save callback with a default file name derived from the node label.
	 * 
	 * @param actionName Name of action to be performed.
	 */
	private void handleSaveNode(String actionName) {
		UICallbackRequest request = extensionObjectSwingUI.newUICallbackRequest(actionName, null);
		// Stays empty when the node has no label, so the callback always gets a "default_name"
		// property. A label "Clusters" gives "Clusters.nod".
		String default_name = "";
		String name = (String) extensionObjectSwingUI.getControlValue("pasw.annotation_label");
		if (name != null && name.length()>0)
			default_name+=name+".nod";
		request.setProperty("default_name", default_name);
		if (extensionObjectSwingUI.invokeUICallback(request) == null)
			JOptionPane.showMessageDialog(extensionObjectSwingUI.getRootComponent(), actionErrorMessage + " " + request.getActionName());
	}

	/**
	 * Launches a save file chooser using either the application
	 * file dialog mechanism or a standard Swing JFileChooser.
	 * 
	 * @param description The description for the file type. 
	 * @param suffixes The file extension suffix. 
	 * 
	 * @return An absolute path to the selected file name or null
	 * if none selected. 
	 */
	public String launchSaveFileChooser(String description, String[] suffixes) {
		if (useApplicationFileChoosers()) {
			FileSystemChooserRequest request = new FileSystemChooserRequest(extensionObjectSwingUI.getRootComponent(),
					getSaveDialogTitle(), extensionObjectSwingUI.getExtensionObject());
			request.addFileFilter(description, suffixes);
			FileSystemChooserResponse response = new FileSystemChooserResponse();
			// Must run before handleCallback so the title, button text and default name are in
			// place when the dialog opens.
			configureSaveChooserCallback(request);
			// A false return means no path was chosen, and the method falls through to return
			// null.
			if (getUISession().handleCallback(request, response))
				return response.getSelectedPath();
		} else {
			JFileChooser fileChooser = new JFileChooser();
			configureSaveFileChooser(fileChooser);
			if (fileChooser.showDialog(extensionObjectSwingUI.getRootComponent(),
					getApproveButtonText()) == JFileChooser.APPROVE_OPTION)
				return fileChooser.getSelectedFile().getAbsolutePath();
		}
		return null;
	}

	/**
	 * Configures a standard Swing JFileChooser with dialog title,
	 * filters and sets the type of file dialog to SAVE_DIALOG.
	 * 
	 * @param fileChooser The file chooser to configure.
	 */
	private void configureSaveFileChooser(JFileChooser fileChooser) {
		fileChooser.setDialogTitle(getSaveDialogTitle());
		// Leaves only the accept-all filter. The description and suffixes are used only on the
		// application chooser branch.
		fileChooser.resetChoosableFileFilters();
		fileChooser.setDialogType(JFileChooser.SAVE_DIALOG);
	}

	/**
	 * Configures the chooser request to allow the
	 * client application to select a directory/file.
	 * 
	 * @param request The client callback to configure.
	 */
	private void configureSaveChooserCallback(FileSystemChooserRequest request) {
		// Client-side save dialog: neither a server chooser nor an open chooser.
		request.setServerChooser(false);
		request.setOpenChooser(false);
		request.setApproveButtonText(getApproveButtonText());
		// Index 0 is the single filter added in launchSaveFileChooser.
		request.setDefaultFilterIndex(0);
		// Unlike handleSaveNode, no ".nod" suffix is added here, and the label may be null.
		request.setFileName(getDefaultFileName());
		
	}

	/**
	 * Localized text for the file dialog title, looked up
	 * as 'saveFileDialogTitle.LABEL'.
	 * 
	 * @return Title of the application file dialog.
	 */
	private String getSaveDialogTitle() {
		return extensionObjectSwingUI.getExtensionObject().getLocalizedMessage("saveFileDialogTitle.LABEL", new Object[0]);
	}

	/**
	 * Localized text for the file dialog approve button, looked up
	 * as 'saveFileDialogApproveText.LABEL'.
	 * 
	 * @return Approve button text of the application file dialog.
	 */
	private String getApproveButtonText() {
		return extensionObjectSwingUI.getExtensionObject().getLocalizedMessage("saveFileDialogApproveText.LABEL", new Object[0]);
	}
	
	/**
	 * Test for use of application file choosers instead of standard
	 * Swing implementation which is the default behavior. 
	 * @return true if application file chooser is to be used.
	 */
	private boolean useApplicationFileChoosers() {
		Properties properties = ((FrameworkApplicationSupportImpl)getUISession().getApplication().
				getFrameworkApplicationSupport()).getApplicationProperties();
		Object o = properties.getProperty("useApplicationFileSystemChoosers");
		// Application choosers are used only when the property is exactly Boolean.TRUE. Any other
		// value, including the string "true" or a missing property, selects JFileChooser.
		return o instanceof Boolean && o.equals(Boolean.TRUE);
	}

	/**
	 * Handler for SwingUIEvents. Delegates events to extension UI components.
	 * @param event
	 */
	public void onSwingUIEvent(SwingUIEvent event) {
		// Only apply and menuSelected events are handled; all other event types are ignored.
		if (event.getEventType() == SwingUIEvent.EventType.apply) {
			// Iterate display panel (viewers) controls and forward the apply event
			if (extensionObjectSwingUI instanceof SwingFeatureUI) {
				Iterator<String> elementIds = ((SwingFeatureUI)extensionObjectSwingUI)
						.getControlManager().getUIElementIDs();
				while (elementIds.hasNext()) {
					UIElement element = ((SwingFeatureUI)extensionObjectSwingUI)
							.getControlManager().getUIElement(elementIds.next());
					// Every DisplayPanel receives the apply event, not just the first one found.
					if (element instanceof DisplayPanel)
						((DisplayPanel)element).onSwingUIEvent(event);
				}
			}
		} else if (event.getEventType() == SwingUIEvent.EventType.menuSelected) {
			Object data = event.getEventData();
			if (data instanceof MenuEvent) {
				MenuEvent menuEvent = (MenuEvent)data;
				Object source = menuEvent.getSource();
				if (source instanceof ToolMenu) {
					ToolMenu toolMenu = (ToolMenu) source;
					// Runs each time the tool menu opens, so enabled states are recomputed from
					// the current selection.
					for (int i = 0; i < toolMenu.getItemCount(); i++) {
						JMenuItem menuItem = toolMenu.getItem(i);
						if (menuItem != null && menuItem.getAction() instanceof ExtensionAction) {
							ExtensionAction action = (ExtensionAction) menuItem.getAction();
							
							// The four export items are always disabled. Items with other IDs keep
							// whatever state they already had.
							if (action.getActionDescriptor().getID().equals("selectNode"))
								menuItem.setEnabled(isSelectNode());
							else if (action.getActionDescriptor().getID().equals("exportText"))
								menuItem.setEnabled(false);
							else if (action.getActionDescriptor().getID().equals("exportConsole"))
								menuItem.setEnabled(false);
							else if (action.getActionDescriptor().getID().equals("exportPMML"))
								menuItem.setEnabled(false);
							else if (action.getActionDescriptor().getID().equals("exportHTML"))
								menuItem.setEnabled(false);
						}
					}
				}
			}
		}
	}

	/**
	 * Helper method to determine Select Node menu item enabled state.
	 * The select node menu item is enabled when the ModelViewerPanel
	 * returns an expression for either selection type 1 or type 2. 
	 * 
	 * @return true when either selection type has an expression.
	 */
	private boolean isSelectNode() {
		boolean isSelectNode = false;
		ModelViewerPanel modelViewerPanel = getModelViewerPanel();
		if (modelViewerPanel != null) {
			// Type 1 is tried first. Type 2 is queried only when type 1 has no expression.
			int type = 1;
			String expression = modelViewerPanel.getExpression(type);
			if (expression == null) {
				type = 2;
				expression = modelViewerPanel.getExpression(type);
			}
			isSelectNode = expression != null;
		}
		return isSelectNode;
	}

	/**
	 * Helper method used to obtain the reference to the UI 
	 * Peer's ModelViewerPanel instance.
	 * 
	 * @return ModelViewerPanel instance or null.
	 */
	private ModelViewerPanel getModelViewerPanel() {
		ModelViewerPanel modelViewerPanel = null;
		if (extensionObjectSwingUI instanceof SwingFeatureUI) {
			Iterator<String> elementIds = ((SwingFeatureUI)extensionObjectSwingUI)
					.getControlManager().getUIElementIDs();
			while (elementIds.hasNext()) {
				UIElement element = ((SwingFeatureUI)extensionObjectSwingUI)
						.getControlManager().getUIElement(elementIds.next());
				// Returns the first ModelViewerPanel in ID iteration order. The result is null if
				// there is none or the UI is not a SwingFeatureUI.
				if (element instanceof ModelViewerPanel) {
					modelViewerPanel = (ModelViewerPanel) element;
					break;
				}
			}
		}
		return modelViewerPanel;
	}

	/**
	 * Default file name used by application file choosers.
	 * @return Name of default file.
	 */
	private String getDefaultFileName() {
		return (String) extensionObjectSwingUI.getControlValue("pasw.annotation_label");
	}
	
	/**
	 * Action handler for the Help button. Notifies the framework
	 * UI support that help was requested.
	 */
	private void handleHelpButton() {
		((FrameworkSwingSupport)getUISession().getFrameworkUISupport())
				.helpRequested(extensionObjectSwingUI);
	}

	/**
	 * Resolved through the resource provider on every call rather than cached.
	 */
	private UISession getUISession() {
		return extensionObjectSwingUI.getSwingResourceProvider().getUISession();
	}
}
