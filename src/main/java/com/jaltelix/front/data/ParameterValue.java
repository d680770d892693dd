package com.jaltelix.front.data;

/**
 * toString() yields these names as parameter keys, as gameid is used in QuizData. Renaming one
 * changes the key text.
 */
public enum ParameterValue {
	// 메시지에 존재하는 parameter Key
	uri, gameid, sessionId, score, all_step,

}
