/*
 * The ordered columns of one dataset row; the constructor and addColumn both append their
 * arguments in the order given.
 */
package com.jaltelix.front.message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Row {
	final List<Column> columns = new ArrayList<Column>();
	
	public Row(Column... columns) {
		addColumn(columns);
	}
	
	public void addColumn(Column... columns) {
		Collections.addAll(this.columns, columns);
	}
}
