/*
 * Receives a session's request, response and notification messages for display.
 */
package com.jaltelix.front.io.session.ui;

import com.jaltelix.front.message.GameMessage;

public interface ClientSessionFrame {
	public void addReqMessage(GameMessage message);
	public void addResMessage(GameMessage message);
	public void addNotiMessage(GameMessage message);
}
