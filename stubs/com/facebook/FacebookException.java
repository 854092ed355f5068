/*
 * Stand-in for the Facebook SDK 3 FacebookException (not the real SDK): the error a Facebook
 * call reports. The stand-in never reports one.
 */
package com.facebook;

/**
 * Only a no-argument constructor here, unlike the SDK, whose constructors also take a message or
 * cause.
 */
public class FacebookException extends RuntimeException {
	private static final long serialVersionUID = 1L;
}
