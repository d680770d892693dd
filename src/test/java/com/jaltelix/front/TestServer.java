package com.jaltelix.front;

import com.jaltelix.front.io.connector.GameConnector;
import com.jaltelix.front.io.connector.NotificationListener;
import com.jaltelix.front.message.GameMessage;
import com.jaltelix.front.server.GameServer;
import com.jaltelix.front.server.room.RoomContainer;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.JLabel;

/**
 * The one game server of the test run, started through GameServer.main on the working directory's settings,
 * and clients that keep the notifications they get.
 */
public class TestServer {
	/**
	 * Read and written only inside synchronized start, so the server is started at most once per
	 * test run.
	 */
	private static boolean started = false;

	public static synchronized void start() {
		if (!started) {
			// If main throws, started stays false and the next call tries again.
			GameServer.main(new String[0]);
			started = true;
		}
	}

	public static int sessionCount() {
		return RoomContainer.getInstance().getCurrentRoom().getClientSessionMap().size();
	}

	public static GameMessage message(String op, String... namesAndValues) {
		GameMessage message = new GameMessage();
		message.setOperationName(op);
		// Names and values alternate. An odd count throws ArrayIndexOutOfBoundsException on the
		// last name.
		for (int i = 0; i < namesAndValues.length; i += 2) {
			message.addParameter(namesAndValues[i], namesAndValues[i + 1]);
		}
		return message;
	}

	public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
		// Up to 100 tries of 50 ms each, about 5 seconds. One final check then decides the result.
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
		}
		return condition.getAsBoolean();
	}

	/** the first component under root that matches, depth first */
	public static Component find(Component root, Predicate<Component> match) {
		if (match.test(root)) {
			return root;
		}
		if (root instanceof Container) {
			for (Component child : ((Container) root).getComponents()) {
				Component found = find(child, match);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** the open frame with this title that holds a label with this text (any, when text is null) */
	public static Frame frame(String title, String text) {
		// Only displayable frames count, so frames disposed by earlier tests are skipped.
		for (Frame frame : Frame.getFrames()) {
			if (frame.isDisplayable() && frame.getTitle().equals(title) && (text == null || find(frame,
					c -> c instanceof JLabel && text.equals(((JLabel) c).getText())) != null)) {
				return frame;
			}
		}
		return null;
	}

	/** what main prints on System.out */
	public static String printedBy(Runnable main) {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			main.run();
		} finally {
			// Restored in finally, so a main that throws does not leave System.out captured.
			System.setOut(out);
		}
		// Decoded with the platform charset, the same one the PrintStream encoded with.
		return printed.toString();
	}

	public static class Client implements NotificationListener {
		private final BlockingQueue<GameMessage> notifications = new LinkedBlockingQueue<GameMessage>();
		public final GameConnector conn;

		/** connects and waits until the server registered the session */
		public Client() throws IOException, InterruptedException {
			start();
			conn = GameConnector.createClientConnector(this);
			// Any notification that arrives before regist_ok is dropped by next.
			if (next("regist_ok") == null) {
				throw new IOException("not registered");
			}
		}

		@Override
		public void handleNotification(GameMessage gameMessage) {
			notifications.add(gameMessage);
		}

		public GameMessage request(GameMessage message) throws InterruptedException {
			// Waits at most 5000 ms for the response.
			return conn.request(message).getResponseMessage(5000);
		}

		/** the next notification named op, skipping others; null after 5 seconds */
		public GameMessage next(String op) throws InterruptedException {
			long end = System.currentTimeMillis() + 5000;
			GameMessage message;
			// The timeout shrinks as other messages are skipped, so the whole wait stays within 5
			// seconds. A timeout of zero or less makes poll return at once.
			while ((message = notifications.poll(end - System.currentTimeMillis(), TimeUnit.MILLISECONDS)) != null) {
				if (op.equals(message.getOperationName())) {
					return message;
				}
			}
			return null;
		}
	}
}
