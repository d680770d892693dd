/*
 * Holds every room by type name and tracks which one is current, starting with a Rounge. Switching
 * rooms hands the current room's session map to the target room, makes the target current, and
 * broadcasts a notice to all its sessions.
 */
package com.jaltelix.front.server.room;

import com.jaltelix.front.data.OperationName;
import com.jaltelix.front.data.ParameterValue;
import com.jaltelix.front.data.RoomType;
import com.jaltelix.front.message.GameMessage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;

//싱글턴으로써 Room 리소스를 관리한다.
public class RoomContainer {
	private static final RoomContainer __INSTANCE = new RoomContainer();
	public static RoomContainer getInstance(){
		return __INSTANCE;
	}
	
	private Logger logger= Logger.getLogger(RoomContainer.class);
	private Map<String,Room> roomMap = new ConcurrentHashMap<String,Room>();
	private Room currentRoom ;
	
	private RoomContainer() {
		roomMap.put(RoomType.ROUNGE.toString(), new Rounge());
		currentRoom = roomMap.get(RoomType.ROUNGE.toString());
	}
	
	public void addRoom(RoomType type, Room room){
		roomMap.put(type.toString(), room);
	}
	
	public void addRoom(String type, Room room){
		roomMap.put(type, room);
	}
	
	private synchronized void setCurrentRoom(String type){
		currentRoom = roomMap.get(type);
	}
	
	private synchronized void setCurrentRoom(RoomType type){
		currentRoom = roomMap.get(type.toString());
	}
	
	public synchronized Room getCurrentRoom(){
		return currentRoom;
	}

	public void changeCurrentRoom(RoomType type){
		changeCurrentRoom(type.toString());
	}
	
	public void changeCurrentRoom(String type){
		logger.debug("[RoomContainer] currentRoom:::" + type.toString());
		
		// The type must have been added with addRoom, because an unknown name yields a null room
		// and a NullPointerException on the next line.
		Room tmpRoom = roomMap.get(type);
		// The same map object moves to the new room, so sessions follow without being copied, and
		// the old room still refers to that map.
		tmpRoom.setClientSessionMap(getCurrentRoom().getClientSessionMap());
		setCurrentRoom(type);
		tmpRoom.clearJoinUserList();
		tmpRoom.ready();
		
		//Announce room change to all sessions.
		GameMessage br = new GameMessage();
		br.setOperationName(OperationName.res_game.toString());
		// For example, changing to a room registered as X broadcasts res_game with gameid X.
		br.addParameter(ParameterValue.gameid.toString(), type);
		currentRoom.broadcast(br);
	}
	
	public Room getRoom(RoomType type){
		return roomMap.get(type.toString());
	}
	
	public Room getRoom(String type){
		return roomMap.get(type);
	}
	
	public void changeCurrentRoomToRounge(){
		// end runs on the room being left before Rounge takes over its sessions, and unlike
		// changeCurrentRoom this path neither clears Rounge's join list nor calls ready.
		getCurrentRoom().end();
		Room tmpRoom = roomMap.get(RoomType.ROUNGE.toString());
		tmpRoom.setClientSessionMap(getCurrentRoom().getClientSessionMap());
		setCurrentRoom(RoomType.ROUNGE);
		//Announce change room on rounge.
		GameMessage br = new GameMessage();
		br.setOperationName(OperationName.noti_game_end.toString());
		currentRoom.broadcast(br);
	}
	
}
