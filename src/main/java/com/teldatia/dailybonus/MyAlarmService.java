/*
 * On each start, builds an intent for MenuActivity carrying the FREE_CHIPS_ACTIVITY flag and a
 * FREE_CHIPS amount of 1000, wraps it in a PendingIntent and posts a notification that opens it.
 * From API level O on, it first makes sure the notification channel exists. The service then stops
 * itself and asks not to be restarted.
 */
package com.teldatia.dailybonus;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.Activity.Baccarat.MenuActivity;
import com.SolnoNia.Baccarat.StatConstans;
import com.norrodex.baccarat.R;

/**
 * Started by the daily alarm: posts the free-chips notification, whose tap opens the menu with the
 * chips to credit, and stops.
 */
public class MyAlarmService extends Service {

	/**
	 * Chips a day, the same as the table's hourly bonus.
	 */
	public static final int DAILY_BONUS_CHIPS = 1000;

	private static final String CHANNEL_ID = "daily_bonus";
	/**
	 * A fixed id, so each day's notification replaces one still showing instead of adding another.
	 */
	private static final int NOTIFICATION_ID = 1;

	@Override
	public IBinder onBind(Intent intent) {
		// Returns no binder, so the service can only be started.
		return null;
	}

	@SuppressWarnings("deprecation")
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

		Intent menuIntent = new Intent(this, MenuActivity.class);
		menuIntent.putExtra(StatConstans.FREE_CHIPS_ACTIVITY, true);
		menuIntent.putExtra(StatConstans.FREE_CHIPS, DAILY_BONUS_CHIPS);
		// NEW_TASK is required to start an activity from a service's context; CLEAR_TOP closes any
		// activities above an existing MenuActivity in that task.
		menuIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// FLAG_UPDATE_CURRENT replaces the extras of a matching pending intent, so a tap carries
		// these values.
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0, menuIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);

		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Creating a channel whose id already exists does not add a second one, so repeating
			// this on every start adds nothing.
			manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Daily bonus",
					NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(this, CHANNEL_ID);
		} else {
			builder = new Notification.Builder(this);
		}
		builder.setSmallIcon(R.drawable.ic_launcher)
				.setContentTitle("Baccarat")
				.setContentText("Your daily " + DAILY_BONUS_CHIPS + " free chips are waiting. Tap to collect.")
				.setContentIntent(contentIntent)
				.setAutoCancel(true);
		// getNotification is the older name for build; the SuppressWarnings above covers it and
		// the one-argument builder.
		manager.notify(NOTIFICATION_ID, builder.getNotification());

		stopSelf(startId);
		// If the process is killed, the system does not restart the service; the next alarm starts
		// it again.
		return START_NOT_STICKY;
	}
}
