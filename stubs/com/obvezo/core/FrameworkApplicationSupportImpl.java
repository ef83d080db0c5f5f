// Stands in for the host's application support: the application's properties.
package com.obvezo.core;

import com.obvezo.framework.common.core.Properties;

public class FrameworkApplicationSupportImpl {

	private final Properties applicationProperties;

	public FrameworkApplicationSupportImpl(Properties applicationProperties) {
		this.applicationProperties = applicationProperties;
	}

	public Properties getApplicationProperties() {
		return applicationProperties;
	}
}
