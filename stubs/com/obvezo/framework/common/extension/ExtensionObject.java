// Stands in for the host's extension object: a node of the extension.
package com.obvezo.framework.common.extension;

public interface ExtensionObject {

	String getLocalizedMessage(String key, Object[] args);
}
