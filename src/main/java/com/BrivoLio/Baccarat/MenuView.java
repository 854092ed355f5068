/*
 * Builds the main menu and handles every touch on it. initViews creates the buttons from two
 * preference files: "settingspref" holds game and settings state, and "MyTimerPref" holds the
 * table's maximum amount. onTouch switches on the touched view's id. Depending on the button, it
 * opens the table, settings, a new game, the chip shop or the bonus screen; toggles notification
 * alarms; starts a Facebook login; or opens Google Play Games achievements and leaderboards,
 * signing in first when needed. onTouch reads fields that initViews assigns, so initViews must run
 * before any touch arrives.
 */
package com.BrivoLio.Baccarat;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.TextView;
import android.widget.Toast;

import com.ZalveLor.Baccarat.ZalveLorLayout;
import com.Activity.Baccarat.BonusPointActivity;
import com.Activity.Baccarat.GetChipsActivity;
import com.Activity.Baccarat.MachineOne;
import com.Activity.Baccarat.MenuActivity;
import com.Activity.Baccarat.SettingsActivity;
import com.Activity.Baccarat.TableActivity;
import com.SolnoNia.Baccarat.BettingLogic;
import com.SolnoNia.Baccarat.ChipsManager;
import com.SolnoNia.Baccarat.StatConstans;
import com.SolnoNia.Baccarat.Utilities;
import com.facebook.UiLifecycleHelper;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.norrodex.baccarat.R;
import com.teldatia.util.MyApplication;

public class MenuView extends ZalveLorLayout implements OnTouchListener {

	MyApplication Applicationclass;
	ImageView newGame =null;
	ImageView tableSetting = null;
	private SharedPreferences tableStatPrefs;
	SharedPreferences sharedpreferences=null;
	/**
	 * The field is static, so every MenuView shares one text view, and the latest initViews call
	 * replaces it. onTouch reads its text to decide whether the bonus button responds.
	 */
	public static TextView bonusPointTextView;
	ImageView continueGame = null, gameLeaderBoard, gameAchievement,
			getChips = null, notifications, bonusPoints;
	private MenuActivity mContext;
	private SharedPreferences.Editor prefEditor;

	boolean NotificationEnabled = true;
	int Bonuspointval = 0;
	UiLifecycleHelper muiHelper;
	GoogleApiClient mGoogleApiClient;
	Utilities mUtilities;
	/**
	 * Set to "achievement" or "leaderboard" before sign-in is checked. It therefore records which
	 * Games screen was requested when the tap only started a sign-in.
	 */
	public String ButtonsVal = "";

	/**
	 * The context must be a MenuActivity, or the cast fails. The GoogleApiClient kept here is the
	 * one every Games call in onTouch and unlockAchievement uses.
	 */
	public MenuView(Context context, UiLifecycleHelper uiHelper,
			GoogleApiClient mGoogleApiClient1) {
		super(context);
		mContext = (MenuActivity) context;
		muiHelper = uiHelper;
		mGoogleApiClient = mGoogleApiClient1;
		mUtilities = new Utilities();
		setBackgroundResource(R.drawable.bg);
	}

	/**
	 * Assigns both preference fields before creating any views. onTouch and unlockAchievement
	 * dereference them, so a touch before this runs would throw NullPointerException.
	 */
	@SuppressLint("NewApi")
	public void initViews() {
		tableStatPrefs = mContext.getSharedPreferences("MyTimerPref",
				Context.MODE_PRIVATE);

		sharedpreferences = mContext.getSharedPreferences(
				"settingspref", Context.MODE_PRIVATE);
		
		tableSetting = new ImageView(mContext);
		tableSetting.setImageDrawable(getResources().getDrawable(
				R.drawable.setting_off));
		tableSetting.setLayoutParams(getParamsRelative(280, 131, 650, 600));
		tableSetting.setScaleType(ScaleType.FIT_CENTER);
		tableSetting.setId(MenuActivity.TAG_GET_Settings);
		tableSetting.setClickable(true);
		tableSetting.setOnTouchListener(this);
		addView(tableSetting);
		
		continueGame = new ImageView(mContext);

		continueGame.setImageDrawable(getResources().getDrawable(
				R.drawable.continue_game_off));
		// Continue is only available once hands have been dealt
		if (Build.VERSION.SDK_INT <= 15) {
			// Hands_Dealt is stored as a float, and any nonzero count enables Continue. Devices at
			// SDK 15 or lower use setAlpha and newer ones use setImageAlpha; in both cases 150 out
			// of 255 dims the icon. A disabled view does not pass touches to its OnTouchListener,
			// so the ContinueGame case only runs when a count exists.
			if (sharedpreferences.getFloat("Hands_Dealt", 0) != 0) {
				continueGame.setAlpha(255);
				continueGame.setEnabled(true);
			} else {
				continueGame.setAlpha(150);
				continueGame.setEnabled(false);
			}
		} else if (Build.VERSION.SDK_INT > 15) {
			if (sharedpreferences.getFloat("Hands_Dealt", 0) != 0) {
				continueGame.setImageAlpha(255);
				continueGame.setEnabled(true);
			} else {
				continueGame.setImageAlpha(150);
				continueGame.setEnabled(false);
			}
		}
		continueGame
				.setLayoutParams(getParamsRelative(280, 131, 240, 600));
		continueGame.setScaleType(ScaleType.FIT_CENTER);
		continueGame.setId(MenuActivity.TAG_GET_ContinueGame);
		continueGame.setOnTouchListener(this);
		addView(continueGame);

		getChips = new ImageView(mContext);
		getChips.setImageDrawable(getResources().getDrawable(
				R.drawable.getchip_off));
		getChips.setLayoutParams(getParamsRelative(280, 131, 450, 640));
		getChips.setScaleType(ScaleType.FIT_CENTER);
		getChips.setId(MenuActivity.TAG_GET_GetChips);
		getChips.setClickable(true);
		getChips.setOnTouchListener(this);
		addView(getChips);

		newGame = new ImageView(mContext);
		newGame.setImageDrawable(getResources().getDrawable(
				R.drawable.new_game_off));
		newGame.setLayoutParams(getParamsRelative(280, 131, 450, 500));
		newGame.setScaleType(ScaleType.FIT_CENTER);
		newGame.setId(MenuActivity.TAG_GET_NewGame);
		newGame.setClickable(true);
		newGame.setOnTouchListener(this);
		addView(newGame);
		
		gameLeaderBoard = new ImageView(mContext);
		gameLeaderBoard.setImageDrawable(getResources().getDrawable(
				R.drawable.leaderboard_btn));
		gameLeaderBoard.setLayoutParams(getParamsRelative(132, 97, 930, 15));
		gameLeaderBoard.setScaleType(ScaleType.FIT_CENTER);
		gameLeaderBoard.setId(MenuActivity.TAG_LEADERBOARD);
		gameLeaderBoard.setOnTouchListener(this);
		addView(gameLeaderBoard);

		gameAchievement = new ImageView(mContext);
		gameAchievement.setImageDrawable(getResources().getDrawable(
				R.drawable.achievement_btn));
		gameAchievement
				.setLayoutParams(getParamsRelative(132, 97, 930, 115));
		gameAchievement.setScaleType(ScaleType.FIT_CENTER);
		gameAchievement.setId(MenuActivity.TAG_GET_GameCenter);
		gameAchievement.setOnTouchListener(this);
		addView(gameAchievement);
		
		ImageView facebookLike = new ImageView(mContext);
		facebookLike.setImageDrawable(getResources().getDrawable(
				R.drawable.like_off));
		facebookLike.setLayoutParams(getParamsRelative(132, 97, 930, 215));
		facebookLike.setScaleType(ScaleType.FIT_CENTER);
		facebookLike.setId(MenuActivity.TAG_GET_FacebookLike);
		facebookLike.setClickable(true);
		facebookLike.setOnTouchListener(this);
		addView(facebookLike);
		
		bonusPoints = new ImageView(mContext);
		bonusPoints.setImageDrawable(getResources().getDrawable(
				R.drawable.bonus_points_off));
		bonusPoints
				.setLayoutParams(getParamsRelative(132, 97, 930, 315));
		bonusPoints.setScaleType(ScaleType.FIT_CENTER);
		bonusPoints.setId(MenuActivity.TAG_GET_BonusPoints);
		bonusPoints.setClickable(true);
		bonusPoints.setOnTouchListener(this);
		addView(bonusPoints);
		
		bonusPointTextView=new TextView(mContext);
		
		 // Stored as an int that defaults to 0 when absent. The number is shown as its plain
		 // digits, so a text of exactly "0" later makes the bonus button ignore touches.
		 Bonuspointval = sharedpreferences.getInt("bonus_points", 0);
		 bonusPointTextView.setLayoutParams(getParamsRelative(132, 97, 968, 337));
		 bonusPointTextView.setId(MenuActivity.TAG_GET_BonusPoints_TextView);
		 // Only tablets get size 25; other devices keep the TextView's default text size.
		 if (ChipsManager.isTablet(mContext)) {
			 bonusPointTextView.setTextSize(25);
			}
		 addView(bonusPointTextView);
		Log.d("MenuView", "Bonuspointval"+Bonuspointval);
		bonusPointTextView.setText(Html.fromHtml(String.valueOf(Bonuspointval)));
		bonusPointTextView.setTextColor(Color.DKGRAY);

		// A missing key counts as enabled, and this value only decides which icon is shown at
		// start. onTouch rereads the preference itself when toggling.
		NotificationEnabled = sharedpreferences.getBoolean(
				"Notifications", true);
		
		notifications = new ImageView(mContext);
		if (NotificationEnabled) {
			notifications.setImageDrawable(getResources().getDrawable(
					R.drawable.notification_on));
		} else {
			notifications.setImageDrawable(getResources().getDrawable(
					R.drawable.notification_off));
		}
		
		notifications.setLayoutParams(getParamsRelative(132, 97, 930, 415));
		notifications.setScaleType(ScaleType.FIT_CENTER);
		notifications.setId(MenuActivity.TAG_GET_Notifications);
		notifications.setClickable(true);
		notifications.setOnTouchListener(this);
		addView(notifications);
	}

	/**
	 * Every event on every view returns true, so each gesture is consumed here. That is why the
	 * ACTION_UP that follows a press reaches the icon-reset branches. Navigation happens on
	 * ACTION_DOWN, so it triggers on first contact rather than on release.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		switch (v.getId()) {
		case MenuActivity.TAG_GET_ContinueGame:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				continueGame.setImageDrawable(getResources().getDrawable(
						R.drawable.continue_game));
				// Continue passes "ContinueGame" as the From extra to TableActivity and finishes
				// the menu at once. Because the menu is gone, no ACTION_UP reset is needed for
				// this icon.
				Intent continuegame_i = new Intent(mContext,
						TableActivity.class);
				continuegame_i.putExtra("From", "ContinueGame");
				mContext.startActivity(continuegame_i);
				mContext.finish();
			}

			break;
		case MenuActivity.TAG_GET_Settings:

			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// Settings opens on press and the menu finishes right away. The ACTION_UP branch
				// below only swaps the icon back if the view still receives that event.
				tableSetting.setImageDrawable(getResources().getDrawable(
						R.drawable.setting));
				Intent i_settings = new Intent(
						mContext.getApplicationContext(),
						SettingsActivity.class);
				mContext.startActivityForResult(i_settings, 1);
				mContext.finish();
			}

			if (event.getAction() == MotionEvent.ACTION_UP) {
				tableSetting.setImageDrawable(getResources().getDrawable(
						R.drawable.setting_off));

			}

			break;

		case MenuActivity.TAG_GET_NewGame:

			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				newGame.setImageDrawable(getResources().getDrawable(
						R.drawable.new_game6));

				// MaxAmtGiven defaults to 10000 when absent. It is declared final so the dialog's
				// listener can capture it. Both branches save table preferences with it before
				// starting MachineOne and finishing the menu.
				final float maxAmtGiven = tableStatPrefs.getFloat(
						"MaxAmtGiven", 10000);
				// Ask for confirmation before discarding a game in progress
				if (sharedpreferences.getFloat("Hands_Dealt", 0) != 0) {
					// The dialog can't be dismissed with the back key. Cancel has no listener, so
					// it only closes the dialog and leaves the saved game untouched.
					AlertDialog.Builder builder = new AlertDialog.Builder(
							mContext);
					builder.setTitle(getResources().getString(
							R.string.new_game));
					builder.setMessage("").setCancelable(false);
					builder.setPositiveButton("OK",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {

									BettingLogic.saveTablePrefrences(sharedpreferences, maxAmtGiven);
									Intent i_selectcountry = new Intent(
											mContext.getApplicationContext(),
											MachineOne.class);
									mContext.startActivityForResult(
											i_selectcountry, 1);
									mContext.finish();
								}
							});
					builder.setNegativeButton("Cancel", null);
					builder.show();

				} else {
					BettingLogic.saveTablePrefrences(sharedpreferences, maxAmtGiven);
					Intent i_selectcountry = new Intent(
							mContext.getApplicationContext(), MachineOne.class);
					mContext.startActivityForResult(i_selectcountry, 1);
					mContext.finish();
				}
			}
			if (event.getAction() == MotionEvent.ACTION_UP) {
				newGame.setImageDrawable(getResources().getDrawable(
						R.drawable.new_game_off));
			}

			break;
		case MenuActivity.TAG_GET_GetChips:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				getChips.setImageDrawable(getResources().getDrawable(
						R.drawable.getchip));
				// Unlike the other navigation cases, the menu is not finished, so returning from
				// the chip screen comes back here.
				Intent getchips_i = new Intent(mContext, GetChipsActivity.class);
				mContext.startActivity(getchips_i);

			}

			break;
		case MenuActivity.TAG_GET_GameCenter:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				ButtonsVal = "achievement";
				gameAchievement.setImageDrawable(getResources().getDrawable(
						R.drawable.achievement_btn_on));
				// When signed in, achievements are first unlocked from stored stats and then the
				// achievements screen opens with REQUEST_ACHIEVEMENTS. Otherwise only sign-in
				// starts, and ButtonsVal keeps the request.
				if (mContext.isSignedin()) {
					unlockAchievement();
					mContext.startActivityForResult(
							Games.Achievements.getAchievementsIntent(mGoogleApiClient),
							MenuActivity.REQUEST_ACHIEVEMENTS);
				} else {
					mContext.gameServicesSignIn();
				}

			}
			if (event.getAction() == MotionEvent.ACTION_UP) {
				gameAchievement.setImageDrawable(getResources().getDrawable(
						R.drawable.achievement_btn));
			}
			break;

		case MenuActivity.TAG_GET_FacebookLike:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// The Facebook login starts only when the device is online. Otherwise a long toast
				// shows the no-internet message.
				if(Utilities.isOnline(mContext))
				{
					mContext.FacebookWeblogin(mContext);
					
				}
				else
				{
					  Toast.makeText(mContext,String.format(getResources().getString(R.string.internet_not_available)),
					    Toast.LENGTH_LONG).show();
				}
			}
			break;
		case MenuActivity.TAG_GET_BonusPoints:
			// The check wraps both event branches. When the displayed points are "0", neither the
			// icon swap nor the BonusPointActivity launch happens.
			if(!bonusPointTextView.getText().toString().equals("0"))
			{
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				bonusPoints.setImageDrawable(getResources().getDrawable(
						R.drawable.bonus_points_on));
				Intent intentobj = new Intent(mContext,
						BonusPointActivity.class);
				mContext.startActivity(intentobj);
			}
			if (event.getAction() == MotionEvent.ACTION_UP) {
				bonusPoints.setImageDrawable(getResources().getDrawable(
						R.drawable.bonus_points_off));
			}
			}
			break;

		case MenuActivity.TAG_GET_Notifications:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {

				// Reads the current flag with default true and writes its opposite, so the first
				// tap with no saved key turns notifications off. Turning off cancels any started
				// alarm and turning on starts the alarm service. commit writes synchronously
				// before the handler returns.
				prefEditor = sharedpreferences.edit();
				if (sharedpreferences.getBoolean("Notifications", true)) {

					prefEditor.putBoolean("Notifications", false);
					mContext.cancelIfAnyAlarmStarted();
					notifications.setImageDrawable(getResources().getDrawable(
							R.drawable.notification_off));
				} else {
					prefEditor.putBoolean("Notifications", true);
					mUtilities.startAlarmService(mContext);
					notifications.setImageDrawable(getResources().getDrawable(
							R.drawable.notification_on));

				}
				prefEditor.commit();
			}
			break;
			
		case MenuActivity.TAG_LEADERBOARD:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				gameLeaderBoard.setImageDrawable(getResources().getDrawable(
						R.drawable.leaderboard_btn_on));
				ButtonsVal = "leaderboard";
				if (mContext.isSignedin()) {
					// The float cast to long drops any fraction, so a stored 1234.9 is sent as
					// 1234 before scaling. The scaled value stays within long range only while the
					// stored score is below about 9.2e12.
					long leaderboardScore = (long) sharedpreferences.getFloat(StatConstans.PLAYER_MAXIMUM_SCORE, 0);
					// Scales by 10 to the 6th, the unit the leaderboard counts in; a stored 1234 gives
					// 1234000000.
					leaderboardScore = leaderboardScore * 1000000L;
					Log.d(getClass().getSimpleName(), "leaderboard"+String.valueOf(leaderboardScore));
					// The score is submitted before the leaderboard screen opens. The same string
					// resource identifies the leaderboard for both calls.
					Games.Leaderboards.submitScoreImmediate(mGoogleApiClient,getResources().getString(R.string.leaderboard_baccarat_leaderboard),leaderboardScore);
					mContext.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(mGoogleApiClient,getResources().getString(R.string.leaderboard_baccarat_leaderboard)),MenuActivity.REQUEST_LEADERBOARDS);
					
				} else {
					mContext.gameServicesSignIn();
				}
			}

			if (event.getAction() == MotionEvent.ACTION_UP) {
				gameLeaderBoard.setImageDrawable(getResources().getDrawable(
						R.drawable.leaderboard_btn));
			}
			break;
		}
		return true;
	}

	/**
	 * Each threshold is tested on its own, so crossing a higher one also unlocks every lower one;
	 * for example, 12 wins in a row unlocks the 3, 5 and 10 achievements. Every call resends the
	 * unlocks for all thresholds met, whether or not they were unlocked before.
	 */
	public void unlockAchievement() {
		int No_of_gameswins = sharedpreferences.getInt(
				StatConstans.GAME_WINS_IN_ROW, 0);
		Log.d(getClass().getSimpleName(), "No_of_gameswins"+String.valueOf(No_of_gameswins));
		if (No_of_gameswins >= 3) {
			Games.Achievements.unlock(mGoogleApiClient,
					getResources().getString(R.string.achievement_baccaratachievement5));
		}

		if (No_of_gameswins >= 5) {
			Games.Achievements.unlock(mGoogleApiClient,
					getResources().getString(R.string.achievement_baccaratachievment6));
		}

		if (No_of_gameswins >= 10) {
			Games.Achievements.unlock(mGoogleApiClient,
					getResources().getString(R.string.achievement_baccaratachievement7));
		}
		if (No_of_gameswins >= 15) {
			Games.Achievements.unlock(mGoogleApiClient,
					getResources().getString(R.string.achievement_baccaratachievement8));

		}

		if (No_of_gameswins >= 20) {
			Games.Achievements.unlock(mGoogleApiClient,
					getResources().getString(R.string.achievement_baccaratachievement9));

		}

		int No_of_Handswins = sharedpreferences.getInt(
				StatConstans.NUMBER_OF_HANDWINS, 0);
		// The outer check skips the three inner tests when fewer than 100 hands were won. For
		// example, 600 hand wins unlocks the 100 and 500 achievements but not the 1000 one.
		if (No_of_Handswins >= 100) {

			if (No_of_Handswins >= 100) {
				Games.Achievements.unlock(mGoogleApiClient,
						getResources().getString(R.string.achievement_baccaratachievement2));

			}
			if (No_of_Handswins >= 500) {
				Games.Achievements.unlock(mGoogleApiClient,
						getResources().getString(R.string.achievement_baccaratachievement3));

			}
			if (No_of_Handswins >= 1000) {
				Games.Achievements.unlock(mGoogleApiClient,
						getResources().getString(R.string.achievement_baccaratachievement4));

			}
		}

		// The comparison is strict, so a stored maximum of exactly 1000000 does not unlock this
		// achievement, while 1000001 does.
		if (sharedpreferences.getFloat(StatConstans.PLAYER_MAXIMUM_SCORE, 0) > 1000000) {

			Games.Achievements.unlock(mGoogleApiClient,
					getResources().getString(R.string.achievement_baccaratachievement1));

		}

	}
}
