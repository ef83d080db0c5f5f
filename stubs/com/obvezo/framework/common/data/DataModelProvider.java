// Stands in for the host's provider of a node's input data model.
package com.obvezo.framework.common.data;

public interface DataModelProvider {

	DataModel getDataModel();
}
