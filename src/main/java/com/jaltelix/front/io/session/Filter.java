/*
 * Base for handlers bound to one operation. prefilter throws FilterOutException when a request's
 * operation name differs. FilterChain calls filterMessage only after prefilter passes.
 */
package com.jaltelix.front.io.session;

import com.jaltelix.front.data.OperationName;
import com.jaltelix.front.message.GameMessage;

import java.io.IOException;

public abstract class Filter {
	OperationName operation;
	public Filter(OperationName operation){
		this.operation = operation;
	}
	
	public void prefilter(GameMessage reqMessage) throws FilterOutException{
		String operationName = reqMessage.getOperationName();
		
		// The comparison is exact and case-sensitive against the operation's toString.
		if(!operation.toString().equals(operationName)){
			throw new FilterOutException();
		}
	}
	
	public abstract void filterMessage(GameMessage req, GameMessage res) throws IOException;
}
