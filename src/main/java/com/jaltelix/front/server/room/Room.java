/*
 * Base for rooms, each keeping a map from session key to client session and a set of joined user
 * ids, with subclasses supplying service to handle a request and fill a response. broadcast sends
 * a message to every session in the map and closes and removes any session whose send fails. The
 * map can be replaced, so several rooms can share one map object.
 */
package com.jaltelix.front.server.room;

import com.jaltelix.front.data.OperationName;
import com.jaltelix.front.data.RoomType;
import com.jaltelix.front.io.session.ClientSession;
import com.jaltelix.front.io.session.ui.GameServerMonitor;
import com.jaltelix.front.message.GameMessage;

import java.io.IOException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;

public abstract class Room {
	/**
	 * Values are typed as Runnable but read back as ClientSession, so every value stored here must
	 * be a ClientSession or broadcast and removeConnection throw ClassCastException.
	 */
	private Map<String,Runnable> clientSessionMap = null;
	/**
	 * Because this is a set, adding an id that is already present leaves the count unchanged.
	 */
	private Set<String> joinUserIds;
	private Logger logger = Logger.getLogger(Room.class);
	protected int MAX_CURRENT_USERS=0;
	private String name;
	
	public Room(RoomType name){
		this.name = name.toString();
		clientSessionMap = new ConcurrentHashMap<String, Runnable>();
		joinUserIds = new HashSet<String>();
	}
	
	public Room(String name){
		this.name = name;
		clientSessionMap = new ConcurrentHashMap<String, Runnable>();
		joinUserIds = new HashSet<String>();
	}
	
	public int getJoinUserCount(){
		return joinUserIds.size();
	}
	
	public void addJoinUser(String id) {
		joinUserIds.add(id);
	}
	
	public void clearJoinUserList(){
		joinUserIds.clear();
	}
	
	public Map<String, Runnable> getClientSessionMap() {
		return clientSessionMap;
	}
	
	public void setClientSessionMap(Map<String, Runnable> connectionMap) {
		this.clientSessionMap = connectionMap;
	}
	
	public void registSession(String key,GameMessage reqMessage, Runnable con) {
		clientSessionMap.put(key, con);
		// The request message's operation name is overwritten in place with res_ok.
		reqMessage.setOperationName(OperationName.res_ok.toString());
	}
	
	public void broadcast(GameMessage message){
		for(String key:clientSessionMap.keySet()){
			ClientSession con = null;
			try {
				// Each recipient gets a fresh random session id, set on the one shared message
				// object just before that recipient's send.
				message.setSessionId(UUID.randomUUID().toString());
				con = (ClientSession)clientSessionMap.get(key);
				
				if(con!=null ){
					con.getGameConnection().sendMessage(message);
					
					
					//BroadCast 통신내용 기록
					GameServerMonitor.getInstance().sendNotification(key,message);
				}
			} catch (IOException e) {
				
				// Removing during the loop works with the ConcurrentHashMap built in the
				// constructors, whose key-set iteration does not throw on concurrent change.
				this.removeConnection(key);
				
				e.printStackTrace();
			}
		}
		logger.debug("[ROOM]Client# : "+clientSessionMap.size());
	}
	
	public void removeConnection(String key) {
		ClientSession con = (ClientSession)clientSessionMap.get(key);
		if(con != null){
			con.getGameConnection().close();
			clientSessionMap.remove(key);
		}
	}
	
	//Rounge -> Any Room 		           , (방 만들거나 들어갔다)
	public void ready(){
		
	}
	//Any Room(Request Room) -> Rounge (방에서 나왔다)
	public void end(){
		
	}
	public void preService(GameMessage reqMessage, GameMessage resMessage) {
		
	}
	
	public int getMaxUsers(){
		return MAX_CURRENT_USERS;
	}

	abstract public void service(GameMessage reqMessage, GameMessage resMessage);
	
	public void setMaxCurrentUsers(int maxUsers){
		this.MAX_CURRENT_USERS = maxUsers;
	}

	@Override
	public String toString() {
		return name;
	}
	
	public RoomType getRoomType(){
		// Throws IllegalArgumentException when the room was named by a string that matches no
		// RoomType constant.
		return RoomType.valueOf(name);
	}
	
}
