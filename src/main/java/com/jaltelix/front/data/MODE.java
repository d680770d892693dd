/*
 * Two modes, SINGLE and DOUBLE, spelled exactly as written.
 */
package com.jaltelix.front.data;

public enum MODE {
	SINGLE,
	DOUBLE,
}
