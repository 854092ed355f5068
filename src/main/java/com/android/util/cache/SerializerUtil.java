/*
 * Converts Serializable objects to strings and back for Cache's disk region. It uses Java object
 * serialization followed by either a two-letters-per-byte text encoding or AESUtils encryption, as
 * the CacheKey's encoding selects. serialize maps null to an empty string, and deserialize maps
 * null or empty input to null, so a null value round-trips to null.
 */
package com.android.util.cache;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SerializerUtil {
	public static String serialize(Serializable s, CacheKey key, Context context) throws IOException {
		String result;
		if (s == null) {
			result = "";
		} else {
			
			try {
				ByteArrayOutputStream serialObj = new ByteArrayOutputStream();
				ObjectOutputStream objStream = new ObjectOutputStream(serialObj);
				objStream.writeObject(s);
				objStream.close();
				byte[] bytes =  serialObj.toByteArray();
				
				// Serialization happens before the switch, so both encodings wrap the same byte
				// stream.
				switch(key.encoding) {
					case PLAIN:
						result = encodeBytes(bytes);
						break;
					case AES:
						result = AESUtils.encrypt(context, bytes);
						break;
					default:
						result = null;
				}
			} catch (Exception e) {
				// Any failure, including one from AESUtils, is logged and rethrown as an
				// IOException carrying the original message.
				Log.e("Serializable Utils", e.getMessage());
				throw new IOException("Serialization error: " + e.getMessage());
			}
		}
		return result;
	}

	public static Object deserialize(String encoded, CacheKey key, Context context) throws IOException {
		Object result = null;
		
		if (encoded != null && encoded.length() != 0) {
			
			ByteArrayInputStream serialObj = null;
			
			try {
				switch(key.encoding) {
					case PLAIN:
						serialObj = new ByteArrayInputStream(decodeBytes(encoded));
						break;
					case AES:
						try {
							// A decryption failure is swallowed and leaves serialObj null. The
							// string then goes to the plain letter decoder below, so values
							// written with PLAIN still load under an AES key.
							serialObj = new ByteArrayInputStream(AESUtils.decrypt(context, encoded));
						} catch (Exception e) {
							// ignore - do nothing
						}
						
						// could not decrypt, probably unencrypted string - try decoding the string
						if (serialObj == null) {
							serialObj = new ByteArrayInputStream(decodeBytes(encoded));
						}
						break;
				}
				
				ObjectInputStream objStream = new ObjectInputStream(serialObj);
				result = objStream.readObject();
			} catch (Exception e) {
				// Every failure, such as a malformed string or an unreadable class, ends here and
				// yields null instead of an exception.
				Log.e("Serializable Utils", String.valueOf(e.getMessage()));
			}
		}
		return result;
	}

	// Each byte becomes two letters 'a'..'p', high nibble first
	private static String encodeBytes(byte[] bytes) {
		StringBuffer strBuf = new StringBuffer();

		for (int i = 0; i < bytes.length; i++) {
			// Example: byte 0x3C has high nibble 3, giving 'd', and low nibble 12, giving 'm', so
			// "dm". Masking with 0xF drops the sign extension from >>, so byte -1 gives "pp".
			strBuf.append((char) (((bytes[i] >> 4) & 0xF) + 'a'));
			strBuf.append((char) (((bytes[i]) & 0xF) + 'a'));
		}

		return strBuf.toString();
	}

	private static byte[] decodeBytes(String text) {
		// Expects an even length; an odd-length string throws StringIndexOutOfBoundsException at
		// the second charAt, which deserialize catches.
		byte[] bytes = new byte[text.length() / 2];

		for (int i = 0; i < text.length(); i += 2) {
			char c = text.charAt(i);
			bytes[i / 2] = (byte) ((c - 'a') << 4);
			c = text.charAt(i + 1);
			// Reverses encodeBytes: for "pp", (15 << 4) cast to byte is -16, and adding 15 gives
			// -1, the original byte.
			bytes[i / 2] += (c - 'a');
		}

		return bytes;
	}
}
