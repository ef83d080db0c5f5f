// Stands in for the host's feature: a node with its properties, input data model and messages.
package com.obvezo.framework.common.extension;

import com.obvezo.framework.common.core.Properties;
import com.obvezo.framework.common.data.DataModel;
import com.obvezo.framework.common.data.DataModelProvider;

import java.text.MessageFormat;
import java.util.ResourceBundle;

public class Feature implements ExtensionObject {

	private final Properties properties;
	private final ResourceBundle messages;
	private final DataModel inputDataModel = new DataModel();

	public Feature(Properties properties, ResourceBundle messages) {
		this.properties = properties;
		this.messages = messages;
	}

	@Override
	public String getLocalizedMessage(String key, Object[] args) {
		return MessageFormat.format(messages.getString(key), args);
	}

	public DataModelProvider getInputDataModelProvider() {
		return () -> inputDataModel;
	}

	public Properties getProperties() {
		return properties;
	}
}
