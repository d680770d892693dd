/*
 * Builds a Swing panel with one grid row per ExtraUIData entry: a label and a three-column text
 * field for each parameter name, then a button with the entry's name. A click builds a GameMessage
 * from the entry's op, the current text of that row's fields and its fixed parameters, and sends
 * it through the connector. The listeners read conn at click time, so setConnector must be called
 * before any click.
 */
package com.jaltelix.front.ui;

import com.jaltelix.front.io.connector.GameConnector;
import com.jaltelix.front.message.GameMessage;

import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class GameExtraPanel {
	private JPanel panel;
	private List<ExtraUIData> datas;
	private GameConnector conn;
	private int height;
	
	public GameExtraPanel(List<ExtraUIData> datas) {
		this.datas = datas;
		init();
	}
	
	private void init() {
		panel = new JPanel();
		//each row contains extraMessage data
		panel.setLayout(new GridLayout(datas.size(), 1));
		// Both branches add ROW_HEIGHT, so height is 45 per entry, e.g. 90 for two entries.
		height = 0;
		for (ExtraUIData data : datas) {
			if (data.getParamList() != null)
				height+=GameExtraUI.ROW_HEIGHT;
			else
				height+=GameExtraUI.ROW_HEIGHT;
		}
		for (final ExtraUIData data : datas) {
			JPanel dataPanel = new JPanel();
			// Each row gets its own map, captured by that row's listener, so a button reads only
			// its own row's fields.
			final Map<String, JTextField> textFieldMap = new HashMap<String, JTextField>();
			if (data.getParamList() != null) {
				for (String param : data.getParamList()) {
					dataPanel.add(new JLabel(" "+param+" : "));
					JTextField paramTextField = new JTextField(3);
					dataPanel.add(paramTextField);
					textFieldMap.put(param, paramTextField);
				}
			}
			JButton button = new JButton(data.getName());
			button.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					GameMessage msg = new GameMessage();
					msg.setOperationName(data.getOp());
					if (data.getParamList() != null) {
						for (String param : data.getParamList()) {
							// Field text is read when the button is clicked, not when the panel is
							// built.
							msg.addParameter(param, textFieldMap.get(param).getText());
						}
					}
					if (data.getFixedParamMap() != null) {
						for (String id : data.getFixedParamMap().keySet()) {
							msg.addParameter(id, data.getFixedParamMap().get(id));
						}
					}
					// An interrupted request is only printed and is not retried.
					try {
						conn.request(msg);
					} catch (InterruptedException e1) {
						e1.printStackTrace();
					}
				}
			});
			dataPanel.add(button);
			panel.add(dataPanel);
		}
	}
	
	public void setConnector(GameConnector conn) {
		this.conn = conn;
	}
	
	public int getHeight() {
		//adds a small random offset (0-9) to the computed height
		Random r = new Random(System.currentTimeMillis());
		return height+r.nextInt(10);
	}
	
	public Component getPanel() {
		return this.panel;
	}
	
}
