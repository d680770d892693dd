/*
 * The rows of a message's dataset, in insertion order; newRow adds the row before returning it, so
 * the caller fills it in place.
 */
package com.jaltelix.front.message;

import java.util.ArrayList;
import java.util.List;

public class DataSet {
	final List<Row> rows = new ArrayList<Row>();
	
	public void addRow(Row row) {
		rows.add(row);
	}
	
	public Row newRow() {
		Row row = new Row();
		rows.add(row);
		return row;
	}
}
