/*
 * Package-private listener that prints the XML of each notification to standard output, after a
 * label.
 */
package com.jaltelix.front.io.connector;

import com.jaltelix.front.message.GameMessage;

class TestNotiHandler implements NotificationListener {

	@Override
	public void handleNotification(GameMessage gameMessage) {
		System.out.println("notification from server : " + gameMessage.toXML());		
	}
}
