/*
 * Static helpers around a round. getWinEntity turns Baccarat's static banker and player values
 * into a winner code, the locale methods switch the app's resource configuration to a language
 * code, and saveTablePrefrences clears the statistics file. setLocaleInPrefs also stores the code
 * under DeviceLanguage, which TableActivity reads back in onCreate and applies with setLocale.
 * Each preference write is committed at once.
 */
package com.SolnoNia.Baccarat;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.util.Locale;

public class BettingLogic {

	public static int getWinEntity() {
		System.out.println("In The Betting Logic 2nd Method........................... 2222");
		// Reads the statics left by the last Baccarat.game call, so it must follow that call; for
		// example, banker 6 and player 8 give -2 and so code 2.
		int gameValue = Baccarat.bankerValue - Baccarat.playerValue;
		int winValue = 0;
		if (gameValue > 0) {//Banker Wins
			winValue = 1;
		} else if (gameValue < 0) { //Player Wins
			winValue = 2;
		} else {
			winValue = 0;//Tie
		}

		return winValue;
	}

	public static void setLocale(String lang, Context mContext) {

		// The configuration is changed in place through the shared Resources; strings loaded after
		// this call use the new language, while text already shown keeps the old one.
		Locale myLocale = new Locale(lang);

		Resources res = mContext.getResources();
		DisplayMetrics dm = res.getDisplayMetrics();
		Configuration conf = res.getConfiguration();
		conf.locale = myLocale;
		res.updateConfiguration(conf, dm);

	}

	public static void setLocaleInPrefs(String lang, SharedPreferences prefs, Context mContext) {
		// The code is saved before it is applied, then the same update as setLocale follows.
		saveThePreferenceString(prefs, "DeviceLanguage", lang);
		Locale myLocale = new Locale(lang);

		Resources res = mContext.getResources();
		DisplayMetrics dm = res.getDisplayMetrics();
		Configuration conf = res.getConfiguration();
		conf.locale = myLocale;
		res.updateConfiguration(conf, dm);

	}

	/**
	 * Writes one string and commits it before returning.
	 */
	private static void saveThePreferenceString(SharedPreferences sharedpreferences, String Key, String Value) {
		SharedPreferences.Editor editor = sharedpreferences.edit();
		editor.putString(Key, Value);
		editor.commit();
	}

	/**
	 * Stores the maximum cash reached and resets all statistics
	 */
	public static void saveTablePrefrences(SharedPreferences sharedpreferences, float maxAmtGiven) {
		// A zero maximum leaves any stored Maximum_Cash_Reached as it was; each of the 51 keys
		// below is set to 0.
		if (maxAmtGiven != 0) {
			saveThePreference(sharedpreferences, "Maximum_Cash_Reached", maxAmtGiven);
		}
		// Each call commits its own key, so the reset is written key by key rather than as one
		// batch.
		saveThePreference(sharedpreferences, "Amount_Credited", 0);
		saveThePreference(sharedpreferences, "Hands_Dealt", 0);
		saveThePreference(sharedpreferences, "House_Winnigs", 0);
		saveThePreference(sharedpreferences, "User_Winnings", 0);
		saveThePreference(sharedpreferences, "Bets_Placed", 0);
		saveThePreference(sharedpreferences, "Bets_Won", 0);
		saveThePreference(sharedpreferences, "Avg_Amount_Won", 0);
		saveThePreference(sharedpreferences, "Avg_Amount_Bet", 0);
		saveThePreference(sharedpreferences, "Pattern_Found", 0);
		saveThePreference(sharedpreferences, "Pattern_Matched", 0);
		// Baccarat.game increments Shoes_Completed on each reshuffle in both pref and
		// settingspref; here it resets only in the file passed in.
		saveThePreference(sharedpreferences, "Shoes_Completed", 0);
		// Banker Statitics
		saveThePreference(sharedpreferences, "Banker_hands_Dealt", 0);
		saveThePreference(sharedpreferences, "Banker_Hands_Dealt_Percent", 0);
		saveThePreference(sharedpreferences, "Natural_Banker_Hands_Dealt", 0);
		saveThePreference(sharedpreferences, "Banker_Bets", 0);
		saveThePreference(sharedpreferences, "Banker_Wins", 0);
		saveThePreference(sharedpreferences, "Natural_Banker_Wins", 0);
		saveThePreference(sharedpreferences, "Avg_Banker_Bet_Amount", 0);
		saveThePreference(sharedpreferences, "Avg_Banker_Win_Amount", 0);
		// Tie Statitics
		saveThePreference(sharedpreferences, "Tie_Hands_Dealt", 0);
		saveThePreference(sharedpreferences, "Tie_Hands_Dealt_Percent", 0);
		saveThePreference(sharedpreferences, "Tie_Natural_Hands_Dealt", 0);
		saveThePreference(sharedpreferences, "Tie_Bets", 0);
		saveThePreference(sharedpreferences, "Tie_Wins", 0);
		saveThePreference(sharedpreferences, "Tie_Natural_Wins", 0);
		saveThePreference(sharedpreferences, "Avg_Tie_Bet_Amount", 0);
		saveThePreference(sharedpreferences, "Avg_Tie_Win_Amount", 0);
		// Player Statitics
		saveThePreference(sharedpreferences, "Player_Hands_Dealt", 0);
		saveThePreference(sharedpreferences, "Player_Hands_Dealt_Percent", 0);
		saveThePreference(sharedpreferences, "Player_Natural_Hands_Dealt", 0);
		saveThePreference(sharedpreferences, "Player_Bets", 0);
		saveThePreference(sharedpreferences, "Player_Wins", 0);
		saveThePreference(sharedpreferences, "Player_Natural_Wins", 0);
		saveThePreference(sharedpreferences, "Avg_Player_Bet_Amount", 0);
		saveThePreference(sharedpreferences, "Avg_Player_Win_Amount", 0);
		// Banker Dragon bonus Statlitics
		saveThePreference(sharedpreferences, "Banker_Dragon_Bonus_Bets", 0);
		saveThePreference(sharedpreferences, "Banker_Dragon_Bonus_Wins", 0);
		saveThePreference(sharedpreferences, "Avg_Banker_Dragon_Bet_Amount", 0);
		saveThePreference(sharedpreferences, "Avg_Banker_Dragon_Win_Amount", 0);
		// Player Dragon Bonus Statlitics
		saveThePreference(sharedpreferences, "Player_Dragon_Bonus_Bets", 0);
		saveThePreference(sharedpreferences, "Player_Dragon_Bonus_Wins", 0);
		saveThePreference(sharedpreferences, "Avg_Player_Dragon_Bet_Amount", 0);
		saveThePreference(sharedpreferences, "Avg_Player_Dragon_Win_Amount", 0);
		// Banker Pair Bet Statitics
		saveThePreference(sharedpreferences, "Banker_Pair_Bonus_Bets", 0);
		saveThePreference(sharedpreferences, "Banker_Pair_Bonus_Wins", 0);
		saveThePreference(sharedpreferences, "Avg_Banker_Pair_Bet_Amount", 0);
		saveThePreference(sharedpreferences, "Avg_Banker_Pair_Win_Amount", 0);
		// Player Pair Bet Statitics
		saveThePreference(sharedpreferences, "Player_Pair_Bonus_Bets", 0);
		saveThePreference(sharedpreferences, "Player_Pair_Bonus_Wins", 0);
		saveThePreference(sharedpreferences, "Avg_Player_Pair_Bet_Amount", 0);
		saveThePreference(sharedpreferences, "Avg_Player_Pair_Win_Amount", 0);

	}

	/**
	 * putFloat with commit; an int argument such as 0 is widened to 0.0f.
	 */
	private static void saveThePreference(SharedPreferences sharedpreferences, String Key, float Value) {
		SharedPreferences.Editor editor = sharedpreferences.edit();
		editor.putFloat(Key, Value);
		editor.commit();
	}

}
