/*
 * Checks which save chooser ActionHandler's launchSaveFileChooser uses, based on the application
 * property useApplicationFileSystemChoosers. With Boolean.TRUE, the request goes to the session's
 * handleCallback, which is overridden here to record the request and answer a path. With the
 * string "true", a Swing JFileChooser dialog is expected instead. The session reads the same
 * application object, so a property set inside a test takes effect on the next call.
 */
package com.obvezo.kmeans.as.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.obvezo.core.FrameworkApplicationSupportImpl;
import com.obvezo.core.application.callback.FileSystemChooserRequest;
import com.obvezo.core.application.callback.FileSystemChooserResponse;
import com.obvezo.framework.common.core.Properties;
import com.obvezo.framework.ui.common.UISession;
import com.obvezo.host.KMeansHost;

import java.util.Arrays;

import javax.swing.JFileChooser;

import org.junit.Test;

public class ActionHandlerTest {

	private static final String[] SUFFIXES = { "nod" };

	private final Properties application = new Properties();
	private FileSystemChooserRequest asked;
	private boolean chosen = true;
	private final UISession session = new UISession(new FrameworkApplicationSupportImpl(application), null) {
		@Override
		public boolean handleCallback(FileSystemChooserRequest request, FileSystemChooserResponse response) {
			asked = request;
			// For the first test this gives /nodes/Clusters.nod: the file name comes from the
			// dialog label, and filter element 1 is the first suffix, since element 0 is the
			// description.
			response.setSelectedPath("/nodes/" + request.getFileName() + "." + request.getFileFilters().get(0)[1]);
			return chosen;
		}
	};
	private final ActionHandler handler = new ActionHandler(KMeansHost.newUI(new Properties(), "Clusters", session));

	@Test
	public void applicationChooserIsSetUpFromTheRequestAndNode() {
		application.setProperty("useApplicationFileSystemChoosers", Boolean.TRUE);
		assertEquals("/nodes/Clusters.nod", handler.launchSaveFileChooser("Node files", SUFFIXES));
		assertEquals("Save Node", asked.getTitle());
		assertEquals("Save", asked.getApproveButtonText());
		assertEquals("[Node files, nod]", Arrays.toString(asked.getFileFilters().get(0)));
		assertEquals(0, asked.getDefaultFilterIndex());
		assertFalse(asked.isOpenChooser());
		assertFalse(asked.isServerChooser());

		// When the callback answers false, the handler is expected to return null even though the
		// response already holds a path.
		chosen = false;
		assertNull(handler.launchSaveFileChooser("Node files", SUFFIXES));
	}

	@Test
	public void otherValuesUseASwingSaveDialog() throws Exception {
		// This is a String rather than a Boolean, so the application chooser must not be asked and
		// asked stays null.
		application.setProperty("useApplicationFileSystemChoosers", "true");
		String[] path = { "not returned" };
		JFileChooser chooser = HostFixture.inDialog(() -> path[0] = handler.launchSaveFileChooser("Node files", SUFFIXES),
				JFileChooser.class);
		assertEquals("Save Node", chooser.getDialogTitle());
		assertEquals("Save", chooser.getApproveButtonText());
		assertNull(asked);
		assertNull(path[0]);
	}
}
