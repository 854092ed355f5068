/*
 * Stand-in for the Facebook SDK 3 UiLifecycleHelper (not the real SDK): follows the activity's
 * lifecycle for the Facebook session. The stand-in session needs no saving or restoring, and no
 * share dialog is ever pending, so there is nothing to do.
 */
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.widget.FacebookDialog;

public class UiLifecycleHelper {

	public UiLifecycleHelper(Activity activity, Session.StatusCallback callback) {
	}

	public void onCreate(Bundle savedInstanceState) {
	}

	public void onPause() {
	}

	public void onDestroy() {
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data, FacebookDialog.Callback facebookDialogCallback) {
	}
}
