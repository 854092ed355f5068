/*
 * Robolectric tests of the launch path. The first resolves the launcher activity from the package
 * manager and checks that it is SplashScreen, that it counted one launch and that it has started
 * nothing yet. It then advances the main looper by 2 s and expects MenuActivity started and the
 * splash finishing. The second opens MachineOne three times, presses a different button each time
 * and checks the stored language and the started activity.
 */
package com.Activity.Baccarat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land-mdpi")
public class LaunchTest {

	@Test
	public void launcherOpensTheMenuAndCountsTheLaunch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Taking the class from the launch intent tests which activity the manifest marks as the
		// launcher.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity splash = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();
		assertTrue(splash instanceof SplashScreen);
		// Robolectric gives each test fresh preferences, so the first launch makes the count 1.
		assertEquals(1, app.getSharedPreferences("settingspref", 0).getInt("app_enter_count", 0));
		// The splash posted its switch 2000 ms ahead and the main looper's clock has not moved, so
		// nothing has started yet.
		assertNull(shadowOf(splash).getNextStartedActivity());

		// Advancing exactly 2 s is enough to run the task due at that time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(MenuActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	/**
	 * A new screen each time, since every pick finishes the one it used; idle runs the work
	 * already posted to the main looper.
	 */
	private MachineOne countryScreen() {
		MachineOne m = Robolectric.buildActivity(MachineOne.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return m;
	}

	private Intent pick(MachineOne m, View button) {
		MenuActivityTest.press(button);
		assertTrue(m.isFinishing());
		return shadowOf(m).getNextStartedActivity();
	}

	@Test
	public void countryScreenStoresTheLanguageAndOpensTheTableOrGoesBack() {
		android.content.SharedPreferences prefs = RuntimeEnvironment.getApplication()
				.getSharedPreferences("settingspref", 0);
		MachineOne m = countryScreen();
		Intent table = pick(m, m.findViewById(MachineOne.TAG_GET_China));
		assertEquals("zh", prefs.getString("DeviceLanguage", null));
		assertEquals(TableActivity.class.getName(), table.getComponent().getClassName());
		assertEquals("NewGame", table.getStringExtra("From"));

		m = countryScreen();
		table = pick(m, m.findViewById(MachineOne.TAG_GET_US));
		assertEquals("en", prefs.getString("DeviceLanguage", null));
		assertEquals(TableActivity.class.getName(), table.getComponent().getClassName());
		assertEquals("NewGame", table.getStringExtra("From"));

		// the back button is the third child and shares the US id
		m = countryScreen();
		// An id lookup cannot tell the back button from the US button, so it is reached by its
		// position in their shared parent.
		View back = ((ViewGroup) m.findViewById(MachineOne.TAG_GET_China).getParent()).getChildAt(2);
		assertEquals(MenuActivity.class.getName(), pick(m, back).getComponent().getClassName());
	}
}
