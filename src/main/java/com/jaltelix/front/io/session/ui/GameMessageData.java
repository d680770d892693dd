package com.jaltelix.front.io.session.ui;

import com.jaltelix.front.message.GameMessage;

/**
 * 세션 프레임의 테이블 한 줄에 해당하는 메시지와 받은 시각.
 */
public class GameMessageData {
	
	/**
	 * Passed in and stored, but no getter here reads it.
	 */
	private final int num;
	
	private final GameMessage message;
	
	private final long time;
	
	/**
	 * Nothing is checked or copied, and message is kept as the same reference.
	 */
	public GameMessageData(int num, GameMessage message, long time) {
		this.num = num;
		this.message = message;
		this.time = time;
	}
	
	public GameMessage getMessage() {
		return message;
	}
	
	public long getTime() {
		return time;
	}
}
