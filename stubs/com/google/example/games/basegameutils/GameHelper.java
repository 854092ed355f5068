/*
 * Stand-in for the BaseGameUtils GameHelper (not the real sample library): signs in to the games
 * service stand-in. Nothing signs in by itself; a user-started sign-in succeeds at once.
 */
package com.google.example.games.basegameutils;

import com.google.android.gms.common.api.GoogleApiClient;

public class GameHelper {
	public interface GameHelperListener {
		void onSignInFailed();

		void onSignInSucceeded();
	}

	private GameHelperListener listener;
	private GoogleApiClient apiClient = new GoogleApiClient();

	public GameHelper(GameHelperListener listener) {
		this.listener = listener;
	}

	public GoogleApiClient getApiClient() {
		return apiClient;
	}

	public void setMaxAutoSignInAttempts(int max) {
		// nothing signs in by itself here, so there is no attempt to limit
	}

	public boolean isSignedIn() {
		return apiClient.isConnected();
	}

	public void beginUserInitiatedSignIn() {
		apiClient.connect();
		// Called before this returns; the real sign-in answers later.
		listener.onSignInSucceeded();
	}
}
