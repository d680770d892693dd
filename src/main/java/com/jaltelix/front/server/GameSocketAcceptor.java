/*
 * The same bind-then-accept wrapper over a server socket as the data acceptor, except that each
 * accepted client socket becomes a GameConnection, which GameServer posts to its connection
 * handler.
 */
package com.jaltelix.front.server;

import com.jaltelix.front.io.session.GameConnection;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.apache.log4j.Logger;

public class GameSocketAcceptor {
	
    private Logger __logger= Logger.getLogger(GameSocketAcceptor.class);
	private ServerSocket serverSocket;
	
	/**
	 * The socket is created unbound here and bound later by bind, so the host and port come from
	 * the caller.
	 */
	public GameSocketAcceptor() {
		try {
			serverSocket =  new ServerSocket();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public  void bind(String host, int port) throws IOException{
		__logger.debug("[GAME_SERVER_SOCKET_ACCEPTOR] BIND WITH SERVER");
		serverSocket.bind(new InetSocketAddress(host,port));
	}
	
	
	/**
	 * Blocks until a client connects, and throws if bind has not succeeded.
	 */
	public GameConnection accept() throws IOException {
		//Blocking 처리됨. 연락 올때까지.
		GameConnection connection = null;
		Socket socket =  serverSocket.accept();
		
		//소켓 획득이 된경우.
		connection = new GameConnection(socket);
		__logger.debug("[GAME_SERVER_SOCKET_ACCEPTOR] NEW CLIENT ACCEPTED");
		
		return connection;
	}
}
