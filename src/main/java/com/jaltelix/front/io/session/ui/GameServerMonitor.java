/*
 * Singleton monitor window that, when the configuration value "game.server.test" is 1 or 2, shows
 * the session count and total message count and opens a frame for each registered client URI:
 * large frames for mode 1 and small frames for mode 2. For any other value, no UI is built,
 * addSessionFrame returns null and the other methods change nothing. Session frames call
 * increaseMessageCount on each add, and sendNotification routes a message to the frame registered
 * for a URI. A "Start Tester" button opens a window that encodes typed text with MessageCodec and
 * sends it as a request through a client GameConnector.
 */
package com.jaltelix.front.io.session.ui;

import com.jaltelix.front.io.connector.GameConnector;
import com.jaltelix.front.io.connector.NotificationListener;
import com.jaltelix.front.io.session.GameConnection;
import com.jaltelix.front.message.GameMessage;
import com.jaltelix.front.message.MessageCodec;
import com.jaltelix.utility.config.Config;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * 설명 :
 * 테스트 모드에서 세션별 게임 메시지를 화면에 보여주는 모니터.
 */
public class GameServerMonitor {
	
	/**
	 * 싱글턴 처리용 싱글턴 객체 
	 */
	private static final GameServerMonitor instance = new GameServerMonitor() ;
	
	/**
	 * 모니터 프레임
	 */
	private JFrame frame ;
	
	/**
	 * Keyed by URI and created only in test mode, so every access is guarded by isTest. Putting a
	 * URI that is already present replaces the entry, while the earlier window stays open.
	 */
	private Map<String , ClientSessionFrame> clientMap ;
	
	/**
	 * 화면상의 현재 방 이름을 출력하기 위한 레이블
	 */
	private JLabel currentRoomLabel ;
	
	private JLabel sessionCountLabel ;
	
	private JLabel messageCountLabel ;

	private int messageCount ;
	
	private boolean isTest ;
	
	/**
	 * Field initializers run before the constructor body, so testMode is already read when the
	 * constructor tests it; because the instance is static, this read happens when the class is
	 * initialized.
	 */
	private int testMode = Config.getParamValueInt("game.server.test") ;
	
	/**
	 * Position counter for cascading session windows; the reset button sets it back to 0, so later
	 * windows start again at the first position.
	 */
	private int frameIndex ;
	
	public static final GameServerMonitor getInstance() {
		return instance ;
	}
	
	private GameServerMonitor() {
		if ( testMode == 1 || testMode == 2 )
			isTest = true ;
		else 
			isTest = false ;
		
		this.frameIndex = 0 ;
		
		this.init() ;
	}
	
	/**
	 * 현 서버의 초기화 메소드. 
	 * 특별히 필요한 작업은 없음.
	 * UI 세팅 정도?
	 */
	private void init() {
		// Returning here leaves the map, the frame and the labels null; the public methods below
		// check isTest before touching them.
		if ( this.isTest == false ) return ;
		
		this.clientMap = new HashMap<String, ClientSessionFrame>() ;
		
		// UI 세팅 
		this.frame = new JFrame("GameServerMonitor") ;
		// Zero rows means a single column that grows one row per added component.
		this.frame.setLayout( new GridLayout(0,1) ) ;
		this.frame.setBounds(100, 100, 200, 200) ;
				
		this.frame.setBackground(Color.white) ;
		
		// 현재 방 
		JPanel crPanel = new JPanel() ;
		crPanel.add( new JLabel("Current Room : ") ) ;
		// Initial text only; nothing here updates this label.
		this.currentRoomLabel = new JLabel("ROUNGE") ;
		crPanel.add(this.currentRoomLabel) ;
		this.frame.add(crPanel) ;
		
		// 접속 카운트
		JPanel sessionPanel = new JPanel() ;
		sessionPanel.add( new JLabel("Session Count : ") ) ;
		this.sessionCountLabel = new JLabel( String.valueOf(0) ) ;
		sessionPanel.add(this.sessionCountLabel) ;
		this.frame.add(sessionPanel) ;
		
		// 메시지 카운팅
		JPanel messagePanel = new JPanel() ;
		this.messageCount = 0 ;
		messagePanel.add( new JLabel("Message Count : ") ) ;
		this.messageCountLabel = new JLabel( String.valueOf(this.messageCount) ) ;
		messagePanel.add(this.messageCountLabel) ;
		this.frame.add(messagePanel) ;
		
		
		// 초기화 버튼
		JButton button = new JButton("Reset Count") ;
		button.addActionListener( new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent arg0) {
				messageCount = 0 ;
				messageCountLabel.setText( String.valueOf( messageCount ) ) ;
				
				frameIndex = 0 ;
			}
		}) ;
		this.frame.add(button) ;
		
		
		
		// 테스터 버튼
		button = new JButton("Start Tester") ;
		button.addActionListener( new ActionListener() {
			
			// Fields of the listener object, so each click replaces them, and the Send button
			// reads them at the time it is pressed.
			private GameConnector conn ;
			private JTextArea area ;
			
			@Override
			public void actionPerformed(ActionEvent arg0) {
				final JFrame stf = new JFrame("Front Message Tester") ;
				stf.setBounds(200, 200, 500, 300) ;
				stf.setVisible(true) ;
				stf.setDefaultCloseOperation( JFrame.DISPOSE_ON_CLOSE) ;
				
				JPanel p = new JPanel() ;
				stf.setContentPane(p) ;
				
				p.setLayout( new BorderLayout() ) ;
				
				// notification : 실제로 할일은 없음
				NotificationListener l = new NotificationListener() {			
					@Override
					public void handleNotification(GameMessage gameMessage) {}
				} ;
				
				
				// If creating the connector fails, the exception is printed, conn keeps its
				// previous value (null on the first click), and the window is still built.
				try {
					this.conn = GameConnector.createClientConnector(l) ;
				} catch (UnknownHostException e) {
					e.printStackTrace() ;
				} catch (IOException e) {
					e.printStackTrace() ;
				}
								
				this.area = new JTextArea() ;
				p.add(area , BorderLayout.CENTER) ;
				
				JButton b = new JButton("Send") ;
				b.addActionListener( new ActionListener() {				
					@Override
					public void actionPerformed(ActionEvent arg0) {
						String text = area.getText() ;
						GameMessage message = MessageCodec.encode(text) ;
						
						try {
							conn.request(message) ;
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}) ;
				p.add(b , BorderLayout.SOUTH) ;
				
			}
		}) ;
		this.frame.add(button) ;
		
		this.frame.setVisible(true) ;
		// Closing the monitor window ends the whole JVM, including every session window.
		this.frame.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE ) ;
	}
	
	public ClientSessionFrame addSessionFrame( String uri , GameConnection conn ) {
		if ( this.isTest ) {
			ClientSessionFrame cs = null ;
			// Mode 1 gives the large frame and the other test mode (2) the small one; the
			// post-increment gives each new frame the next cascade position.
			if ( testMode == 1 )
				cs =	new ClientSessionLargeFrame( uri , frameIndex++ ) ;
			else
				cs = new ClientSessionSmallFrame(uri , frameIndex++) ;
			
			this.clientMap.put( uri , cs ) ;
			this.sessionCountLabel.setText( String.valueOf( this.clientMap.size() ) ) ;
			
			return cs ;
		} else
			return null ;
	}
	
	public void removeClientSessionFrame( String uri ) {
		if ( this.isTest ) {
			// Only unregisters the URI and updates the count; the frame window stays open and
			// usable, as main shows.
			this.clientMap.remove(uri) ;
			this.sessionCountLabel.setText( String.valueOf( this.clientMap.size() ) ) ;
		}
	}
	
	public void closeSessionFrame( String uri ) {
		
	}
	
	/**
	 * 메시지 카운트 증가
	 * 세션프레임에서 메시지 추가시 호출
	 */
	public void increaseMessageCount() {
		// Called by session frames on every message add, and reset by the "Reset Count" button.
		if ( this.isTest ) {
			this.messageCount++ ;
			this.messageCountLabel.setText( String.valueOf( this.messageCount ) ) ;
		}
	}
	
	/**
	 * 노티피케이션 메시지 전송.
	 * @param uri
	 * @param msg
	 */
	public void sendNotification( String uri , GameMessage msg ) {
		if ( this.isTest ) {
			// A URI with no registered frame is silently ignored.
			ClientSessionFrame csf = this.clientMap.get(uri) ;
			if ( csf != null )
				csf.addNotiMessage(msg) ;
		}
	}
	
	/**
	 * Needs a test mode, because client1 is the frame returned by addSessionFrame. After
	 * unregistering the URI, it still pushes 1001 requests and three notifications into the open
	 * frame to exercise scrolling and the counters.
	 */
	public static void main(String[] args) {
		GameServerMonitor.getInstance() ;
		
		String uri1 = "1111" ;
		ClientSessionFrame client1 = GameServerMonitor.getInstance().addSessionFrame( uri1 , null ) ;
		
		delay( 1000) ;
		GameServerMonitor.getInstance().removeClientSessionFrame( uri1 ) ;
		
		GameMessage message = new GameMessage() ;
		message.setOperationName("\uc788\uc744\uae34\ub370~") ;
		client1.addReqMessage(message) ;
		
		GameMessage message2 = new GameMessage() ;
		message2.setOperationName("\uc788\uc744\uae34\ub370~22") ;
		
		for ( int i=0 ; i<1000 ; i++ ) {
			client1.addReqMessage(message2) ;
		}
		
		GameMessage message3 = new GameMessage() ;
		message3.setOperationName("\uc5c6\uc744\uae34\ub370~33") ;
		
		client1.addNotiMessage(message) ;
		client1.addNotiMessage(message2) ;
		
		
		client1.addNotiMessage(message3) ;
	}
	
	/**
	 * Sleeps for the given number of milliseconds; an interruption is printed and the method
	 * returns early.
	 */
	private static void delay( long delay) {
		try {
			Thread.sleep(delay) ;
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}


}
