/*
 * Thrown by Filter.prefilter to decline a request; FilterChain catches it and tries the next
 * filter.
 */
package com.jaltelix.front.io.session;

public class FilterOutException extends Exception{

	private static final long serialVersionUID = 1L;

}
