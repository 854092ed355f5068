package com.android.util.cache;

/**
 * This class contains a cache key elements needed to populate the cache.
 */
public class CacheKey {

	public String value;
	public CacheRegion region;
	public CacheEncoding encoding;

	/**
	 * Key with plain encoding
	 * @param _value
	 * @param _region
	 */
	public CacheKey(String _value, CacheRegion _region) {
		value = _value;
		region = _region;
		encoding = CacheEncoding.PLAIN;
	}
	
	/**
	 * Cache key with the given encoding.  If the string to serialize is small AES may create a larger string than plain encoded
	 * @param _value
	 * @param _region
	 * @param encoding
	 */
	public CacheKey(String _value, CacheRegion _region, CacheEncoding encoding) {
		value = _value;
		region = _region;
		this.encoding = encoding;
	}
}
