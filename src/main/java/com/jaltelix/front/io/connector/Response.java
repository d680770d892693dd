/*
 * Contract for a pending reply: one side stores the message and the other reads it, waiting either
 * with no limit or up to a timeout in milliseconds.
 */
package com.jaltelix.front.io.connector;

import com.jaltelix.front.message.GameMessage;

/**
 * 
 * Server로부터의 Response를 처리하기 위한 Interface를 정의한다.
 * 
 */
public interface Response {
	public GameMessage getResponseMessage() ;
	public GameMessage getResponseMessage(long waitTimeMills);
	public void setResponseMessage(GameMessage message);
	public void setBroadcastHandler(BroadcastHandler handler);
	public GameMessage setResponseHandler(ResponseHandler handler);
}
