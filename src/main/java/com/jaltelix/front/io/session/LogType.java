/*
 * Names the kinds of logged session traffic, with none meaning no category.
 */
package com.jaltelix.front.io.session;

public enum LogType {
	none,
	request,
	response,
	notification,
}
