package com.teldatia.util;

import android.content.Context;

import com.android.util.cache.Cache;
import com.android.util.cache.CacheKey;
import com.android.util.cache.CacheRegion;

import java.util.ArrayList;

/**
 * The user's saved patterns, kept on disk through the cache.
 */
public class DataStore {

	private static final CacheKey USER_PATTERN = new CacheKey("user_pattern", CacheRegion.DISK);

	public static Context getAppContext() {
		// Null until MyApplication.onCreate has run.
		return MyApplication.instance;
	}

	/**
	 * @return the saved patterns, or null when none have been saved
	 */
	@SuppressWarnings("unchecked")
	public static ArrayList<String> getUserPattern() {
		// A stored value that is not an ArrayList throws ClassCastException here. Element types
		// are not checked until the elements are used.
		return (ArrayList<String>) Cache.getInstance().get(USER_PATTERN);
	}

	public static void setUserPattern(ArrayList<String> patterns) {
		Cache.getInstance().put(USER_PATTERN, patterns);
	}
}
