/*
 * Declares a checked exception with only the default constructor.
 */
package com.jaltelix.front.exception;

public class FailToReadBody extends Exception {
	private static final long serialVersionUID = 1L;
}
