/*
 * Hosts an AddPatternsView as the whole screen. onCreate applies the language saved under
 * DeviceLanguage in settingspref, falling back to "en", before the view is built, and defers the
 * view's initViews to the first global layout pass, when the view has its laid-out size. onResume
 * and onPause start and pause the shared background music, and onDestroy releases the view's
 * drawables and children.
 */
package com.Activity.Baccarat;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ViewTreeObserver;

import com.SolnoNia.Baccarat.BettingLogic;
import com.SolnoNia.Baccarat.Utilities;
import com.BrivoLio.Baccarat.AddPatternsView;
import com.teldatia.util.MyApplication;

public class AddPatternsActivity extends Activity {

	private AddPatternsView v;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		SharedPreferences pref = getSharedPreferences("settingspref",
				MODE_PRIVATE);

		BettingLogic
				.setLocale(pref.getString("DeviceLanguage", "en"), this);

		v = new AddPatternsView(this);
		setContentView(v);

		v.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {

						// Removed before initViews, so later layout passes, including those caused
						// by the views initViews adds, do not build the screen again.
						Utilities.removeOnGlobalLayoutListener(
								v, this);

						v.initViews();
					}
				});
	}

	@Override
	protected void onDestroy() {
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
