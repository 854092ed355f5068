/*
 * Exercises the Cache singleton and SerializerUtil with a two-string list. MEMORY entries stay in
 * the process and vanish on clearCache. DISK entries are written to the "prefs" store under the
 * key's name and read back after clearCache, in both encodings. The AES form must not show the
 * plain text once it is Base64-decoded, and each encoding rejects or accepts the other's stored
 * form as asserted.
 */
package com.android.util.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CacheTest {

	Context context = RuntimeEnvironment.getApplication();
	SharedPreferences disk = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
	/**
	 * The singleton is shared across the tests, so each test clears it or uses its own key names.
	 */
	Cache cache = Cache.getInstance();
	ArrayList<String> value = new ArrayList<String>(Arrays.asList("secret", "2-1"));

	@Test
	public void memoryEntriesLiveOnlyInTheProcessMap() {
		for (CacheEncoding encoding : CacheEncoding.values()) {
			CacheKey key = new CacheKey("mem", CacheRegion.MEMORY, encoding);
			cache.put(key, value);
			// assertSame requires the very object that was put, not an equal copy.
			assertSame(value, cache.get(key));
			assertFalse(disk.contains("mem"));
			cache.clearCache();
			assertNull(cache.get(key));
		}
	}

	@Test
	public void diskEntriesSurviveAClearedMemoryInBothEncodings() throws Exception {
		for (CacheEncoding encoding : CacheEncoding.values()) {
			// The encoding's name is appended to the key, giving the "diskPLAIN" and "diskAES"
			// entries read below.
			CacheKey key = new CacheKey("disk" + encoding, CacheRegion.DISK, encoding);
			cache.put(key, value);
			cache.clearCache();
			assertEquals(value, cache.get(key));
		}
		String plain = disk.getString("diskPLAIN", null);
		String aes = disk.getString("diskAES", null);
		// ISO-8859-1 maps each decoded byte to one character, so the plain word could be found if
		// it were stored unencrypted.
		assertFalse(new String(Base64.decode(aes, Base64.NO_WRAP), StandardCharsets.ISO_8859_1).contains("secret"));
		CacheKey plainKey = new CacheKey("k", CacheRegion.DISK);
		CacheKey aesKey = new CacheKey("k", CacheRegion.DISK, CacheEncoding.AES);
		// AES text read under a plain key gives null rather than a value.
		assertNull(SerializerUtil.deserialize(aes, plainKey, context));
		// A value stored plain is still read under an AES key.
		assertEquals(value, SerializerUtil.deserialize(plain, aesKey, context));
		// Null serializes to an empty string, and an empty string deserializes back to null.
		assertEquals("", SerializerUtil.serialize(null, aesKey, context));
		assertNull(SerializerUtil.deserialize("", aesKey, context));
	}
}
