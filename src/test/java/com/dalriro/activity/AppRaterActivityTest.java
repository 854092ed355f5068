/*
 * Starts MenuActivity at set launch counts, stored as app_enter_count in "settingspref", and
 * checks whether it opens AppRaterActivity. The prompt first comes at count 3. It then records in
 * app_rater_count a next due count 5 launches ahead. It is skipped without an active network and
 * never comes back after a rating is submitted. On the rater, submitting with no rating shows a
 * toast and keeps the screen open, 3 stars thanks the user and finishes, and 5 stars opens the
 * store page and finishes.
 */
package com.dalriro.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.RatingBar;

import com.Activity.Baccarat.MenuActivity;
import com.teldatia.dalriro.activity.R;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land-mdpi")
public class AppRaterActivityTest {

	private Context app;
	private SharedPreferences settings;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		settings = app.getSharedPreferences("settingspref", 0);
	}

	/** Starts the menu at the given launch count; gives the app rater intent it started, or null. */
	private Intent menuAt(int enterCount) {
		// commit() writes synchronously, so the menu reads the new count when it starts.
		settings.edit().putInt("app_enter_count", enterCount).commit();
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		// Running the main looper's pending work lets any activity the menu starts be recorded
		// before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(menu).getNextStartedActivity();
		// Only an intent aimed at AppRaterActivity is returned; any other started activity gives
		// null.
		return next != null && next.getComponent() != null
				&& next.getComponent().getClassName().equals(AppRaterActivity.class.getName()) ? next : null;
	}

	/**
	 * Builds a new rater from the intent when none is given. A negative star count leaves the
	 * rating bar untouched. It then clicks the first view showing the text "Submit" and runs the
	 * main looper.
	 */
	private AppRaterActivity submit(Intent intent, AppRaterActivity rater, int stars) {
		if (rater == null) {
			rater = Robolectric.buildActivity(AppRaterActivity.class, intent).setup().get();
		}
		if (stars >= 0) {
			((RatingBar) rater.findViewById(R.id.ratingBar)).setRating(stars);
		}
		ArrayList<View> found = new ArrayList<>();
		rater.getWindow().getDecorView().findViewsWithText(found, "Submit", View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return rater;
	}

	@Test
	public void ratingPromptAsksThanksOrOpensTheStore() {
		Intent intent = menuAt(3);
		assertEquals("com.norrodex.baccarat", intent.getStringExtra("package_name"));

		// -1 submits with no rating set.
		AppRaterActivity rater = submit(intent, null, -1);
		assertEquals("Please rate first", ShadowToast.getTextOfLatestToast());
		assertFalse(rater.isFinishing());
		// The same rater is reused, now with 3 stars.
		submit(intent, rater, 3);
		assertEquals("Thanks for your feedback", ShadowToast.getTextOfLatestToast());
		assertTrue(rater.isFinishing());
		assertNull(shadowOf(rater).getNextStartedActivity());

		// A fresh rater with 5 stars opens the market link for the package.
		rater = submit(intent, null, 5);
		Intent store = shadowOf(rater).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.norrodex.baccarat", store.getDataString());
		assertTrue(rater.isFinishing());
	}

	@Test
	public void promptComesBackFiveLaunchesLaterAndOnlyOnline() {
		assertNull(menuAt(2));
		assertNotNull(menuAt(3));
		// The prompt at count 3 sets the next due count to 3 + 5 = 8.
		assertEquals(8, settings.getInt("app_rater_count", 0));
		assertNull(menuAt(7));
		assertNotNull(menuAt(8));
		assertEquals(13, settings.getInt("app_rater_count", 0));

		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		assertNull(menuAt(20));
		assertEquals(13, settings.getInt("app_rater_count", 0));
	}

	@Test
	public void aSubmittedRatingEndsThePrompts() {
		submit(menuAt(3), null, 4);
		// A rating of 4 was submitted at count 3, so count 8 brings no prompt.
		assertNull(menuAt(8));
	}
}
