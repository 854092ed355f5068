/*
 * Robolectric tests cover the statistics screens, the settings menu, the rules pager and the chip
 * purchase screen. They also check how a finished shoe and natural wins are recorded. start() runs
 * an activity's setup and drains the main looper. root() returns the view the activity set as
 * content, which the tests then walk by child index. These public static helpers are reused by
 * PatternsTest. Statistics go to two stores: "pref" holds lifetime figures and "settingspref"
 * holds the current table's.
 */
package com.Activity.Baccarat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.SolnoNia.Baccarat.Baccarat;
import com.SolnoNia.Baccarat.ChipsManager;
import com.norrodex.baccarat.R;
import com.norrodex.baccarat.TableSettinsActivity;
import com.teldatia.util.Inventory;
import com.teldatia.util.Purchase;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Statistics, settings menu, rules pager and get chips screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land-mdpi")
public class MenuScreensTest {

	public static <T extends Activity> T start(Class<T> type) {
		// setup takes the activity through create, start and resume; the idle then runs what those
		// steps posted.
		T a = Robolectric.buildActivity(type).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return a;
	}

	public static ViewGroup root(Activity a) {
		// android.R.id.content is the frame that holds the content view; its first child is the
		// layout the activity set.
		return (ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
	}

	public static void touch(View v, int action) {
		// Sends one event of the given action without running the looper; the screens below are
		// checked right after an ACTION_DOWN.
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
	}

	public static String next(Activity a) {
		// If nothing was started, getNextStartedActivity returns null and the call fails the test
		// with a NullPointerException.
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	public static SharedPreferences prefs(String name) {
		// Mode 0 is MODE_PRIVATE.
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
	}

	// name -> value of every statistics row the screen's list gives
	static Map<String, String> rows(Activity a) {
		// The statistics list is the first child of the root layout.
		ListView list = (ListView) root(a).getChildAt(0);
		Map<String, String> rows = new HashMap<String, String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Each row is built straight from the adapter with no recycled view, so rows the list
			// never laid out are read too.
			View row = list.getAdapter().getView(i, null, list);
			TextView name = row.findViewById(R.id.Header_Name);
			// Rows without a name view are skipped.
			if (name != null) {
				rows.put(name.getText().toString(),
						((TextView) row.findViewById(R.id.Header_Value)).getText().toString());
			}
		}
		return rows;
	}

	@Test
	public void statisticsScreensListStoredFiguresAndGoBack() {
		// Table store figures; floats print with one decimal, so 12 reads "12.0" and 350.5 reads
		// "$350.5".
		prefs("settingspref").edit().putFloat("Hands_Dealt", 12).putFloat("House_Winnigs", 350.5f)
				.putFloat("Player_Pair_Bonus_Wins", 3).commit();
		// The lifetime store gets different figures, so each screen can be told apart by the store
		// it reads.
		prefs("pref").edit().putFloat("Hands_Dealt", 40).putFloat("Avg_Player_Pair_Win_Amount", 75).commit();

		StatsActivity table = start(StatsActivity.class);
		Map<String, String> rows = rows(table);
		assertEquals("12.0", rows.get(table.getString(R.string.hands_dealt)));
		assertEquals("$350.5", rows.get(table.getString(R.string.house_winnings)));
		assertEquals("3.0", rows.get(table.getString(R.string.player_pair_bonus_wins)));
		// MachineOne's TAG_GET_US id is the back control on both statistics screens; a single
		// ACTION_DOWN is enough to leave.
		touch(table.findViewById(MachineOne.TAG_GET_US), MotionEvent.ACTION_DOWN);
		Intent back = shadowOf(table).getNextStartedActivity();
		assertEquals(TableActivity.class.getName(), back.getComponent().getClassName());
		// The intent back to the table carries From = "tableStats".
		assertEquals("tableStats", back.getStringExtra("From"));
		assertTrue(table.isFinishing());

		// The lifetime screen reads "pref": 40 hands and an average of 75 printed as "$75.0".
		StatSettingsActivity life = start(StatSettingsActivity.class);
		rows = rows(life);
		assertEquals("40.0", rows.get(life.getString(R.string.hands_dealt)));
		assertEquals("$75.0", rows.get(life.getString(R.string.avg_player_pair_win_amt)));
		touch(life.findViewById(MachineOne.TAG_GET_US), MotionEvent.ACTION_DOWN);
		assertEquals(MenuActivity.class.getName(), next(life));
		assertTrue(life.isFinishing());
	}

	// A finished shoe counts in the lifetime ("pref") and the table ("settingspref") statistics.
	@Test
	public void finishedShoeIsCountedInTableStatisticsToo() {
		TableActivity t = start(TableActivity.class);
		// Plays at most 20 games on one shoe object and stops as soon as the lifetime store
		// records a completed shoe.
		Baccarat shoe = new Baccarat(1);
		for (int i = 0; i < 20 && prefs("pref").getFloat("Shoes_Completed", 0) == 0; i++) {
			shoe.game(t);
		}
		// The same single shoe must show in both stores.
		assertEquals(1f, prefs("pref").getFloat("Shoes_Completed", 0), 0);
		assertEquals(1f, prefs("settingspref").getFloat("Shoes_Completed", 0), 0);
	}

	// A won natural Player or Tie hand counts as a natural win in both statistics.
	@Test
	public void naturalWinsAreCounted() {
		// Player 8 against banker 3 is a natural Player win; the second call keeps player 8 and
		// sets banker 8, making a natural tie.
		Baccarat.bankerValue = 3;
		Baccarat.playerValue = 8;
		ChipsManager.CheckforWinner(true, "Player", 2, 100, RuntimeEnvironment.getApplication());
		Baccarat.bankerValue = 8;
		ChipsManager.CheckforWinner(false, "Tie", 0, 100, RuntimeEnvironment.getApplication());
		// Player_Natural_Hands_Dealt is 1 after two calls with a player eight, so only one of the
		// two calls counts it.
		for (String store : new String[] { "pref", "settingspref" }) {
			assertEquals(1f, prefs(store).getFloat("Player_Natural_Hands_Dealt", 0), 0);
			assertEquals(1f, prefs(store).getFloat("Player_Natural_Wins", 0), 0);
			assertEquals(1f, prefs(store).getFloat("Tie_Natural_Wins", 0), 0);
		}
	}

	@Test
	public void settingsMenuOpensEachScreenAndRulesPagerMoves() {
		// ids 1 to 5: home, rules, table settings, pattern list, statistics
		Class<?>[] to = { MenuActivity.class, BaccaratRulesActivity.class, TableSettinsActivity.class,
				AddPatternsActivity.class, StatSettingsActivity.class };
		// Each id needs a fresh settings screen, because the touch finishes the one that received
		// it.
		for (int id = 1; id <= 5; id++) {
			SettingsActivity s = start(SettingsActivity.class);
			touch(s.findViewById(id), MotionEvent.ACTION_DOWN);
			assertEquals(to[id - 1].getName(), next(s));
			assertTrue(s.isFinishing());
		}

		BaccaratRulesActivity r = start(BaccaratRulesActivity.class);
		// The pager is the first child of the rules root.
		ViewPager pager = (ViewPager) root(r).getChildAt(0);
		View next = r.findViewById(BaccaratRulesActivity.TAG_GET_BaccaratRulesNext),
				prev = r.findViewById(BaccaratRulesActivity.TAG_GET_BaccaratRulesPrev);
		// On the first page, previous is hidden.
		assertEquals(View.GONE, prev.getVisibility());
		touch(next, MotionEvent.ACTION_DOWN);
		assertEquals(1, pager.getCurrentItem());
		assertEquals(View.VISIBLE, prev.getVisibility());
		// Three more pages from page 1 reach page 4, the last, where next is hidden; the pager has
		// five pages.
		for (int i = 0; i < 3; i++) {
			touch(next, MotionEvent.ACTION_DOWN);
		}
		assertEquals(4, pager.getCurrentItem());
		assertEquals(View.GONE, next.getVisibility());
		touch(prev, MotionEvent.ACTION_DOWN);
		assertEquals(3, pager.getCurrentItem());
		assertEquals(View.VISIBLE, next.getVisibility());
		// Back from the rules leads to the settings menu.
		touch(r.findViewById(BaccaratRulesActivity.TAG_GET_BaccaratRulesBack), MotionEvent.ACTION_DOWN);
		assertEquals(SettingsActivity.class.getName(), next(r));
	}

	@Test
	public void buyingChipsCreditsOnlyAPaidPurchase() {
		SharedPreferences timer = prefs("MyTimerPref");
		// A balance of 5000 makes the credit easy to see: 5000 + 100000 = 105000.
		timer.edit().putFloat("MaxAmtGiven", 5000f).commit();
		GetChipsActivity a = start(GetChipsActivity.class);
		View buy = a.findViewById(GetChipsActivity.TAG_BUY_CHIPS1);
		// A tap on the buy button alone credits nothing and shows no toast.
		touch(buy, MotionEvent.ACTION_DOWN);
		touch(buy, MotionEvent.ACTION_UP);
		assertEquals(5000f, timer.getFloat("MaxAmtGiven", 0), 0);
		assertNull(ShadowToast.getLatestToast());

		Inventory[] inv = new Inventory[1];
		// The listener runs before queryInventoryAsync returns, so the array captures the
		// inventory the helper reports.
		a.mHelper.queryInventoryAsync((r, i) -> inv[0] = i);
		// The added purchase shows up on the next query, so the helper hands back the same
		// inventory object.
		inv[0].addPurchase(new Purchase("product_100000", ""));
		a.mHelper.queryInventoryAsync(a.mGotInventoryListener);
		// One product_100000 purchase adds 100000 to the 5000 balance.
		assertEquals(105000f, timer.getFloat("MaxAmtGiven", 0), 0);
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith("105000.0"));
		// consumed: asking again credits nothing more
		a.mHelper.queryInventoryAsync(a.mGotInventoryListener);
		assertEquals(105000f, timer.getFloat("MaxAmtGiven", 0), 0);

		// The back control finishes the screen.
		touch(a.findViewById(GetChipsActivity.TAG_BACK), MotionEvent.ACTION_DOWN);
		assertTrue(a.isFinishing());
	}
}
