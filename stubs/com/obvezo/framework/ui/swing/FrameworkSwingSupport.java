// Stands in for the host's Swing support; help requests go to the host's help system, here to standard output.
package com.obvezo.framework.ui.swing;

public class FrameworkSwingSupport {

	public void helpRequested(ExtensionObjectSwingUI ui) {
		System.out.println("Help requested for node " + ui.getControlValue("pasw.annotation_label"));
	}
}
