/*
 * Reads framed messages from the socket and routes each one. A message whose session id matches a
 * reserved GameResponse completes that response; any other message goes to the notification
 * listener. run starts a nested MessageReader thread that blocks on the socket, decodes each
 * packet ended by "@" and puts it on a bounded queue. The run loop polls that queue once a second
 * so it notices when started turns false. terminate clears started and waits on termcond until run
 * has finished.
 */
package com.jaltelix.front.io.connector;

import com.jaltelix.front.exception.FailToReadMessage;
import com.jaltelix.front.message.GameMessage;
import com.jaltelix.front.message.MessageCodec;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Socket;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class MessageReadTask implements Runnable {
	BufferedReader reader = null ;
	/**
	 * Bounded at 100; the reader thread blocks in put while it is full.
	 */
	BlockingQueue<GameMessage> messageQueue = new ArrayBlockingQueue<GameMessage>(100) ;
	/**
	 * Concurrent because request threads add entries while run removes them.
	 */
	ConcurrentHashMap<String, GameResponse> responseMap = new ConcurrentHashMap<String, GameResponse>();
	/**
	 * The stop flag shared by both loops; either loop clears it on failure, which also stops the
	 * other one.
	 */
	volatile boolean started = false ;
	volatile boolean running = false ; // run loop is on: terminate waits for its end
	ReentrantLock termlock = new ReentrantLock() ;
	Condition termcond = termlock.newCondition() ;
	NotificationListener notificationListener = null;

	public MessageReadTask(Socket socket) {
		try {
			InputStreamReader isr = new InputStreamReader(socket.getInputStream()) ;
			this.reader = new BufferedReader(isr);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}
	
	public void setNotificationListener(NotificationListener listener){
		this.notificationListener = listener;
	}

	public void reserveResponse(String sessionId, GameResponse response) {
		responseMap.put(sessionId, response);		
	}
	
	@Override
	public void run() {
		GameMessage message = null;
		started = true;
		running = true;
		
		String sid = null ;
		GameResponse response = null;
		
		// socket reader thread fills the message queue
		MessageReader mr = new MessageReader() ;
		new Thread(mr).start();
		
		while(started) {
			try {
				response = null;
				// The one-second timeout lets the loop recheck started even when nothing arrives.
				message = messageQueue.poll(1000, TimeUnit.MILLISECONDS);
				if(message == null) {
					continue;
				} else {
					sid = message.getSessionId() ;
					if(sid != null) {
						// remove completes each response only once; a second reply with the same
						// id goes to the listener.
						response = responseMap.remove(sid);			
					}
				}
				
				// A message with no session id or an unknown one counts as a notification, and it
				// is dropped when there is no listener.
				if(response == null){		
					if(notificationListener != null){					
						notificationListener.handleNotification(message) ;
					}
				} else {
					response.setResponseMessage(message);
				}
				
			} catch (InterruptedException e) {
				e.printStackTrace();
				started = false ;
			} catch (NullPointerException e) {
				e.printStackTrace();
				started = false ;
			}
		}
		
		// Signals under termlock so that a thread blocked in terminate wakes once the loop is
		// done.
		try {
			termlock.lock();
			started = false ;
			running = false ;
			termcond.signalAll();
		}finally {
			termlock.unlock();
		}
	}

	
	public void terminate() {
		try {
			termlock.lock();
			started = false ;
			// Once reader is null, the reader thread's next readLine throws NullPointerException,
			// which is mapped to FailToReadMessage and stops it.
			reader = null;
			while(running) termcond.await() ;
		} catch (InterruptedException e) {
			e.printStackTrace();
		}finally{
			try {
				if(reader != null){
					reader.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			termlock.unlock();
		}
	}

	/*
	 * Nested Class 
	 */
	class MessageReader implements Runnable {
		/**
		 * A line holding only this string ends a packet.
		 */
		private static final String __PACKET_DELIMETER = "@";
		
		public MessageReader(){}
		
		/**
		 * Gathers lines until one equals "@" and joins them with no newlines, so "<a>", "</a>",
		 * "@" gives "<a></a>", which MessageCodec.encode turns into a GameMessage.
		 */
		public GameMessage readMessage() throws FailToReadMessage {
			GameMessage message = null ;
			String line = null ;
			StringBuilder sb = new StringBuilder();
			try {
				while( (line = reader.readLine()) != null){
					// 1. EOF(delimeter) processing
					if( __PACKET_DELIMETER.equals(line)) {
						break;
					}
					
					// 2. buffered string
					sb.append(line);
				}
				// 3. end of stream: the peer closed the connection
				if(line == null) throw new FailToReadMessage();
				message = MessageCodec.encode(sb.toString() ) ;				
			} catch (IOException e) {
				throw new FailToReadMessage();
			} catch (NullPointerException e) {
				// Raised when reader was set to null by terminate or never opened.
				throw new FailToReadMessage();
			}
			
			return message;
		}


		public void run() {
			GameMessage message = null ;
			// Runs until a read fails or a put is interrupted; clearing started then also ends the
			// outer run loop within one poll period.
			while(started) {
				try {
					message = readMessage(); // blocking 
					try {						
						messageQueue.put(message) ;
					} catch (InterruptedException e) {
						e.printStackTrace();
						started = false ;
					}
				} catch (FailToReadMessage e) {
					started = false ;
				}
			}
		}
	}
}
