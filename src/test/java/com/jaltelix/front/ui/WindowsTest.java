/*
 * Exercises the extra game UI, the small session frame and a GameExtraUI run in its own JVM,
 * finding frames by title and label through TestServer helpers. Widget changes and synthetic
 * clicks run on the event thread, and conditions that depend on server traffic are polled with
 * waitFor.
 */
package com.jaltelix.front.ui;

import static com.jaltelix.front.TestServer.find;
import static com.jaltelix.front.TestServer.frame;
import static com.jaltelix.front.TestServer.message;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jaltelix.front.TestServer;
import com.jaltelix.front.TestServer.Client;
import com.jaltelix.front.io.session.ui.ClientSessionSmallFrame;
import com.jaltelix.front.message.GameMessage;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Needs a display (Xvfb in .ci/run). */
public class WindowsTest {
	/**
	 * Gives the child-process test its own working directory to hold a config file.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Returns the component in one BorderLayout region of the frame's content pane, or null while
	 * no such frame exists yet, so waitFor can keep polling.
	 */
	private static Component region(String title, String label, String region) {
		Frame frame = frame(title, label);
		if (frame == null) {
			return null;
		}
		Container content = ((JFrame) frame).getContentPane();
		return ((BorderLayout) content.getLayout()).getLayoutComponent(region);
	}

	@Test
	public void extraUISendsButtonOpAndShowsPanelOfNotification() throws Exception {
		// The send button's op carries the field text as typed and the fixed value f1 as fixed.
		ExtraUIData send = new ExtraUIData("send", "req_noti_extra_sent");
		send.addParam("typed");
		send.putFixedParam("fixed", "f1");
		GameExtraPanel first = new GameExtraPanel(Arrays.asList(send));
		final GameExtraPanel second = new GameExtraPanel(Arrays.asList(new ExtraUIData("other", "req_noti_other")));
		Map<String, GameExtraPanel> panels = new HashMap<String, GameExtraPanel>();
		// A noti_extra_show notification is mapped to the second panel.
		panels.put("noti_extra_show", second);
		Client watcher = new Client();
		GameExtraUI ui = new GameExtraUI("ExtraUITest", panels);
		ui.setInitialPanel(first);

		final JTextField field = (JTextField) find(first.getPanel(), c -> c instanceof JTextField);
		final JButton button = (JButton) find(first.getPanel(), c -> c instanceof JButton);
		// Setting the text and clicking happen in one event-thread task, so the field already
		// holds t1 when the button sends.
		SwingUtilities.invokeAndWait(() -> {
			field.setText("t1");
			button.doClick();
		});
		GameMessage sent = watcher.next("noti_extra_sent");
		assertEquals("t1", sent.getParameterValue("typed"));
		assertEquals("f1", sent.getParameterValue("fixed"));

		watcher.request(message("req_noti_extra_show"));
		// Polls until the centre region under the Set Game label holds the second panel.
		assertTrue(TestServer.waitFor(() -> region("ExtraUITest", "Set Game : ", BorderLayout.CENTER) == second.getPanel()));
		ui.dispose();
	}

	@Test
	public void extraUIWithoutServerFailsToStart() throws Exception {
		File dir = folder.getRoot();
		File config = new File(folder.newFolder("system", "config"), "config.properties");
		// Binding and then closing leaves a port with nothing listening, so the child's connection
		// fails.
		ServerSocket closed = new ServerSocket(0);
		closed.close();
		Files.write(config.toPath(), ("game.server.ip=127.0.0.1\ngame.server.port=" + closed.getLocalPort() + "\n").getBytes("UTF-8"));
		File out = new File(dir, "out.log");
		// A child JVM on the same class path runs GameExtraUI with the temporary folder as its
		// working directory, so Config reads the file written above.
		Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), GameExtraUI.class.getName())
				.directory(dir).redirectErrorStream(true).redirectOutput(out).start();
		boolean ended = process.waitFor(20, TimeUnit.SECONDS);
		// Kills the child if it is still running after the wait, and does no harm if it already
		// ended.
		process.destroyForcibly();
		String printed = new String(Files.readAllBytes(out.toPath()), "UTF-8");
		// The output doubles as the failure message, so a failing run shows what the child
		// printed.
		assertTrue(printed, ended && process.exitValue() != 0 && printed.contains("ConnectException"));
	}

	@Test
	public void smallFrameShowsTheClickedMessage() throws Exception {
		new ClientSessionSmallFrame("click-client", 0).addReqMessage(message("req_noti_move", "to", "1"));
		Frame frame = frame("Client Session Small Monitor", "uri : click-client");
		JTable table = (JTable) find(frame, c -> c instanceof JTable);
		JTextArea area = (JTextArea) find(frame, c -> c instanceof JTextArea);
		SwingUtilities.invokeAndWait(() -> {
			// Selects the first row and sends a single click on the event thread, which should
			// make the frame show that row's message XML.
			table.setRowSelectionInterval(0, 0);
			table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 1, 1, 1, false));
		});
		assertTrue(area.getText().contains("op=\"req_noti_move\""));
	}

	@Test
	public void smallFrameHeaderTurnsGreenOnlyForOthersNotifications() throws Exception {
		ClientSessionSmallFrame frame = new ClientSessionSmallFrame("own-client", 0);
		Component header = region("Client Session Small Monitor", "uri : own-client", BorderLayout.NORTH);
		frame.addReqMessage(message("req_noti_move", "to", "1"));
		// A request on its own leaves the header blue.
		assertEquals(Color.blue, header.getBackground());
		// noti_move with to=1, the same as the request, keeps the header blue; to=2 turns it
		// green.
		frame.addNotiMessage(message("noti_move", "to", "1"));
		assertEquals(Color.blue, header.getBackground());
		frame.addNotiMessage(message("noti_move", "to", "2"));
		assertEquals(Color.green, header.getBackground());
	}

	@Test
	public void smallFrameDemoFindsEqualParameterParts() throws Exception {
		String printed = TestServer.printedBy(() -> ClientSessionSmallFrame.main(new String[0]));
		assertTrue(printed.contains("equals!!"));
		// "not equals!!" also contains "equals!!", so the second check is what shows that no
		// inequality was printed.
		assertFalse(printed.contains("not equals!!"));
	}
}
