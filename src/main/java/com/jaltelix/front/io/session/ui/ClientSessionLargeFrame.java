/*
 * Opens a Swing window for one client session that lists its traffic as it arrives. Requests and
 * responses share one table and one list, and notifications have their own; each add call appends
 * to both the list and its table model in the same order, so a row index is also the list index
 * used when a row is clicked. Clicking a row shows the message's arrival time and its XML in the
 * right-hand text area. The labels at the bottom show the two counts and their sum, and each add
 * also bumps the GameServerMonitor message count.
 */
package com.jaltelix.front.io.session.ui;

import com.jaltelix.front.message.GameMessage;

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

public class ClientSessionLargeFrame implements ClientSessionFrame {

	/**
	 * Shown at the top of the window only; it plays no part in message handling.
	 */
	private final String uri;

	private JTable reqTable;
	private JTable notiTable;
	private DefaultTableModel reqTableModel;
	private DefaultTableModel notiTableModel;

	/**
	 * Kept parallel to the matching table model: entry i is the message shown in row i.
	 */
	private List<GameMessageData> reqMessageList;
	private List<GameMessageData> notiMessageList;

	private JTextArea msgArea;

	private JLabel reqCountLabel;
	private JLabel notiCountLabel;
	private JLabel totalCountLabel;

	/**
	 * Each is reset from its list size on every add, so it always equals the number of rows in
	 * that table.
	 */
	private int reqCount;
	private int notiCount;

	/**
	 * Held so that each add can scroll its table to the newest row.
	 */
	private JScrollBar reqMessageScroll;
	private JScrollBar notiMessageScroll;

	private JFrame frame;

	public ClientSessionLargeFrame(String uri, int index) {
		this.uri = uri;
		reqMessageList = new ArrayList<GameMessageData>();
		notiMessageList = new ArrayList<GameMessageData>();
		init(index);
	}

	private void init(int index) {

		frame = new JFrame("Client Session Large Monitor");
		frame.setLayout(new BorderLayout());
		// Each session window is offset 50 pixels per index so windows do not stack exactly; index
		// 2 puts the window at (400, 200).
		int x = 300 + index * 50;
		int y = 100 + index * 50;
		frame.setBounds(x, y, 600, 500);
		{
			// north panel
			JPanel northPanel = new JPanel();
			frame.add(northPanel, BorderLayout.NORTH);
			northPanel.setLayout(new GridLayout(2, 1));

			// uri
			northPanel.add(new JLabel("uri : " + uri));

			// start time
			String timeString = new SimpleDateFormat("yyyy-MM-dd a hh:mm:ss.SSS").format(new Date());
			northPanel.add(new JLabel("start time : " + timeString));
		}

		{
			// center panel
			JPanel centerPanel = new JPanel();
			frame.add(centerPanel, BorderLayout.CENTER);
			centerPanel.setLayout(new GridLayout(1, 2));

			{
				// center left panel
				JPanel clPanel = new JPanel();
				clPanel.setLayout(new GridLayout(2, 1));
				centerPanel.add(clPanel);

				{
					Vector<String> columnList = new Vector<String>();
					columnList.add("num");
					columnList.add("op name");

					// Zero initial rows; rows are only added by addReqMessage and addResMessage.
					reqTableModel = new DefaultTableModel(columnList, 0);
					reqTable = new JTable(reqTableModel);

					reqTable.addMouseListener(new MouseListener() {
						@Override
						public void mouseReleased(MouseEvent arg0) {
						}
						@Override
						public void mousePressed(MouseEvent arg0) {
						}
						@Override
						public void mouseExited(MouseEvent arg0) {
						}
						@Override
						public void mouseEntered(MouseEvent arg0) {
						}
						@Override
						public void mouseClicked(MouseEvent arg0) {
							// A click with no selected row gives -1, which is ignored; otherwise
							// the row number indexes straight into reqMessageList.
							int row = reqTable.getSelectedRow();
							if (row < 0) return;
							GameMessageData msg = reqMessageList.get(row);

							Date rDate = new Date(msg.getTime());
							// 12-hour clock with an AM/PM marker and milliseconds, the same format
							// as the start time.
							String timeString = new SimpleDateFormat("yyyy-MM-dd a hh:mm:ss.SSS").format(rDate);
							String msgString = "Time : " + timeString + "\n" + msg.getMessage().toXML();
							msgArea.setText(msgString);
						}
					});

					// Shrinks the num column so that op name takes most of the table width.
					reqTable.getColumnModel().getColumn(0).setPreferredWidth(1);

					JScrollPane reqPane = new JScrollPane(reqTable);
					reqMessageScroll = reqPane.getVerticalScrollBar();
					clPanel.add(reqPane);
				}

				{
					Vector<String> columnList = new Vector<String>();
					columnList.add("num");
					columnList.add("op name");

					notiTableModel = new DefaultTableModel(columnList, 0);
					notiTable = new JTable(notiTableModel);

					notiTable.addMouseListener(new MouseListener() {
						@Override
						public void mouseReleased(MouseEvent arg0) {
						}
						@Override
						public void mousePressed(MouseEvent arg0) {
						}
						@Override
						public void mouseExited(MouseEvent arg0) {
						}
						@Override
						public void mouseEntered(MouseEvent arg0) {
						}
						@Override
						public void mouseClicked(MouseEvent arg0) {
							// Same lookup as the request table, but against notiMessageList.
							int row = notiTable.getSelectedRow();
							if (row < 0) return;
							GameMessageData msg = notiMessageList.get(row);

							Date rDate = new Date(msg.getTime());
							String timeString = new SimpleDateFormat("yyyy-MM-dd a hh:mm:ss.SSS").format(rDate);
							String msgString = "Time : " + timeString + "\n" + msg.getMessage().toXML();
							msgArea.setText(msgString);
						}
					});
					
					notiTable.getColumnModel().getColumn(0).setPreferredWidth(1);

					JScrollPane notiPane = new JScrollPane(notiTable);
					notiMessageScroll = notiPane.getVerticalScrollBar();
					clPanel.add(notiPane);
				}
			}

			{
				// center right panel
				JPanel crPanel = new JPanel();
				crPanel.setLayout(new GridLayout(1, 1));

				msgArea = new JTextArea();
				// Read-only; it only ever shows the message picked in one of the tables.
				msgArea.setEditable(false);
				msgArea.setForeground(Color.black);
				JScrollPane msgPane = new JScrollPane(msgArea);
				crPanel.add(msgPane);
				centerPanel.add(crPanel);
			}
		}

		{
			// south panel
			JPanel southPanel = new JPanel();
			southPanel.setLayout(new GridLayout(1, 3));

			// request message count
			int reqCount = reqMessageList.size();
			reqCountLabel = new JLabel("Req Count : " + reqCount);
			southPanel.add(reqCountLabel);

			// notification message count
			int notiCount = notiMessageList.size();
			notiCountLabel = new JLabel("Noti Count : " + notiCount);
			southPanel.add(notiCountLabel);

			// total message count
			totalCountLabel = new JLabel("Total Count : " + (reqCount + notiCount));
			southPanel.add(totalCountLabel);


			frame.add(southPanel, BorderLayout.SOUTH);
		}

		frame.setVisible(true);
		frame.addWindowListener(new WindowListener() {
			@Override
			public void windowOpened(WindowEvent arg0) {
			}
			@Override
			public void windowIconified(WindowEvent arg0) {
			}
			@Override
			public void windowDeiconified(WindowEvent arg0) {
			}
			@Override
			public void windowDeactivated(WindowEvent arg0) {
			}
			@Override
			public void windowClosing(WindowEvent arg0) {
				// Closing only disposes this window; the session itself and the other windows go
				// on.
				frame.dispose();
			}
			@Override
			public void windowClosed(WindowEvent arg0) {
			}
			@Override
			public void windowActivated(WindowEvent arg0) {
			}
		});
	}

	/**
	 * Rewrites all three labels; the total is simply req + noti.
	 */
	private void setCount(int req, int noti) {
		reqCountLabel.setText("Req Count : " + String.valueOf(req));
		notiCountLabel.setText("Noti Count : " + String.valueOf(noti));
		totalCountLabel.setText("Total Count : " + String.valueOf(req + noti));
	}


	/* (non-Javadoc)
	 * @see com.jaltelix.front.io.session.ui.ClientSessionFrame#addReqMessage(com.jaltelix.front.message.GameMessage)
	 */
	@Override
	public void addReqMessage(GameMessage message) {

		String op = message.getOperationName();
		// Ping traffic is dropped here, so it reaches neither the list, the table, the counters
		// nor the monitor count.
		if (op.equals("req_ping") || op.equals("res_ping")) {
			return;
		}

		// The new entry's number is the list size before adding: with 3 entries already, it is
		// numbered 3 and the count becomes 4.
		reqCount = reqMessageList.size();
		GameMessageData data = new GameMessageData(reqCount, message, System.currentTimeMillis());
		reqMessageList.add(data);

		Vector<Object> vector = new Vector<Object>();
		vector.add(reqCount);
		vector.add(message.getOperationName());
		reqTableModel.addRow(vector);

		reqCount++;
		setCount(reqCount, notiCount);

		try {
			// Jumps to the bottom so the newest row is visible; any failure is only printed.
			reqMessageScroll.setValue(reqMessageScroll.getMaximum());
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Counts only messages that were not filtered out as pings.
		GameServerMonitor.getInstance().increaseMessageCount();
	}

	/* (non-Javadoc)
	 * @see com.jaltelix.front.io.session.ui.ClientSessionFrame#addResMessage(com.jaltelix.front.message.GameMessage)
	 */
	@Override
	public void addResMessage(GameMessage message) {

		String op = message.getOperationName();
		if (op.equals("req_ping") || op.equals("res_ping")) {
			return;
		}

		// Responses take the next number in the same sequence as requests, so a request numbered 4
		// followed by its response shows 4 then "5 res".
		reqCount = reqMessageList.size();
		GameMessageData data = new GameMessageData(reqCount, message, System.currentTimeMillis());
		// Stored in the request list, so the request table's click handler finds responses too.
		reqMessageList.add(data);

		Vector<Object> vector = new Vector<Object>();
		vector.add(String.valueOf(reqCount) + " res");
		vector.add(message.getOperationName());
		reqTableModel.addRow(vector);

		reqCount++;
		setCount(reqCount, notiCount);

		try {
			reqMessageScroll.setValue(reqMessageScroll.getMaximum());
		} catch (Exception e) {
			e.printStackTrace();
		}

		GameServerMonitor.getInstance().increaseMessageCount();
	}

	/* (non-Javadoc)
	 * @see com.jaltelix.front.io.session.ui.ClientSessionFrame#addNotiMessage(com.jaltelix.front.message.GameMessage)
	 */
	@Override
	public void addNotiMessage(GameMessage message) {
		// Notifications have no ping filter, so every one is listed and counted.
		notiCount = notiMessageList.size();
		GameMessageData data = new GameMessageData(notiCount, message, System.currentTimeMillis());
		notiMessageList.add(data);

		Vector<Object> vector = new Vector<Object>();
		vector.add(notiCount);
		vector.add(message.getOperationName());
		notiTableModel.addRow(vector);

		notiCount++;
		// Passes the current request count unchanged so the total stays right.
		setCount(reqCount, notiCount);

		try {
			notiMessageScroll.setValue(notiMessageScroll.getMaximum());
		} catch (Exception e) {
			e.printStackTrace();
		}

		GameServerMonitor.getInstance().increaseMessageCount();
	}

	/**
	 * Opens an empty demo window at index 0, with no messages and no session behind it.
	 */
	public static void main(String[] args) {
		new ClientSessionLargeFrame("aaaa", 0);
	}
}
