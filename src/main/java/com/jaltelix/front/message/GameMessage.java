/*
 * A mutable message: a type, an operation name, a session id, an ordered parameter list and an
 * optional dataset. MessageCodec reads and writes it partly through package-private fields. The
 * operation name and session id start at the default value, so a message parsed without sid keeps
 * that value. toXML renders whatever the fields hold at the time of the call.
 */
package com.jaltelix.front.message;

import com.jaltelix.front.data.OperationName;

public class GameMessage {
	// op name, session id 가 설정되지 않았을 때의 값
	private static final String __DEFAULT_VALUE = OperationName.none.toString();
	
	/**
	 * Package-private so MessageCodec can set the type it parses.
	 */
	MessageType type = MessageType.GAME_MESSAGE;
	private String operationName = __DEFAULT_VALUE;
	private String sessionId = __DEFAULT_VALUE;
	private ParameterPart parameters = new ParameterPart();
	/**
	 * Stays null until newDataSet or setDataSet is called; while it is null, no dataset element is
	 * written.
	 */
	DataSet dataSet = null;
	
	public static GameMessage newMonitorMessage() {
		GameMessage message = new GameMessage();
		message.type = MessageType.MONITOR_MESSAGE;
		return message;
	}
	
	public MessageType getType() {
		return type;
	}
	
	public String getOperationName() {
		return operationName;
	}
	
	public void setOperationName(String operationName) {
		this.operationName = operationName;
	}
	
	/**
	 * Any op name that matches no OperationName constant maps to none rather than throwing.
	 */
	public OperationName getOperation() {
		try {
			return OperationName.valueOf(operationName);
		} catch (IllegalArgumentException e) {
			return OperationName.none;
		}
	}
	
	public String getSessionId() {
		return sessionId;
	}
	
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
	
	public String getDefaultValue() {
		return __DEFAULT_VALUE;
	}
	
	public void addParameter(String name, String value) {
		parameters.addParameter(name, value);
	}
	
	public void setParameter(String name, String value) {
		parameters.setParameter(name, value);
	}
	
	public String getParameterValue(String name) {
		return parameters.getParameterValue(name);
	}
	
	public ParameterPart getParameters() {
		return parameters;
	}
	
	public void setParameters(ParameterPart parameters) {
		this.parameters = parameters;
	}
	
	public DataSet newDataSet() {
		dataSet = new DataSet();
		return dataSet;
	}
	
	public void setDataSet(DataSet dataSet) {
		this.dataSet = dataSet;
	}
	
	public String toXML() {
		return MessageCodec.decode(this);
	}
}
