/*
 * Hosts a CollectBonusView. onCreate sets the locale from the DeviceLanguage preference (default
 * "en"), installs the view and lets its initViews run on the first layout pass, and onDestroy
 * releases the view tree. This screen does not touch the music.
 */
package com.norrodex.baccarat;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ViewTreeObserver;

import com.SolnoNia.Baccarat.BettingLogic;
import com.SolnoNia.Baccarat.Utilities;
import com.BrivoLio.Baccarat.CollectBonusView;

public class CollectBonusActivity extends Activity {

	private CollectBonusView v;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		SharedPreferences pref = getSharedPreferences("settingspref",
				MODE_PRIVATE);

		BettingLogic
				.setLocale(pref.getString("DeviceLanguage", "en"), this);

		v = new CollectBonusView(this);
		setContentView(v);

		v.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {

						Utilities.removeOnGlobalLayoutListener(
								v, this);

						// Runs after layout, so the view already has its final size when it builds
						// its children.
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
}
