package com.jaltelix.front.io.session;

/**
 * Process-wide static state, shared by the filters of every session.
 */
public class FilterEnvironment {
	/**
	 * IntelliPosture Sensor 메시지를 수신했는지 여부를 나타내기 위한 global 변수
	 */
	public static boolean isNotiSensor = false;
	
}
