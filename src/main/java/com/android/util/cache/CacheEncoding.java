/*
 * Chooses how SerializerUtil stores serialized bytes: letter-encoded or AESUtils-encrypted.
 */
package com.android.util.cache;

public enum CacheEncoding {

	PLAIN,
	AES
	
}
