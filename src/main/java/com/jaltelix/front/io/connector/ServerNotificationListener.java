/*
 * Notification listener whose handler ignores every message it gets.
 */
package com.jaltelix.front.io.connector;

import com.jaltelix.front.message.GameMessage;

public class ServerNotificationListener implements NotificationListener {

	@Override
	public void handleNotification(GameMessage gameMessage) {			
	}
}
