package com.jaltelix.front.io.connector;

/**
 * Server에서 Server Callback 방식으로 데이터가 전달될 때 호출되는 Interface를 정의한다.
 *
 */
public interface BroadcastHandler {
	
}
