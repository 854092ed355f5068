/*
 * Process-wide key/value cache that keeps each entry either in a static in-memory HashMap or in
 * the private prefs SharedPreferences file, chosen by the CacheKey's region. Callers get the
 * single instance through getInstance, which lazily creates both the instance and the map. Once
 * any instance exists the map is therefore non-null. Disk entries are strings produced by
 * SerializerUtil with the key's encoding and are read back through the same class.
 */
package com.android.util.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.teldatia.logger.Logger;
import com.teldatia.util.DataStore;

import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class Cache {

	private static Cache cache = null;
	private static Map<String, Object> cacheMap = null;

	public static Cache getInstance() {
		if (cache == null) {
			Log.i("Cache Utility", "creating cache instance");
			cache = new Cache();
		}

		if (cacheMap == null) {
			Log.i("Cache Utility", "creating cached Map instance");
			cacheMap = new HashMap<String, Object>();
		}

		return cache;
	}

	private Cache() {
		// No state for construction
	}

	/**
	 * Empties only the in-memory map; entries stored under the DISK region in prefs are left
	 * untouched.
	 */
	public void clearCache() {
		Log.i("Cache Utility", "Clearing the cache");
		if (cacheMap != null) {
			cacheMap.clear();
		}
	}

	/**
	 * This method is used to store Cache data regions i.e. memory or DISK.
	 * 
	 * @param key
	 * @param dataToCache
	 */
	public void put(CacheKey key, Serializable dataToCache) {
		Logger.printMessage("Cache Utility", "storing cache data for "
				+ key.value + " in region 1:Memory, 2:Disk ? " + key.region,
				11);

		Context context = DataStore.getAppContext();

		// A key's region selects exactly one store, and a MEMORY entry keeps the object reference
		// itself without serializing it.
		if (cacheMap != null && key.region == CacheRegion.MEMORY) {
			cacheMap.put(key.value, dataToCache);
		}

		if (key.region == CacheRegion.DISK) {
			SharedPreferences preferences = context.getSharedPreferences(
					"prefs", Context.MODE_PRIVATE);

			SharedPreferences.Editor editor = preferences.edit();

			// If serialization fails, the IOException is only logged and putString is skipped. The
			// commit then changes nothing, so any earlier value for this key remains.
			try {
				editor.putString(key.value, SerializerUtil.serialize(
						dataToCache, key, context));
			} catch (IOException e) {
				Log.e("Cache Utility", e.getMessage());
			}
			editor.commit();
		}
	}

	/**
	 * This method is used to retrieve cache data from the regions.
	 * 
	 * @param key
	 * @return
	 */
	public Object get(CacheKey key) {
		Logger.printMessage("Cache Utility",
				"fetch the cached data for " + key.value
						+ " from region  1:Memory, 2:Disk ? " + key.region,
				11);

		Context context = DataStore.getAppContext();

		Object result = null;

		if (key.region == CacheRegion.MEMORY) {
			result = cacheMap.get(key.value);
		}

		if (key.region == CacheRegion.DISK) {
			SharedPreferences preferences = context.getSharedPreferences(
					"prefs", Context.MODE_PRIVATE);
			try {
				// A missing key makes getString return null, which deserialize turns into a null
				// result; undecodable data is likewise returned as null.
				result = SerializerUtil.deserialize(preferences.getString(
						key.value, null), key, context);
			} catch (IOException e) {
				Log.e("Cache Utility", e.getMessage());
			}
		}
		return result;
	}

}
