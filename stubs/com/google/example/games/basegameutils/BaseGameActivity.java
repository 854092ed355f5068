/*
 * Stand-in for the BaseGameUtils BaseGameActivity (not the real sample library): an Activity with
 * a GameHelper; subclasses answer onSignInFailed / onSignInSucceeded.
 */
package com.google.example.games.basegameutils;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;

public abstract class BaseGameActivity extends Activity implements GameHelper.GameHelperListener {
	private GameHelper mHelper;

	public GameHelper getGameHelper() {
		if (mHelper == null) {
			mHelper = new GameHelper(this);
		}
		return mHelper;
	}

	protected GoogleApiClient getApiClient() {
		return getGameHelper().getApiClient();
	}

	protected boolean isSignedIn() {
		return getGameHelper().isSignedIn();
	}

	protected void beginUserInitiatedSignIn() {
		getGameHelper().beginUserInitiatedSignIn();
	}
}
