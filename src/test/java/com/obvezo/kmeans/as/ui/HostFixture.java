package com.obvezo.kmeans.as.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

/**
 * Finds what the dialogs show.
 */
class HostFixture {

	/**
	 * Every component of the type at or below the component, in depth-first order.
	 */
	static <T> List<T> findAll(Component component, Class<T> type) {
		List<T> found = new ArrayList<T>();
		if (type.isInstance(component))
			found.add(type.cast(component));
		if (component instanceof Container)
			for (Component child : ((Container) component).getComponents())
				found.addAll(findAll(child, type));
		return found;
	}

	/**
	 * Runs the action off the test thread. When it opens a modal dialog holding a component of
	 * the type, closes the dialog and returns that component; returns null when the action ends
	 * without one.
	 */
	static <T> T inDialog(Runnable action, Class<T> type) throws Exception {
		Thread thread = new Thread(action);
		thread.start();
		for (int i = 0; i < 100 && thread.isAlive(); i++) {
			for (Window window : Window.getWindows()) {
				List<T> found = findAll(window, type);
				if (window instanceof Dialog && window.isShowing() && !found.isEmpty()) {
					SwingUtilities.invokeAndWait(window::dispose);
					thread.join(5000);
					return found.get(0);
				}
			}
			Thread.sleep(100);
		}
		thread.join(5000);
		return null;
	}
}
