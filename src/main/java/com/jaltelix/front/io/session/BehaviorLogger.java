/*
 * Shows behavior entries in a Swing table and, when the button is clicked, copies the newest rows
 * into a text area and a file. The whole feature depends on the config value game.behavior.log
 * being 1 when the singleton is built. Otherwise no frame, model or log buffer exists, and
 * addBehaviorLog does nothing. Each click appends a block to an in-memory buffer, then rewrites
 * the file from that whole buffer.
 */
package com.jaltelix.front.io.session;

import com.jaltelix.utility.config.Config;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.DefaultTableModel;

public class BehaviorLogger {
	
	/**
	 * Created during class initialization, so Config must already be readable the first time this
	 * class is used.
	 */
	private static BehaviorLogger thisInstance = new BehaviorLogger();
	
	public static BehaviorLogger getInstance(){
		return thisInstance;
	}
	
	private JFrame frame;
	private DefaultTableModel tableModel;
	private JScrollBar scroll;
	private JTextArea area;
	
	private static String LOG_FILE_PATH = "system/log/behavior.log";
	
	private StringBuilder logBuilder;

	/**
	 * Instance field initializers run before the constructor body, so the mode is read once here
	 * and later config changes have no effect.
	 */
	int logMode = Config.getParamValueInt("game.behavior.log");
	
	private BehaviorLogger() {
		//설정값에 따라 로그를 남길 것인지 아닌지를 결정
		if(logMode == 1){
			logBuilder = new StringBuilder();
			
			frame = new JFrame("Behavior Log");
			frame.setBounds(800, 100, 500, 600);
			JPanel panel = new JPanel();
			panel.setLayout(new BorderLayout());

			JPanel mainPanel = new JPanel();
			mainPanel.setLayout(new GridLayout(1, 1));
			
			Vector<String> columnList = new Vector<String>();
			columnList.add("sentenceType");
			columnList.add("emotionID");
			columnList.add("expressionLength");
			columnList.add("sentence");

			// The column order set here fixes the indices 0 to 3 that the button handler reads and
			// that addBehaviorLog fills.
			tableModel = new DefaultTableModel(columnList, 0);

			JTable table = new JTable(tableModel);

			JScrollPane pane = new JScrollPane(table);
			// The vertical scroll bar is kept so addBehaviorLog can jump to the newest row.
			scroll = pane.getVerticalScrollBar();
			mainPanel.add(pane);

			panel.add(mainPanel, BorderLayout.CENTER);

			JPanel southPanel = new JPanel();
			southPanel.setLayout(new BorderLayout());

			JButton button = new JButton("Click!");
			button.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent event) {
					
					// Takes up to the last three rows, oldest first, as tab-prefixed lines of the
					// four fields joined by underscores. With 5 rows it reads rows 2, 3 and 4;
					// with 1 row only row 0. The newest line gets no trailing newline.
					StringBuilder builder = new StringBuilder();
					
					int rowCount = tableModel.getRowCount();
					
					if(rowCount >= 3){
						// The casts hold because addBehaviorLog only puts the String arguments
						// into the model.
						String st1 = (String)tableModel.getValueAt(rowCount-3, 0);
						String ei1 = (String)tableModel.getValueAt(rowCount-3, 1);
						String el1 = (String)tableModel.getValueAt(rowCount-3, 2);
						String sen1 = (String)tableModel.getValueAt(rowCount-3, 3);
						
						builder.append("\t").append(st1).append("_").append(ei1).append("_").append(el1).append("_").append(sen1).append("\n");
						
					}
					
					if(rowCount >= 2){
						String st2 = (String)tableModel.getValueAt(rowCount-2, 0);
						String ei2 = (String)tableModel.getValueAt(rowCount-2, 1);
						String el2 = (String)tableModel.getValueAt(rowCount-2, 2);
						String sen2 = (String)tableModel.getValueAt(rowCount-2, 3);
						
						builder.append("\t").append(st2).append("_").append(ei2).append("_").append(el2).append("_").append(sen2).append("\n");
						
					}
					
					if(rowCount >= 1){
						String st3 = (String)tableModel.getValueAt(rowCount-1, 0);
						String ei3 = (String)tableModel.getValueAt(rowCount-1, 1);
						String el3 = (String)tableModel.getValueAt(rowCount-1, 2);
						String sen3 = (String)tableModel.getValueAt(rowCount-1, 3);
						
						builder.append("\t").append(st3).append("_").append(ei3).append("_").append(el3).append("_").append(sen3);
						
					}
					
					// An empty table leaves the text area, buffer and file untouched.
					if(rowCount != 0){
						area.setText(builder.toString());
						
						logBuilder.append(builder.toString());
						// The blank line separates one click's block from the next in the saved
						// log.
						logBuilder.append("\n\n");
						
						saveFile();
					}
					
				}
			});

			southPanel.add(button, BorderLayout.WEST);

			area = new JTextArea(3, 30);
			southPanel.add(area, BorderLayout.CENTER);

			panel.add(southPanel, BorderLayout.SOUTH);

			frame.setContentPane(panel);

			// Closing the window only disposes it; the model stays and addBehaviorLog keeps adding
			// rows to it.
			frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			frame.setVisible(true);
		}

	}
	
	/**
	 * Opens the file without append, so each save overwrites it with the full buffer as UTF-8, and
	 * the file always holds every block since startup. An IOException is printed and the buffer is
	 * kept.
	 */
	private void saveFile() {
		 
		FileOutputStream fo;
		
		try {
			fo = new FileOutputStream(LOG_FILE_PATH);
			OutputStreamWriter out = new OutputStreamWriter(fo, "utf-8");
			BufferedWriter bufferedWriter = new BufferedWriter(out);

			bufferedWriter.write(logBuilder.toString());
			
			// Closing the BufferedWriter flushes it and closes the writer chain down to the file
			// stream.
			bufferedWriter.close();
			
		} catch (IOException e) {
			
			e.printStackTrace();
		}

	}

	public void addBehaviorLog(String sentenceType, String emotionID, String expressionLength, String sentence){
		
		// The same mode check as the constructor is needed because tableModel and scroll are null
		// when logging is off.
		if(logMode == 1){
			Vector<Object> rowData = new Vector<Object>();
			
			rowData.add(sentenceType);
			rowData.add(emotionID);
			rowData.add(expressionLength);
			rowData.add(sentence);
			
			tableModel.addRow(rowData);
			
			try{
				// Moving to the maximum keeps the newest row in view; any failure is only printed.
				scroll.setValue(scroll.getMaximum());
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}
}
