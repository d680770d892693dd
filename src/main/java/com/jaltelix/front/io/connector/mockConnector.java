/*
 * Stands in for a real connector by answering each request with a canned GameMessage chosen by the
 * request's operation, with no I/O. request compares the operation with three OperationName values
 * and calls the matching private builder. Each builder creates a message, names its response
 * operation, and fills one DataSet with rows of name/value Columns. Every call builds a new
 * message, so nothing is shared between calls, and close has nothing to release.
 */
package com.jaltelix.front.io.connector;

import com.jaltelix.front.data.OperationName;
import com.jaltelix.front.message.Column;
import com.jaltelix.front.message.DataSet;
import com.jaltelix.front.message.GameMessage;
import com.jaltelix.front.message.Row;

public class mockConnector implements Connector{

	@Override
	public Response request(GameMessage reqMessage) throws InterruptedException{
		
		GameMessage resMessage = null;
		Response response = new GameResponse();
		
		if(reqMessage.getOperation() == OperationName.req_gameserver_info){
			//Game Server 정보를 가져온다
			resMessage = simulateReqGameserverInfo();
			
		}else if(reqMessage.getOperation() == OperationName.req_sbcinfo){
			//SBC 메시지 요청
			resMessage = simulateReqSbcInfo();
			
		}else if(reqMessage.getOperation() == OperationName.req_infra_info){
			resMessage = simulateReqInfraInfo();
			
		}
		
		// Runs for every request, so resMessage is set even when it is still null.
		response.setResponseMessage(resMessage);
		
		return response;
		
	}

	/**
	 * Builds five rows, one per infrastructure name, each with a name column and a status column;
	 * only deviceserver-win1 is UNLOADED and the other four are LOADED.
	 */
	private GameMessage simulateReqInfraInfo() {
		
		
		
		GameMessage resMessage = new GameMessage();
		resMessage.setOperationName(OperationName.res_infra_info.toString());
		
		// No row is added to the data set after it is filled, so each row only reaches the message
		// through newRow; reassigning row starts the next row and leaves the earlier ones in
		// place.
		DataSet ds = resMessage.newDataSet();
		Row row = ds.newRow();
		row.addColumn(new Column("name","activemq"));	
		row.addColumn(new Column("status","LOADED"));
		
		row = ds.newRow();
		row.addColumn(new Column("name","bloackboard"));	
		row.addColumn(new Column("status","LOADED"));	
		
		row = ds.newRow();
		row.addColumn(new Column("name","deviceserver-lin"));	
		row.addColumn(new Column("status","LOADED"));
		
		row = ds.newRow();
		row.addColumn(new Column("name","deviceserver-win1"));
		row.addColumn(new Column("status","UNLOADED"));
		
		row = ds.newRow();
		row.addColumn(new Column("name","deviceserver-win2"));
		row.addColumn(new Column("status","LOADED"));
		
		return resMessage;
	}

	/**
	 * Builds a single row whose five columns are passed in one varargs addColumn call.
	 */
	private GameMessage simulateReqGameserverInfo() {
		GameMessage resMessage = new GameMessage();
		
		resMessage.setOperationName(OperationName.res_gameserver_info.toString());
		
		DataSet ds = resMessage.newDataSet();
		Row row = ds.newRow();
		// Every value is a string, including the numeric port 5050 and the counts of 21.
		row.addColumn(
				new Column("ip","203.0.113.67"),
				new Column("port","5050"),
				new Column("room","Room.Rounge"),
				new Column("clientcount","21"),
				new Column("threadcount", "21"));
		return resMessage;
	}

	/**
	 * Builds nine rows, one per port com1 to com9, three per sbc value in the order linux, win1,
	 * win2.
	 */
	private GameMessage simulateReqSbcInfo() {
		GameMessage resMessage = new GameMessage();
		resMessage.setOperationName(OperationName.res_sbcinfo.toString());
		resMessage.setOperationName(OperationName.res_sbcinfo.toString());
		DataSet dataSet = resMessage.newDataSet();
		
		Row row = dataSet.newRow();
		// status follows the sbc (LOADED for linux, UNLOADED for win1 and win2), while com_status
		// is LOADED on all nine rows.
		row.addColumn(new Column("sbc", "linux"));
		row.addColumn(new Column("ip", "203.0.113.67"));
		row.addColumn(new Column("status", "LOADED"));
		row.addColumn(new Column("com", "com1"));
		row.addColumn(new Column("com_status", "LOADED"));

		row = dataSet.newRow();
		row.addColumn(new Column("sbc", "linux"));
		row.addColumn(new Column("ip", "203.0.113.67"));
		row.addColumn(new Column("status", "LOADED"));
		row.addColumn(new Column("com", "com2"));
		row.addColumn(new Column("com_status", "LOADED"));

		row = dataSet.newRow();
		row.addColumn(new Column("sbc", "linux"));
		row.addColumn(new Column("ip", "203.0.113.67"));
		row.addColumn(new Column("status", "LOADED"));
		row.addColumn(new Column("com", "com3"));
		row.addColumn(new Column("com_status", "LOADED"));

		row = dataSet.newRow();
		row.addColumn(new Column("sbc", "win1"));
		row.addColumn(new Column("ip", "203.0.113.67"));
		row.addColumn(new Column("status", "UNLOADED"));
		row.addColumn(new Column("com", "com4"));
		row.addColumn(new Column("com_status", "LOADED"));

		row = dataSet.newRow();
		row.addColumn(new Column("sbc", "win1"));
		row.addColumn(new Column("ip", "203.0.113.67"));
		row.addColumn(new Column("status", "UNLOADED"));
		row.addColumn(new Column("com", "com5"));
		row.addColumn(new Column("com_status", "LOADED"));

		row = dataSet.newRow();
		row.addColumn(new Column("sbc", "win1"));
		row.addColumn(new Column("ip", "203.0.113.67"));
		row.addColumn(new Column("status", "UNLOADED"));
		row.addColumn(new Column("com", "com6"));
		row.addColumn(new Column("com_status", "LOADED"));

		row = dataSet.newRow();
		row.addColumn(new Column("sbc", "win2"));
		row.addColumn(new Column("ip", "203.0.113.67"));
		row.addColumn(new Column("status", "UNLOADED"));
		row.addColumn(new Column("com", "com7"));
		row.addColumn(new Column("com_status", "LOADED"));

		row = dataSet.newRow();
		row.addColumn(new Column("sbc", "win2"));
		row.addColumn(new Column("ip", "203.0.113.67"));
		row.addColumn(new Column("status", "UNLOADED"));
		row.addColumn(new Column("com", "com8"));
		row.addColumn(new Column("com_status", "LOADED"));

		row = dataSet.newRow();
		row.addColumn(new Column("sbc", "win2"));
		row.addColumn(new Column("ip", "203.0.113.67"));
		row.addColumn(new Column("status", "UNLOADED"));
		row.addColumn(new Column("com", "com9"));
		row.addColumn(new Column("com_status", "LOADED"));
		return resMessage;
	}

	

	@Override
	public void close() {
		
	}
}
