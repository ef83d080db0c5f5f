// Stands in for the host's output table: rows of header and data cells, rendered as HTML.
package com.spss.modeler.modelviewer.tableoutput;

import java.util.ArrayList;
import java.util.List;

public class Table {

	private final List<Row> rows = new ArrayList<Row>();

	public Row newRow() {
		Row row = new Row();
		rows.add(row);
		return row;
	}

	public String toHTML() {
		StringBuilder html = new StringBuilder("<table border=\"1\">");
		for (Row row : rows)
			html.append("<tr>").append(row.cells).append("</tr>");
		return html.append("</table>").toString();
	}

	/**
	 * A row of the table; each call adds its cells after those added before.
	 */
	public static class Row {

		private final StringBuilder cells = new StringBuilder();

		public Row addHeader(String[] texts) {
			for (String text : texts)
				addHeader(text, 1, 1);
			return this;
		}

		/**
		 * Adds a header cell that spans columns and rows.
		 */
		public Row addHeader(String text, int columns, int rows) {
			cells.append("<th colspan=\"").append(columns).append("\" rowspan=\"").append(rows).append("\">")
					.append(text).append("</th>");
			return this;
		}

		public Row addData(String[] texts) {
			for (String text : texts)
				cells.append("<td>").append(text).append("</td>");
			return this;
		}
	}
}
