package com.jaltelix.front.io.connector;

/**
 * Only MONITOR changes behaviour: registration then sends a monitor message.
 */
public enum ConnType {
	MONITOR, // monitor in/out
	GAME,	 // game in/out
	NODE_MANAGER; 
}
