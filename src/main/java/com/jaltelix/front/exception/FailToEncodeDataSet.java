/*
 * Declares a checked exception that can carry an optional detail message.
 */
package com.jaltelix.front.exception;

public class FailToEncodeDataSet extends Exception {
	private static final long serialVersionUID = 1L;
	public FailToEncodeDataSet() {}
	public FailToEncodeDataSet(String message) {
		super(message);
	}
	
}
