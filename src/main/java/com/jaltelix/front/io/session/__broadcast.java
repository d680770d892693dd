/*
 * Handles a __broadcast operation by sending a new __broadcast message, carrying a key parameter,
 * to every member of the current room; the incoming request and the response are not touched.
 */
package com.jaltelix.front.io.session;

import com.jaltelix.front.data.OperationName;
import com.jaltelix.front.message.GameMessage;
import com.jaltelix.front.server.room.RoomContainer;

import java.io.IOException;

import org.apache.log4j.Logger;

class __broadcast extends Filter {

	public __broadcast() {
		super(OperationName.__broadcast);
	}

	@Override
	public void filterMessage(GameMessage reqMessage, GameMessage resMessage) throws IOException {

		GameMessage message = new GameMessage();
		message.setOperationName(OperationName.__broadcast.toString());
		message.addParameter("key", "");

		// The room comes from the RoomContainer singleton, so this only works once a current room
		// exists.
		RoomContainer.getInstance().getCurrentRoom().broadcast(message);
	}

	Logger logger = Logger.getLogger(__broadcast.class);
}
