/*
 * Runs the baccarat table screen. It applies the saved language, installs a TablePlayView as the
 * whole content, and defers the view's initViews until the first layout pass. Timer state and
 * pending bets live in two preference files: they are written on pause and read back on resume,
 * where the time spent away is taken off the stored timer. Results from child screens with request
 * code 0 are handled by result code, to rebuild chips, rerun onResume or play the bonus-collect
 * animation. A back press opens the menu only when it is repeated within two seconds.
 */
package com.Activity.Baccarat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;
import android.widget.Toast;

import com.SolnoNia.Baccarat.BettingLogic;
import com.SolnoNia.Baccarat.GamePlay;
import com.SolnoNia.Baccarat.Utilities;
import com.BrivoLio.Baccarat.TablePlayView;
import com.norrodex.baccarat.R;

public class TableActivity extends Activity {

	/**
	 * Set by the first back press and cleared by a delayed task 2000 ms later; a second press
	 * while it is set leaves the table.
	 */
	private boolean doubleBackToExitPressedOnce;
	private TablePlayView mainView;
	/**
	 * Integer ids used with findViewById on the table view; a lookup finds a view only if the
	 * table view gave it the same id, so changing a value changes which view is found.
	 */
	public static final int TAG_Table_Back = 1;
	public static final int TAG_Table_Stat = 2;
	public static final int TAG_Table_Deal = 3;
	public static final int TAG_Table_ClearBet = 4;
	public static final int TAG_Table_Rebet = 5;
	public static final int TAG_Table_XpPoints = 6;
	public static final int TAG_Table_BettingOnPlayer = 7;
	public static final int TAG_Table_BettingOnBanker = 8;
	public static final int TAG_Table_chipsImage1 = 9;
	public static final int TAG_Table_chipsImage2 = 10;
	public static final int TAG_Table_chipsImage3 = 11;
	public static final int TAG_Table_chipsImage4 = 12;
	public static final int TAG_Player_Bet = 13;
	public static final int TAG_Player_Pair = 14;
	public static final int TAG_Player_Bonus = 15;
	public static final int TAG_Banker_Bet = 16;
	public static final int TAG_Banker_Pair = 17;
	public static final int TAG_Banker_Bonus = 18;
	public static final int TAG_Tie_Bet = 19;
	public static final int TAG_Bet_Range = 20;
	public static final int TAG_Bet_Range_View = 21;
	public static final int TAG_Get_Chips = 22;
	public static final int TAG_Bonus_Reward = 23;
	public static final int TAG_Bonus_Collect = 24;
	public static final int TAG_Bet_Range_Info = 25;
	public static final int TAG_Swipe_To_Deal = 26;
	public static final int TAG_Table_PlayerPoints = 27;
	public static final int TAG_Table_BankerPoints = 28;
	public static final int TAG_Table_PlayerCard1 = 29;
	public static final int TAG_Table_PlayerCard2 = 30;
	public static final int TAG_Table_PlayerCard3 = 31;
	public static final int TAG_Table_BankerCard1 = 32;
	public static final int TAG_Table_BankerCard2 = 33;
	public static final int TAG_Table_BankerCard3 = 34;
	public static final int TAG_Table_TotalAmt = 35;
	/**
	 * Preferences named settingspref: read for DeviceLanguage and written with LeaveCurrentTime on
	 * pause.
	 */
	SharedPreferences prefs = null;
	/**
	 * Preferences named MyTimerPref, opened through the application context: they hold
	 * CurrentTimerValue, TimerValue and MaxAmtGiven.
	 */
	SharedPreferences totalprefs = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		prefs = getSharedPreferences("settingspref", Context.MODE_PRIVATE);
		totalprefs = getApplicationContext().getSharedPreferences("MyTimerPref", Context.MODE_PRIVATE);
		// The locale is applied before TablePlayView is built, so resources it loads come out in
		// the stored language; English is the fallback.
		BettingLogic.setLocale(prefs.getString("DeviceLanguage", "en"), TableActivity.this);
		mainView = new TablePlayView(this);
		setContentView(mainView);
		mainView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// The listener removes itself before initViews, so initViews runs once, after the
				// view has been laid out, and never again on later layout passes.
				Utilities.removeOnGlobalLayoutListener(mainView, this);
				mainView.initViews();
			}
		});

	}

	@Override
	public void onBackPressed() {
		// Second press inside the two-second window: opens MenuActivity and finishes this table.
		if (doubleBackToExitPressedOnce) {
			Intent tableBackI = new Intent(TableActivity.this, MenuActivity.class);
			startActivity(tableBackI);
			finish();
			super.onBackPressed();
			return;
		}

		this.doubleBackToExitPressedOnce = true;
		Toast.makeText(this, getResources().getString(R.string.back_pressed), Toast.LENGTH_SHORT).show();

		// Re-arms the window: after 2000 ms a press counts as a first press again.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				doubleBackToExitPressedOnce = false;
			}
		}, 2000);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 3: after 200 ms the bonus-collect animation plays on the total amount text
		// view.
		if (requestCode == 0 && resultCode == 3) {
			final TextView tx = (TextView) mainView.findViewById(TAG_Table_TotalAmt);
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					GamePlay.collectBonusAnim(tx, TableActivity.this);
				}
			}, 200);
		}
		// Result code 2: onResume is run directly, which recomputes the timer and hides the bet
		// range view.
		if (requestCode == 0 && resultCode == 2) {
			onResume();
		}

		// Result code 1: the four chip views and the bet range info are removed before initChips
		// builds the chips again.
		if (requestCode == 0 && resultCode == 1) {
			mainView.removeView(findViewById(TAG_Table_chipsImage1));
			mainView.removeView(findViewById(TAG_Table_chipsImage2));
			mainView.removeView(findViewById(TAG_Table_chipsImage3));
			mainView.removeView(findViewById(TAG_Table_chipsImage4));
			mainView.removeView(findViewById(TAG_Bet_Range_Info));
			mainView.initChips();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Milliseconds since the last recorded time; when no CurrentTimerValue is stored the
		// default is now, which gives 0.
		long TimerDiff = System.currentTimeMillis() - totalprefs.getLong("CurrentTimerValue", System.currentTimeMillis());
		//calculating the time exceeed one hour
		if (TimerDiff < 3600000) //less than an hour
		{
			// The stored timer is reduced by the time away and held at zero. For example,
			// TimerValue 600000 with 120000 away gives 480000, while 100000 with 120000 away gives
			// 0; an absence of an hour or more also gives 0.
			if (totalprefs.getLong("TimerValue", System.currentTimeMillis()) > TimerDiff) {
				saveThePreferenceLong(totalprefs, "TimerValue",
						(totalprefs.getLong("TimerValue", 0) - TimerDiff));

			} else {
				saveThePreferenceLong(totalprefs, "TimerValue",
						0);
			}

		} else {
			saveThePreferenceLong(totalprefs, "TimerValue", 0);
		}
		// The time away is taken off once: a second run for the same return (result code 2 calls
		// onResume before the activity resumes) measures from now.
		saveThePreferenceLong(totalprefs, "CurrentTimerValue", System.currentTimeMillis());
		// Posted to the view's queue, so it runs after pending layout; a visible bet range view is
		// hidden and a missing one is skipped.
		mainView.post(new Runnable() {
			@Override
			public void run() {
				View view = findViewById(TAG_Bet_Range_View);
				if (view != null)
				{
					if (view.getVisibility() == View.VISIBLE) {
						view.setVisibility(View.GONE);
					}
				}
			}
		});
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Timer state is kept in preferences so it can be resumed later
		saveThePreferenceLong(prefs, "LeaveCurrentTime", System.currentTimeMillis());
		// CurrentTimerValue records when the table was left, so onResume can measure the time
		// away; TimerValue stores the view's current timer.
		saveThePreferenceLong(totalprefs, "CurrentTimerValue", System.currentTimeMillis());
		saveThePreferenceLong(totalprefs, "TimerValue", TablePlayView.timerValue);
		// When the table is left for good (finishing) with a deal pending, and not for the
		// buy-chips popup, the undealt bets go with it and are added back to MaxAmtGiven, which
		// defaults to 10000 when absent. A popup or the Home key leaves them on the table.
		if (TablePlayView.isDeal && TablePlayView.isBuyChipsPopUp == true && isFinishing()) // Add the amount of the pending bets to MaxAmtGiven
		{
			float amt = 0;
			// The loop includes index CounterBets itself; for example, CounterBets 1 with
			// totalAmtBet entries 50 and 25 adds 75.
			for (int i = 0; i <= TablePlayView.CounterBets; i++) {
				amt = amt + TablePlayView.totalAmtBet[i];
			}
			// Nothing is written when the pending bets sum to zero.
			if (amt != 0) {
				saveThePreference(totalprefs, "MaxAmtGiven", totalprefs.getFloat("MaxAmtGiven", 10000) + amt);
			}
		}
		// A one-shot listener: on the next layout pass it unregisters itself and only logs.
		mainView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				System.out.println("In the Onpause Method for memory cleanUp1");
				Utilities.removeOnGlobalLayoutListener(mainView, this);
				System.out.println("In the Onpause Method for memory cleanUp");
			}
		});

	}

	@Override
	protected void onDestroy() {
		// Clean up and Memory release
		Utilities.unbindDrawables(mainView);

		// Resource 0 removes the view's background; both cleanup steps run before super.onDestroy.
		mainView.setBackgroundResource(0);
		System.gc();

		System.out.println("On destroy called isisisis");
		super.onDestroy();
	}

	/**
	 * commit writes the value synchronously before returning, so the next read of the file sees
	 * it.
	 */
	private void saveThePreferenceLong(SharedPreferences sharedpreferences, String Key, long Value) {
		SharedPreferences.Editor editor = sharedpreferences.edit();
		editor.putLong(Key, Value);
		editor.commit();
	}

	/**
	 * Float counterpart of the writer above, used for MaxAmtGiven.
	 */
	private void saveThePreference(SharedPreferences sharedpreferences, String Key, float Value) {
		SharedPreferences.Editor editor = sharedpreferences.edit();
		editor.putFloat(Key, Value);
		editor.commit();
	}

}
