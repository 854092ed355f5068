/*
 * Shows the machine-choice screen and starts TableActivity when either of two buttons, told apart
 * by view id, is clicked. onCreate applies the saved language before it builds ViewMachine1 and
 * puts off initViews until the first layout. Background music follows the "BGmusic" setting on
 * resume and stops on pause.
 */
package com.Activity.Baccarat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewTreeObserver;

import com.SolnoNia.Baccarat.BettingLogic;
import com.SolnoNia.Baccarat.Utilities;
import com.BrivoLio.Baccarat.ViewMachine1;
import com.teldatia.util.MyApplication;

public class MachineOne extends Activity implements OnClickListener{
	private ViewMachine1 v;
	SharedPreferences settingspref;
	public static final int TAG_GET_US=1;
	public static final int TAG_GET_China=2;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		settingspref = getSharedPreferences("settingspref", Context.MODE_PRIVATE);  
		String deviceLang = settingspref.getString("DeviceLanguage", "en");
		BettingLogic.setLocale(deviceLang, this);
		v = new ViewMachine1(this);
		setContentView(v);
		// The listener removes itself so initViews runs once, after the view has been sized.
		v.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					public void onGlobalLayout() {
						Utilities.removeOnGlobalLayoutListener(v, this);
						v.initViews();
					}
				});
	}

	@Override
	protected void onDestroy() {
		// Releases the view's drawables and background before the activity is destroyed.
		Utilities.unbindDrawables(v);
		v.setBackgroundResource(0);
		System.gc();
		super.onDestroy();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case TAG_GET_US:
			System.out.println("The US is Pressed.............................");
			// Both cases start TableActivity with an intent that carries no extras.
			Intent i_US = new Intent(getApplicationContext(),
					TableActivity.class);
			startActivity(i_US);
			break;
		case TAG_GET_China:
			System.out.println("The CHINA is Pressed.............................");
			Intent i_China = new Intent(getApplicationContext(),
					TableActivity.class);
			startActivity(i_China);
			break;

		default:
			break;
		}
	
	}
	protected void onResume() {
		super.onResume();
		
		// Music plays when "BGmusic" is 1, which includes the case where the setting was never
		// saved.
		int bgsound = settingspref.getInt("BGmusic", 1);
			if(bgsound == 1) {
			MyApplication.StartPlayer();
		}
	}   
	
	
	protected void onPause() {
		super.onPause();
		MyApplication.StopPlayer();
	} 
}
