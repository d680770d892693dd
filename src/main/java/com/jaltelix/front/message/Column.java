/*
 * One named cell of a dataset row; its value may be null.
 */
package com.jaltelix.front.message;

public class Column {
	final String name;
	final String value;
	
	public Column(String name, String value) {
		this.name = name;
		this.value = value;
	}
}
