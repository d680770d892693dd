/*
 * Runs GameConnector against a bare ServerSocket that plays the server, and runs GameConnection,
 * MyTester and mockConnector against the test server. On the wire, a packet is one message
 * followed by a line holding only @, and both readPacket and the writers here follow that framing.
 */
package com.jaltelix.front.io.connector;

import static com.jaltelix.front.TestServer.message;
import static com.jaltelix.front.TestServer.sessionCount;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jaltelix.front.TestServer;
import com.jaltelix.front.io.session.GameConnection;
import com.jaltelix.front.message.GameMessage;
import com.jaltelix.front.message.MessageCodec;
import com.jaltelix.utility.config.Config;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class GameConnectorTest {

	/**
	 * Joins lines up to the @ line or the end of stream and parses the result; at end of stream
	 * with nothing read, encode gives null.
	 */
	private static GameMessage readPacket(BufferedReader reader) throws Exception {
		StringBuilder sb = new StringBuilder();
		String line;
		while ((line = reader.readLine()) != null && !"@".equals(line)) {
			sb.append(line);
		}
		return MessageCodec.encode(sb.toString());
	}

	@Test
	public void responseMatchedBySessionIdAndOthersGoToListener() throws Exception {
		// Port 0 picks any free port, and binding to loopback keeps the peer local.
		ServerSocket peer = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		final LinkedBlockingQueue<GameMessage> notifications = new LinkedBlockingQueue<GameMessage>();
		GameConnector conn = new GameConnector("127.0.0.1", peer.getLocalPort(), notifications::add);
		Socket socket = peer.accept();
		BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
		PrintWriter writer = new PrintWriter(socket.getOutputStream(), true);
		// The connector's first packet is its regist message.
		assertEquals("regist", readPacket(reader).getOperationName());

		GameResponse response = conn.request(message("req_quiz"));
		GameMessage req = readPacket(reader);
		GameMessage noti = message("noti_quiz");
		noti.setSessionId("another-session");
		GameMessage res = message("res_quiz");
		res.setSessionId(req.getSessionId());
		// The notification is written first and carries another session id, so the response has to
		// be matched by id rather than taken as the next packet.
		writer.println(noti.toXML() + "\n@");
		writer.println(res.toXML() + "\n@");

		assertEquals("res_quiz", response.getResponseMessage(5000).getOperationName());
		assertEquals("noti_quiz", notifications.poll(5, TimeUnit.SECONDS).getOperationName());

		// no answer: the timed wait comes back empty-handed, and a later answer still reaches the next wait
		GameResponse late = conn.request(message("req_quiz"));
		GameMessage lateReq = readPacket(reader);
		assertNull(late.getResponseMessage(300));
		assertTrue(notifications.isEmpty());
		GameMessage lateRes = message("res_quiz");
		lateRes.setSessionId(lateReq.getSessionId());
		writer.println(lateRes.toXML() + "\n@");
		assertEquals("res_quiz", late.getResponseMessage(5000).getOperationName());
		conn.close();
		peer.close();
	}

	/**
	 * The 20 second timeout fails the test if close blocks once the peer is gone.
	 */
	@Test(timeout = 20000)
	public void peerClosingStopsTheReaderAndCloseStillReturns() throws Exception {
		ServerSocket peer = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		GameConnector conn = new GameConnector("127.0.0.1", peer.getLocalPort());
		Socket socket = peer.accept();
		// tasks whose loop never ran terminate at once; closing the write task's writer closes the peer's socket
		new MessageReadTask(socket).terminate();
		new MessageWriteTask(socket).terminate();
		// Polls until the peer's close has stopped the connector's read loop.
		assertTrue(TestServer.waitFor(() -> !conn.readTask.started));
		conn.close();
		peer.close();
	}

	@Test
	public void monitorConnectionIsNotMadeASession() throws Exception {
		TestServer.start();
		int count = sessionCount();
		// The monitor connects to the game server address and port taken from the configuration.
		GameConnector monitor = new GameConnector(ConnType.MONITOR, Config.getParamValue("game.server.ip"),
				Config.getParamValueInt("game.server.port"), null, 1000);
		// the server closes a connection that it made no session of
		assertTrue(TestServer.waitFor(() -> !monitor.readTask.started));
		// The session count is unchanged, so the monitor connection never became a session.
		assertEquals(count, sessionCount());
	}

	@Test
	public void gameConnectionRegistersAsClient() throws Exception {
		TestServer.start();
		GameConnection conn = GameConnection.newClientConnection();
		// Registers with a uri parameter and expects regist_ok as the first reply.
		conn.sendMessage(message("regist", "uri", "game-connection-client"));
		assertEquals("regist_ok", conn.readMessage().getOperationName());
		GameMessage ping = message("req_ping");
		// A fixed session id lets the test check that the reply echoes it.
		ping.setSessionId("ping-1");
		conn.sendMessage(ping);
		GameMessage pong = conn.readMessage();
		assertEquals("res_ping", pong.getOperationName());
		assertEquals("ping-1", pong.getSessionId());
		conn.close();
		assertTrue(conn.isClosed());
	}

	@Test
	public void myTesterPrintsTheGameResponse() throws Exception {
		TestServer.start();
		// Runs the tester's main against the running test server and searches the text gathered by
		// printedBy for req_game.
		String printed = TestServer.printedBy(() -> MyTester.main(new String[0]));
		assertTrue(printed.contains("op=\"req_game\""));
	}

	@Test
	public void mockConnectorAnswersWithDataSets() throws Exception {
		// Each entry holds a request op, the expected response op and a fragment the response XML
		// must contain.
		String[][] expected = {
				{ "req_gameserver_info", "res_gameserver_info", "name=\"clientcount\"" },
				{ "req_sbcinfo", "res_sbcinfo", "value=\"com9\"" },
				{ "req_infra_info", "res_infra_info", "value=\"deviceserver-win2\"" } };
		for (String[] ops : expected) {
			// No TestServer is started here; the response is read with the getResponseMessage that
			// takes no argument.
			GameMessage res = new mockConnector().request(message(ops[0])).getResponseMessage();
			assertEquals(ops[1], res.getOperationName());
			// The XML doubles as the failure message, so a mismatch shows the whole response.
			assertTrue(res.toXML(), res.toXML().contains("<dataset><row>") && res.toXML().contains(ops[2]));
		}
	}
}
