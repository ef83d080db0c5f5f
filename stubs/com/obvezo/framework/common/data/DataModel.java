// Stands in for the host's data model: the fields that flow into a node.
package com.obvezo.framework.common.data;

public class DataModel {
}
