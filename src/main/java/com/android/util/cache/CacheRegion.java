/*
 * Chooses where Cache keeps an entry: in-memory map or SharedPreferences.
 */
package com.android.util.cache;

public enum CacheRegion {

	MEMORY, 
	DISK
}
