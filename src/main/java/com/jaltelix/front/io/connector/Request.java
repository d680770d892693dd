/*
 * Contract to send a GameMessage, with or without a ResponseHandler callback, returning a
 * Response.
 */
package com.jaltelix.front.io.connector;

import com.jaltelix.front.message.GameMessage;

public interface Request {
	public Response request(GameMessage message) ;
	public Response request(GameMessage message, ResponseHandler callback) ;
}
