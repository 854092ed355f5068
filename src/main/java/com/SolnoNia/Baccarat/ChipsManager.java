/*
 * Settles one bet of a baccarat round. CheckforWinner compares the bet's side with the winner
 * returned by BettingLogic.getWinEntity(), prices the payout from the hand totals and card values
 * held in Baccarat's static fields, and returns the amount credited. Along the way it keeps
 * running bet and win statistics as float counters, sums and averages, and writes each one to both
 * the "pref" and "settingspref" preference files through saveThePreference. checkBetType counts
 * the bet first, a per-bet stat method records any win, and CommonStat then updates the cash
 * balance held under "MaxAmtGiven" in "MyTimerPref". The static tableStatPrefs links these steps,
 * so CommonStat needs CheckforWinner to have set it.
 */
package com.SolnoNia.Baccarat;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

public class ChipsManager {

	/**
	 * Handle on the "MyTimerPref" file. It stays null until CheckforWinner assigns it, and
	 * CommonStat reads and writes through it, so CommonStat must not run before a CheckforWinner
	 * call in the process.
	 */
	static SharedPreferences tableStatPrefs=null;
	
	/**
	 * Pays a bonus bet by the points margin between the two hands and returns stake plus winnings:
	 * a margin of 4 pays 1 to 1, 5 pays 2, 6 pays 4, 7 pays 6, 8 pays 10 and 9 pays 30. A stake of
	 * 10 with totals 7 and 1 gives margin 6, so 10 * 4 + 10 = 50. The side that won is not checked
	 * here; CheckforWinner only calls this when the bet's side matches the winner.
	 */
	public static float bonusMethod(float totalchipsValue) {
		float bonusPlayerTotalWinnigs = 0;
		
		// Math.abs makes the margin the same whichever hand is higher, so totals 2 and 8 and
		// totals 8 and 2 both give 6.
		switch (Math.abs(Baccarat.playerValue - Baccarat.bankerValue)) {
		case 4:
			bonusPlayerTotalWinnigs = totalchipsValue * 1 + totalchipsValue;
			break;
		case 5:
			bonusPlayerTotalWinnigs = totalchipsValue * 2 + totalchipsValue;
			break;
		case 6:
			bonusPlayerTotalWinnigs = totalchipsValue * 4 + totalchipsValue;
			break;
		case 7:
			bonusPlayerTotalWinnigs = totalchipsValue * 6 + totalchipsValue;

			break;
		case 8:
			bonusPlayerTotalWinnigs = totalchipsValue * 10 + totalchipsValue;

			break;
		case 9:
			bonusPlayerTotalWinnigs = totalchipsValue * 30 + totalchipsValue;
			break;

		// Margins of 0 to 3, and any other value, leave the result at 0, which callers treat as no
		// payout even for a winning side.
		default:
			break;
		}

		return bonusPlayerTotalWinnigs;
	}

	/**
	 * Pays 12 to 1 and returns stake plus winnings, so a stake of 5 yields 5 * 12 + 5 = 65.
	 * Whether a pair occurred is decided by CheckforWinner before it calls this.
	 */
	public static float pairMethod(float totalChipValue) {
		float p_winning = 0;
		p_winning = totalChipValue * 12 + totalChipValue;

		return p_winning;
	}

	/**
	 * Pays 8 to 1 plus the stake back, so a stake of 10 returns 90.
	 */
	public static float tieMethod(float totalChipValue) {

		float t_winning = 0;
		t_winning = totalChipValue * 8 + totalChipValue;

		return t_winning;
	}

	/**
	 * Pays the banker bet at 0.95 to 1 plus the stake, so a stake of 100 returns 195.
	 */
	public static float bankerMethod(float totalChipValue) {

		float b_winning = 0;
		// The literal 1.95 is a double, so the product is computed in double and then narrowed
		// back to float.
		b_winning = (float) (totalChipValue * 1.95);
		return b_winning;
	}

	/**
	 * Even-money payout that returns the stake doubled: 25 yields 50.
	 */
	public static float playerMethod(float totalChipValue) {

		float player_Winning = 0;
		player_Winning = totalChipValue * 1 + totalChipValue;
		return player_Winning;
	}

	/**
	 * Masks screenLayout down to its size bits and treats large and extra-large screens as
	 * tablets. This relies on the size constants rising from small through normal and large to
	 * xlarge; an undefined size falls below large and returns false.
	 */
	public static boolean isTablet(Context context) {
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	/**
	 * Divides chipValue by a factor chosen by the bet type: Pair by 12, Bonus by 30, Tie by 8 and
	 * Banker by 1.8. A chipValue of 240 on Pair gives 20, and 180 on Banker gives 100. Any other
	 * name, including Player, fails every check and returns 0. A null bettingOn throws on the
	 * first equals call.
	 */
	public static float setLimit(float chipValue, String bettingOn) {

		float limit = 0;

		if (bettingOn.equals("Pair")) {

			limit = chipValue / 12;
		}
		if (bettingOn.equals("Bonus")) {

			limit = chipValue / 30;
			System.out.println("The limit of bonus is " + limit);
		}

		if (bettingOn.equals("Tie")) {

			limit = chipValue / 8;

		}
		if (bettingOn.equals("Banker")) {

			// chipValue is promoted to double for the division by 1.8, and the quotient is cast
			// back to float.
			limit = (float) (chipValue / 1.8);
		}
		return limit;
	}
	
	/**
	 * Settles one bet and returns the amount credited. That is a stake-inclusive payout for a
	 * winning bet, or for a pair bet whose pair appeared, and 0 otherwise. checkParty names the
	 * side the bet is on and is compared with BettingLogic's win entity; for Bonus and Pair bets,
	 * 2 selects the player keys and cards and 1 the banker ones. Every call, win or lose, adds the
	 * stake to the totals, counts the bet and runs CommonStat.
	 */
	public static float CheckforWinner(boolean isPlayer,String bettingOn, int checkParty,float totalBettingAmt,Context mContext)
	{
		
		// prefs is the "settingspref" file and sharedpreferences is the "pref" file; both receive
		// the same counters throughout this class.
		final SharedPreferences prefs =mContext.getSharedPreferences("settingspref", Context.MODE_PRIVATE);
		final SharedPreferences sharedpreferences =mContext.getSharedPreferences("pref", Context.MODE_PRIVATE);
		
		// The field is reassigned on every call, so it refers to the latest caller's file before
		// CommonStat uses it.
		tableStatPrefs=mContext.getSharedPreferences("MyTimerPref",Context.MODE_PRIVATE);
		
		float totalAmtWon = 0;
		final int winEntity = BettingLogic.getWinEntity();
		
		// This balance is read before this bet's payout is added, and it starts at 10000 when
		// nothing is stored. CommonStat later stores it plus totalAmtWon.
		float AmtAvailable=tableStatPrefs.getFloat("MaxAmtGiven", 10000);
		
		//For Calculating Total Bet Amount on a table.
		saveThePreference(sharedpreferences, "TotalAmtPlace", sharedpreferences.getFloat("TotalAmtPlace", 0)+ totalBettingAmt);
		saveThePreference(prefs, "TotalAmtPlace", prefs.getFloat("TotalAmtPlace", 0)+ totalBettingAmt);
		
		// Bet counters are raised here, before any stat method divides by them, so those divisions
		// already include the current bet in the count.
		checkBetType(checkParty, bettingOn, prefs, sharedpreferences);
				
		// Winning branch: the bet's side equals the round's winner, and bettingOn picks the payout
		// method. An unrecognised name leaves totalAmtWon at 0.
		if (winEntity == checkParty) {

			if (bettingOn.equals("Bonus")) {

				// A winning bonus can still return 0 when the margin is under 4; BounsStatFields
				// then skips its win counters.
				totalAmtWon = bonusMethod(totalBettingAmt);
				BounsStatFields(totalAmtWon, prefs, sharedpreferences, isPlayer, totalBettingAmt);

			} else if (bettingOn.equals("Tie")) {

				totalAmtWon = tieMethod(totalBettingAmt);
				TieStatFields(prefs, sharedpreferences, totalBettingAmt, totalAmtWon);

			} else if (bettingOn.equals("Banker")) {

				totalAmtWon = bankerMethod(totalBettingAmt);
				BankerStatFields(prefs, sharedpreferences, totalBettingAmt, totalAmtWon);

			}

			else if (bettingOn.equals("Player")) {

				totalAmtWon = playerMethod(totalBettingAmt);
				
				PlayerStatFields(prefs, sharedpreferences, totalBettingAmt, totalAmtWon);

			}

			else if (bettingOn.equals("Pair")) {

				System.out.println("In the Pair-Bet");
				
				// Even in the winning branch, the pair has to be found on the bet side's cards;
				// winning the hand alone pays nothing for a pair bet.
				if (checkParty == 2) {
					System.out.println("in the PairPlayer-Bet");
					// Indices 0 and 2 are the player's first cards and 1 and 3 the banker's; a third
					// card takes the next free slot, the player's first. Any two equal values among a
					// side's three cards count as a pair.
					if (Baccarat.cardValue[0] == Baccarat.cardValue[2]
							|| Baccarat.cardValue[0] == Baccarat.cardValue[Baccarat.PlayerThirdFlag ? 4 : 5]
							|| Baccarat.cardValue[2] == Baccarat.cardValue[Baccarat.PlayerThirdFlag ? 4 : 5]) {

						totalAmtWon = pairMethod(totalBettingAmt);
						PairStatFields(isPlayer,prefs, sharedpreferences, totalBettingAmt, totalAmtWon);
					}
				}

				else if (checkParty == 1) {
					System.out.println("in the PairBanker-Bet");
					if (Baccarat.cardValue[1] == Baccarat.cardValue[3]
							|| Baccarat.cardValue[1] == Baccarat.cardValue[Baccarat.PlayerThirdFlag ? 5 : 4]
							|| Baccarat.cardValue[3] == Baccarat.cardValue[Baccarat.PlayerThirdFlag ? 5 : 4]) {

						totalAmtWon = pairMethod(totalBettingAmt);
						PairStatFields(isPlayer,prefs, sharedpreferences, totalBettingAmt, totalAmtWon);
					}
				}
			}

		} // Closing the if that checks winning condition

		else {

			// Losing side: only a pair bet can still pay here, using the same card checks as
			// above, so a pair on the bet's side pays 12 to 1 whichever hand won. Player, Banker,
			// Tie and Bonus bets return 0 in this branch.
			if (bettingOn.equals("Pair")) {
				System.out.println("In the Pair-Bet");
				if (checkParty == 2) {
					System.out.println("in the PairPlayer-Bet");
					if (Baccarat.cardValue[0] == Baccarat.cardValue[2]
							|| Baccarat.cardValue[0] == Baccarat.cardValue[Baccarat.PlayerThirdFlag ? 4 : 5]
							|| Baccarat.cardValue[2] == Baccarat.cardValue[Baccarat.PlayerThirdFlag ? 4 : 5]) {

						totalAmtWon = pairMethod(totalBettingAmt);
						PairStatFields(isPlayer,prefs, sharedpreferences, totalBettingAmt, totalAmtWon);
					}
				}

				else if (checkParty == 1) {
					System.out.println("in the PairBanker-Bet");
					if (Baccarat.cardValue[1] == Baccarat.cardValue[3]
							|| Baccarat.cardValue[1] == Baccarat.cardValue[Baccarat.PlayerThirdFlag ? 5 : 4]
							|| Baccarat.cardValue[3] == Baccarat.cardValue[Baccarat.PlayerThirdFlag ? 5 : 4]) {

						totalAmtWon = pairMethod(totalBettingAmt);
						PairStatFields(isPlayer,prefs, sharedpreferences, totalBettingAmt, totalAmtWon);
					}
				}
			}
		}
			
			// Runs on every call, including losing bets with totalAmtWon 0, in which case the
			// stored balance is rewritten unchanged.
			CommonStat(prefs, sharedpreferences, totalBettingAmt, totalAmtWon, AmtAvailable);			
			return totalAmtWon;
	}
	
	/**
	 * Increments the bet counter for bettingOn in both files. Player, Banker and Tie bets are
	 * counted regardless of checkParty. Bonus and Pair bets are counted per side, and only when
	 * checkParty is 1 or 2. Any other bettingOn counts nothing. Counts are stored as floats, the
	 * same type as the amount sums they later divide.
	 */
	static void checkBetType(int checkParty,String bettingOn,SharedPreferences prefs,SharedPreferences sharedpreferences)
	{
		if (bettingOn.equals("Bonus"))
		{
			if(checkParty==2)
			{
				saveThePreference(sharedpreferences, "Player_Dragon_Bonus_Bets", sharedpreferences.getFloat("Player_Dragon_Bonus_Bets", 0)+1);
				saveThePreference(prefs, "Player_Dragon_Bonus_Bets", prefs.getFloat("Player_Dragon_Bonus_Bets", 0)+1);
				
			}
			
			if(checkParty==1)
			{
				saveThePreference(sharedpreferences, "Banker_Dragon_Bonus_Bets", sharedpreferences.getFloat("Banker_Dragon_Bonus_Bets", 0)+1);
				saveThePreference(prefs, "Banker_Dragon_Bonus_Bets", prefs.getFloat("Banker_Dragon_Bonus_Bets", 0)+1);
			}
		}
		
		if (bettingOn.equals("Pair"))
		{
			if(checkParty==2)
			{
				saveThePreference(sharedpreferences, "Player_Pair_Bonus_Bets", sharedpreferences.getFloat("Player_Pair_Bonus_Bets", 0)+1);
				
				saveThePreference(prefs, "Player_Pair_Bonus_Bets", prefs.getFloat("Player_Pair_Bonus_Bets", 0)+1);
				
			}
			
			if(checkParty==1)
			{
				saveThePreference(sharedpreferences, "Banker_Pair_Bonus_Bets", sharedpreferences.getFloat("Banker_Pair_Bonus_Bets", 0)+1);
				
				saveThePreference(prefs, "Banker_Pair_Bonus_Bets", prefs.getFloat("Banker_Pair_Bonus_Bets", 0)+1);
			}
		}
		
		if(bettingOn.equals("Player"))
		{
			saveThePreference(sharedpreferences, "Player_Bets", sharedpreferences.getFloat("Player_Bets", 0)+1);
			saveThePreference(prefs, "Player_Bets", prefs.getFloat("Player_Bets", 0)+1);
		}
		
		if(bettingOn.equals("Banker"))
		{
			saveThePreference(sharedpreferences, "Banker_Bets", sharedpreferences.getFloat("Banker_Bets", 0)+1);
			saveThePreference(prefs, "Banker_Bets", prefs.getFloat("Banker_Bets", 0)+1);
		}
		
		if (bettingOn.equals("Tie"))
		{
			saveThePreference(sharedpreferences, "Tie_Bets", sharedpreferences.getFloat("Tie_Bets", 0)+1);
			saveThePreference(prefs, "Tie_Bets", prefs.getFloat("Tie_Bets", 0)+1);
		}
	}
	
	/**
	 * Records a bonus win in both files when totalAmtWon is nonzero. It bumps Bets_Won and
	 * User_Winnings, then, chosen by isPlayer, that side's win count, stake sum and payout sum,
	 * and recomputes that side's average stake and average payout. Amount_Credited is set in every
	 * case, to 0 for a bonus that paid nothing.
	 */
	static void BounsStatFields(float totalAmtWon,SharedPreferences prefs,SharedPreferences sharedpreferences,boolean isPlayer,float totalBettingAmt)
	{
		float AvgPlayerDragonBet;
		float AvgPlayerDragonWin;
		float AvgBankerDragonBet;
		float AvgBankerDragonWin;
		
		float TableAvgPlayerDragonBet;
		float TableAvgPlayerDragonWin;
		float TableAvgBankerDragonBet;
		float TableAvgBankerDragonWin;
		
		if (totalAmtWon != 0) 
		{
			saveThePreference(sharedpreferences, "Bets_Won", sharedpreferences.getFloat("Bets_Won", 0)+1);
			saveThePreference(prefs, "Bets_Won", prefs.getFloat("Bets_Won", 0)+1);
			saveThePreference(sharedpreferences, "User_Winnings", sharedpreferences.getFloat("User_Winnings", 0)+totalAmtWon);
			saveThePreference(prefs, "User_Winnings", prefs.getFloat("User_Winnings", 0)+totalAmtWon);
			
			if (isPlayer) 
			{
				saveThePreference(sharedpreferences, "Player_Dragon_Bonus_Wins", sharedpreferences.getFloat("Player_Dragon_Bonus_Wins", 0)+1);
				saveThePreference(sharedpreferences, "PlayerBonusBetAmt", sharedpreferences.getFloat("PlayerBonusBetAmt", 0)+totalBettingAmt);
				saveThePreference(sharedpreferences, "PlayerBonusWinAmt", sharedpreferences.getFloat("PlayerBonusWinAmt", 0)+totalAmtWon);
				
				// Float division by a zero count would store Infinity or NaN, so each average is
				// taken only when its divisor is nonzero. Bonus payouts summing 150 over 3 wins
				// store 50.
				if(sharedpreferences.getFloat("Player_Dragon_Bonus_Bets", 0)!=0)
				{
					 AvgPlayerDragonBet=sharedpreferences.getFloat("PlayerBonusBetAmt", 0)/sharedpreferences.getFloat("Player_Dragon_Bonus_Bets", 0);
					 saveThePreference(sharedpreferences, "Avg_Player_Dragon_Bet_Amount", AvgPlayerDragonBet);
				}
				if(sharedpreferences.getFloat("Player_Dragon_Bonus_Wins", 0)!=0)
				{
					 AvgPlayerDragonWin=sharedpreferences.getFloat("PlayerBonusWinAmt", 0)/sharedpreferences.getFloat("Player_Dragon_Bonus_Wins", 0);
					 saveThePreference(sharedpreferences, "Avg_Player_Dragon_Win_Amount", AvgPlayerDragonWin);
				}
				
				// The same updates repeat for "settingspref", reading its own counters rather than
				// the values just written to "pref".
				saveThePreference(prefs, "Player_Dragon_Bonus_Wins", prefs.getFloat("Player_Dragon_Bonus_Wins", 0)+1);
				saveThePreference(prefs, "PlayerBonusBetAmt", prefs.getFloat("PlayerBonusBetAmt", 0)+totalBettingAmt);
				saveThePreference(prefs, "PlayerBonusWinAmt",prefs.getFloat("PlayerBonusWinAmt", 0)+ totalAmtWon);
				
				if(prefs.getFloat("Player_Dragon_Bonus_Bets", 0)!=0)
				{
					 TableAvgPlayerDragonBet=prefs.getFloat("PlayerBonusBetAmt", 0)/prefs.getFloat("Player_Dragon_Bonus_Bets", 0);
					 saveThePreference(prefs, "Avg_Player_Dragon_Bet_Amount", TableAvgPlayerDragonBet);
				}
				if(prefs.getFloat("Player_Dragon_Bonus_Wins", 0)!=0)
				{
					 TableAvgPlayerDragonWin=prefs.getFloat("PlayerBonusWinAmt", 0)/prefs.getFloat("Player_Dragon_Bonus_Wins", 0);
					 saveThePreference(prefs, "Avg_Player_Dragon_Win_Amount", TableAvgPlayerDragonWin);
				}
				
			} 
			else 
			{
				saveThePreference(sharedpreferences, "Banker_Dragon_Bonus_Wins", sharedpreferences.getFloat("Banker_Dragon_Bonus_Wins", 0)+1);
				saveThePreference(sharedpreferences, "BankerBonusBetAmt", sharedpreferences.getFloat("BankerBonusBetAmt", 0)+totalBettingAmt);
				saveThePreference(sharedpreferences, "BankerBonusWinAmt", sharedpreferences.getFloat("BankerBonusWinAmt", 0)+totalAmtWon);
				
				if(sharedpreferences.getFloat("Banker_Dragon_Bonus_Bets", 0)!=0)
				{
					 AvgBankerDragonBet=sharedpreferences.getFloat("BankerBonusBetAmt", 0)/sharedpreferences.getFloat("Banker_Dragon_Bonus_Bets", 0);
					 saveThePreference(sharedpreferences, "Avg_Banker_Dragon_Bet_Amount", AvgBankerDragonBet);
				}
				if(sharedpreferences.getFloat("Banker_Dragon_Bonus_Wins", 0)!=0)
				{
					 AvgBankerDragonWin=sharedpreferences.getFloat("BankerBonusWinAmt", 0)/sharedpreferences.getFloat("Banker_Dragon_Bonus_Wins", 0);
					 saveThePreference(sharedpreferences, "Avg_Banker_Dragon_Win_Amount", AvgBankerDragonWin);
				}
				
				
				saveThePreference(prefs, "Banker_Dragon_Bonus_Wins", prefs.getFloat("Banker_Dragon_Bonus_Wins", 0)+1);
				saveThePreference(prefs, "BankerBonusBetAmt", prefs.getFloat("BankerBonusBetAmt", 0)+totalBettingAmt);
				saveThePreference(prefs, "BankerBonusWinAmt", prefs.getFloat("BankerBonusWinAmt", 0)+totalAmtWon);
				
				if(prefs.getFloat("Banker_Dragon_Bonus_Bets", 0)!=0)
				{
					TableAvgBankerDragonBet=prefs.getFloat("BankerBonusBetAmt", 0)/prefs.getFloat("Banker_Dragon_Bonus_Bets", 0);
					 saveThePreference(prefs, "Avg_Banker_Dragon_Bet_Amount", TableAvgBankerDragonBet);
				}
				
				if(prefs.getFloat("Banker_Dragon_Bonus_Wins", 0)!=0)
				{
					TableAvgBankerDragonWin=prefs.getFloat("BankerBonusWinAmt", 0)/prefs.getFloat("Banker_Dragon_Bonus_Wins", 0);
					 saveThePreference(prefs, "Avg_Banker_Dragon_Win_Amount", TableAvgBankerDragonWin);
				}
				
			}
		}
		
		// Amount_Credited holds only the latest credited amount; it is overwritten, not summed.
		saveThePreference(sharedpreferences, "Amount_Credited", totalAmtWon);
		saveThePreference(prefs, "Amount_Credited", totalAmtWon);
	}
	
	/**
	 * Records a paying pair bet; CheckforWinner calls it only after a pair is found. isPlayer
	 * picks the player or banker counters. Each file gets the side's win count, its stake and
	 * payout sums, and the recomputed averages, and both files then get Amount_Credited, Bets_Won
	 * and User_Winnings.
	 */
	static void PairStatFields(boolean isPlayer,SharedPreferences prefs,SharedPreferences sharedpreferences,float totalBettingAmt,float totalAmtWon)
	{
		float Avg_Player_Pair_Bet_Amount;
		float Avg_Banker_Pair_Bet_Amount;
		float Avg_Player_Pair_Win_Amount;
		float Avg_Banker_Pair_Win_Amount;
		
		float TableAvg_Player_Pair_Win_Amount;
		float TableAvg_Player_Pair_Bet_Amount;
		float TableAvg_Banker_Pair_Win_Amount;
		float TableAvg_Banker_Pair_Bet_Amount;
		
		if (isPlayer) {

			// The win count is raised before the average below divides by it, so a second win with
			// payouts summing 130 gives 65.
			saveThePreference(sharedpreferences, "Player_Pair_Bonus_Wins", sharedpreferences.getFloat("Player_Pair_Bonus_Wins", 0)+1);
			saveThePreference(sharedpreferences, "PlayerPairBetAmt", sharedpreferences.getFloat("PlayerPairBetAmt", 0)+totalBettingAmt);
			saveThePreference(sharedpreferences, "PlayerPairWinAmt", sharedpreferences.getFloat("PlayerPairWinAmt", 0)+totalAmtWon);
					
			if(sharedpreferences.getFloat("Player_Pair_Bonus_Wins", 0)!=0)
			{
				Avg_Player_Pair_Win_Amount=sharedpreferences.getFloat("PlayerPairWinAmt", 0)/sharedpreferences.getFloat("Player_Pair_Bonus_Wins", 0);
				saveThePreference(sharedpreferences, "Avg_Player_Pair_Win_Amount", Avg_Player_Pair_Win_Amount);
			}
			
			if(sharedpreferences.getFloat("Player_Pair_Bonus_Bets", 0)!=0)
			{
				Avg_Player_Pair_Bet_Amount=sharedpreferences.getFloat("PlayerPairBetAmt", 0)/sharedpreferences.getFloat("Player_Pair_Bonus_Bets", 0);
				saveThePreference(sharedpreferences, "Avg_Player_Pair_Bet_Amount", Avg_Player_Pair_Bet_Amount);
			}
			
			saveThePreference(prefs, "Player_Pair_Bonus_Wins", prefs.getFloat("Player_Pair_Bonus_Wins", 0)+1);
			saveThePreference(prefs, "PlayerPairBetAmt", prefs.getFloat("PlayerPairBetAmt", 0)+totalBettingAmt);
			saveThePreference(prefs, "PlayerPairWinAmt", prefs.getFloat("PlayerPairWinAmt", 0)+totalAmtWon);
					
			if(sharedpreferences.getFloat("Player_Pair_Bonus_Wins", 0)!=0)
			{
				TableAvg_Player_Pair_Win_Amount=prefs.getFloat("PlayerPairWinAmt", 0)/prefs.getFloat("Player_Pair_Bonus_Wins", 0);
				saveThePreference(prefs, "Avg_Player_Pair_Win_Amount", TableAvg_Player_Pair_Win_Amount);
			}
			
			if(sharedpreferences.getFloat("Player_Pair_Bonus_Bets", 0)!=0)
			{
				TableAvg_Player_Pair_Bet_Amount=prefs.getFloat("PlayerPairBetAmt", 0)/prefs.getFloat("Player_Pair_Bonus_Bets", 0);
				saveThePreference(prefs, "Avg_Player_Pair_Bet_Amount", TableAvg_Player_Pair_Bet_Amount);
			}
			
		} else {
			
			saveThePreference(sharedpreferences, "Banker_Pair_Bonus_Wins", sharedpreferences.getFloat("Banker_Pair_Bonus_Wins", 0)+1);
			saveThePreference(sharedpreferences, "BankerPairBetAmt",sharedpreferences.getFloat("BankerPairBetAmt", 0)+totalBettingAmt);
			saveThePreference(sharedpreferences, "BankerPairWinAmt",sharedpreferences.getFloat("BankerPairWinAmt", 0)+ totalAmtWon);
			
			if(sharedpreferences.getFloat("Banker_Pair_Bonus_Bets", 0)!=0)
			{
				Avg_Banker_Pair_Bet_Amount=sharedpreferences.getFloat("BankerPairBetAmt", 0)/sharedpreferences.getFloat("Banker_Pair_Bonus_Bets", 0);
				saveThePreference(sharedpreferences, "Avg_Banker_Pair_Bet_Amount", Avg_Banker_Pair_Bet_Amount);
			}
			
			if(sharedpreferences.getFloat("Banker_Pair_Bonus_Wins", 0)!=0)
			{
				Avg_Banker_Pair_Win_Amount=sharedpreferences.getFloat("BankerPairWinAmt", 0)/sharedpreferences.getFloat("Banker_Pair_Bonus_Wins", 0);
				saveThePreference(sharedpreferences, "Avg_Banker_Pair_Win_Amount", Avg_Banker_Pair_Win_Amount);
			}
			
			
			saveThePreference(prefs, "Banker_Pair_Bonus_Wins", prefs.getFloat("Banker_Pair_Bonus_Wins", 0)+1);
			saveThePreference(prefs, "BankerPairBetAmt", prefs.getFloat("BankerPairBetAmt", 0)+totalBettingAmt);
			saveThePreference(prefs, "BankerPairWinAmt", prefs.getFloat("BankerPairWinAmt", 0)+totalAmtWon);
			
			if(sharedpreferences.getFloat("Banker_Pair_Bonus_Bets", 0)!=0)
			{
				TableAvg_Banker_Pair_Bet_Amount=prefs.getFloat("BankerPairBetAmt", 0)/prefs.getFloat("Banker_Pair_Bonus_Bets", 0);
				saveThePreference(prefs, "Avg_Banker_Pair_Bet_Amount", TableAvg_Banker_Pair_Bet_Amount);
			}
			
			if(sharedpreferences.getFloat("Banker_Pair_Bonus_Wins", 0)!=0)
			{
				TableAvg_Banker_Pair_Win_Amount=prefs.getFloat("BankerPairWinAmt", 0)/prefs.getFloat("Banker_Pair_Bonus_Wins", 0);
				saveThePreference(prefs, "Avg_Banker_Pair_Win_Amount", TableAvg_Banker_Pair_Win_Amount);
			}
		}
			
		// These common updates follow the side-specific ones and run for either side.
		saveThePreference(sharedpreferences, "Amount_Credited", totalAmtWon);
		saveThePreference(sharedpreferences, "Bets_Won", sharedpreferences.getFloat("Bets_Won", 0)+1);
		saveThePreference(sharedpreferences, "User_Winnings",sharedpreferences.getFloat("User_Winnings", 0)+ totalAmtWon);
		
		saveThePreference(prefs, "Amount_Credited", totalAmtWon);
		saveThePreference(prefs, "Bets_Won", prefs.getFloat("Bets_Won", 0)+1);
		saveThePreference(prefs, "User_Winnings",prefs.getFloat("User_Winnings", 0)+ totalAmtWon);
		
	}
	
	/**
	 * Records a winning tie bet. The hand is first sorted as natural or not. Each file then gets
	 * its tie stake and payout sums, Tie_Wins, Bets_Won, User_Winnings and the averages, with
	 * "settingspref" updated before "pref". Finally each file gets its bets-to-wins ratio.
	 */
	static void TieStatFields(SharedPreferences prefs,SharedPreferences sharedpreferences,float totalBettingAmt,float totalAmtWon)
	{
		float TableAvgTieBet;
		float TableAvgTieWin;
		float AvgTieBet;
		float AvgTieWin;
		
		float HandsDealtPercent;
		float TableHandsDealtPercent;
		
		// The tie counts as natural when either total is 8 or 9; in that case the natural counters
		// are raised instead of Tie_Hands_Dealt.
		if (Baccarat.playerValue == 9 || Baccarat.playerValue == 8
				|| Baccarat.bankerValue == 9 || Baccarat.bankerValue == 8) {
			
			saveThePreference(sharedpreferences, "Tie_Natural_Hands_Dealt", sharedpreferences.getFloat("Tie_Natural_Hands_Dealt", 0)+1);
			saveThePreference(sharedpreferences, "Tie_Natural_Wins", sharedpreferences.getFloat("Tie_Natural_Wins", 0)+1);
			
			saveThePreference(prefs, "Tie_Natural_Hands_Dealt", prefs.getFloat("Tie_Natural_Hands_Dealt", 0)+1);
			saveThePreference(prefs, "Tie_Natural_Wins",prefs.getFloat("Tie_Natural_Wins", 0)+1);
			
		} else {
			saveThePreference(sharedpreferences, "Tie_Hands_Dealt", sharedpreferences.getFloat("Tie_Hands_Dealt", 0)+1);
			
			saveThePreference(prefs, "Tie_Hands_Dealt",prefs.getFloat("Tie_Hands_Dealt", 0)+1);
			
		}
		
		saveThePreference(prefs, "TieBetAmt", prefs.getFloat("TieBetAmt", 0)+totalBettingAmt);
		saveThePreference(prefs, "TieWinAmt", prefs.getFloat("TieWinAmt", 0)+totalAmtWon);
		saveThePreference(prefs, "Amount_Credited", totalAmtWon);
		
		// Tie_Bets already includes this bet, counted earlier by checkBetType.
		if(prefs.getFloat("Tie_Bets", 0)!=0)
		{
			TableAvgTieBet=prefs.getFloat("TieBetAmt", 0)/prefs.getFloat("Tie_Bets", 0);
			saveThePreference(prefs, "Avg_Tie_Bet_Amount", TableAvgTieBet);
		}
			
			
		// Tie_Wins is incremented before this average is taken, so it counts this round's win. With
		// 3 wins and TieWinAmt of 270 after adding this round, the result is 90.
		saveThePreference(prefs, "Tie_Wins", prefs.getFloat("Tie_Wins", 0)+1);
		if(prefs.getFloat("Tie_Wins", 0)!=0)
		{
			TableAvgTieWin=prefs.getFloat("TieWinAmt", 0)/prefs.getFloat("Tie_Wins", 0);
			saveThePreference(prefs, "Avg_Tie_Win_Amount", TableAvgTieWin);
		}
			
		saveThePreference(prefs, "Bets_Won", prefs.getFloat("Bets_Won", 0)+1);
		saveThePreference(prefs, "User_Winnings", prefs.getFloat("User_Winnings", 0)+totalAmtWon);
		
		
		
		
		saveThePreference(sharedpreferences, "TieBetAmt", sharedpreferences.getFloat("TieBetAmt", 0)+totalBettingAmt);
		saveThePreference(sharedpreferences, "TieWinAmt", sharedpreferences.getFloat("TieWinAmt", 0)+totalAmtWon);
		saveThePreference(sharedpreferences, "Amount_Credited", totalAmtWon);
		
		if(sharedpreferences.getFloat("Tie_Bets", 0)!=0)
		{
			 AvgTieBet=sharedpreferences.getFloat("TieBetAmt", 0)/sharedpreferences.getFloat("Tie_Bets", 0);
			 saveThePreference(sharedpreferences, "Avg_Tie_Bet_Amount", AvgTieBet);
		}
			
		saveThePreference(sharedpreferences, "Tie_Wins", sharedpreferences.getFloat("Tie_Wins", 0)+1);
		if(sharedpreferences.getFloat("Tie_Wins", 0)!=0)
		{
			 AvgTieWin=sharedpreferences.getFloat("TieWinAmt", 0)/sharedpreferences.getFloat("Tie_Wins", 0);
			saveThePreference(sharedpreferences, "Avg_Tie_Win_Amount", AvgTieWin);
		}
		
		saveThePreference(sharedpreferences, "Bets_Won", sharedpreferences.getFloat("Bets_Won", 0)+1);
		saveThePreference(sharedpreferences, "User_Winnings",sharedpreferences.getFloat("User_Winnings", 0)+totalAmtWon);
		
		
		// Stores total tie bets divided by tie wins, taken after both files' counters were
		// updated: 10 tie bets with 2 wins store 5.0.
		if(sharedpreferences.getFloat("Tie_Wins", 0)!=0)
		{
			HandsDealtPercent=sharedpreferences.getFloat("Tie_Bets", 0)/sharedpreferences.getFloat("Tie_Wins", 0);
			saveThePreference(sharedpreferences, "Tie_Hands_Dealt_Percent", HandsDealtPercent);
		}
			
		// Computes the same ratio from the "settingspref" counters, guarded against a zero
		// divisor.
		if(prefs.getFloat("Tie_Wins", 0)!=0)
		{
			TableHandsDealtPercent=prefs.getFloat("Tie_Bets", 0)/prefs.getFloat("Tie_Wins", 0);
			saveThePreference(prefs, "Tie_Hands_Dealt_Percent", TableHandsDealtPercent);
		}
	}
	
	/**
	 * Records a winning banker bet in the same shape as TieStatFields. It counts a natural or
	 * plain hand, then updates the stake and payout sums, Banker_Wins, the averages, Bets_Won and
	 * User_Winnings, "settingspref" first and "pref" second. Finally it stores the bets-to-wins
	 * ratio for each file.
	 */
	static void BankerStatFields(SharedPreferences prefs, SharedPreferences sharedpreferences, float totalBettingAmt,
			float totalAmtWon) {
		
		float TableAvgBankerBet;
		float TableAvgBankerWin;
		float AvgBankerBet;
		float AvgBankerWin;
		float HandsDealtPercent;
		float TableHandsDealtPercent;
		
		// Only the banker total decides natural here, and it must be 8 or 9.
		if (Baccarat.bankerValue == 9 || Baccarat.bankerValue == 8) {
			
			saveThePreference(sharedpreferences, "Natural_Banker_Hands_Dealt", sharedpreferences.getFloat("Natural_Banker_Hands_Dealt", 0)+1);
			saveThePreference(sharedpreferences, "Natural_Banker_Wins", sharedpreferences.getFloat("Natural_Banker_Hands_Dealt", 0));
			
			saveThePreference(prefs, "Natural_Banker_Hands_Dealt", prefs.getFloat("Natural_Banker_Hands_Dealt", 0)+1);
			saveThePreference(prefs, "Natural_Banker_Wins", prefs.getFloat("Natural_Banker_Hands_Dealt", 0));
			
		} else {
			
			// The stored key is spelled "Banker_hands_Dealt" with a lower-case h. Preference keys
			// are case-sensitive, so readers must use this exact spelling.
			saveThePreference(sharedpreferences, "Banker_hands_Dealt", sharedpreferences.getFloat("Banker_hands_Dealt", 0)+1);
			
			saveThePreference(prefs, "Banker_hands_Dealt", prefs.getFloat("Banker_hands_Dealt", 0)+1);
		}
		
		saveThePreference(prefs, "BankerBetAmt", prefs.getFloat("BankerBetAmt", 0)+totalBettingAmt);
		saveThePreference(prefs, "BankerWinAmt", prefs.getFloat("BankerWinAmt", 0)+totalAmtWon);
		
		if(prefs.getFloat("Banker_Bets", 0)!=0)
		{
			TableAvgBankerBet=prefs.getFloat("BankerBetAmt", 0)/prefs.getFloat("Banker_Bets", 0);
			saveThePreference(prefs, "Avg_Banker_Bet_Amount", TableAvgBankerBet);
		}
			
		// Banker_Wins is incremented before the average win is taken, so 4 wins with payouts
		// summing 780 give 195.
		saveThePreference(prefs, "Banker_Wins", prefs.getFloat("Banker_Wins", 0)+1);
		if(prefs.getFloat("Banker_Wins", 0)!=0)
		{
			TableAvgBankerWin=prefs.getFloat("BankerWinAmt", 0)/prefs.getFloat("Banker_Wins", 0);
			saveThePreference(prefs, "Avg_Banker_Win_Amount", TableAvgBankerWin);
		}
			
		saveThePreference(prefs, "Amount_Credited", totalAmtWon);
		saveThePreference(prefs, "Bets_Won", prefs.getFloat("Bets_Won", 0)+1);
		saveThePreference(prefs, "User_Winnings",prefs.getFloat("User_Winnings", 0)+ totalAmtWon);
		
		saveThePreference(sharedpreferences, "BankerBetAmt",sharedpreferences.getFloat("BankerBetAmt", 0)+ totalBettingAmt);
		saveThePreference(sharedpreferences, "BankerWinAmt", sharedpreferences.getFloat("BankerWinAmt", 0)+totalAmtWon);
		
		if(sharedpreferences.getFloat("Banker_Bets", 0)!=0)
		{
			AvgBankerBet=sharedpreferences.getFloat("BankerBetAmt", 0)/sharedpreferences.getFloat("Banker_Bets", 0);
			saveThePreference(sharedpreferences, "Avg_Banker_Bet_Amount", AvgBankerBet);
		}
			
		saveThePreference(sharedpreferences, "Banker_Wins",sharedpreferences.getFloat("Banker_Wins", 0)+ 1);
		if(sharedpreferences.getFloat("Banker_Wins", 0)!=0)
		{
			AvgBankerWin=sharedpreferences.getFloat("BankerWinAmt", 0)/sharedpreferences.getFloat("Banker_Wins", 0);
			saveThePreference(sharedpreferences, "Avg_Banker_Win_Amount", AvgBankerWin);
		}
			
		saveThePreference(sharedpreferences, "Amount_Credited", totalAmtWon);
		saveThePreference(sharedpreferences, "Bets_Won", sharedpreferences.getFloat("Bets_Won", 0)+1);
		saveThePreference(sharedpreferences, "User_Winnings", sharedpreferences.getFloat("User_Winnings", 0)+totalAmtWon);
		
		// Banker_Bets divided by Banker_Wins: 12 bets with 4 wins store 3.0.
		if(sharedpreferences.getFloat("Banker_Wins", 0)!=0)
		{
			HandsDealtPercent=sharedpreferences.getFloat("Banker_Bets", 0)/sharedpreferences.getFloat("Banker_Wins", 0);
			saveThePreference(sharedpreferences, "Banker_Hands_Dealt_Percent", HandsDealtPercent);
		}
			
		if(prefs.getFloat("Banker_Wins", 0)!=0)
		{
			TableHandsDealtPercent=prefs.getFloat("Banker_Bets", 0)/prefs.getFloat("Banker_Wins", 0);
			saveThePreference(prefs, "Banker_Hands_Dealt_Percent", TableHandsDealtPercent);
		}
			
	}
	
	/**
	 * Records a winning player bet. It counts a natural or plain hand, then per file updates the
	 * stake and payout sums, Amount_Credited, Bets_Won, Player_Wins and User_Winnings. After that
	 * it computes the average stake, average win and bets-to-wins ratio. Every counter of a file
	 * is written before that file's averages are computed.
	 */
	static void PlayerStatFields(SharedPreferences prefs, SharedPreferences sharedpreferences, float totalBettingAmt,
			float totalAmtWon){
		
		float avgPlayerBet;
		float avgPlayerWin;
		float AvgHandsDealtPercent;
		
		float tableavgPlayerBet;
		float tableavgPlayerWin;
		float TableHandsDealtPercent;
		
		
		// A natural is a player total of 8 or 9; the banker's total is not consulted.
		if (Baccarat.playerValue == 9 || Baccarat.playerValue == 8) {
			
			saveThePreference(sharedpreferences, "Player_Natural_Hands_Dealt", sharedpreferences.getFloat("Player_Natural_Hands_Dealt", 0)+1);
			saveThePreference(sharedpreferences, "Player_Natural_Wins", sharedpreferences.getFloat("Player_Natural_Wins", 0)+1);
			
			saveThePreference(prefs, "Player_Natural_Hands_Dealt", prefs.getFloat("Player_Natural_Hands_Dealt", 0)+1);
			saveThePreference(prefs, "Player_Natural_Wins", prefs.getFloat("Player_Natural_Wins", 0)+1);
		} else {
			
			saveThePreference(prefs, "Player_Hands_Dealt", prefs.getFloat("Player_Hands_Dealt", 0)+1);
			
			saveThePreference(sharedpreferences, "Player_Hands_Dealt", sharedpreferences.getFloat("Player_Hands_Dealt", 0)+1);
		}
		
		saveThePreference(prefs, "PlayerBetAmt", prefs.getFloat("PlayerBetAmt", 0)+totalBettingAmt);
		saveThePreference(prefs, "PlayerWinAmt", prefs.getFloat("PlayerWinAmt", 0)+totalAmtWon);
		saveThePreference(prefs, "Amount_Credited", totalAmtWon);
		saveThePreference(prefs, "Bets_Won", prefs.getFloat("Bets_Won", 0)+1);
		saveThePreference(prefs, "Player_Wins", prefs.getFloat("Player_Wins", 0)+1);
		saveThePreference(prefs, "User_Winnings", prefs.getFloat("User_Winnings", 0)+totalAmtWon);
		
		
		if(prefs.getFloat("Player_Bets", 0)!=0)
		{
			tableavgPlayerBet=prefs.getFloat("PlayerBetAmt", 0)/prefs.getFloat("Player_Bets", 0);
			saveThePreference(prefs, "Avg_Player_Bet_Amount", tableavgPlayerBet);
		}
		
		// Player_Wins was raised a few lines earlier, so this average includes the current payout:
		// 200 over 2 wins gives 100.
		if(prefs.getFloat("Player_Wins", 0)!=0)
		{
			tableavgPlayerWin=prefs.getFloat("PlayerWinAmt", 0)/prefs.getFloat("Player_Wins", 0);
			saveThePreference(prefs, "Avg_Player_Win_Amount", tableavgPlayerWin);
		}
		
		saveThePreference(sharedpreferences, "PlayerBetAmt", sharedpreferences.getFloat("PlayerBetAmt", 0)+totalBettingAmt);
		saveThePreference(sharedpreferences, "PlayerWinAmt", sharedpreferences.getFloat("PlayerWinAmt", 0)+totalAmtWon);
		saveThePreference(sharedpreferences, "Amount_Credited", totalAmtWon);
		saveThePreference(sharedpreferences, "Bets_Won", sharedpreferences.getFloat("Bets_Won", 0)+1);
		saveThePreference(sharedpreferences, "Player_Wins",sharedpreferences.getFloat("Player_Wins", 0)+ 1);
		saveThePreference(sharedpreferences, "User_Winnings", sharedpreferences.getFloat("User_Winnings", 0)+totalAmtWon);
		
		
		
		if(sharedpreferences.getFloat("Player_Bets", 0)!=0)
		{
			 avgPlayerBet=sharedpreferences.getFloat("PlayerBetAmt", 0)/sharedpreferences.getFloat("Player_Bets", 0);
			 saveThePreference(sharedpreferences, "Avg_Player_Bet_Amount",avgPlayerBet);
		}
			
		if(sharedpreferences.getFloat("Player_Wins", 0)!=0)
		{
			 avgPlayerWin=sharedpreferences.getFloat("PlayerWinAmt", 0)/sharedpreferences.getFloat("Player_Wins", 0);
			 saveThePreference(sharedpreferences, "Avg_Player_Win_Amount", avgPlayerWin);
		}
		
		// Player_Bets over Player_Wins: 9 bets and 3 wins store 3.0.
		if(sharedpreferences.getFloat("Player_Wins", 0)!=0)
		{
			 AvgHandsDealtPercent=sharedpreferences.getFloat("Player_Bets", 0)/sharedpreferences.getFloat("Player_Wins", 0);
			 saveThePreference(sharedpreferences, "Player_Hands_Dealt_Percent", AvgHandsDealtPercent);
		}
		
		if(prefs.getFloat("Player_Wins", 0)!=0)
		{
			TableHandsDealtPercent=prefs.getFloat("Player_Bets", 0)/prefs.getFloat("Player_Wins", 0);
			saveThePreference(prefs, "Player_Hands_Dealt_Percent", TableHandsDealtPercent);
		}
	}
	
	/**
	 * Closes out every settled bet. It stores the new balance, AmtAvailable plus this bet's
	 * payout, under "MaxAmtGiven" in the file tableStatPrefs points to. It updates each file's
	 * "Maximum_Cash_Reached" peak when the balance reaches it, and recomputes each file's average
	 * amount won as User_Winnings over Bets_Won. A balance of 9800 with a 200 payout becomes
	 * 10000; with a 0 payout it stays 9800.
	 */
	static void CommonStat(SharedPreferences prefs,SharedPreferences sharedpreferences,float totalBettingAmt,float totalAmtWon,float AmtAvailable)
	{
		float avgAmtWon;
		float tableAvgAmtWon;
		
		// Written first so that the peak checks below read the new balance.
		saveThePreference(tableStatPrefs, "MaxAmtGiven", totalAmtWon+AmtAvailable);
		
		// Reaching 10000 (the default starting amount) or more, and above the peak so far, counts
		// as a cash peak for "pref".
		if(tableStatPrefs.getFloat("MaxAmtGiven", 10000)>=Math.max(10000, sharedpreferences.getFloat("Maximum_Cash_Reached", 0)))
		{
			saveThePreference(sharedpreferences, "Maximum_Cash_Reached", tableStatPrefs.getFloat("MaxAmtGiven", 10000));
		}
			
	// Average payout per won bet: User_Winnings of 600 over 4 wins stores 150. The step is skipped
	// while no bet has been won, since the divisor would then be zero.
	if (sharedpreferences.getFloat("Bets_Won", 0)!= 0)
		{
		avgAmtWon=sharedpreferences.getFloat("User_Winnings", 0)/sharedpreferences.getFloat("Bets_Won", 0);
			saveThePreference(sharedpreferences, "Avg_Amount_Won", avgAmtWon);
			 
			// Storing the total Cash available by adding the totalamt.won to the previous amt.
			saveThePreference(tableStatPrefs, "MaxAmtGiven", totalAmtWon+AmtAvailable);
		
	}
		
		if (prefs.getFloat("Bets_Won", 0)!= 0)
		{
			tableAvgAmtWon=prefs.getFloat("User_Winnings", 0)/prefs.getFloat("Bets_Won", 0);
			saveThePreference(prefs, "Avg_Amount_Won", tableAvgAmtWon);
		}
		
		
		// Unlike the check for "pref", there is no 10000 floor here. With no peak stored, the
		// default 0 makes any balance a new peak, and an equal balance rewrites the same value.
		if(tableStatPrefs.getFloat("MaxAmtGiven", 10000)>=prefs.getFloat("Maximum_Cash_Reached", 0))
		{
			saveThePreference(prefs, "Maximum_Cash_Reached", tableStatPrefs.getFloat("MaxAmtGiven", 10000));
		}
	}
	
	/**
	 * Single write path for every stored value in this class. Each call opens its own editor, and
	 * commit() applies the change in memory and writes it to disk before returning. The getFloat
	 * reads that follow therefore see the new value, and each counter update costs a separate
	 * synchronous write on the calling thread.
	 */
	private static void saveThePreference(SharedPreferences sharedpreferences,String Key,float Value)
	{
		final SharedPreferences.Editor editor = sharedpreferences.edit();
		editor.putFloat(Key, Value);
		editor.commit();
	}
}
