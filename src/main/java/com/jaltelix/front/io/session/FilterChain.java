/*
 * Singleton that holds an ordered list of filters and offers each request to them in turn.
 */
package com.jaltelix.front.io.session;

import com.jaltelix.front.message.GameMessage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class FilterChain {

	private static final FilterChain __INSTANCE = new FilterChain();
	
	List<Filter> filterList = new ArrayList<Filter>();
	Logger logger = Logger.getLogger(FilterChain.class);
	
	public static FilterChain getInstance(){
		return __INSTANCE;
	}
	
	private FilterChain(){
		filterList.add(new req_ping());
		filterList.add(new req_set_state());
		
		filterList.add(new req_broadcast());
		filterList.add(new __broadcast());
	}
	
	/**
	 * The first filter whose prefilter accepts handles the request and ends the scan. For example,
	 * a req_ping request is taken by the first filter and the rest are skipped. An operation no
	 * filter claims returns false, so ClientSession passes it to the room. An IOException from
	 * filterMessage propagates to the caller.
	 */
	public boolean filterred(GameMessage reqMessage, GameMessage resMessage) throws IOException{
		boolean filtered = false;
		
		for(Filter filter : filterList){
			try{
				filter.prefilter(reqMessage);
				filter.filterMessage(reqMessage, resMessage);
				filtered = true;
				break;
			}catch(FilterOutException e){
			}
		}
		
		return filtered;
	}
	
	/**
	 * Added filters go after the built-in ones, so a built-in filter wins for the same operation.
	 */
	public void addFilter(Filter filter){
		filterList.add(filter);
	}
}
