// Stands in for the host's file chooser response: the chosen path.
package com.obvezo.core.application.callback;

public class FileSystemChooserResponse {

	private String selectedPath;

	public String getSelectedPath() {
		return selectedPath;
	}

	public void setSelectedPath(String selectedPath) {
		this.selectedPath = selectedPath;
	}
}
