/*
 * Opens a window that connects to the game server on construction, offers a combo box of room
 * types whose selection sends a req_game request, and shows one GameExtraPanel in the center. Each
 * notification whose operation name is a key of messagePanelMap swaps the center for the mapped
 * panel. It also hands that panel the shared connector and resizes the frame to the panel's height
 * plus one row for the north bar. lastPanel records the panel in the center so the next swap can
 * remove it. main builds two sample panels keyed by notification names and shows the first.
 */
package com.jaltelix.front.ui;

import com.jaltelix.front.data.OperationName;
import com.jaltelix.front.data.RoomType;
import com.jaltelix.front.io.connector.GameConnector;
import com.jaltelix.front.io.connector.NotificationListener;
import com.jaltelix.front.message.GameMessage;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class GameExtraUI implements NotificationListener {
	private JFrame frame;
	
	//list of panels associated with message name if noti comes, show the panel
	private Map<String /*message name*/, GameExtraPanel> messagePanelMap;
	
	private GameConnector conn;
	
	private final int DEFAULT_LOCATION_X = 100;
	private final int DEFAULT_LOCATION_Y = 100;
	private final int DEFAULT_WIDTH = 800;
	private final int DEFAULT_HEIGHT = 300;

	/**
	 * Also used by GameExtraPanel for each of its rows; here it adds room for the north bar.
	 */
	public static final int ROW_HEIGHT = 45;
	
	/**
	 * Starts as an empty placeholder so the first swap always has something to remove.
	 */
	private Component lastPanel;

	public GameExtraUI(String name, Map<String, GameExtraPanel> messagePanelMap) {
		this.messagePanelMap = messagePanelMap;
		
		try {
			// The connector gets this object as its listener, so incoming notifications reach
			// handleNotification.
			conn = GameConnector.createClientConnector(this);
		} catch (UnknownHostException e1) {
			// Connection failures are rethrown unchecked, so construction fails before any window
			// is built.
			throw new IllegalStateException(e1);
		} catch (IOException e1) {
			throw new IllegalStateException(e1);
		}
		
		frame = new JFrame(name);
		frame.setLayout(new BorderLayout());
		frame.setBounds(DEFAULT_LOCATION_X, DEFAULT_LOCATION_Y, DEFAULT_WIDTH, DEFAULT_HEIGHT);
		
		RoomType[] types = RoomType.values();
		String[] typesString = new String[types.length];
		for (int i = 0; i < types.length; i++) {
			// Each enum value's toString is what the user picks and what is sent as gameid.
			typesString[i] = types[i].toString();
		}
		JPanel northPanel = new JPanel();
		northPanel.add(new JLabel("Set Game : "));
		final JComboBox<String> box = new JComboBox<String>(typesString);
		box.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (e.getSource() instanceof JComboBox) {
					@SuppressWarnings("unchecked")
					JComboBox<String> ebox = (JComboBox<String>) e.getSource();
					String type = (String) ebox.getSelectedItem();
					GameMessage message = new GameMessage();
					message.setOperationName(OperationName.req_game.toString());
					message.addParameter("gameid", type);
					try {
						conn.request(message);
					} catch (InterruptedException e1) {
						e1.printStackTrace();
					}
				}
			}
		});
		northPanel.add(box);
		frame.add("North", northPanel);
		lastPanel = new JPanel();
		frame.add("Center", lastPanel);
		frame.setVisible(true);
	}
	
	public void setInitialPanel(GameExtraPanel gep) {
		// Removing the old component first keeps a single child in the center region.
		frame.remove(lastPanel);
		gep.setConnector(conn);
		frame.add("Center", gep.getPanel());
		// For a two-row panel this gives 90 plus 0 to 9 plus 45, a frame 135 to 144 pixels tall.
		frame.setBounds(DEFAULT_LOCATION_X, DEFAULT_LOCATION_Y, DEFAULT_WIDTH, gep.getHeight()+ROW_HEIGHT);
		lastPanel = gep.getPanel();
	}
	
	public void dispose() {
		frame.dispose();
	}
	
	@Override
	public void handleNotification(GameMessage gameMessage) {
		String op = gameMessage.getOperationName();
		// Operations with no mapped panel leave the current view unchanged.
		if (messagePanelMap.containsKey(op)) {
			frame.remove(lastPanel);
			GameExtraPanel gep = messagePanelMap.get(op);
			gep.setConnector(conn);
			frame.add("Center", gep.getPanel());
			frame.setBounds(DEFAULT_LOCATION_X, DEFAULT_LOCATION_Y, DEFAULT_WIDTH, gep.getHeight()+ROW_HEIGHT);
			lastPanel = gep.getPanel();
		}
	}

	
	
	public static void main(String[] args) {
		String name = "GameExtraUI Text";
		
		Map<String, GameExtraPanel> messagePanelMap = new HashMap<String, GameExtraPanel>();
		List<ExtraUIData> datas = new ArrayList<ExtraUIData>();
		// Entries built without parameters produce rows with only a button.
		datas.add(new ExtraUIData("conversation_free", "req_noti_set_image_conversation_free"));
		datas.add(new ExtraUIData("start_movie", "req_noti_start_movie"));
		GameExtraPanel gep = new GameExtraPanel(datas);
		// Keyed by notification name, so receiving noti_end_movie shows this panel again.
		messagePanelMap.put("noti_end_movie", gep);
		
		List<ExtraUIData> datas2 = new ArrayList<ExtraUIData>();
		datas2.add(new ExtraUIData("conversation_free111111111111", "req_noti_set_image_conversation_free"));
		datas2.add(new ExtraUIData("start_movie111111111", "req_noti_start_movie"));
		datas2.add(new ExtraUIData("33333333", "req_noti_start_movie"));
		datas2.add(new ExtraUIData("end_movie", "req_noti_end_movie"));
		GameExtraPanel gep2 = new GameExtraPanel(datas2);
		// Receiving noti_start_movie switches to this four-button panel, which offers end_movie.
		messagePanelMap.put("noti_start_movie", gep2);
		
		// The window and connection are created here; the first panel is shown on the next line,
		// before any notification arrives.
		GameExtraUI ui = new GameExtraUI(name, messagePanelMap);
		
		//set initial panel
		ui.setInitialPanel(gep);
	}

}
