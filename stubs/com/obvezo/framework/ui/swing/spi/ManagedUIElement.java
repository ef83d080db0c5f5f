// Stands in for the host's interface of a managed UI element.
package com.obvezo.framework.ui.swing.spi;

import com.obvezo.framework.ui.swing.SwingResourceProvider;

import java.util.List;

import javax.swing.JComponent;

public interface ManagedUIElement {

	void initUIElement(String id, SwingResourceProvider resources);

	JComponent getLayoutComponent();

	List<JComponent> getFocusComponents();

	JComponent getComponent();

	SwingResourceProvider getResources();

	boolean isCopy();

	boolean hasSelection();

	boolean canTransfer(List<Object> data);

	List<Object> getTransferData(String operationId, boolean commit);

	void transferData(List<Object> data);

	String getID();
}
