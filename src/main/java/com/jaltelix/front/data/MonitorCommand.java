/*
 * Two monitor requests: an alive check and a thread monitor.
 */
package com.jaltelix.front.data;

public enum MonitorCommand {
	
	req_alive,
	req_thread_monitor,
	
}
