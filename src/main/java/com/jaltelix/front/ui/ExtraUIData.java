/*
 * Holds one button's description: a label, the operation name to send, an optional list of
 * parameter names the user fills in, and an optional map of fixed parameter values. Each
 * collection stays null until a constructor or addParam/putFixedParam supplies it, and
 * GameExtraPanel treats null as "none".
 */
package com.jaltelix.front.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExtraUIData {
	private String name;
	private String op;
	private List<String> paramList;
	private Map<String, String> fixedParamMap;
	
	public ExtraUIData(String name, String op) {
		this.name = name;
		this.op = op;
	}
	
	public ExtraUIData(String name, String op, List<String> paramList) {
		this.name = name;
		this.op = op;
		this.paramList = paramList;
	}
	
	public ExtraUIData(String name, String op, Map<String,String> fixedParamMap) {
		this.name = name;
		this.op = op;
		this.fixedParamMap = fixedParamMap;
	}
	
	public ExtraUIData(String name, String op, List<String> paramList, Map<String, String> fixedParamMap) {
		this.name = name;
		this.op = op;
		this.paramList = paramList;
		this.fixedParamMap = fixedParamMap;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getOp() {
		return op;
	}

	public void setOp(String op) {
		this.op = op;
	}

	public List<String> getParamList() {
		return paramList;
	}

	public void setParamList(List<String> paramList) {
		this.paramList = paramList;
	}
	
	/**
	 * The list is created on the first call, so an entry built without parameters gains one on
	 * demand; duplicate names are kept in order.
	 */
	public void addParam(String param) {
		if (paramList == null)
			paramList = new ArrayList<String>();
		paramList.add(param);
	}
	
	public Map<String, String> getFixedParamMap() {
		return fixedParamMap;
	}
	
	/**
	 * A repeated id overwrites its earlier value, and since a HashMap is used the panel sends
	 * fixed parameters in no set order.
	 */
	public void putFixedParam(String id, String value) {
		if (fixedParamMap == null)
			fixedParamMap = new HashMap<String, String>();
		fixedParamMap.put(id, value);
	}

}
