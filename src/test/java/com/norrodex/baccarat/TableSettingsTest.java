/*
 * Picks table settings on TableSettinsActivity by touching views by numeric id, using
 * MenuScreensTest's helpers. Leaving through id 20 must store nothing, and leaving through id 19
 * stores codes under the "settingspref" keys. TableActivity must then build its background,
 * croupier image, shoe size and deal button from those stored values.
 */
package com.norrodex.baccarat;

import static com.Activity.Baccarat.MenuScreensTest.next;
import static com.Activity.Baccarat.MenuScreensTest.prefs;
import static com.Activity.Baccarat.MenuScreensTest.root;
import static com.Activity.Baccarat.MenuScreensTest.start;
import static com.Activity.Baccarat.MenuScreensTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.Activity.Baccarat.SettingsActivity;
import com.Activity.Baccarat.TableActivity;
import com.SolnoNia.Baccarat.CardDeck;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Table settings are kept only on save, and the table is built from them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land-mdpi")
public class TableSettingsTest {

	// red table (9), 4 decks (13), blue cards (7), squeeze play on (1), swipe to deal on (2)
	static TableSettinsActivity choose() {
		// Each id gets one ACTION_DOWN, which makes the choice listed above the method.
		TableSettinsActivity s = start(TableSettinsActivity.class);
		for (int id : new int[] { 9, 13, 7, 1, 2 }) {
			touch(s.findViewById(id), MotionEvent.ACTION_DOWN);
		}
		return s;
	}

	/**
	 * Reads a private field by reflection; getDeclaredField finds only fields declared on the
	 * object's own class, not inherited ones.
	 */
	static Object field(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	/**
	 * Gives the resource id that the ImageView's current drawable was created from.
	 */
	static int image(Activity a, int id) {
		return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void savedSettingsAreUsedByTheTableAndBackDropsThem() throws Exception {
		SharedPreferences p = prefs("settingspref");
		// a fresh install shows squeeze play and swipe to deal off, and the table has its Deal button
		TableSettinsActivity s = start(TableSettinsActivity.class);
		assertEquals(R.drawable.off, image(s, 1));
		assertEquals(R.drawable.off, image(s, 2));
		// With nothing saved, the table shows its plain Deal image.
		assertEquals(R.drawable.deal, image(start(TableActivity.class), TableActivity.TAG_Table_Deal));

		s = choose();
		assertEquals(R.drawable.on, image(s, 1));
		assertEquals(R.drawable.on, image(s, 2));
		// Touching id 2 again switches swipe to deal back off.
		touch(s.findViewById(2), MotionEvent.ACTION_DOWN);
		assertEquals(R.drawable.off, image(s, 2));
		// Id 20 goes back to SettingsActivity without saving.
		touch(s.findViewById(20), MotionEvent.ACTION_DOWN);
		assertEquals(SettingsActivity.class.getName(), next(s));
		// None of the chosen settings may have been written.
		assertFalse(p.contains("TableStyleColor") || p.contains("NoOfDecks") || p.contains("SqueezePlay"));

		s = choose();
		// Id 19 saves the choices before going back.
		touch(s.findViewById(19), MotionEvent.ACTION_DOWN);
		assertEquals(SettingsActivity.class.getName(), next(s));
		// The stored values are codes, not view ids: the red table picked with id 9 is stored as
		// 2, blue cards as 3 and squeeze play on as 2.
		assertEquals(2, p.getInt("TableStyleColor", 0));
		assertEquals(4, p.getInt("NoOfDecks", 0));
		assertEquals(3, p.getInt("CardStyleColor", 0));
		assertEquals(2, p.getInt("SqueezePlay", 0));
		assertEquals(2, p.getInt("Swipe_Toe_Deal", 0));

		TableActivity t = start(TableActivity.class);
		View table = root(t);
		assertEquals(R.drawable.table_red, shadowOf(table.getBackground()).getCreatedFromResId());
		ImageView croupier = (ImageView) field(table, "croupier");
		assertEquals(R.drawable.one, shadowOf(croupier.getDrawable()).getCreatedFromResId());
		// The shoe is reached through the table view's private "play" field and then its "deck".
		CardDeck shoe = (CardDeck) field(field(table, "play"), "deck");
		// 4 decks of 52 give 208 cards.
		assertEquals(4 * 52, shoe.cardsInDeck());
		// With swipe to deal saved on, the swipe image replaces the Deal button's image.
		assertEquals(R.drawable.swipe_to_deal3, image(t, TableActivity.TAG_Table_Deal));
	}
}
