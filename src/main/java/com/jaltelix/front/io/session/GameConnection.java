/*
 * Frames GameMessages as text lines over one socket. readMessage collects lines until a line equal
 * to "@" or end of stream and turns the joined text into a message with MessageCodec.encode.
 * sendMessage converts a message with MessageCodec.decode and writes it followed by a delimiter
 * whose form depends on game.server.type. Reads synchronize on the object and sends use a separate
 * lock, so one read and one send can run at once.
 */
package com.jaltelix.front.io.session;

import com.jaltelix.front.exception.FailToEncodeDataSet;
import com.jaltelix.front.exception.FailToReadMessage;
import com.jaltelix.front.message.GameMessage;
import com.jaltelix.front.message.MessageCodec;
import com.jaltelix.utility.config.Config;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.log4j.Logger;

public class GameConnection {
	 
	
	private Socket socket;
	
	private BufferedReader reader = null;
	private PrintWriter writer = null;
	
	private Logger __logger = Logger.getLogger(GameConnection.class);
	private Lock lock = new ReentrantLock();
	
	/**
	 * Type 0 sends the delimiter as "\r\n@\r\n" through println, giving an empty line, "@" and
	 * further empty lines. Type 1 sends "@" alone. A reader still stops at the "@" line, and the
	 * empty lines add nothing because empty strings are appended.
	 */
	private int delemType = 0;
	
	private static final String __PACKET_DELIMETER = "@";
	
	public GameConnection(String ip, int port) throws UnknownHostException, IOException{
		socket = new Socket(ip, port);
		
		initConnection();
	}
	
	private void initConnection() throws UnknownHostException, IOException{
		
		System.out.println("game.server.type : " + Config.getParamValue("game.server.type"));
		
		// Any value other than linux keeps type 0.
		if(Config.getParamValue("game.server.type").equals("linux")){
			delemType = 1;
		}

		
		try {
			// Both streams use the platform default charset, and the PrintWriter does not
			// autoflush, so send flushes explicitly.
			reader = new BufferedReader(new InputStreamReader(new DataInputStream(socket.getInputStream())));
			writer = new PrintWriter(socket.getOutputStream());
		} catch (UnknownHostException e) {
		    throw e;
		} catch (IOException e) {
		    throw e;
		}
	}
	
	public static GameConnection newClientConnection() throws UnknownHostException, IOException{
		String ip = Config.getParamValue("gameserver.ip");
		int port = Config.getParamValueInt("gameserver.port");
		
		GameConnection conn = new GameConnection(ip, port);
		return conn;
	}
	
	/**
	 * If stream setup fails here, the error is only printed and reader and writer stay null; send
	 * then reports the resulting NullPointerException as an IOException.
	 */
	public GameConnection(Socket socket){
		this.socket = socket;
		try {
			initConnection();
		} catch (UnknownHostException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}		
	}
	
	public synchronized GameMessage readMessage() throws FailToReadMessage, FailToEncodeDataSet{
		GameMessage message = null;
		String line = null;
		StringBuilder sb = new StringBuilder();
		//메시지 수신하면 패킷의 끝여부는 항상 "@" 를 기준으로 하여 처리한다.
		
		try {
			
			// Lines are joined with no separator, so "<a>" then "</a>" become "<a></a>". End of
			// stream also stops the loop, and whatever was collected, possibly nothing, is still
			// encoded.
			while ( (line = reader.readLine()) != null && !__PACKET_DELIMETER.equals(line) ) {
			    sb.append(line);
			}
		} catch (IOException e) {
		    throw new FailToReadMessage();
		}
		
		message = MessageCodec.encode(sb.toString());
		
		__logger.info("[READ] " + message.toXML());
		
		return message;
	}
	
	public void sendMessage(GameMessage message) throws IOException{
		
		try{
			lock.lock();
			
			String body = MessageCodec.decode(message);
			
	        send(body);

		}finally{
			lock.unlock();
		}
	}


	private void send(String stringMessage) throws IOException{
		try{
			writer.println(stringMessage);
			if(delemType == 0){
				writer.println("\r\n@\r\n");
			}else{
				writer.println(__PACKET_DELIMETER);	
			}
			writer.flush();
			
		}catch(NullPointerException e){
			throw new IOException("NullPointerException");
		}
		
		__logger.info("[SEND] "+stringMessage);
	}
	
	public String getClientInfo(){
		return socket.getRemoteSocketAddress().toString();
	}

	public void close(){
		// A second call returns here because the first one set socket to null.
		if(socket == null)
			return;
		
		if(!socket.isClosed()){
			try {
				reader.close();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			reader = null;
			writer.close();
			writer = null;
			
			try {
				socket.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			socket = null;	
		}
	}
	
	public boolean isClosed(){
		// Reports true once close has run, since close leaves socket null.
		return socket == null || socket.isClosed();
	}
}
