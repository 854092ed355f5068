package com.SolnoNia.Baccarat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChipsManagerTest {

	/** Dragon bonus: what a stake of 1 returns when its side wins by 0 to 9 points. */
	static final int[] BONUS_RETURN = { 0, 0, 0, 0, 2, 3, 5, 7, 11, 31 };

	Context context = RuntimeEnvironment.getApplication();
	Baccarat shoe = new Baccarat(8);
	float balance = 10000, paidOut = 0;

	/** Settles one bet the way the table does and checks the balance took the payout. */
	float settle(String bettingOn, int checkParty, float stake) {
		// checkParty is 2 for the player, 1 for the banker and 0 for a tie. Only the player side
		// passes true.
		float paid = ChipsManager.CheckforWinner(checkParty == 2, bettingOn, checkParty, stake, context);
		balance += paid;
		paidOut += paid;
		// MaxAmtGiven must follow every payout, losses included as 0.
		assertEquals(balance, context.getSharedPreferences("MyTimerPref", Context.MODE_PRIVATE)
				.getFloat("MaxAmtGiven", 0), 0.01);
		return paid;
	}

	/**
	 * Deals until a tie and a bonus win on each side have been settled; "Your Winnings" in the
	 * table's and the lifetime statistics is the sum of everything paid, bonus wins included.
	 */
	@Test
	public void payoutsFollowTheDealtCoup() {
		// Bits: 1 tie, 2 player bonus win, 4 banker bonus win. All three make 7, within 2000
		// coups.
		for (int seen = 0, i = 0; seen != 7; i++) {
			assertTrue(i < 2000);
			shoe.game(context);
			int[][] h = BaccaratTest.hands();
			int p = BaccaratTest.points(h[0]), b = BaccaratTest.points(h[1]);
			// The payout includes the stake: player 2x, banker 1.95x after commission, tie 9x.
			assertEquals(p > b ? 200 : 0, settle("Player", 2, 100), 0.01);
			assertEquals(b > p ? 195 : 0, settle("Banker", 1, 100), 0.01);
			assertEquals(b == p ? 900 : 0, settle("Tie", 0, 100), 0.01);
			// A win by 9 returns 31 per unit, so a stake of 10 is paid 310.
			assertEquals(p > b ? 10 * BONUS_RETURN[p - b] : 0, settle("Bonus", 2, 10), 0.01);
			assertEquals(b > p ? 10 * BONUS_RETURN[b - p] : 0, settle("Bonus", 1, 10), 0.01);
			// Bonus margins count from 4, the first that BONUS_RETURN pays.
			seen |= (p == b ? 1 : 0) | (p - b > 3 ? 2 : 0) | (b - p > 3 ? 4 : 0);
		}
		for (String store : new String[] { "settingspref", "pref" }) {
			assertEquals(store, paidOut, context.getSharedPreferences(store, Context.MODE_PRIVATE)
					.getFloat("User_Winnings", 0), 0.01);
		}
	}

	static boolean pair(int[] ranks) {
		// A third rank of 0 means no card, so it cannot form a pair.
		return ranks[0] == ranks[1] || ranks[2] != 0 && (ranks[2] == ranks[0] || ranks[2] == ranks[1]);
	}

	/**
	 * A pair is two equal ranks among that side's own cards, whoever wins; it pays 12 to 1. Deals
	 * until the banker's lone third card has repeated a rank on the table three times.
	 */
	@Test
	public void pairBetsPayOnTheirOwnSidesCards() {
		for (int seen = 0, i = 0; seen < 3; i++) {
			assertTrue(i < 2000);
			shoe.game(context);
			int[][] h = BaccaratTest.hands();
			String cards = Arrays.deepToString(h);
			// At 12 to 1 plus the stake, a stake of 10 returns 130.
			assertEquals(cards, pair(h[0]) ? 130 : 0, settle("Pair", 2, 10), 0.01);
			assertEquals(cards, pair(h[1]) ? 130 : 0, settle("Pair", 1, 10), 0.01);
			int[] b = h[1];
			if (h[0][2] == 0 && b[2] != 0
					&& (b[2] == h[0][0] || b[2] == h[0][1] || b[2] == b[0] || b[2] == b[1])) {
				seen++;
			}
		}
	}

	/** The side-bet limits keep a win at the limit within the chip value. */
	@Test
	public void sideBetLimits() {
		// A win at the limit stays within the chip value: Pair 12 x 100 and Tie 8 x 150 make 1200,
		// and Bonus 30 x 100 makes 3000.
		assertEquals(100, ChipsManager.setLimit(1200, "Pair"), 0.01);
		assertEquals(100, ChipsManager.setLimit(3000, "Bonus"), 0.01);
		assertEquals(150, ChipsManager.setLimit(1200, "Tie"), 0.01);
	}
}
