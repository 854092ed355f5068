/*
 * Turns the saved bonus points into chips without a screen of its own. It adds them to the
 * MaxAmtGiven total in MyTimerPref, resets the points to zero, updates the menu's bonus counter,
 * shows a toast of the amount and finishes at once.
 */
package com.Activity.Baccarat;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import com.BrivoLio.Baccarat.MenuView;
import com.norrodex.baccarat.R;

public class BonusPointActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		SharedPreferences prefs = getSharedPreferences("settingspref",
				MODE_PRIVATE);
		SharedPreferences totalprefs = getSharedPreferences("MyTimerPref",
				MODE_PRIVATE);

		// each bonus point is worth 1000 chips
		int credited = prefs.getInt("bonus_points", 0) * 1000;

		SharedPreferences.Editor totalEditor = totalprefs.edit();
		// With no stored total the base is 10000, so 3 points give 10000 + 3000 = 13000.
		totalEditor.putFloat("MaxAmtGiven",
				totalprefs.getFloat("MaxAmtGiven", 10000) + credited);
		totalEditor.commit();

		SharedPreferences.Editor prefEditor = prefs.edit();
		prefEditor.putInt("bonus_points", 0);
		prefEditor.commit();

		MenuView.bonusPointTextView.setText(String.valueOf(0));

		Toast.makeText(this, String.format(getResources().
				getString(R.string.acc_credited_with), credited),
				Toast.LENGTH_LONG).show();
		finish();
	}
}
