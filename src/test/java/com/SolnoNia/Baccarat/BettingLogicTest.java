/*
 * Checks that getWinEntity reads the static banker and player totals to name the winner. It also
 * checks that saveTablePrefrences clears the table statistics in "settingspref", and that it keeps
 * Maximum_Cash_Reached unless the cash it is given is higher.
 */
package com.SolnoNia.Baccarat;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BettingLogicTest {

	Context context = RuntimeEnvironment.getApplication();

	@Test
	public void winnerIsTheHigherHand() {
		// Each row is banker, player and the expected code: a banker win gives 1, a player win 2
		// and a tie 0.
		int[][] coups = { { 7, 2, 1 }, { 2, 7, 2 }, { 5, 5, 0 } };
		for (int[] coup : coups) {
			Baccarat.bankerValue = coup[0];
			Baccarat.playerValue = coup[1];
			assertEquals(coup[2], BettingLogic.getWinEntity());
		}
	}

	/** MenuView's new game resets the table statistics and keeps the highest cash reached. */
	@Test
	public void newGameResetsTheTableStatisticsAndKeepsTheCashPeak() {
		SharedPreferences table = context.getSharedPreferences("settingspref", Context.MODE_PRIVATE);
		Baccarat.playerValue = 7;
		Baccarat.bankerValue = 2;
		// Player 7 beats banker 2, so the Player stake of 100 returns 200, and the cash peak is
		// expected to be 10200 afterwards.
		ChipsManager.CheckforWinner(true, "Player", 2, 100, context);
		assertEquals(10200, table.getFloat("Maximum_Cash_Reached", 0), 0);

		// A cash of 0 is below the peak of 10200, so the peak must stay unchanged.
		BettingLogic.saveTablePrefrences(table, 0);
		assertEquals(10200, table.getFloat("Maximum_Cash_Reached", 0), 0);
		for (String key : new String[] { "Player_Bets", "Player_Wins", "Bets_Won", "User_Winnings",
				"Avg_Player_Bet_Amount", "Amount_Credited" }) {
			// The default of -1 makes an absent key fail, so each statistic must actually be
			// written as 0.
			assertEquals(key, 0, table.getFloat(key, -1), 0);
		}
		// 15000 is above the stored peak, so it replaces it.
		BettingLogic.saveTablePrefrences(table, 15000);
		assertEquals(15000, table.getFloat("Maximum_Cash_Reached", 0), 0);
	}
}
