/*
 * Writes a message as text to a GameDataSocketAcceptor's port and checks that the connection it
 * accepts reads it back, non-ASCII parameter included.
 */
package com.jaltelix.front.server;

import static com.jaltelix.front.TestServer.message;
import static org.junit.Assert.assertEquals;

import com.jaltelix.front.message.GameMessage;

import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

public class GameDataConnectionTest {

	@Test
	public void messageWrittenToDataPortIsRead() throws Exception {
		// Binding to port 0 and then closing finds a free port for the acceptor.
		ServerSocket free = new ServerSocket(0);
		int port = free.getLocalPort();
		free.close();
		GameDataSocketAcceptor acceptor = new GameDataSocketAcceptor();
		acceptor.bind("127.0.0.1", port);

		Socket client = new Socket("127.0.0.1", port);
		// PrintWriter uses the platform charset, which does no harm because toXML writes only
		// ASCII.
		PrintWriter writer = new PrintWriter(client.getOutputStream(), true);
		writer.println(message("req_data", "image", "\ud55c\uae00.png").toXML());
		writer.println("@");

		GameMessage read = acceptor.accept().readMessage();
		assertEquals("req_data", read.getOperationName());
		assertEquals("\ud55c\uae00.png", read.getParameterValue("image"));
		client.close();
	}
}
