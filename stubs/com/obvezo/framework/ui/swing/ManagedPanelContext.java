// Stands in for the host's context of a managed panel: the dialog it is part of.
package com.obvezo.framework.ui.swing;

public interface ManagedPanelContext {

	ExtensionObjectSwingUI getExtensionObjectUI();
}
