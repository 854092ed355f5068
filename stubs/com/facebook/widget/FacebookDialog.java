/*
 * Stand-in for the Facebook SDK 3 FacebookDialog (not the real SDK): the share dialog's builder
 * and the callback a finished dialog reports to. The app only builds a ShareDialogBuilder and
 * never presents it.
 */
package com.facebook.widget;

import android.app.Activity;
import android.os.Bundle;

public class FacebookDialog {

	public interface Callback {
		void onError(PendingCall pendingCall, Exception error, Bundle data);

		void onComplete(PendingCall pendingCall, Bundle data);
	}

	public static class PendingCall {
		private int requestCode;

		/**
		 * Always 0 here; the SDK gives the call's own request code.
		 */
		public int getRequestCode() {
			return requestCode;
		}
	}

	public static class ShareDialogBuilder {
		private Bundle params = new Bundle();

		public ShareDialogBuilder(Activity activity) {
		}

		public ShareDialogBuilder setName(String name) {
			params.putString("name", name);
			return this;
		}

		public ShareDialogBuilder setCaption(String caption) {
			params.putString("caption", caption);
			return this;
		}

		public ShareDialogBuilder setDescription(String description) {
			params.putString("description", description);
			return this;
		}

		public ShareDialogBuilder setPicture(String picture) {
			params.putString("picture", picture);
			return this;
		}

		public ShareDialogBuilder setLink(String link) {
			params.putString("link", link);
			return this;
		}
	}
}
