// Stands in for the host's provider of printables.
package com.obvezo.framework.ui.swing.component;

import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.List;

public interface PrintableProvider {

	List<Printable> getPrintables(int pageIndex, PageFormat pageFormat);
}
