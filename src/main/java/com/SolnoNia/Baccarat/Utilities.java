package com.SolnoNia.Baccarat;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.widget.AdapterView;

import com.teldatia.dailybonus.MyAlarmService;

/**
 * Helpers shared by the activities and the menu.
 */
public class Utilities {

	@SuppressWarnings("deprecation")
	public static void removeOnGlobalLayoutListener(View v, OnGlobalLayoutListener listener) {
		// removeOnGlobalLayoutListener exists only from API 16; earlier versions have just the
		// deprecated name.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			v.getViewTreeObserver().removeGlobalOnLayoutListener(listener);
		} else {
			v.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
		}
	}

	/**
	 * Lets go of a finished screen: detaches every background drawable from its view and removes
	 * the children of each group below view.
	 */
	public static void unbindDrawables(View view) {
		if (view.getBackground() != null) {
			// Clearing the callback stops the drawable from holding on to its view.
			view.getBackground().setCallback(null);
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			// Children are unbound before their group is emptied, so every level of the tree is
			// reached.
			for (int i = 0; i < group.getChildCount(); i++) {
				unbindDrawables(group.getChildAt(i));
			}
			// An adapter view's children belong to its adapter; it does not allow removing them.
			if (!(view instanceof AdapterView)) {
				group.removeAllViews();
			}
		}
	}

	@SuppressWarnings("deprecation")
	public static boolean isOnline(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Null when no network is active.
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		return networkInfo != null && networkInfo.isConnected();
	}

	/**
	 * Schedules the daily bonus notification a day from now and every day after. The pending
	 * intent is the one MenuActivity.cancelIfAnyAlarmStarted cancels, so scheduling again replaces
	 * the alarm.
	 */
	public void startAlarmService(Context context) {
		Intent mIntent = new Intent(context.getApplicationContext(), MyAlarmService.class);
		// Request code 0 and an equal intent give the same PendingIntent every time, which is how
		// a later call or a cancel finds this alarm.
		PendingIntent pendingIntent = PendingIntent.getService(context, 0, mIntent, 0);
		AlarmManager alarmManager = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		// RTC does not wake the device, and inexact repeating lets the system shift delivery. The
		// first run is INTERVAL_DAY, 86,400,000 ms, from now.
		alarmManager.setInexactRepeating(AlarmManager.RTC,
				System.currentTimeMillis() + AlarmManager.INTERVAL_DAY,
				AlarmManager.INTERVAL_DAY, pendingIntent);
	}
}
