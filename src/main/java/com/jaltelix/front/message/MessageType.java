package com.jaltelix.front.message;

/**
 * The constant names are the text of the type attribute. encode gives null for any other name.
 */
public enum MessageType {
	GAME_MESSAGE,		// game in/out
	MONITOR_MESSAGE;	// monitor in/out
}
