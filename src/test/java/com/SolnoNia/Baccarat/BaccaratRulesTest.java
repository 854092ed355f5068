package com.SolnoNia.Baccarat;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BaccaratRulesTest {

	/** The real banker table: the player's third cards on which a banker total of 0 to 6 draws. */
	static final String[] BANKER_DRAWS_ON = { "0123456789", "0123456789", "0123456789", "012345679",
			"234567", "4567", "67" };

	static boolean playerDraws(int banker, int player) {
		// The player draws on 0 to 5 unless the banker holds 8 or 9; a player natural is above 5
		// anyway.
		return player <= 5 && banker <= 7;
	}

	/** playerThird is -1 when the player stood. */
	static boolean bankerDraws(int banker, int player, int playerThird) {
		// Nobody draws against a player natural, and the banker stands on 7 or more.
		if (banker >= 7 || player >= 8) {
			return false;
		}
		// '0' + playerThird is an int, which indexOf matches as a char. Banker 3 against an 8
		// stands, since row 3 lacks '8'.
		return playerThird < 0 ? banker <= 5 : BANKER_DRAWS_ON[banker].indexOf('0' + playerThird) >= 0;
	}

	@Test
	public void drawingTableIsTheRealOne() {
		// Totals run over all ten values, naturals included, for both hands.
		for (int b = 0; b <= 9; b++) {
			for (int p = 0; p <= 9; p++) {
				assertEquals("player " + p + " banker " + b, playerDraws(b, p),
						BaccaratRules.doesPlayerDraw(b, p));
				// The code gets a stale third card when the player stood.
				for (int third = playerDraws(b, p) ? 0 : -1; third <= 9; third++) {
					assertEquals("banker " + b + " player " + p + " third " + third,
							bankerDraws(b, p, playerDraws(b, p) ? third : -1),
							BaccaratRules.doesBankerDraw(b, p, third));
				}
			}
		}
	}
}
