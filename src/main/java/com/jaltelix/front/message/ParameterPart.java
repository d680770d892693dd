/*
 * Keeps names and values in parallel lists indexed alike; MessageCodec reads both directly, and
 * equality compares both lists in order.
 */
package com.jaltelix.front.message;

import java.util.ArrayList;
import java.util.List;

/**
 * 메시지의 parameter 목록. 같은 이름도 들어온 순서대로 담는다.
 */
public class ParameterPart {
	final List<String> names = new ArrayList<String>();
	final List<String> values = new ArrayList<String>();
	
	public void addParameter(String name, String value) {
		names.add(name);
		values.add(value);
	}
	
	/**
	 * Replaces only the first entry with that name, or appends one if none matches; later
	 * duplicates stay as they are.
	 */
	void setParameter(String name, String value) {
		int index = names.indexOf(name);
		if (index < 0) {
			addParameter(name, value);
		} else {
			values.set(index, value);
		}
	}
	
	/**
	 * The first match wins: after b=1 then b=2, looking up b gives 1, and an absent name gives
	 * null.
	 */
	String getParameterValue(String name) {
		int index = names.indexOf(name);
		return index < 0 ? null : values.get(index);
	}
	
	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof ParameterPart)) {
			return false;
		}
		ParameterPart other = (ParameterPart) obj;
		return names.equals(other.names) && values.equals(other.values);
	}
	
	@Override
	public int hashCode() {
		return 31 * names.hashCode() + values.hashCode();
	}
}
