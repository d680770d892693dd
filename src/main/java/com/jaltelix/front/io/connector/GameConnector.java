/*
 * Opens a TCP socket to the game server and starts one reading thread and one writing thread on
 * it. It then registers by sending a regist message that carries a fresh random uri. request gives
 * each outgoing message a new session id and the uri, parks an empty GameResponse under that id in
 * the read task, and queues the message for the write task. The read task later fills that
 * response when a reply with the same id comes in. close stops both tasks and then the socket.
 */
package com.jaltelix.front.io.connector;

import com.jaltelix.front.data.OperationName;
import com.jaltelix.front.data.ParameterValue;
import com.jaltelix.front.message.GameMessage;
import com.jaltelix.utility.config.Config;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.UnknownHostException;
import java.util.UUID;

public class GameConnector implements Connector {	
	/**
	 * Only the five-argument constructor changes this, and it does so before establishConnection,
	 * which reads it to pick the registration message.
	 */
	ConnType type = ConnType.GAME ;
	Socket socket = null ;
	NotificationListener notiListener = null;
	MessageReadTask readTask = null ;
	MessageWriteTask writeTask = null ;
	/**
	 * Stays null until establishConnection assigns it; request copies it into every message, so
	 * registration is sent only after it is set.
	 */
	String uri = null ; // register uuid
	
	private GameConnector() { }

	public GameConnector(String ip, int port) throws UnknownHostException, IOException {
		open(ip, port, null);
	}
	
	public GameConnector(String ip, int port, NotificationListener listener) throws UnknownHostException, IOException {
		open(ip, port, listener);
	}
	
	public GameConnector(ConnType p_type, String ip, int port, NotificationListener listener, int timeout) throws UnknownHostException, IOException {
		type = p_type;
		establishConnection(ip, port, listener, timeout);
	}
	
	/**
	 * Same as the other open overload except for parameter order; both connect with no timeout.
	 */
	public void open(String ip, NotificationListener listener, int port) throws UnknownHostException, IOException {
		establishConnection(ip, port, listener, 0);
	}

	public void open(String ip, int port, NotificationListener listener) throws UnknownHostException, IOException {
		establishConnection(ip, port, listener, 0);
	}
	
	/**
	 * Host and port come from the Config keys game.server.ip and game.server.port.
	 */
	public static GameConnector createClientConnector(NotificationListener handler) throws UnknownHostException, IOException{
		String ip = Config.getParamValue("game.server.ip");
		int port = Config.getParamValueInt("game.server.port");
		return new GameConnector(ip, port, handler);
	}
		
	private void establishConnection(String host, int port, NotificationListener listener, int timeout) throws UnknownHostException, IOException {
		socket = new Socket();
		SocketAddress socketaddr = new InetSocketAddress(host, port);
		// A timeout of 0 or less makes connect block with no limit.
		if(timeout > 0) {
			socket.connect(socketaddr, timeout);
		}else{
			socket.connect(socketaddr);
		}		
		
		if(listener != null) {
			this.notiListener = listener ;
		}
		
		// 1. start read thread & write thread
		readTask = new MessageReadTask(socket) ;
		// The listener is passed even when it is null; then messages that no response claims are
		// dropped.
		readTask.setNotificationListener(listener);
		new Thread(readTask).start();
		writeTask = new MessageWriteTask(socket) ;
		new Thread(writeTask).start();
		
		// 2. request - regist. 
		uri = UUID.randomUUID().toString();
		GameMessage reqMessage = null;
		
		if(type == ConnType.MONITOR){
			reqMessage = GameMessage.newMonitorMessage();
		} else {
			reqMessage = new GameMessage();
		}
		
		reqMessage.setOperationName(OperationName.regist.toString());
		reqMessage.addParameter(ParameterValue.uri.toString(), uri);
		
		try{
			// Registration does not wait for the reply; the returned GameResponse is thrown away.
			request(reqMessage) ; 
		}catch(InterruptedException e){
			// An interrupt while queuing the registration becomes an IOException with no cause
			// attached.
			throw new IOException() ;
		}
	}
	
	@Override
	public GameResponse request(GameMessage message) throws InterruptedException {
		UUID uuid = UUID.randomUUID();
		String sid = uuid.toString();
		message.setSessionId(sid);
		message.setParameter("uri", uri);
		
		GameResponse response = new GameResponse();
		response.setMessageId(sid);
		// Reserve Response => ReadTask
		readTask.reserveResponse(sid, response);
		// Send message => WriteTask.		
		writeTask.sendMessage(message);
		
		return response;
	}

	@Override
	public void close() {
		
		try {
			// readTask.terminate waits up to about one poll period for its loop to end; closing
			// the socket afterwards unblocks the reader thread stuck in readLine.
			readTask.terminate();
			writeTask.terminate();
			if(socket != null) {
				socket.close();
				socket = null;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		finally{
			if(socket != null){
				try {
					socket.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}	
}
