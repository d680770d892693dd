/*
 * Implements Request with empty bodies: the constructor ignores its id, setResponseMessage does
 * nothing, and both request overloads return null.
 */
package com.jaltelix.front.io.connector;

import com.jaltelix.front.message.GameMessage;

import java.util.UUID;

public class GameRequest implements Request {
	UUID requestId ;
	GameMessage resMessage = null ;

	public GameRequest(UUID requestId){
		
	}

	
	public Response request(GameMessage message, ResponseHandler handler) {
		return null;
	}

	public void setResponseMessage(GameMessage message){
		
	}

	@Override
	public Response request(GameMessage message) {
		return null;
	}
}
