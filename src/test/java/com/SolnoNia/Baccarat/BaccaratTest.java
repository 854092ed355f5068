/*
 * Checks Baccarat's dealing against an independent rebuild of each coup. After every game() call,
 * hands() reads the static card array and count that the game left behind, then replays the
 * drawing rules from BaccaratRulesTest on them. The tests compare point totals, third-card flags
 * and the returned result, and track how many cards a one-deck shoe has left against the
 * Shoes_Completed count in the "pref" store. hands() only makes sense right after a game(),
 * because it reads static state.
 */
package com.SolnoNia.Baccarat;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaccaratTest {

	/**
	 * Ranks above 9 count as 0 and only the last digit is kept, e.g. 9, 13 and 5 give 9 + 0 + 5 =
	 * 14, so 4.
	 */
	static int points(int[] ranks) {
		int sum = 0;
		for (int rank : ranks) {
			sum += rank > 9 ? 0 : rank;
		}
		return sum % 10;
	}

	/**
	 * The last coup's hands as ranks (0 for no third card), rebuilt from the cards in dealing
	 * order by the real drawing rules: { player }, { banker }.
	 */
	static int[][] hands() {
		int[] c = Baccarat.cardValue;
		// Cards go out alternately, player first: indexes 0 and 2 to the player, 1 and 3 to the
		// banker, and any third cards from index 4 on.
		int[] p = { c[0], c[2], 0 };
		int[] b = { c[1], c[3], 0 };
		int next = 4;
		int p2 = points(p), b2 = points(b);
		if (BaccaratRulesTest.playerDraws(b2, p2)) {
			p[2] = c[next++];
		}
		// A third-card rank of 0 means no card, passed on as -1; otherwise the card's own points
		// are used, so a king counts as 0.
		if (BaccaratRulesTest.bankerDraws(b2, p2, p[2] == 0 ? -1 : points(new int[] { p[2] }))) {
			b[2] = c[next++];
		}
		// The count of cards used must match, so a coup with no third cards uses exactly 4.
		assertEquals(next, Baccarat.count);
		return new int[][] { p, b };
	}

	@Test
	public void dealtCoupsCountTensAndFacesZeroAndKeepTheLastDigit() {
		Context context = RuntimeEnvironment.getApplication();
		Baccarat shoe = new Baccarat(8);
		for (int i = 0; i < 200; i++) {
			int result = shoe.game(context);
			int[][] h = hands();
			assertEquals(points(h[0]), Baccarat.playerValue);
			assertEquals(points(h[1]), Baccarat.bankerValue);
			assertEquals(h[0][2] != 0, Baccarat.PlayerThirdFlag);
			assertEquals(h[1][2] != 0, Baccarat.BankerThirdFlag);
			// The result is banker points minus player points, e.g. banker 7 and player 2 give 5.
			assertEquals(points(h[1]) - points(h[0]), result);
		}
	}

	@Test
	public void shoeIsReshuffledOnceAQuarterIsUsed() {
		Context context = RuntimeEnvironment.getApplication();
		Baccarat shoe = new Baccarat(1);
		int left = 52, shoes = 0;
		for (int i = 0; i < 100; i++) {
			// The shoe is reshuffled before the next game once 39 or fewer of 52 cards remain,
			// that is after at least 13 have been dealt.
			if (left <= 39) {
				left = 52;
				shoes++;
			}
			shoe.game(context);
			left -= Baccarat.count;
			assertEquals(shoes, context.getSharedPreferences("pref", Context.MODE_PRIVATE)
					.getFloat("Shoes_Completed", 0), 0);
		}
	}
}
