/*
 * encrypt and decrypt both fetch the key through getKey, which reads it from the cache_key
 * preferences or, on the first call of either, generates a 256-bit key and stores it. encrypt
 * writes the 16-byte IV ahead of the ciphertext and decrypt splits the decoded bytes at the same
 * point, so the two must agree on IV_LENGTH and TRANSFORMATION.
 */
package com.android.util.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES encryption of cache entries under a key made once per installation and kept in the app's
 * own preferences. An entry is Base64 text of a random IV followed by the CBC ciphertext.
 */
public class AESUtils {

	/**
	 * PKCS5 padding always adds 1 to 16 bytes: 20 bytes of input give 32 bytes of ciphertext, a
	 * 48-byte entry and 64 Base64 characters.
	 */
	private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
	private static final String KEY_PREFS = "cache_key";
	private static final String KEY_NAME = "aes_key";
	private static final int IV_LENGTH = 16;

	public static String encrypt(Context context, byte[] bytes) throws GeneralSecurityException {
		byte[] iv = new byte[IV_LENGTH];
		// A fresh IV on each call makes two encryptions of the same bytes differ.
		new SecureRandom().nextBytes(iv);
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(Cipher.ENCRYPT_MODE, getKey(context), new IvParameterSpec(iv));
		byte[] encrypted = cipher.doFinal(bytes);

		byte[] result = new byte[IV_LENGTH + encrypted.length];
		System.arraycopy(iv, 0, result, 0, IV_LENGTH);
		System.arraycopy(encrypted, 0, result, IV_LENGTH, encrypted.length);
		return Base64.encodeToString(result, Base64.NO_WRAP);
	}

	/**
	 * Throws when text was not made by encrypt with this installation's key.
	 */
	public static byte[] decrypt(Context context, String text) throws GeneralSecurityException {
		// Text that is not valid Base64 fails here with the unchecked IllegalArgumentException
		// rather than the declared exception.
		byte[] data = Base64.decode(text, Base64.NO_WRAP);
		// A valid entry is at least 32 bytes, the IV plus one padded block; 16 bytes or fewer
		// leave no ciphertext at all.
		if (data.length <= IV_LENGTH) {
			throw new GeneralSecurityException("Too short for an AES entry");
		}
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(Cipher.DECRYPT_MODE, getKey(context), new IvParameterSpec(data, 0, IV_LENGTH));
		// A wrong key or altered bytes usually fail the padding check here with
		// BadPaddingException.
		return cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
	}

	/**
	 * Synchronized so two first calls on different threads cannot each generate and store a
	 * different key, which would leave entries under a key that is then overwritten.
	 */
	private static synchronized SecretKey getKey(Context context) throws GeneralSecurityException {
		SharedPreferences prefs = context.getSharedPreferences(KEY_PREFS, Context.MODE_PRIVATE);
		String stored = prefs.getString(KEY_NAME, null);
		if (stored != null) {
			return new SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES");
		}
		KeyGenerator generator = KeyGenerator.getInstance("AES");
		generator.init(256);
		SecretKey key = generator.generateKey();
		// commit writes synchronously, so the key is on disk before any entry encrypted under it
		// is returned.
		prefs.edit().putString(KEY_NAME, Base64.encodeToString(key.getEncoded(), Base64.NO_WRAP))
				.commit();
		return key;
	}
}
