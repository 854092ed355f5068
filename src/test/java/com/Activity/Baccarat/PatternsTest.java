/*
 * Robolectric tests drive the pattern editor, the saved pattern list and the pattern help pager,
 * using MenuScreensTest's helpers. The editor's views are reached by child index of the root
 * layout. The P, B and remove buttons are pressed with performClick, while inverse and save are
 * pressed with touch events. A saved pattern is read back through DataStore and the Cache
 * singleton by the list screen.
 */
package com.Activity.Baccarat;

import static com.Activity.Baccarat.MenuScreensTest.next;
import static com.Activity.Baccarat.MenuScreensTest.prefs;
import static com.Activity.Baccarat.MenuScreensTest.root;
import static com.Activity.Baccarat.MenuScreensTest.start;
import static com.Activity.Baccarat.MenuScreensTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.util.cache.Cache;
import com.norrodex.baccarat.PatternHelpActivity;
import com.teldatia.util.DataStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Pattern editor, saved pattern list and pattern help. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land-mdpi")
public class PatternsTest {

	// PatternsView children: 1 the labels (PB, players, bankers, pattern), 2 P, 3 B, 4 remove,
	// 6 inverse; save is id 3
	static String label(PatternsActivity a, int i) {
		// Child 1 holds the labels; i selects one: 0 the side order, 1 players, 2 bankers, 3 the
		// pattern.
		return ((TextView) ((ViewGroup) root(a).getChildAt(1)).getChildAt(i)).getText().toString();
	}

	static void click(PatternsActivity a, int child, int times) {
		for (int i = 0; i < times; i++) {
			// performClick runs the click listener synchronously, with no touch events and no
			// looper run.
			root(a).getChildAt(child).performClick();
		}
	}

	@Test
	public void patternIsSavedAndListedAfterRestartAndHelpOpens() {
		PatternsActivity a = start(PatternsActivity.class);
		// Two P, two B and one remove leave 2-1: the remove takes off the last banker, leaving two
		// players and one banker.
		click(a, 2, 2);
		click(a, 3, 2);
		click(a, 4, 1);
		assertEquals("2-1", label(a, 3));
		assertEquals("2", label(a, 1));
		assertEquals("1", label(a, 2));
		View inverse = root(a).getChildAt(6);
		// Each inverse touch flips InverseYesNo between 0 and 1 and swaps the side order label
		// between PB and BP.
		touch(inverse, MotionEvent.ACTION_DOWN);
		assertEquals(1, prefs("pref").getInt("InverseYesNo", 0));
		assertEquals("BP", label(a, 0));
		touch(inverse, MotionEvent.ACTION_DOWN);
		assertEquals(0, prefs("pref").getInt("InverseYesNo", 1));
		assertEquals("PB", label(a, 0));
		touch(a.findViewById(PatternsActivity.ID_LAYOUT_SavePattern), MotionEvent.ACTION_DOWN);
		assertEquals(AddPatternsActivity.class.getName(), next(a));

		// Clearing the cache makes the list read the stored pattern rather than a kept copy, as
		// after a restart.
		Cache.getInstance().clearCache();
		AddPatternsActivity list = start(AddPatternsActivity.class);
		ListAdapter rows = ((ListView) root(list).getChildAt(0)).getAdapter();
		assertEquals(1, rows.getCount());
		assertEquals("2-1", rows.getItem(0));
		// View id 2 on the list opens the pattern help.
		touch(list.findViewById(2), MotionEvent.ACTION_DOWN);
		assertEquals(PatternHelpActivity.class.getName(), next(list));

		PatternHelpActivity help = start(PatternHelpActivity.class);
		ViewPager pager = (ViewPager) root(help).getChildAt(0);
		// Help view id 1 moves the pager to page 1 and then hides, so the help has two pages; id 3
		// returns to the list.
		touch(help.findViewById(1), MotionEvent.ACTION_DOWN);
		assertEquals(1, pager.getCurrentItem());
		assertEquals(View.GONE, help.findViewById(1).getVisibility());
		touch(help.findViewById(3), MotionEvent.ACTION_DOWN);
		assertEquals(AddPatternsActivity.class.getName(), next(help));
	}

	@Test
	public void editorStopsAtSeventeenAndWarnsOnEmptyRemove() {
		PatternsActivity a = start(PatternsActivity.class);
		// Remove on an empty pattern only shows a toast.
		click(a, 4, 1);
		assertEquals("The Pattern is Empty", ShadowToast.getTextOfLatestToast());
		// Eighteen P presses stop at 17; the eighteenth raises the limit dialog instead of adding.
		click(a, 2, 18);
		assertEquals("17", label(a, 1));
		assertEquals("17", label(a, 3));
		assertEquals("Max Limit for Patterns is 17",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}

	@Test
	public void patternEmptiedWithRemoveIsNotSaved() {
		PatternsActivity a = start(PatternsActivity.class);
		// Two P and one B are all taken back by three removes, leaving an empty pattern.
		click(a, 2, 2);
		click(a, 3, 1);
		click(a, 4, 3);
		assertEquals("", label(a, 3));
		touch(a.findViewById(PatternsActivity.ID_LAYOUT_SavePattern), MotionEvent.ACTION_DOWN);
		assertEquals(AddPatternsActivity.class.getName(), next(a));
		// Saving an empty pattern still opens the list but stores nothing, so the stored pattern
		// stays null.
		assertNull(DataStore.getUserPattern());
	}
}
