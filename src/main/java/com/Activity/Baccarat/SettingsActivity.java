/*
 * Hosts the settings screen: a SettingsView is built after the stored language is applied, and its
 * initViews waits for the first layout pass so sizes are known. onDestroy frees the view's
 * drawables, and background music starts on resume when BGmusic is 1 and stops on pause.
 */
package com.Activity.Baccarat;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ViewTreeObserver;

import com.SolnoNia.Baccarat.BettingLogic;
import com.SolnoNia.Baccarat.Utilities;
import com.BrivoLio.Baccarat.SettingsView;
import com.teldatia.util.MyApplication;

public  class  SettingsActivity extends Activity {

	public static final int TAG_GET_Home = 1, TAG_GET_BaccaratRules = 2,
			TAG_GET_TableSettings = 3, TAG_GET_PatternDetaction = 4,
			TAG_GET_Statistics = 5;

	private SettingsView v;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		SharedPreferences pref = getSharedPreferences("settingspref",
				MODE_PRIVATE);

		// Setting the locale before the view is built makes the settings text follow the stored
		// language, falling back to "en".
		BettingLogic
				.setLocale(pref.getString("DeviceLanguage", "en"), this);
		
	
		v = new SettingsView(this);
		setContentView(v);

		
		v.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@SuppressWarnings("deprecation")
					@Override
					public void onGlobalLayout() {

						// Self-removal keeps initViews to a single call despite later layout
						// passes.
						Utilities.removeOnGlobalLayoutListener(
								v, this);

						 v.initViews();
					}
				});
	}

	@Override
	protected void onDestroy() {
		// Releasing drawables and the background before super.onDestroy lets image memory be
		// reclaimed; System.gc only asks for a collection.
		Utilities.unbindDrawables(v);
		v.setBackgroundResource(0);
		System.gc();
		super.onDestroy();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
				SharedPreferences Mpreferences = this.getSharedPreferences(
				"settingspref", MODE_PRIVATE);

		// Music starts when BGmusic is 1, which is also the value used when nothing is stored.
		int n = Mpreferences.getInt("BGmusic", 1);
		if (n == 1)
		{
			MyApplication.StartPlayer();

		}
		
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();

		MyApplication.StopPlayer();

	}

}
