/*
 * Manual test that connects using Config values with no listener and sends a second regist with a
 * fixed uri. It then sends a req_game request for ADMISSION, prints the reply XML, and closes the
 * connection.
 */
package com.jaltelix.front.io.connector;

import com.jaltelix.front.data.OperationName;
import com.jaltelix.front.data.ParameterValue;
import com.jaltelix.front.data.RoomType;
import com.jaltelix.front.message.GameMessage;

public class MyTester {
	GameConnector conn = null ;
	
	public void start(){
		GameMessage reqMessage = new GameMessage();
		reqMessage.setOperationName(OperationName.req_game.toString());			
		reqMessage.addParameter("gameid", RoomType.ADMISSION.toString());
	
		try {
			conn = GameConnector.createClientConnector(null);
			requestRegist();
			setGame() ;						
		} catch (Exception e) {
			e.printStackTrace();
		} 

		// Closes even after a failure, as long as the connection was created.
		if(conn != null) conn.close();

	}

	private void requestRegist() {
		GameMessage reqMsg = new GameMessage();
		reqMsg.setOperationName(OperationName.regist.toString());
		reqMsg.addParameter(ParameterValue.uri.toString(), "urururi") ;

		try {
			conn.request(reqMsg);
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}
	
	private void setGame(){
		GameMessage reqMessage = new GameMessage();
		reqMessage.setOperationName(OperationName.req_game.toString());			
		reqMessage.addParameter("gameid", RoomType.ADMISSION.toString());
	
		try {
			
			GameResponse res = conn.request(reqMessage);
			// Blocks with no time limit until the matching reply arrives.
			GameMessage resMessage = res.getResponseMessage();
	
			System.out.println("---------------- set game -------------------------");
			// If the wait was interrupted, resMessage is null and the NullPointerException is
			// caught below.
			System.out.println(resMessage.toXML());
			
			// Returns at once, because the arrived flag stays set after the first reply.
			resMessage = res.getResponseMessage();
			System.out.println("\n\n after getResponse \n\n");
			
			
		} catch (Exception e) {
			e.printStackTrace();
		} 

	}

	public static void main(String[] args){
		MyTester t = new MyTester();
		t.start();
	}
}
