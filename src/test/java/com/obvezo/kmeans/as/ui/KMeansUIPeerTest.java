/*
 * Drives KMeansUIPeer on dialogs built by open. Each dialog registers a saveNode callback that
 * records the default_name it receives, a help hook that records the asking UI, and two recording
 * display panels placed around a model viewer. Each test sends the peer an action or a Swing UI
 * event and then compares the received list with the effects it expects.
 */
package com.obvezo.kmeans.as.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.obvezo.framework.common.core.Properties;
import com.obvezo.framework.ui.common.UISession;
import com.obvezo.framework.ui.swing.ExtensionObjectSwingUI;
import com.obvezo.framework.ui.swing.FrameworkSwingSupport;
import com.obvezo.framework.ui.swing.SwingUIEvent;
import com.obvezo.framework.ui.swing.component.DisplayPanel;
import com.obvezo.host.KMeansHost;
import com.obvezo.ui.swing.common.SwingFeatureUI;
import com.obvezo.ui.swing.common.ToolMenu;
import com.obvezo.ui.swing.common.actions.ExtensionAction;
import com.obvezo.ui.swing.control.ModelViewerPanel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.event.MenuEvent;

import org.junit.Test;

public class KMeansUIPeerTest {

	private final List<Object> received = new ArrayList<Object>();
	private final KMeansUIPeer peer = new KMeansUIPeer();
	private final ModelViewerPanel viewer = new ModelViewerPanel();

	private SwingFeatureUI open(String label) {
		UISession session = new UISession(null, new FrameworkSwingSupport() {
			@Override
			public void helpRequested(ExtensionObjectSwingUI ui) {
				received.add(ui);
			}
		});
		SwingFeatureUI ui = KMeansHost.newUI(new Properties(), label, session);
		ui.setUICallback("saveNode", request -> received.add(request.getProperty("default_name")));
		// The apply test expects exactly two copies of the event, one from this panel and one from
		// viewer2.
		ui.getControlManager().addUIElement("viewer1", (DisplayPanel) received::add);
		ui.getControlManager().addUIElement("model_viewer", viewer);
		ui.getControlManager().addUIElement("viewer2", (DisplayPanel) received::add);
		peer.initSwingUI(ui, new Properties(), null);
		return ui;
	}

	@Test
	public void saveNodeNamesTheFileAfterTheLabel() {
		open("Clusters");
		peer.handleAction("saveNode", null, null);
		// This rebinds the same peer to a new dialog with an empty label. The expected
		// default_name is then empty rather than ".nod".
		open("");
		peer.handleAction("saveNode", null, null);
		assertEquals(Arrays.asList("Clusters.nod", ""), received);
	}

	@Test
	public void helpReachesTheHostWithThisUI() {
		SwingFeatureUI ui = open("Clusters");
		peer.handleAction("helpButton", null, null);
		assertEquals(Arrays.asList(ui), received);
	}

	@Test
	public void actionErrorShownOnlyWhenTheCallbackFails() throws Exception {
		SwingFeatureUI ui = open("Clusters");
		// With no exportText callback registered, the invocation fails and an error dialog with
		// "Action error. exportText" is expected. Once a callback is registered, no dialog may
		// appear.
		JOptionPane pane = HostFixture.inDialog(() -> peer.handleAction("exportText", null, null), JOptionPane.class);
		assertEquals("Action error. exportText", pane.getMessage());
		ui.setUICallback("exportText", request -> received.add(request.getActionName()));
		assertNull(HostFixture.inDialog(() -> peer.handleAction("exportText", null, null), JOptionPane.class));
		assertEquals(Arrays.asList("exportText"), received);
	}

	@Test
	public void applyReachesEveryDisplayPanel() {
		open("Clusters");
		SwingUIEvent apply = new SwingUIEvent(SwingUIEvent.EventType.apply, null);
		peer.onSwingUIEvent(apply);
		assertEquals(Arrays.asList(apply, apply), received);
	}

	@Test
	public void toolMenuStatesFollowTheSelection() {
		open("Clusters");
		ToolMenu menu = new ToolMenu("Tools");
		for (String id : new String[] { "selectNode", "exportText", "exportConsole", "exportPMML", "exportHTML", "other" })
			menu.add(new ExtensionAction(id, null));
		// The sixth item, other, starts disabled and is expected to stay disabled in both checks.
		menu.getItem(5).setEnabled(false);
		SwingUIEvent menuSelected = new SwingUIEvent(SwingUIEvent.EventType.menuSelected, new MenuEvent(menu));
		// With a selection expression on the viewer, only selectNode is expected to be enabled.
		// With no expression, every item is expected to be disabled.
		viewer.setExpression(2, "'$KM-K-Means' = 'cluster-2'");
		peer.onSwingUIEvent(menuSelected);
		assertEquals("[true, false, false, false, false, false]", enabledStates(menu));
		viewer.setExpression(2, null);
		peer.onSwingUIEvent(menuSelected);
		assertEquals("[false, false, false, false, false, false]", enabledStates(menu));
	}

	private static String enabledStates(ToolMenu menu) {
		List<Boolean> states = new ArrayList<Boolean>();
		for (int i = 0; i < menu.getItemCount(); i++)
			states.add(menu.getItem(i).isEnabled());
		return states.toString();
	}
}
