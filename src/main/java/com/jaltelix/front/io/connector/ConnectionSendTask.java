/*
 * Declares a Runnable whose constructor and run method do nothing.
 */
package com.jaltelix.front.io.connector;

public class ConnectionSendTask implements Runnable {
	public ConnectionSendTask(){
		
	}

	@Override
	public void run() {
	}
	
}
