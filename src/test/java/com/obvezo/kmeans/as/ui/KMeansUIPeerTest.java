package com.obvezo.kmeans.as.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.obvezo.framework.common.core.Properties;
import com.obvezo.framework.ui.common.UISession;
import com.obvezo.framework.ui.swing.ExtensionObjectSwingUI;
import com.obvezo.framework.ui.swing.FrameworkSwingSupport;
import com.obvezo.host.KMeansHost;
import com.obvezo.ui.swing.common.SwingFeatureUI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JOptionPane;

import org.junit.Test;

public class KMeansUIPeerTest {

	private final List<Object> received = new ArrayList<Object>();
	private final KMeansUIPeer peer = new KMeansUIPeer();

	private SwingFeatureUI open(String label) {
		UISession session = new UISession(null, new FrameworkSwingSupport() {
			@Override
			public void helpRequested(ExtensionObjectSwingUI ui) {
				received.add(ui);
			}
		});
		SwingFeatureUI ui = KMeansHost.newUI(new Properties(), label, session);
		ui.setUICallback("saveNode", request -> received.add(request.getProperty("default_name")));
		peer.initSwingUI(ui, new Properties(), null);
		return ui;
	}

	@Test
	public void saveNodeNamesTheFileAfterTheLabel() {
		open("Clusters");
		peer.handleAction("saveNode", null, null);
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
		JOptionPane pane = HostFixture.inDialog(() -> peer.handleAction("exportText", null, null), JOptionPane.class);
		assertEquals("Action error. exportText", pane.getMessage());
		ui.setUICallback("exportText", request -> received.add(request.getActionName()));
		assertNull(HostFixture.inDialog(() -> peer.handleAction("exportText", null, null), JOptionPane.class));
		assertEquals(Arrays.asList("exportText"), received);
	}
}
