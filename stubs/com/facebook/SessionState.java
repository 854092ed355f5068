/*
 * Stand-in for the Facebook SDK 3 SessionState (not the real SDK): the states of a Session.
 */
package com.facebook;

public enum SessionState {
	CREATED,
	OPENED,
	CLOSED
}
