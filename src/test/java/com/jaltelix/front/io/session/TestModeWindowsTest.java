/*
 * Works the monitor, session, tester and behavior log windows through their Swing components,
 * found with TestServer.find and frame, while a test client supplies the sessions and the traffic.
 */
package com.jaltelix.front.io.session;

import static com.jaltelix.front.TestServer.find;
import static com.jaltelix.front.TestServer.frame;
import static com.jaltelix.front.TestServer.message;
import static com.jaltelix.front.TestServer.sessionCount;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.jaltelix.front.TestServer;
import com.jaltelix.front.TestServer.Client;
import com.jaltelix.front.message.GameMessage;

import java.awt.Component;
import java.awt.Frame;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Runs in the test-mode-windows execution (pom.xml), from src/test/test-mode, whose settings
 * have game.server.test=1 and game.behavior.log=1. Needs a display (Xvfb in .ci/run).
 */
public class TestModeWindowsTest {

	/**
	 * Finds the button by its exact text and clicks it on the event thread with invokeAndWait, so
	 * the click handlers have run before press returns.
	 */
	private static void press(Frame frame, String text) throws Exception {
		AbstractButton button = (AbstractButton) find(frame,
				c -> c instanceof AbstractButton && text.equals(((AbstractButton) c).getText()));
		SwingUtilities.invokeAndWait(button::doClick);
	}

	@Test
	public void monitorCountsSessionsOpensTheirFramesAndTesterSends() throws Exception {
		Client client = new Client();
		Frame monitor = frame("GameServerMonitor", null);
		Component title = find(monitor, c -> c instanceof JLabel && "Session Count : ".equals(((JLabel) c).getText()));
		// The count is the label beside the title, the second child of the parent they share.
		JLabel count = (JLabel) title.getParent().getComponent(1);
		GameMessage ping = message("req_ping");
		client.request(ping);
		String uri = ping.getParameterValue("uri");
		assertTrue(TestServer.waitFor(() -> count.getText().equals(String.valueOf(sessionCount()))));
		// The client's session gets its own large frame, labelled with the uri that the ping
		// carried.
		assertNotNull(frame("Client Session Large Monitor", "uri : " + uri));

		press(monitor, "Start Tester");
		Frame tester = frame("Front Message Tester", null);
		JTextArea area = (JTextArea) find(tester, c -> c instanceof JTextArea);
		// The req_noti_hello typed here reaches the test client as noti_hello with the same text.
		SwingUtilities.invokeAndWait(() -> area.setText("<message op=\"req_noti_hello\"><param name=\"text\" value=\"hi\"/></message>"));
		press(tester, "Send");
		assertEquals("hi", client.next("noti_hello").getParameterValue("text"));

		// Reads the count after the send, then expects it to drop by exactly one when this client
		// closes.
		int sessions = Integer.parseInt(count.getText());
		assertEquals(sessionCount(), sessions);
		client.conn.close();
		assertTrue(TestServer.waitFor(() -> count.getText().equals(String.valueOf(sessions - 1))));
	}

	@Test
	public void clickSavesAndShowsTheLastThreeRows() throws Exception {
		File log = new File("system/log/behavior.log");
		// Starting with no log file means the file read below holds only what Click! saved.
		log.delete();
		// Four entries are logged, but only the last three, 2 to 4, reach the file.
		for (int i = 1; i <= 4; i++) {
			BehaviorLogger.getInstance().addBehaviorLog("type" + i, "emotion" + i, "length" + i, "sentence" + i);
		}
		Frame window = frame("Behavior Log", null);
		press(window, "Click!");

		String saved = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
		for (int i = 2; i <= 4; i++) {
			// Each saved entry has a tab before its four fields, which are joined by underscores.
			assertTrue(saved.contains("\ttype" + i + "_emotion" + i + "_length" + i + "_sentence" + i));
		}
		assertFalse(saved.contains("type1"));
		JTextArea area = (JTextArea) find(window, c -> c instanceof JTextArea);
		// The window shows the same text as the file, apart from surrounding whitespace.
		assertEquals(saved.trim(), area.getText().trim());
	}
}
