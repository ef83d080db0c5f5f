// Stands in for the host's file chooser request: how the chooser is to be set up.
package com.obvezo.core.application.callback;

import com.obvezo.framework.common.extension.ExtensionObject;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

public class FileSystemChooserRequest {

	private final Component parent;
	private final String title;
	/** Each filter is its description followed by its suffixes. */
	private final List<String[]> fileFilters = new ArrayList<String[]>();
	private boolean serverChooser;
	private boolean openChooser;
	private String approveButtonText;
	private int defaultFilterIndex;
	private String fileName;

	public FileSystemChooserRequest(Component parent, String title, ExtensionObject extensionObject) {
		this.parent = parent;
		this.title = title;
	}

	public void addFileFilter(String description, String[] suffixes) {
		String[] filter = new String[suffixes.length + 1];
		filter[0] = description;
		System.arraycopy(suffixes, 0, filter, 1, suffixes.length);
		fileFilters.add(filter);
	}

	public Component getParent() {
		return parent;
	}

	public String getTitle() {
		return title;
	}

	public List<String[]> getFileFilters() {
		return fileFilters;
	}

	public boolean isServerChooser() {
		return serverChooser;
	}

	public void setServerChooser(boolean serverChooser) {
		this.serverChooser = serverChooser;
	}

	public boolean isOpenChooser() {
		return openChooser;
	}

	public void setOpenChooser(boolean openChooser) {
		this.openChooser = openChooser;
	}

	public String getApproveButtonText() {
		return approveButtonText;
	}

	public void setApproveButtonText(String approveButtonText) {
		this.approveButtonText = approveButtonText;
	}

	public int getDefaultFilterIndex() {
		return defaultFilterIndex;
	}

	public void setDefaultFilterIndex(int defaultFilterIndex) {
		this.defaultFilterIndex = defaultFilterIndex;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
}
