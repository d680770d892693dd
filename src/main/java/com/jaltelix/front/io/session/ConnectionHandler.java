/*
 * Takes new connections through post into a bounded queue. start runs one consumer thread that
 * hands each connection to a fixed pool, where regist reads its first message. A regist message
 * that is not a monitor message creates a ClientSession, registers it with the current room,
 * replies regist_ok and then runs the session on the same pool. Any other outcome closes the
 * connection. start must be called for posted connections to be served.
 */
package com.jaltelix.front.io.session;

import com.jaltelix.front.data.OperationName;
import com.jaltelix.front.data.ParameterValue;
import com.jaltelix.front.exception.FailToEncodeDataSet;
import com.jaltelix.front.exception.FailToReadMessage;
import com.jaltelix.front.message.GameMessage;
import com.jaltelix.front.message.MessageType;
import com.jaltelix.front.server.room.RoomContainer;

import java.io.IOException;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

import org.apache.log4j.Logger;

public class ConnectionHandler {
	Logger logger = Logger.getLogger(ConnectionHandler.class);
	
	/**
	 * Holds at most 100 waiting connections; post blocks when it is full.
	 */
	BlockingQueue<GameConnection> queue = new ArrayBlockingQueue<GameConnection>(100);
	private static final ConnectionHandler __INSTANCE = new ConnectionHandler();
	
	private int __MAX_POOL_COUNT = 100;
	/**
	 * Registrations and running sessions share these 100 threads, so once 100 sessions are
	 * running, new registrations wait in the pool.
	 */
	private ExecutorService threadPool = Executors.newFixedThreadPool(__MAX_POOL_COUNT);
	
	public static final ConnectionHandler getInstance(){
		return __INSTANCE;
	}
	
	public void post(GameConnection conn){
		try {
			// If interrupted while waiting for space, the trace is printed and the connection is
			// not queued.
			queue.put(conn);
			logger.debug("[ConnectionHandler]queue size : " + queue.size());
			
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	
	public void start(){
		Thread thr = new Thread(
			new Runnable() {
				@Override
				public void run() {
					logger.debug("[ConnectionHandler]consume thread started");
					// The consumer never exits; an interrupt during take is printed and the loop
					// carries on.
					while(true){
						try {
							System.out.println("Connection handler ::: try take connection ");
							final GameConnection connection = queue.take();
							System.out.println("connection handler ::: take connection finish");
							// 첫 메시지는 풀에서 읽는다: 보내지 않는 클라이언트가 다른 접속의 등록을 막지 않도록
							threadPool.execute(new Runnable() {
								@Override
								public void run() {
									regist(connection);
								}
							});
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
				
				private void regist(GameConnection connection) {
					GameMessage reqMessage = null;
					String operationName = null;
					Runnable session = null;
					try {
						reqMessage = connection.readMessage();
						operationName = reqMessage.getOperationName();
						// The constant is compared first, so a null operation name simply counts
						// as not regist.
						if(OperationName.regist.toString().equals(operationName)){
							String uri = reqMessage.getParameterValue(ParameterValue.uri.toString());
							//게임 또는 모니터링
							if(reqMessage.getType() != MessageType.MONITOR_MESSAGE){
								session = handleGameRequest(connection, reqMessage, uri);
								// The session is registered with the room before regist_ok is
								// sent, so the room knows it by the time the client sees the
								// reply.
								RoomContainer.getInstance().getCurrentRoom().registSession(uri, reqMessage, session);
								GameMessage regist_ok = new GameMessage();
								regist_ok.setOperationName("regist_ok");
								connection.sendMessage(regist_ok);
								System.out.println("regist_ok : " + regist_ok.toXML());
							}
						}
						
						if(session != null){
							// The session keeps this pool thread until its read loop ends.
							threadPool.execute(session);
							System.out.println("threadPool execute");
						}
						
					} catch (FailToReadMessage e) {
						e.printStackTrace();
					} catch (FailToEncodeDataSet e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					} finally {
						// 세션이 되지 않은 연결(모니터, 등록이 아닌 첫 메시지, 읽기 실패)은 닫는다
						if(session == null){
							connection.close();
						}
					}
				}
				
				private Runnable handleMonitorRequest(GameConnection conn, GameMessage reqMessage, String uri) {
					return null;
				}

				private Runnable handleGameRequest(GameConnection connection, GameMessage reqMessage, String uri) {
					Runnable session = new ClientSession(uri, connection);
					return session;
				}
			}
		);
		
		thr.start();
		
	}
	
	public int getThreadCount(){
		// The cast holds because Executors.newFixedThreadPool returns a ThreadPoolExecutor;
		// getActiveCount is an approximate count of busy threads.
		ThreadPoolExecutor pool = (ThreadPoolExecutor) threadPool;
		return pool.getActiveCount();
	}
	
	public int getQueueSize(){
		return queue.size();
	}
	
}
