// Plays the host workbench: opens the KMeans builder and score node dialogs from a node properties file.
package com.obvezo.host;

import com.obvezo.core.FrameworkApplicationSupportImpl;
import com.obvezo.framework.common.core.Properties;
import com.obvezo.framework.common.extension.Feature;
import com.obvezo.framework.ui.common.UISession;
import com.obvezo.framework.ui.swing.FrameworkSwingSupport;
import com.obvezo.framework.ui.swing.SwingUIEvent;
import com.obvezo.framework.ui.swing.spi.ExtensionObjectSwingUIPeer;
import com.obvezo.framework.ui.swing.spi.ManagedUIElement;
import com.obvezo.kmeans.as.ui.KMeansScoreUIPeer;
import com.obvezo.kmeans.as.ui.KMeansUIPeer;
import com.obvezo.kmeans.as.ui.ManagedBuildOutputPanel;
import com.obvezo.ui.swing.common.SwingFeatureUI;
import com.obvezo.ui.swing.common.ToolMenu;
import com.obvezo.ui.swing.common.actions.ExtensionAction;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

public class KMeansHost {

	private static final String LABEL = "pasw.annotation_label";

	/**
	 * @param args the path of a node properties file.
	 */
	public static void main(String[] args) throws IOException {
		java.util.Properties file = new java.util.Properties();
		try (Reader reader = new FileReader(args[0])) {
			file.load(reader);
		}
		Properties node = new Properties();
		node.setProperty("kmeans.centers", file.getProperty("kmeans.centers"));
		List<Integer> itemCount = new ArrayList<Integer>();
		for (String count : list(file.getProperty("kmeans.itemCount")))
			itemCount.add(Integer.valueOf(count));
		node.setProperty("kmeans.itemCount", itemCount);
		node.setProperty("kmeans.features", list(file.getProperty("kmeans.features")));
		Properties application = new Properties();
		application.setProperty("useApplicationFileSystemChoosers",
				Boolean.valueOf(file.getProperty("useApplicationFileSystemChoosers")));
		UISession session = new UISession(new FrameworkApplicationSupportImpl(application), new FrameworkSwingSupport());
		SwingUtilities.invokeLater(() -> {
			openBuilder(newUI(node, file.getProperty(LABEL), session), node);
			openScore(newUI(node, file.getProperty(LABEL), session), node);
		});
	}

	private static List<String> list(String text) {
		return text == null || text.isBlank() ? List.of() : Arrays.asList(text.trim().split("\\s*,\\s*"));
	}

	/**
	 * A node's dialog, with callbacks for saveNode and storeNode that print the request.
	 */
	public static SwingFeatureUI newUI(Properties node, String label, UISession session) {
		SwingFeatureUI ui = new SwingFeatureUI(new Feature(node, ResourceBundle.getBundle("com.obvezo.kmeans.as.ui.messages")),
				() -> session);
		ui.setControlValue(LABEL, label);
		for (String action : new String[] { "saveNode", "storeNode" })
			ui.setUICallback(action, request -> {
				System.out.println(request.getActionName() + ": default_name " + request.getProperty("default_name"));
				return Boolean.TRUE;
			});
		return ui;
	}

	private static void openBuilder(SwingFeatureUI ui, Properties node) {
		KMeansUIPeer peer = new KMeansUIPeer();
		peer.initSwingUI(ui, node, null);
		ManagedBuildOutputPanel panel = new ManagedBuildOutputPanel();
		panel.initManagedPanel("kmeans_build", node, () -> ui);
		ManagedUIElement display = panel.createManagedUIElement(ManagedBuildOutputPanel.BUILD_MODELINFO_OUTPUT);
		display.initUIElement(ManagedBuildOutputPanel.BUILD_MODELINFO_OUTPUT, ui.getSwingResourceProvider());
		((JPanel) ui.getRootComponent()).add(display.getLayoutComponent());
		JFrame frame = newFrame("KMeans", peer, ui, node);
		JButton apply = new JButton("Apply");
		apply.addActionListener(e -> peer.onSwingUIEvent(new SwingUIEvent(SwingUIEvent.EventType.apply, null)));
		((JPanel) ui.getRootComponent()).add(apply, BorderLayout.NORTH);
		ToolMenu menu = new ToolMenu("Tools");
		for (String action : new String[] { "selectNode", "exportText", "exportConsole", "exportPMML", "exportHTML" })
			menu.add(new ExtensionAction(action, e -> peer.handleAction(action, null, node)));
		menu.addMenuListener(new MenuListener() {
			@Override
			public void menuSelected(MenuEvent e) {
				peer.onSwingUIEvent(new SwingUIEvent(SwingUIEvent.EventType.menuSelected, e));
			}

			@Override
			public void menuDeselected(MenuEvent e) {
			}

			@Override
			public void menuCanceled(MenuEvent e) {
			}
		});
		frame.setJMenuBar(new JMenuBar());
		frame.getJMenuBar().add(menu);
		frame.pack();
		frame.setVisible(true);
	}

	private static void openScore(SwingFeatureUI ui, Properties node) {
		KMeansScoreUIPeer peer = new KMeansScoreUIPeer();
		peer.initSwingUI(ui, node, null);
		JFrame frame = newFrame("KMeans Score", peer, ui, node);
		frame.addWindowListener(new WindowAdapter() {
			@Override
			public void windowOpened(WindowEvent e) {
				peer.onSwingUIEvent(new SwingUIEvent(SwingUIEvent.EventType.refresh, null));
			}
		});
		frame.pack();
		frame.setVisible(true);
	}

	/**
	 * A window holding the dialog, with a button for each action that calls the peer's handleAction.
	 */
	private static JFrame newFrame(String title, ExtensionObjectSwingUIPeer peer, SwingFeatureUI ui, Properties node) {
		JPanel buttons = new JPanel();
		for (String action : new String[] { "saveNode", "storeNode", "helpButton", "exportText" }) {
			JButton button = new JButton(action);
			button.addActionListener(e -> peer.handleAction(action, null, node));
			buttons.add(button);
		}
		((JPanel) ui.getRootComponent()).add(buttons, BorderLayout.SOUTH);
		JFrame frame = new JFrame(title);
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.add(ui.getRootComponent());
		return frame;
	}
}
