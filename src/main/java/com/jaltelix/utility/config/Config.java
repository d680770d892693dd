/*
 * Loads the properties file once, when the class initializes, and answers every lookup from that
 * copy; a failed load is only printed, so lookups then return null.
 */
package com.jaltelix.utility.config;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Properties;

/**
 * 실행 디렉토리의 system/config/config.properties 설정값을 읽는다.
 */
public class Config {
	
	private static final String CONFIG_FILE_PATH = "system/config/config.properties";
	
	private static final Properties __PROPERTIES = new Properties();
	
	static {
		try {
			Reader reader = new InputStreamReader(new FileInputStream(CONFIG_FILE_PATH), "utf-8");
			__PROPERTIES.load(reader);
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static String getParamValue(String key) {
		return __PROPERTIES.getProperty(key);
	}
	
	/**
	 * Trims before parsing, so " 12 " gives 12; a missing key throws instead of falling back to a
	 * default.
	 */
	public static int getParamValueInt(String key) {
		return Integer.parseInt(getParamValue(key).trim());
	}
}
