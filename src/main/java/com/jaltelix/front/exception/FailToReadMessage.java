/*
 * Checked exception that MessageReader throws when a packet can't be read or the stream has ended.
 */
package com.jaltelix.front.exception;

public class FailToReadMessage extends Exception {
	private static final long serialVersionUID = 1L;

}
