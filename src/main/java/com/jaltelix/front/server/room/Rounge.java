/*
 * The room that RoomContainer makes current at startup, whose service relays each req_noti request
 * to all sessions as a notification.
 */
package com.jaltelix.front.server.room;

import com.jaltelix.front.data.RoomType;
import com.jaltelix.front.message.GameMessage;

import org.apache.log4j.Logger;

public class Rounge extends Room{
	private Logger __logger= Logger.getLogger(Rounge.class);

	public Rounge() {
		super(RoomType.ROUNGE);
	}
	
	//need to service
	@Override
	public void service(GameMessage reqMessage, GameMessage resMessage) {
		__logger.debug("[ROUNGE]::service is not yet ready.");
		
		// req_noti 요청은 그대로 broadcast함, 받으면 바로 반환.
		String op = reqMessage.getOperationName();
		// For example, req_noti_avatar_viseme broadcasts noti_avatar_viseme with the request's
		// parameters and sets res_noti_avatar_viseme on the response, while any other operation
		// leaves the response untouched.
		if(op.startsWith("req_noti")){
			String notiOp = op.replace("req_", "");
			String resOp = "res_"+notiOp;
			GameMessage noti = new GameMessage();
			noti.setOperationName(notiOp);
			noti.setParameters(reqMessage.getParameters());
			broadcast(noti);
			resMessage.setOperationName(resOp);
		}
	}
}
