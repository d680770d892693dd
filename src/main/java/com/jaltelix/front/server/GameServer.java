/*
 * Reads the host and both ports from Config and binds a control acceptor and a data acceptor.
 * start then runs an endless accept loop that posts each new GameConnection to the singleton
 * ConnectionHandler. main runs that blocking loop on a background thread and, after a pause, may
 * build a test window from UI panel data.
 */
package com.jaltelix.front.server;

import com.jaltelix.front.io.session.ConnectionHandler;
import com.jaltelix.front.io.session.GameConnection;
import com.jaltelix.front.ui.ExtraUIData;
import com.jaltelix.front.ui.GameExtraPanel;
import com.jaltelix.front.ui.GameExtraUI;
import com.jaltelix.utility.config.Config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class GameServer {
	private GameSocketAcceptor socketAcceptor;
	private GameDataSocketAcceptor dataSocketAcceptor;
	private Logger __logger = Logger.getLogger(GameServer.class);
	
	/**
	 * A bind IOException is printed and swallowed, so construction still completes, and start's
	 * first accept then throws and ends its loop.
	 */
	public GameServer() {
		try {
			String ip = Config.getParamValue("game.server.ip");
			int port = Config.getParamValueInt("game.server.port");
			int dataPort = Config.getParamValueInt("game.server.data.port");
			socketAcceptor = new GameSocketAcceptor();
			dataSocketAcceptor = new GameDataSocketAcceptor();
			socketAcceptor.bind(ip,port);
			dataSocketAcceptor.bind(ip,dataPort);
			__logger.debug("[GAME_SERVER] START!!");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void start(){
		ConnectionHandler connHandler = ConnectionHandler.getInstance();
		// The handler is started before any connection is posted to it.
		connHandler.start();
		while(true){
			try {
				 __logger.debug("[GAME_SERVER] WAIT FOR NEW CLIENT");
				GameConnection connection =  socketAcceptor.accept();
				__logger.debug("[GAME_SERVER] WAIT FOR NEW CLIENT ACCEPTED");
				ConnectionHandler.getInstance().post(connection);
				__logger.debug("[GAME_SERVER] NEW CLIENT POST TO HANDLER");
			} 
			catch (Exception e) {
				e.printStackTrace();
				// Any exception, including one thrown by post, ends the accept loop for good.
				break;
			}
		}
	}
	
	public static void main(String[] args) {
		new Thread( new Runnable() {
			
			@Override
			public void run() {
				GameServer server = new GameServer();
				server.start();
			}
		}).start();
		
		
		try {
			// Gives the server thread two seconds to construct and bind before the GUI setup runs,
			// and nothing else orders the two.
			Thread.sleep(2000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
		initTestGUI();
	}
	
	public static void initTestGUI(){
		// Returns without building anything when the game.server.test setting is 0.
		if(Config.getParamValueInt("game.server.test")==0)return;
		
		String name = "RobotPerformanceTaskManager";
		
		//Panel MAP
		Map<String,GameExtraPanel> messagePanelMap = new HashMap<String, GameExtraPanel>();
		ArrayList<ExtraUIData> mainMenuDataList = new ArrayList<ExtraUIData>();
		ExtraUIData visemeData = new ExtraUIData("noti_avatar_viseme", "req_noti_avatar_viseme");
		visemeData.putFixedParam("visieme", "test_cisime|dklfjs|dksfjsn");
		mainMenuDataList.add(visemeData);
		GameExtraPanel mainMenu = new GameExtraPanel(mainMenuDataList);
		// The main menu panel is keyed by a notification operation name and holds one entry that
		// pairs noti_avatar_viseme with its req_ form and a fixed parameter.
		messagePanelMap.put("noti_set_image_main_menu",mainMenu);
		
		
		GameExtraUI ui = new GameExtraUI(name, messagePanelMap);
		ui.setInitialPanel(mainMenu);
		
		
		
	}
}
