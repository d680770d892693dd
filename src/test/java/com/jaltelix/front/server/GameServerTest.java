/*
 * Sends requests through two clients of the game server. Replies keep the request's session id,
 * room notifications reach the other client, and broadcasts and state changes reach both. Both
 * clients are created once and shared across tests, so each test picks its expected message by op
 * with next.
 */
package com.jaltelix.front.server;

import static com.jaltelix.front.TestServer.message;
import static com.jaltelix.front.TestServer.sessionCount;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jaltelix.front.TestServer;
import com.jaltelix.front.TestServer.Client;
import com.jaltelix.front.message.GameMessage;
import com.jaltelix.utility.config.Config;

import java.net.Socket;

import org.junit.BeforeClass;
import org.junit.Test;

public class GameServerTest {
	private static Client sender;
	private static Client other;

	@BeforeClass
	public static void connect() throws Exception {
		sender = new Client();
		other = new Client();
	}

	@Test
	public void pingIsAnsweredAndRoomNotificationReachesOthers() throws Exception {
		GameMessage ping = message("req_ping");
		GameMessage pong = sender.request(ping);
		assertEquals("res_ping", pong.getOperationName());
		assertEquals(ping.getSessionId(), pong.getSessionId());

		// Non-ASCII text and markup characters in a parameter reach the other client unchanged.
		GameMessage res = sender.request(message("req_noti_hello", "text", "\uc548\ub155 <&>"));
		assertEquals("res_noti_hello", res.getOperationName());
		assertEquals("\uc548\ub155 <&>", other.next("noti_hello").getParameterValue("text"));
	}

	@Test
	public void setStateIsOkAndNotifiedToEverySession() throws Exception {
		assertEquals("res_ok", sender.request(message("req_set_state", "state", "idle")).getOperationName());
		assertEquals("idle", sender.next("noti_set_state").getParameterValue("state"));
		assertEquals("idle", other.next("noti_set_state").getParameterValue("state"));
	}

	@Test
	public void broadcastReachesEverySession() throws Exception {
		sender.request(message("__broadcast"));
		// Both clients receive the broadcast, and its key parameter is empty.
		assertEquals("", sender.next("__broadcast").getParameterValue("key"));
		assertEquals("", other.next("__broadcast").getParameterValue("key"));

		// req_broadcast itself is answered with the __broadcast op.
		assertEquals("__broadcast", sender.request(message("req_broadcast")).getOperationName());
		assertEquals("__broadcast", other.next("__broadcast").getOperationName());
	}

	@Test
	public void unhandledOpIsAnsweredWithItsOwnName() throws Exception {
		GameMessage req = message("req_nothing_handles_this");
		GameMessage res = sender.request(req);
		// An op with no handler comes back under its own name and session id.
		assertEquals("req_nothing_handles_this", res.getOperationName());
		assertEquals(req.getSessionId(), res.getSessionId());
	}

	@Test
	public void clientsThatCloseOrSendNothingDoNotStopOthersRegistering() throws Exception {
		String ip = Config.getParamValue("game.server.ip");
		int port = Config.getParamValueInt("game.server.port");
		// One connection closes at once and another stays open without sending; registering a new
		// Client must still complete.
		new Socket(ip, port).close();
		Socket silent = new Socket(ip, port);
		try {
			new Client();
		} finally {
			silent.close();
		}
	}

	@Test
	public void closedClientLeavesTheRoom() throws Exception {
		Client leaving = new Client();
		// The count is taken after the leaving client has joined, so closing that client must
		// lower it by one.
		final int count = sessionCount();
		leaving.conn.close();
		assertTrue(TestServer.waitFor(() -> sessionCount() == count - 1));
	}
}
