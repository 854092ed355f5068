package com.dalriro.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RatingBar;
import android.widget.Toast;

import com.teldatia.dalriro.activity.R;

public class AppRaterActivity extends Activity {
	public static final String PREFERENCE_NAME = "settingspref";
	public static final String APP_RATER_COUNT = "app_rater_count";
	private SharedPreferences prefs;
	private SharedPreferences.Editor prefEditor;
	private RatingBar ratingBar;
	private String APP_PACKAGE_NAME = "";
	/**
	 * -1 means the bar has not been changed yet; any change, even to 0 stars, replaces it.
	 */
	int rating = -1;

	@SuppressLint("InlinedApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getIntent().setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		APP_PACKAGE_NAME = getIntent().getStringExtra("package_name");
		setContentView(R.layout.activity_app_rater);
		prefs = getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
		prefEditor = prefs.edit();
		ratingBar = (RatingBar) findViewById(R.id.ratingBar);
		ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

			@Override
			public void onRatingChanged(RatingBar ratingBar, float rating,
					boolean fromUser) {
				// The float is truncated, so 4.5 stars become 4 and take the thank-you branch.
				AppRaterActivity.this.rating = (int) rating;
			}
		});
	}

	public void onSubmitClicked(View v) {
		if (rating == -1)
			Toast.makeText(this, "Please rate first", Toast.LENGTH_SHORT)
					.show();
		else {
			// Written before the branch, so low and five-star ratings both store the same counter
			// value.
			prefEditor.putInt(APP_RATER_COUNT, Integer.MAX_VALUE);
			prefEditor.commit();
			// Only a full 5 opens the store page; ratings 0 through 4 just show a toast.
			if (rating < 5) {
				Toast.makeText(this, "Thanks for your feedback",
						Toast.LENGTH_SHORT).show();
				finish();
			} else {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://details?id=" + APP_PACKAGE_NAME)));
				finish();
			}
		}
	}

	public void onNoThanksClicked(View v) {
		finish();
	}

}
