/*
 * Switches the shared RoomContainer to a stub room and back. It checks that the session map moves
 * with each switch, that the ready and end hooks run, and that the client hears about each change.
 */
package com.jaltelix.front.server.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.jaltelix.front.TestServer.Client;
import com.jaltelix.front.data.RoomType;
import com.jaltelix.front.message.GameMessage;

import java.util.Map;

import org.junit.Test;

public class RoomContainerTest {

	/**
	 * A stub room that records calls to ready and end and ignores service.
	 */
	static class GameRoom extends Room {
		boolean ready = false;
		boolean ended = false;

		GameRoom() {
			super(RoomType.ADMISSION);
		}

		@Override
		public void ready() {
			ready = true;
		}

		@Override
		public void end() {
			ended = true;
		}

		@Override
		public void service(GameMessage reqMessage, GameMessage resMessage) {
		}
	}

	@Test
	public void changingRoomsMovesSessionsAndTellsClients() throws Exception {
		Client client = new Client();
		RoomContainer container = RoomContainer.getInstance();
		Room rounge = container.getCurrentRoom();
		Map<String, Runnable> sessions = rounge.getClientSessionMap();
		GameRoom room = new GameRoom();
		container.addRoom(RoomType.ADMISSION, room);
		try {
			container.changeCurrentRoom(RoomType.ADMISSION);
			assertSame(room, container.getCurrentRoom());
			// The same map instance moves to the new room, so sessions change rooms together.
			assertSame(sessions, room.getClientSessionMap());
			assertTrue(room.ready);
			assertFalse(room.ended);
			assertEquals("ADMISSION", client.next("res_game").getParameterValue("gameid"));
		} finally {
			// Always switches back to the rounge room, so later tests find the container as it
			// was.
			container.changeCurrentRoomToRounge();
		}
		assertTrue(room.ended);
		assertSame(rounge, container.getCurrentRoom());
		assertSame(sessions, rounge.getClientSessionMap());
		assertNotNull(client.next("noti_game_end"));
	}
}
