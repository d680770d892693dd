/*
 * Contract to send a GameMessage, get back a Response, and close.
 */
package com.jaltelix.front.io.connector;

import com.jaltelix.front.message.GameMessage;

public interface Connector {
	public Response request(GameMessage message) throws InterruptedException ;
	public void close() ;
}
