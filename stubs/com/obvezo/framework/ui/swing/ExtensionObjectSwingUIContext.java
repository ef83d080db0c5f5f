// Stands in for the host's context of a Swing UI peer.
package com.obvezo.framework.ui.swing;

public interface ExtensionObjectSwingUIContext {
}
