/*
 * Wraps a server socket that is created unbound and bound later to a host and port, and wraps each
 * accepted client socket in a GameDataConnection.
 */
package com.jaltelix.front.server;

import com.jaltelix.front.io.session.GameDataConnection;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.apache.log4j.Logger;

public class GameDataSocketAcceptor {
	
    private Logger __logger= Logger.getLogger(GameSocketAcceptor.class);
	private ServerSocket serverSocket;
	
	public GameDataSocketAcceptor() {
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
	 * Blocks until a client connects, and bind must succeed first because accepting on an unbound
	 * socket throws.
	 */
	public GameDataConnection accept() throws IOException {
		//Blocking 처리됨. 연락 올때까지.
		Socket socket =  serverSocket.accept();
		__logger.debug("[GAME_SERVER_SOCKET_ACCEPTOR] NEW CLIENT ACCEPTED");
		return new GameDataConnection(socket);
	}
}
