/*
 * Handles req_set_state by answering res_ok and telling the current room about the new state.
 */
package com.jaltelix.front.io.session;

import com.jaltelix.front.data.OperationName;
import com.jaltelix.front.message.GameMessage;
import com.jaltelix.front.server.room.RoomContainer;

import java.io.IOException;

class req_set_state extends Filter {

	public req_set_state() {
		super(OperationName.req_set_state);
	}

	@Override
	public void filterMessage(GameMessage reqMessage, GameMessage resMessage) throws IOException {

		// res_ok message
		resMessage.setOperationName(OperationName.res_ok.toString());
		
		// broadcast message
		GameMessage br = new GameMessage();
		br.setOperationName(OperationName.noti_set_state.toString());
		// The state value is copied unchanged from the request into a noti_set_state broadcast, so
		// every room member, including the sender if it is in the room, sees it.
		br.addParameter("state", reqMessage.getParameterValue("state"));
		
		RoomContainer.getInstance().getCurrentRoom().broadcast(br);
	}
}
