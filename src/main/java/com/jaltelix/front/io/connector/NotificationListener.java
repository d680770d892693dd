/*
 * Callback for each incoming message that no pending response claims.
 */
package com.jaltelix.front.io.connector;

import com.jaltelix.front.message.GameMessage;

public interface NotificationListener {
	public void handleNotification(GameMessage gameMessage) ;
}
