/*
 * Launch screen: counts the launch in settingspref, schedules the daily bonus alarm unless
 * Notifications was turned off, and shows the bg image stretched to fill the screen. After 2000 ms
 * it opens MenuActivity and finishes, so back does not return here.
 */
package com.Activity.Baccarat;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.SolnoNia.Baccarat.Utilities;
import com.norrodex.baccarat.R;

public class SplashScreen extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		SharedPreferences prefs = getSharedPreferences("settingspref",
				MODE_PRIVATE);
		SharedPreferences.Editor prefEditor = prefs.edit();
		prefEditor.putInt("app_enter_count",
				prefs.getInt("app_enter_count", 0) + 1);
		prefEditor.commit();

		if (prefs.getBoolean("Notifications", true)) {
			// Runs on every launch, and the same pending intent replaces the old alarm, so the
			// next notification falls one day after the latest launch.
			new Utilities().startAlarmService(this);
		}

		ImageView splash = new ImageView(this);
		splash.setImageResource(R.drawable.bg);
		splash.setScaleType(ImageView.ScaleType.FIT_XY);
		setContentView(splash);

		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				startActivity(new Intent(SplashScreen.this, MenuActivity.class));
				finish();
			}
		}, 2000);
	}
}
