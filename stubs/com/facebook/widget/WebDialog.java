/*
 * Stand-in for the Facebook SDK 3 WebDialog (not the real SDK): the feed dialog. show() posts at
 * once and completes with a new post id each time ("post_id" in the values, no error).
 */
package com.facebook.widget;

import android.content.Context;
import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.Session;

public class WebDialog {
	private static int lastPostId;
	private OnCompleteListener listener;

	public interface OnCompleteListener {
		void onComplete(Bundle values, FacebookException error);
	}

	public static class FeedDialogBuilder {
		private OnCompleteListener listener;

		/**
		 * The feed parameters are ignored; the SDK dialog posts them.
		 */
		public FeedDialogBuilder(Context context, Session session, Bundle parameters) {
		}

		public FeedDialogBuilder setOnCompleteListener(OnCompleteListener listener) {
			this.listener = listener;
			return this;
		}

		public WebDialog build() {
			WebDialog dialog = new WebDialog();
			dialog.listener = listener;
			return dialog;
		}
	}

	public void show() {
		Bundle values = new Bundle();
		values.putString("post_id", "post_" + (++lastPostId));
		if (listener != null) {
			listener.onComplete(values, null);
		}
	}
}
