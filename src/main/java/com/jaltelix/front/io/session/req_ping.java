/*
 * Answers req_ping by turning the reply into res_ping; no parameters are read or added.
 */
package com.jaltelix.front.io.session;

import com.jaltelix.front.data.OperationName;
import com.jaltelix.front.message.GameMessage;

import java.io.IOException;

class req_ping extends Filter {

	public req_ping() {
		super(OperationName.req_ping);
	}

	@Override
	public void filterMessage(GameMessage reqMessage, GameMessage resMessage) throws IOException {

		resMessage.setOperationName(OperationName.res_ping.toString());
	}
}
