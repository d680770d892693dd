/*
 * Builds a small Swing window for one client session that logs request, response and notification
 * messages into two tables, and shows a clicked message's time and XML in a text area.
 * addReqMessage and addResMessage both append to the request list and table, and addNotiMessage
 * appends to the notification list and table. Each list grows in step with its table model, so a
 * table row index picks the matching GameMessageData. Every add updates the count labels at the
 * bottom, scrolls its table to the end and bumps the shared GameServerMonitor message count. It
 * also colors the top panel: blue after a request, red after a response, and green after a
 * notification that does not match the last request. The constructor builds and shows the window,
 * so messages can be added as soon as it returns.
 */
package com.jaltelix.front.io.session.ui;

import com.jaltelix.front.message.GameMessage;
import com.jaltelix.front.message.ParameterPart;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.DefaultTableModel;

public class ClientSessionSmallFrame implements ClientSessionFrame {
	
	private JPanel northPanel ;
	
	/**
	 * Shown in the top panel label; not used after the window is built.
	 */
	private final String uri ;
	
	private JTable reqTable ;
	
	private JTable notiTable ;
	
	private DefaultTableModel reqTableModel ;
	
	private DefaultTableModel notiTableModel ;	
	
	/**
	 * Holds both requests and responses, in the same order as the rows of reqTableModel, so the
	 * click handler can use a row number directly as a list index.
	 */
	private List<GameMessageData> reqMessageList ;
	
	private List<GameMessageData> notiMessageList ;
	
	private JTextArea msgArea ;
	
	private JLabel reqCountLabel ;
	
	private JLabel notiCountLabel ;
	
	private JLabel totalCountLabel ;
	
	/**
	 * Recomputed from the request list size before each request or response add, so after each add
	 * it equals that size.
	 */
	private int reqCount ;
	
	private int notiCount ;
	
	private JScrollBar reqMessageScroll ;
	
	private JScrollBar notiMessageScroll ;	
	
	/**
	 * Set only by addReqMessage and read by addNotiMessage to tell whether a notification answers
	 * this session's own request.
	 */
	private GameMessage lastReqMessage ;	
	
	private JFrame frame ;
	
	/**
	 * 생성자. 
	 * @param uri 클라이언트의 URI.
	 */
	public ClientSessionSmallFrame( String uri , int index ) {
		this.uri = uri ;
		this.reqMessageList = new ArrayList<GameMessageData>() ;
		this.notiMessageList = new ArrayList<GameMessageData>() ;
		this.init(index) ;
	}
	
	/**
	 * UI 초기화. 
	 */
	private void init( int index ) {

		frame = new JFrame("Client Session Small Monitor") ;
		frame.setLayout(new BorderLayout()) ;
		// Cascades session windows by 50 pixels per index, e.g. index 2 places the window at (400,
		// 200).
		int x = 300 + index * 50 ;
		int y = 100 + index * 50 ;
		frame.setBounds(x, y, 300, 300) ;
		
		/* NORTH */
		northPanel = new JPanel() ;
		frame.add( northPanel , BorderLayout.NORTH ) ;
		northPanel.setLayout( new GridLayout(2, 1) ) ;
		
		northPanel.add( new JLabel("uri : " + this.uri) ) ; 			

		// The pattern "a" adds the AM/PM marker to go with the 12-hour "hh"; the click handlers
		// format message times with the same pattern.
		String timeString = new SimpleDateFormat("yyyy-MM-dd a hh:mm:ss.SSS").format( new Date() ) ;
		northPanel.add( new JLabel("start time : " + timeString) ) ;
		
		/* CENTER */
		JPanel centerPanel = new JPanel() ;
		this.frame.add( centerPanel , BorderLayout.CENTER ) ;		
		centerPanel.setLayout( new GridLayout(1,2) ) ;
		
		JPanel clPanel = new JPanel() ;
		clPanel.setLayout( new GridLayout(2,1) ) ;
		centerPanel.add(clPanel ) ;
		
		
		// 상단 : 리퀘스트 테이블 
		Vector<String> columnList = new Vector<String>() ;
		columnList.add("num") ;
		columnList.add("op name") ;
		// Both table models are built from the same column vector and start with zero rows.
		this.reqTableModel = new DefaultTableModel(columnList , 0) ;
		
		reqTable = new JTable( reqTableModel ) ;
		reqTable.addMouseListener( new MouseListener() {			
			@Override
			public void mouseReleased(MouseEvent arg0) {}			
			@Override
			public void mousePressed(MouseEvent arg0) {}			
			@Override
			public void mouseExited(MouseEvent arg0) {}			
			@Override
			public void mouseEntered(MouseEvent arg0) {}
			
			@Override
			public void mouseClicked(MouseEvent arg0) {
				// getSelectedRow returns -1 when no row is selected, and the next line returns
				// early in that case instead of indexing the list.
				int row = reqTable.getSelectedRow() ;
				if ( row < 0 ) return ;
				GameMessageData msg = reqMessageList.get(row) ;
				Date rDate = new Date( msg.getTime() ) ;
				
				String timeString = new SimpleDateFormat("yyyy-MM-dd a hh:mm:ss.SSS").format( rDate ) ;
				String msgString = "Time : " + timeString + "\n" + msg.getMessage().toXML() ;
				msgArea.setText(msgString) ;
			}
		}) ;
		// Asks for the smallest width for the number column, so the operation name column gets
		// most of the table's width.
		reqTable.getColumnModel().getColumn(0).setPreferredWidth(1) ;
		JScrollPane reqPane = new JScrollPane(reqTable) ;
		reqMessageScroll = reqPane.getVerticalScrollBar() ;
		clPanel.add(reqPane) ;
		
		// 하단 : 노티피케이션 테이블
		this.notiTableModel = new DefaultTableModel(columnList , 0) ;
		notiTable = new JTable( notiTableModel ) ;
		notiTable.addMouseListener( new MouseListener() {			
			@Override
			public void mouseReleased(MouseEvent arg0) {}			
			
			@Override
			public void mousePressed(MouseEvent arg0) {}
			
			@Override
			public void mouseExited(MouseEvent arg0) {}
			
			@Override
			public void mouseEntered(MouseEvent arg0) {}
			
			@Override
			public void mouseClicked(MouseEvent arg0) {
				int row = notiTable.getSelectedRow() ;
				if ( row < 0 ) return ;
				GameMessageData msg = notiMessageList.get(row) ;
				Date rDate = new Date( msg.getTime() ) ;				
				String timeString = new SimpleDateFormat("yyyy-MM-dd a hh:mm:ss.SSS").format( rDate ) ;
				String msgString = "Time : " + timeString + "\n" + msg.getMessage().toXML() ;
				msgArea.setText(msgString) ;
			}
		}) ;
		// Same narrow number column as the request table.
		notiTable.getColumnModel().getColumn(0).setPreferredWidth(1) ;
		JScrollPane notiPane = new JScrollPane(notiTable) ;
		notiMessageScroll = notiPane.getVerticalScrollBar() ;
		clPanel.add(notiPane) ;
		
		JPanel crPanel = new JPanel() ;
		crPanel.setLayout( new GridLayout(1,1) )  ;
		
		// Read-only; only the two click handlers fill it.
		this.msgArea = new JTextArea() ;
		this.msgArea.setEditable(false) ;
		this.msgArea.setForeground(Color.black) ;
		JScrollPane msgPane = new JScrollPane( this.msgArea ) ;
		crPanel.add( msgPane ) ;
		centerPanel.add( crPanel ) ;
		
		/* SOUTH */
		JPanel southPanel = new JPanel() ;
		southPanel.setLayout( new GridLayout( 1 , 3 ) ) ;
		
		// These locals shadow the count fields, and both lists are still empty here, so every
		// label starts at 0.
		int reqCount = this.reqMessageList.size() ;
		this.reqCountLabel = new JLabel("Req Count : " + reqCount) ;
		southPanel.add(this.reqCountLabel) ;
		
		int notiCount = this.notiMessageList.size() ;
		this.notiCountLabel = new JLabel("Noti Count : " + notiCount) ;
		southPanel.add(this.notiCountLabel) ;
		
		this.totalCountLabel = new JLabel("Total Count : " + (reqCount + notiCount)) ;
		southPanel.add(this.totalCountLabel) ;
		
		frame.add(southPanel , BorderLayout.SOUTH) ;
		
		frame.setVisible(true) ;
		
		// 윈도우 리스너 추가 
		frame.addWindowListener( new WindowListener() {			
			@Override
			public void windowOpened(WindowEvent e) {}
			
			@Override
			public void windowIconified(WindowEvent e) {}
			
			@Override
			public void windowDeiconified(WindowEvent e) {}
			
			@Override
			public void windowDeactivated(WindowEvent e) {}
			
			@Override
			public void windowClosing(WindowEvent e) {
				// Releases the window on close; the monitor's map entry for this URI is not
				// touched here.
				frame.dispose() ;
			}
			
			@Override
			public void windowClosed(WindowEvent e) {}
			
			@Override
			public void windowActivated(WindowEvent e) {}
		}) ;
	}
	
	/**
	 * 화면 하단의 카운트 레이블을 조작 
	 * @param req
	 * @param noti
	 */
	private void setCount( int req , int noti ) {
		// The total shown is the sum of the request-side count (requests plus responses) and the
		// notification count.
		this.reqCountLabel.setText("Req Count : " + String.valueOf(req)) ;
		this.notiCountLabel.setText("Noti Count : " + String.valueOf(noti)) ;
		this.totalCountLabel.setText("Total Count : " + String.valueOf(req + noti)) ;
		
	}
	
	@Override
	public void addReqMessage( GameMessage message ) {
		// The index is the list size before the add, so the first message gets 0; after the
		// increment below, reqCount equals the new list size.
		this.reqCount = reqMessageList.size() ;
		GameMessageData data = new GameMessageData( this.reqCount , message , System.currentTimeMillis() ) ;
		this.reqMessageList.add(data) ;
	
		Vector<Object> vector = new Vector<Object>() ;
		// Request rows store the bare number, while response rows store the number followed by "
		// res".
		vector.add(this.reqCount) ;
		vector.add(message.getOperationName()) ;
		this.reqTableModel.addRow(vector) ;
		this.reqCount++ ;
		
		this.setCount(this.reqCount, this.notiCount) ;
		
		try {
			// Moves the scroll bar to its maximum to follow the newest row; any exception is
			// printed and the add still finishes.
			this.reqMessageScroll.setValue( this.reqMessageScroll.getMaximum() ) ;	
		} catch (Exception e) {
			e.printStackTrace() ;
		}
		
		// Counts every message into the monitor's total, whatever its kind.
		GameServerMonitor.getInstance().increaseMessageCount() ;
		northPanel.setBackground(Color.blue) ;
		this.lastReqMessage = message ;
	}
	
	@Override
	public void addResMessage( GameMessage message ) {
		// Responses share the request list and counter, so a request followed by a response shows
		// rows "0" and "1 res".
		this.reqCount = reqMessageList.size() ;			
		GameMessageData data = new GameMessageData( this.reqCount , message , System.currentTimeMillis() ) ;
		this.reqMessageList.add(data) ;
		
		Vector<Object> vector = new Vector<Object>() ;
		vector.add( String.valueOf(this.reqCount) + " res" ) ;
		vector.add(message.getOperationName()) ;
		this.reqTableModel.addRow(vector) ;
		this.reqCount++ ;
		
		this.setCount(this.reqCount, this.notiCount) ;
		
		try {
			this.reqMessageScroll.setValue( this.reqMessageScroll.getMaximum() ) ;	
		} catch (Exception e) {
			e.printStackTrace() ;
		}
		
		GameServerMonitor.getInstance().increaseMessageCount() ;
		// lastReqMessage is left unchanged, so a later notification is still compared against the
		// last real request.
		northPanel.setBackground(Color.red) ;
	}

	@Override
	public void addNotiMessage( GameMessage message ) {
		// The notification counter is separate; reqCount is passed to setCount unchanged.
		this.notiCount = this.notiMessageList.size() ;
		GameMessageData data = new GameMessageData( this.notiCount , message , System.currentTimeMillis() ) ;
		this.notiMessageList.add(data) ;
		
		Vector<Object> vector = new Vector<Object>() ;
		vector.add(this.notiCount) ;
		vector.add(message.getOperationName()) ;
		this.notiTableModel.addRow(vector) ;
		this.notiCount++ ;
		
		this.setCount(this.reqCount, this.notiCount) ;

		try {
			this.notiMessageScroll.setValue( this.notiMessageScroll.getMaximum() ) ;		
		} catch (Exception e) {
			e.printStackTrace() ;
		}
				
		GameServerMonitor.getInstance().increaseMessageCount() ;
		
		// A notification is the session's own when its operation name equals the last request's
		// name with its first four characters removed and the parameters are equal. For example,
		// request "req_message1" with param=111 matches notification "message1" with param=111.
		boolean isOwn = false ;
		// The length check keeps substring(4) from throwing; a name exactly four characters long
		// yields an empty string.
		if ( this.lastReqMessage != null && this.lastReqMessage.getOperationName().length() >= 4 ) {
			String req = this.lastReqMessage.getOperationName() ;
			String noti = req.substring(4 , req.length()) ;
			if ( message.getOperationName().equals(noti) && 
				 message.getParameters().equals( this.lastReqMessage.getParameters() ) ) {
				isOwn = true ;
			}
					
		}
		
		// A matched notification leaves the panel with the color the previous message set.
		if ( !isOwn )
			northPanel.setBackground(Color.green) ;

		
	}

	/**
	 * Opens three demo windows at indices 0 to 2. The first gets a request and its matching
	 * notification, so it stays blue. The second gets a response and then a notification with no
	 * prior request, so it turns green. The third gets two notifications and also turns green. The
	 * method then prints a ParameterPart equality check and "noti_xxx", the result of removing the
	 * first four characters from "req_noti_xxx".
	 */
	public static void main(String[] args) {
		ClientSessionFrame bb = new ClientSessionSmallFrame("bbbb" , 0) ;
		GameMessage message1 = new GameMessage() ;
		message1.setOperationName("req_message1") ; message1.addParameter("param", "111") ;

		bb.addReqMessage(message1) ;
		GameMessage noti1 = new GameMessage() ;
		noti1.setOperationName("message1") ; noti1.addParameter("param", "111") ;
		bb.addNotiMessage(noti1) ;
		
		ClientSessionFrame cc = new ClientSessionSmallFrame("cccc" , 1) ;
		GameMessage message2 = new GameMessage() ;
		message2.setOperationName("message2") ;
		cc.addResMessage(message2) ;
		
		cc.addNotiMessage(noti1) ;
		
		ClientSessionFrame dd = new ClientSessionSmallFrame("ddd" , 2) ;
		GameMessage message3 = new GameMessage() ;
		message3.setOperationName("message3") ;
		message3.addParameter("param", "111") ;
		message3.addParameter("param", "222") ;
		dd.addNotiMessage(message3) ;
		dd.addNotiMessage( noti1 ) ;
		
		ParameterPart part = new ParameterPart() ;
		part.addParameter("name1", "value1") ;
		
		ParameterPart part2 = new ParameterPart() ;
		part2.addParameter("name1", "value1") ;
		
		if ( part.equals(part2) )
			System.out.println("equals!!") ;
		else
			System.out.println("not equals!!") ;
		
		String req = "req_noti_xxx" ;
		
		String noti = req.substring(4 , req.length()) ;
		System.out.println(noti) ;
		
	}
}
