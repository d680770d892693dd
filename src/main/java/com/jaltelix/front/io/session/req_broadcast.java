/*
 * Handles req_broadcast by naming the reply __broadcast and then sending a separate, parameterless
 * __broadcast message to the current room.
 */
package com.jaltelix.front.io.session;

import com.jaltelix.front.data.OperationName;
import com.jaltelix.front.message.GameMessage;
import com.jaltelix.front.server.room.RoomContainer;

import java.io.IOException;

class req_broadcast extends Filter {

	public req_broadcast() {
		super(OperationName.req_broadcast);
	}

	@Override
	public void filterMessage(GameMessage reqMessage, GameMessage resMessage) throws IOException {
		
		// The reply reuses the broadcast operation name rather than a res_ name.
		resMessage.setOperationName(OperationName.__broadcast.toString());
		
		// broadcast message
		GameMessage br = new GameMessage();
		br.setOperationName(OperationName.__broadcast.toString());
		
		RoomContainer.getInstance().getCurrentRoom().broadcast(br);
	}
}
