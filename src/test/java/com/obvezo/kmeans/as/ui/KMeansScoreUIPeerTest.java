/*
 * Checks two behaviours of KMeansScoreUIPeer on a dialog opened with no session. A handled action
 * must reach the dialog's UI callback of the same name. Controls must be initialised on the first
 * refresh event and not on later ones.
 */
package com.obvezo.kmeans.as.ui;

import static org.junit.Assert.assertEquals;

import com.obvezo.framework.common.core.Properties;
import com.obvezo.framework.ui.swing.SwingUIEvent;
import com.obvezo.host.KMeansHost;
import com.obvezo.ui.swing.common.SwingFeatureUI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class KMeansScoreUIPeerTest {

	private final List<String> received = new ArrayList<String>();
	/**
	 * Logs its calls into the same list the callbacks write to, so the call count is visible.
	 */
	private final KMeansScoreUIPeer peer = new KMeansScoreUIPeer() {
		@Override
		protected void initialiseControls() {
			received.add("initialiseControls");
		}
	};
	private final SwingFeatureUI ui = KMeansHost.newUI(new Properties(), "Scores", null);

	@Test
	public void actionReachesItsCallback() {
		ui.setUICallback("exportText", request -> received.add(request.getActionName()));
		peer.initSwingUI(ui, new Properties(), null);
		peer.handleAction("exportText", null, null);
		assertEquals(Arrays.asList("exportText"), received);
	}

	@Test
	public void onlyTheFirstRefreshInitialisesControls() {
		peer.initSwingUI(ui, new Properties(), null);
		peer.onSwingUIEvent(new SwingUIEvent(SwingUIEvent.EventType.refresh, null));
		peer.onSwingUIEvent(new SwingUIEvent(SwingUIEvent.EventType.refresh, null));
		assertEquals(Arrays.asList("initialiseControls"), received);
	}
}
