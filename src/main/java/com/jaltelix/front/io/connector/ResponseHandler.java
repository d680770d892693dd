package com.jaltelix.front.io.connector;

import com.jaltelix.front.message.GameMessage;

/**
 * Server로 부터 Response 수신시 처리 Interface.
 * 
 */
public interface ResponseHandler {
	/**
	 * Callback that receives a single server reply as a GameMessage.
	 */
	public void handleResponse(GameMessage gameMessage);
}
