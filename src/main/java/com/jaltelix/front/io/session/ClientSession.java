/*
 * Serves one registered client on a pool thread with a loop. Each pass reads a request, sends it
 * to FilterChain first and to the current room's service only if no filter handled it. It then
 * fills defaults into the response, sends it, and records both messages in the monitor frame if
 * there is one. The loop ends only through an exception. The finally block then removes the
 * connection from the room and the monitor, keyed by the uri given at registration.
 */
package com.jaltelix.front.io.session;

import com.jaltelix.front.data.OperationName;
import com.jaltelix.front.exception.FailToEncodeDataSet;
import com.jaltelix.front.exception.FailToReadMessage;
import com.jaltelix.front.io.session.ui.ClientSessionFrame;
import com.jaltelix.front.io.session.ui.GameServerMonitor;
import com.jaltelix.front.message.GameMessage;
import com.jaltelix.front.server.room.RoomContainer;

import java.io.IOException;

import org.apache.log4j.Logger;

public class ClientSession implements Runnable{
	Logger logger = Logger.getLogger(ClientSession.class);
	
	private GameConnection connection = null;
	private String     uri = "";
	
	private ClientSessionFrame sessionFrame;
	
	public ClientSession(String uri, GameConnection conn){
		this.connection = conn;
		this.uri = uri;
		// The monitor may return no frame, which is why both later uses check for null.
		sessionFrame = GameServerMonitor.getInstance().addSessionFrame(uri, conn);
	}

	@Override
	public void run() {
		
		try {
			while(true){
				GameMessage reqMessage = null, resMessage = null;
				reqMessage = connection.readMessage();
				
				if(sessionFrame != null )sessionFrame.addReqMessage(reqMessage);
				
				resMessage = new GameMessage();
				// The session id is copied before filtering so filters and the room see it on the
				// response.
				resMessage.setSessionId(reqMessage.getSessionId());
							
				boolean filterred = FilterChain.getInstance().filterred(reqMessage, resMessage);
				
				if(!filterred){
					RoomContainer.getInstance().getCurrentRoom().service(reqMessage, resMessage);
				}
				
				// If the handler left the operation name at the message's default value, the reply
				// echoes the request's operation name; the session id gets the same treatment
				// below.
				if(resMessage.getDefaultValue().equals(resMessage.getOperationName())){
					resMessage.setOperationName(reqMessage.getOperationName());
				}
				
				if(resMessage.getDefaultValue().equals(resMessage.getSessionId())){
					resMessage.setSessionId(reqMessage.getSessionId());
				}
				
				if (resMessage.getOperationName().equals(OperationName.res_get_data.toString())) {
					reqMessage.getParameterValue("imgName");
				}
				connection.sendMessage(resMessage);
				
				if(sessionFrame != null)sessionFrame.addResMessage(resMessage);
				
			}
		} catch (FailToReadMessage e) {
			e.printStackTrace();
		} catch(FailToEncodeDataSet e){
			e.printStackTrace();
		}catch (IOException e) {
			e.printStackTrace();
		}catch(NullPointerException e){
			
		}finally{
			// Runs however the loop ends, including a NullPointerException, which is caught
			// without printing.
			RoomContainer.getInstance().getCurrentRoom().removeConnection(this.uri);
			GameServerMonitor.getInstance().removeClientSessionFrame(this.uri);
		}
	}
	

	public GameConnection getGameConnection() {
		return this.connection;
	}
}
