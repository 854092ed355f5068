package com.teldatia.logger;

import android.util.Log;

/**
 * Writes a message to the Android log.
 */
public class Logger {

	/**
	 * level is an android.util.Log priority (Log.VERBOSE to Log.ASSERT); any other level logs at
	 * debug.
	 */
	public static void printMessage(String tag, String message, int level) {
		// VERBOSE is 2 and ASSERT is 7, so a level of 0 or 10 logs at debug.
		if (level >= Log.VERBOSE && level <= Log.ASSERT) {
			Log.println(level, tag, message);
		} else {
			Log.d(tag, message);
		}
	}
}
