/*
 * Keeps bingo state for each user in a map keyed by user id. Each entry splits a comma-separated
 * list of numbers, starts with every number enabled, and moves a number to the disabled list when
 * asked. It can turn the original list, the enabled list or the disabled list back into a
 * comma-joined string. The public methods only look up the user's entry and hand the call to it,
 * so addBingoData must run for a user before any other call for that id.
 */
package com.jaltelix.front.data;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class UserBingoData {

	private class BingoDataBean {
		String[] bingoData = null;
		List<String> disableNumbers = null;
		List<String> enableNumbers = null;
		
		public BingoDataBean(String data) {
			// String.split drops trailing empty strings, so "1,2,3," yields three entries: "1",
			// "2" and "3".
			this.bingoData = data.split(",");
			enableNumbers = new LinkedList<String>();
			disableNumbers = new LinkedList<String>();
			for(String temp : bingoData){
				// Every number starts as enabled, in its input order, and duplicates are kept.
				enableNumbers.add(temp);
			}
		}
		
		/* 빙고데이터 요청시 */
		public String getBingoDataString() {
			String resString = "";
			for(String temp : bingoData){
				resString = resString+temp+",";
			}
			int ii = resString.length();
			// Joins with a comma after each entry and then cuts the last character; {"1","2"}
			// becomes "1,2," and then "1,2".
			return resString.substring(0, ii-1); // ",<<" 제거해주는 과정
		}
		
		public void addDisableNumber(String number){
			disableNumbers.add(number);
			// remove drops only the first equal entry, and the number is added to the disabled
			// list even when it was not enabled, so disabling "5" twice lists it twice.
			enableNumbers.remove(number);
		}
		
		public String getEnableNumberString(){
			String resString = "";
			for(String temp : enableNumbers){
				resString = resString+temp+",";
			}
			int ii = resString.length();
			// An empty list builds "", which is returned as is instead of being trimmed.
			return ii == 0 ? resString : resString.substring(0, ii-1); // ",<<" 제거해주는 과정
		}
		
		public String getDisableNumberString(){
			String resString = "";
			for(String temp : disableNumbers){
				resString = resString+temp+",";
			}
			int ii = resString.length();
			return ii == 0 ? resString : resString.substring(0, ii-1); // ",<<" 제거해주는 과정
		}

	}
	
	/**
	 * Holds one bean per user id; calling addBingoData again for the same id replaces that user's
	 * state.
	 */
	private HashMap<String, BingoDataBean> _userbingoDataMap = new HashMap<String, BingoDataBean>();
	
	public void addBingoData(String userid, String bingoData){
		_userbingoDataMap.put(userid, new BingoDataBean(bingoData));
	}
	
	public String getBingoData(String userid){
		return _userbingoDataMap.get(userid).getBingoDataString();
	}
	
	public String getEnableNumbers(String userid){
		return _userbingoDataMap.get(userid).getEnableNumberString();
	}
	
	public String getDisableNumbers(String userid){
		return _userbingoDataMap.get(userid).getDisableNumberString();
	}
	
	public void addDisableNumber(String userid, String number){
		// An id that was never added makes get return null, so this call and its siblings fail
		// with NullPointerException.
		_userbingoDataMap.get(userid).addDisableNumber(number);
	}
	/**
	 * Prints "1,2,3,4,5,6,7,8,9,10," and then the same text without its last comma.
	 */
	public static void main(String args[]){
		String temp = "1,2,3,4,5,6,7,8,9,10,";
		int ii = temp.length();
		System.out.println(temp);
		System.out.println(temp.substring(0, ii-1));
	}
}
