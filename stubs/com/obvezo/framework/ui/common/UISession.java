// Stands in for the host's UI session: its application, its UI support and its file chooser callback.
package com.obvezo.framework.ui.common;

import com.obvezo.core.FrameworkApplicationSupportImpl;
import com.obvezo.core.application.callback.FileSystemChooserRequest;
import com.obvezo.core.application.callback.FileSystemChooserResponse;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

public class UISession {

	private final Application application;
	private final Object frameworkUISupport;

	public UISession(FrameworkApplicationSupportImpl applicationSupport, Object frameworkUISupport) {
		this.application = new Application(applicationSupport);
		this.frameworkUISupport = frameworkUISupport;
	}

	public Application getApplication() {
		return application;
	}

	public Object getFrameworkUISupport() {
		return frameworkUISupport;
	}

	/**
	 * Shows a file chooser set up from the request and puts the chosen path in the response.
	 * 
	 * @return false when the chooser is cancelled.
	 */
	public boolean handleCallback(FileSystemChooserRequest request, FileSystemChooserResponse response) {
		JFileChooser chooser = new JFileChooser();
		chooser.setDialogTitle(request.getTitle());
		chooser.setDialogType(request.isOpenChooser() ? JFileChooser.OPEN_DIALOG : JFileChooser.SAVE_DIALOG);
		for (String[] filter : request.getFileFilters())
			chooser.addChoosableFileFilter(new FileNameExtensionFilter(filter[0],
					java.util.Arrays.copyOfRange(filter, 1, filter.length)));
		if (request.getDefaultFilterIndex() < request.getFileFilters().size())
			chooser.setFileFilter(chooser.getChoosableFileFilters()[request.getDefaultFilterIndex() + 1]);
		if (request.getFileName() != null)
			chooser.setSelectedFile(new java.io.File(request.getFileName()));
		if (chooser.showDialog(request.getParent(), request.getApproveButtonText()) != JFileChooser.APPROVE_OPTION)
			return false;
		response.setSelectedPath(chooser.getSelectedFile().getAbsolutePath());
		return true;
	}

	/**
	 * The application a session belongs to.
	 */
	public static class Application {

		private final FrameworkApplicationSupportImpl frameworkApplicationSupport;

		public Application(FrameworkApplicationSupportImpl frameworkApplicationSupport) {
			this.frameworkApplicationSupport = frameworkApplicationSupport;
		}

		public Object getFrameworkApplicationSupport() {
			return frameworkApplicationSupport;
		}
	}
}
