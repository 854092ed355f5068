/*
 * Robolectric tests drive the main menu in a landscape tablet configuration. They press its views
 * with touch events and then check what follows: the preference stores, started intents, alarms,
 * notifications, toasts and game service calls. Each test builds a fresh activity with menu(),
 * which runs setup and drains the main looper so posted work has finished before any assertion.
 * setUp opens the two preference files the menu uses. It also clears the application's static
 * music player by reflection, because that field otherwise carries a player from one test into the
 * next.
 */
package com.Activity.Baccarat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.BrivoLio.Baccarat.MenuView;
import com.google.android.gms.common.api.GoogleApiClient;
import com.teldatia.dailybonus.MyAlarmService;
import com.teldatia.util.MyApplication;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land-mdpi")
public class MenuActivityTest {

	/**
	 * Application context, used to reach the preference files and system services.
	 */
	private Context app;
	/**
	 * "settingspref" holds statistics, notification, music and bonus point values; "MyTimerPref"
	 * holds the chip balance under MaxAmtGiven.
	 */
	private SharedPreferences settings, timer;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		settings = app.getSharedPreferences("settingspref", 0);
		timer = app.getSharedPreferences("MyTimerPref", 0);
		// Every media source gets a 200 ms duration and no preparation delay, so a player can
		// prepare and start under the shadow.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(200, 0));
		// MyApplication's player outlives a test; start each test without one
		playerField().set(null, null);
	}

	/**
	 * Reflective handle on the private static player field; callers pass null as the instance
	 * because the field is static.
	 */
	static Field playerField() throws Exception {
		Field f = MyApplication.class.getDeclaredField("player");
		f.setAccessible(true);
		return f;
	}

	/**
	 * Runs every task on the main looper that is due now, so handlers posted by setup or by a
	 * press have run before results are checked.
	 */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void touch(View v, int action) {
		// The event is dispatched straight to the view at (1,1), so its touch listener sees it
		// without going through the parent's hit testing.
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
		idle();
	}

	/**
	 * Sends a down and then an up, draining the looper after each, so a listener that reacts to
	 * either action fires.
	 */
	static void press(View v) {
		touch(v, MotionEvent.ACTION_DOWN);
		touch(v, MotionEvent.ACTION_UP);
	}

	/**
	 * A null intent lets Robolectric supply a default one; the daily bonus test passes the
	 * notification's intent instead.
	 */
	static MenuActivity menu(Intent intent) {
		MenuActivity a = Robolectric.buildActivity(MenuActivity.class, intent).setup().get();
		idle();
		return a;
	}

	private void pressId(MenuActivity a, int id) {
		press(a.findViewById(id));
	}

	@Test
	public void newGameAsksWhenHandsWereDealtResetsStatisticsAndOpensCountryScreen() {
		// Five dealt hands enable continue and make new game ask first; the 12500 balance is
		// expected to be copied into Maximum_Cash_Reached on reset.
		settings.edit().putFloat("Hands_Dealt", 5).putFloat("Bets_Won", 3).commit();
		timer.edit().putFloat("MaxAmtGiven", 12500).commit();
		MenuActivity a = menu(null);
		assertTrue(a.findViewById(MenuActivity.TAG_GET_ContinueGame).isEnabled());

		pressId(a, MenuActivity.TAG_GET_NewGame);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// Until the dialog is confirmed, nothing is started.
		assertNull(shadowOf(a).getNextStartedActivity());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		// Reading with a -1 default means a removed key would fail here, so the counters must be
		// written as 0.
		assertEquals(0f, settings.getFloat("Hands_Dealt", -1), 0);
		assertEquals(0f, settings.getFloat("Bets_Won", -1), 0);
		assertEquals(12500f, settings.getFloat("Maximum_Cash_Reached", 0), 0);
		assertEquals(MachineOne.class.getName(),
				shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		// The menu finishes itself after starting the next screen.
		assertTrue(a.isFinishing());

		// no hands dealt now: continue is off and does nothing, new game goes straight on
		MenuActivity b = menu(null);
		View cont = b.findViewById(MenuActivity.TAG_GET_ContinueGame);
		assertFalse(cont.isEnabled());
		press(cont);
		assertNull(shadowOf(b).getNextStartedActivity());
		pressId(b, MenuActivity.TAG_GET_NewGame);
		// The latest dialog is still the first one, so with Hands_Dealt at zero new game started
		// the next screen without asking.
		assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(MachineOne.class.getName(),
				shadowOf(b).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void notificationsToggleCancelsAndSchedulesTheDailyAlarm() {
		MenuActivity a = menu(null);
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		Intent service = new Intent(app, MyAlarmService.class);
		View toggle = a.findViewById(MenuActivity.TAG_GET_Notifications);

		press(toggle);
		assertFalse(settings.getBoolean("Notifications", true));
		// FLAG_NO_CREATE returns null when no matching PendingIntent exists, so null shows the
		// daily alarm's service intent was cancelled.
		assertNull(PendingIntent.getService(app, 0, service, PendingIntent.FLAG_NO_CREATE));

		press(toggle);
		assertTrue(settings.getBoolean("Notifications", false));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		// Turning notifications back on schedules a repeating alarm one day apart that starts the
		// alarm service.
		assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
		assertEquals(MyAlarmService.class.getName(),
				shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
		assertNotNull(PendingIntent.getService(app, 0, service, PendingIntent.FLAG_NO_CREATE));

		press(toggle);
		assertFalse(settings.getBoolean("Notifications", true));
		assertNull(PendingIntent.getService(app, 0, service, PendingIntent.FLAG_NO_CREATE));
	}

	@Test
	public void dailyBonusNotificationOpensMenuAndCreditsItsChips() {
		// Creates the alarm service and delivers one start command with flags 0 and start id 1,
		// which posts the daily bonus notification.
		Robolectric.buildService(MyAlarmService.class).create().startCommand(0, 1);
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification n = shadowOf(nm).getAllNotifications().get(0);
		// The intent saved in the notification's content PendingIntent is what a tap on it would
		// launch.
		Intent opened = shadowOf(n.contentIntent).getSavedIntent();

		menu(opened);
		// The timer store is empty, so the balance starts from the default 10000 and opening the
		// menu adds DAILY_BONUS_CHIPS once.
		assertEquals(10000f + MyAlarmService.DAILY_BONUS_CHIPS, timer.getFloat("MaxAmtGiven", 0), 0);
		assertEquals("Your account has been credited with 1000 chips", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void bonusPointsAreRedeemedAndTheButtonIgnoresTouchesAtZero() {
		// Two points redeem at 1000 chips each: the 10000 default balance plus 2000 gives the
		// 12000 checked below.
		settings.edit().putInt("bonus_points", 2).commit();
		MenuActivity a = menu(null);
		// The points label is a static field of MenuView, so the bonus activity's update can be
		// read here.
		assertEquals("2", MenuView.bonusPointTextView.getText().toString());
		pressId(a, MenuActivity.TAG_GET_BonusPoints);
		Intent started = shadowOf(a).getNextStartedActivity();
		assertEquals(BonusPointActivity.class.getName(), started.getComponent().getClassName());

		// Building the bonus activity with the started intent redeems the points during setup, and
		// the activity then finishes.
		BonusPointActivity bonus = Robolectric.buildActivity(BonusPointActivity.class, started).setup().get();
		assertEquals(12000f, timer.getFloat("MaxAmtGiven", 0), 0);
		assertEquals(0, settings.getInt("bonus_points", -1));
		assertEquals("0", MenuView.bonusPointTextView.getText().toString());
		assertEquals("Your account has been credited with 2000 chips", ShadowToast.getTextOfLatestToast());
		assertTrue(bonus.isFinishing());

		// At zero points the press starts nothing.
		pressId(a, MenuActivity.TAG_GET_BonusPoints);
		assertNull(shadowOf(a).getNextStartedActivity());
	}

	@Test
	public void leaderboardAndAchievementsGoThroughTheGamesService() {
		// Best score 1234, five wins in a row and 100 hands won are the figures that drive score
		// submission and achievements.
		settings.edit().putFloat("maximum_score", 1234).putInt("gameWins_in_a_row", 5)
				.putInt("handsWin", 100).commit();
		MenuActivity a = menu(null);
		// The client records submitted scores and unlocked achievements, which the assertions read
		// back.
		GoogleApiClient client = a.getGameHelper().getApiClient();
		assertFalse(client.isConnected());

		// not signed in: the press signs in and the sign-in submits and opens the board
		pressId(a, MenuActivity.TAG_LEADERBOARD);
		assertTrue(client.isConnected());
		// The score is submitted scaled by one million, so 1234 becomes 1234000000.
		assertEquals(Arrays.asList(1234000000L), client.getSubmittedScores("placeholder_leaderboard_baccarat"));
		ShadowActivity.IntentForResult board = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(MenuActivity.REQUEST_LEADERBOARDS, board.requestCode);
		assertEquals("com.google.android.gms.games.VIEW_LEADERBOARD_SCORES", board.intent.getAction());

		// signed in: the press itself submits the same scaled score
		pressId(a, MenuActivity.TAG_LEADERBOARD);
		// The list grows to two equal entries, so every signed-in press submits again.
		assertEquals(Arrays.asList(1234000000L, 1234000000L), client.getSubmittedScores("placeholder_leaderboard_baccarat"));
		assertEquals(MenuActivity.REQUEST_LEADERBOARDS, shadowOf(a).getNextStartedActivityForResult().requestCode);

		// signed in: the press itself unlocks and opens the achievements
		pressId(a, MenuActivity.TAG_GET_GameCenter);
		// Exactly these three achievements unlock for the stored counters; comparing sets ignores
		// unlock order.
		assertEquals(new java.util.HashSet<>(Arrays.asList("placeholder_achievement_5",
				"placeholder_achievement_6", "placeholder_achievement_2")), client.getUnlockedAchievements());
		ShadowActivity.IntentForResult ach = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(MenuActivity.REQUEST_ACHIEVEMENTS, ach.requestCode);
		assertEquals("com.google.android.gms.games.VIEW_ACHIEVEMENTS", ach.intent.getAction());
	}

	@Test
	public void facebookLikeAddsABonusPointAtTheFirstPost() {
		MenuActivity a = menu(null);
		// The first like raises the like counter to 1 and grants one bonus point, which the menu's
		// label shows.
		pressId(a, MenuActivity.TAG_GET_FacebookLike);
		assertEquals(1, settings.getInt("Facebooklikestr", 0));
		assertEquals(1, settings.getInt("bonus_points", 0));
		assertEquals("1", ((TextView) a.findViewById(MenuActivity.TAG_GET_BonusPoints_TextView)).getText().toString());
	}

	@Test
	public void facebookPostsEarnPointsOnlyAtTheirThresholds() {
		MenuActivity a = menu(null);
		StringBuilder rewarded = new StringBuilder();
		// Calls addFacebookLike directly 45 times and records each call number at which the bonus
		// points changed.
		for (int post = 1; post <= 45; post++) {
			int before = settings.getInt("bonus_points", 0);
			a.addFacebookLike();
			if (settings.getInt("bonus_points", 0) != before) {
				rewarded.append(post).append(' ');
			}
		}
		// Points come only at posts 1, 5, 10, 20 and 40, five in all, which is the 5 on the label.
		assertEquals("1 5 10 20 40 ", rewarded.toString());
		assertEquals("5", MenuView.bonusPointTextView.getText().toString());
	}

	@Test
	public void backgroundMusicFollowsTheSetting() throws Exception {
		// BGmusic 0 is off: after setup, the static player is still null.
		settings.edit().putInt("BGmusic", 0).commit();
		ActivityController<MenuActivity> c = Robolectric.buildActivity(MenuActivity.class).setup();
		assertNull(playerField().get(null));

		// Resume reads the setting again, so switching it to 1 while paused makes resume create
		// and start the player.
		c.pause();
		settings.edit().putInt("BGmusic", 1).commit();
		c.resume();
		MediaPlayer player = (MediaPlayer) playerField().get(null);
		assertTrue(player.isPlaying());
		// Pause stops playback but leaves the player in the static field.
		c.pause();
		assertFalse(player.isPlaying());
	}
}
