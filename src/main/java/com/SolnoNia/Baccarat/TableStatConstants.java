/*
 * Repeats a subset of the string names in StatConstans, with identical values: bet and win
 * amounts, bonus amounts, totals, hand, bet and win counts, and the averages. Settings, timer and
 * app-usage names are left out. Each field is a final compile-time constant, so its value is
 * inlined into the classes that read it. Because each value equals the value of the same-named
 * field in StatConstans, both fields name the same string. Editing a value in one class but not
 * the other would make them name different strings.
 */
package com.SolnoNia.Baccarat;

/**
 * This class just contains constants
 */
public class TableStatConstants {
	
	 /**
	  * The declaration order differs from StatConstans, but order has no effect on the values.
	  */
	 public static final String PlayerPairBetAmt="PlayerPairBetAmt";
	 public static final String TieBetAmt="TieBetAmt";
	 public static final String BankerBetAmt="BankerBetAmt";
	 public static final String PlayerBetAmt="PlayerBetAmt";
		public static final String BankerPairBetAmt="BankerPairBetAmt";

		/**
		 * There is one win-amount name for each bet-amount name above, matched by prefix.
		 */
		public static final String PlayerPairWinAmt="PlayerPairWinAmt";
		public static final String TieWinAmt="TieWinAmt";
		public static final String BankerWinAmt="BankerWinAmt";
		public static final String PlayerWinAmt="PlayerWinAmt";
		public static final String BankerPairWinAmt="BankerPairWinAmt";
		 
		/**
		 * The bonus names cover only the Player and Banker sides, as in StatConstans.
		 */
		public static final String PlayerBonusBetAmt="PlayerBonusBetAmt";
		public static final String BankerBonusBetAmt="BankerBonusBetAmt";
		
		public static final String PlayerBonusWinAmt="PlayerBonusWinAmt";
		public static final String BankerBonusWinAmt="BankerBonusWinAmt";
		 
		/**
		 * This string equals TotalAmtPlace in StatConstans.
		 */
		public static final String TotalAmtPlace="TotalAmtPlace"; 
		public static final String Shoes_Completed = "Shoes_Completed";
		public static final String Hands_Dealt = "Hands_Dealt";
		public static final String Player_Hands_Dealt = "Player_Hands_Dealt";
		public static final String Banker_hands_Dealt="Banker_hands_Dealt";
		public static final String Tie_Hands_Dealt="Tie_Hands_Dealt";
	 	public static final String Natural_Banker_Hands_Dealt="Natural_Banker_Hands_Dealt";
	 	public static final String Tie_Natural_Hands_Dealt="Tie_Natural_Hands_Dealt";
	 	public static final String Player_Natural_Hands_Dealt="Player_Natural_Hands_Dealt";
	 	/**
	 	 * These are names for percentages only. Nothing here computes them.
	 	 */
	 	public static final String Player_Hands_Dealt_Percent="Player_Hands_Dealt_Percent";
	 	public static final String Banker_Hands_Dealt_Percent="Banker_Hands_Dealt_Percent";
	 	public static final String Tie_Hands_Dealt_Percent="Tie_Hands_Dealt_Percent";
	 	public static final String Bets_Placed="Bets_Placed";
	 	public static final String Banker_Bets="Banker_Bets";
	 	public static final String Player_Bets="Player_Bets";
	 	public static final String Tie_Bets="Tie_Bets";
	 	public static final String Bets_Won="Bets_Won";
	 	public static final String Banker_Wins="Banker_Wins";
	 	public static final String Player_Wins="Player_Wins";
	 	public static final String Tie_Wins="Tie_Wins";
	 	public static final String Natural_Banker_Wins="Natural_Banker_Wins";
	 	public static final String Tie_Natural_Wins="Tie_Natural_Wins";
	 	public static final String Player_Natural_Wins="Player_Natural_Wins";
	  
	 	/**
	 	 * StatConstans places AmtWon and Swipe_Toe_Deal in this group; they are not declared here.
	 	 */
	 	public static final String User_Winnings="User_Winnings";
	 	public static final String Amount_Credited="Amount_Credited";
	 	public static final String  Avg_Amount_Bet="Avg_Amount_Bet";
		public static final String  Avg_Amount_Won="Avg_Amount_Won";
	 	public static final String Pattern_Found="Pattern_Found";
	 	public static final String Pattern_Matched="Pattern_Matched";
	 	public static final String Maximum_Cash_Reached="Maximum_Cash_Reached";
	 	public static final String House_Winnigs="House_Winnigs";
	 
	 	/**
	 	 * The three bet averages and the three win averages below give one name for each of
	 	 * Player, Banker and Tie.
	 	 */
	 	public static final String Avg_Player_Bet_Amount="Avg_Player_Bet_Amount";
	 	public static final String Avg_Banker_Bet_Amount="Avg_Banker_Bet_Amount";
		public static final String Avg_Tie_Bet_Amount="Avg_Tie_Bet_Amount";
	 
	 	public static final String Avg_Player_Win_Amount="Avg_Player_Win_Amount";
	    public static final String Avg_Banker_Win_Amount="Avg_Banker_Win_Amount";
	 	public static final String Avg_Tie_Win_Amount="Avg_Tie_Win_Amount";
		/**
		 * The four pair and dragon bonus bet names here and the four win names below give one
		 * entry for each pair of side and bonus kind.
		 */
		public static final String Player_Pair_Bonus_Bets="Player_Pair_Bonus_Bets";
	 	public static final String Banker_Pair_Bonus_Bets="Banker_Pair_Bonus_Bets";
	 	public static final String Player_Dragon_Bonus_Bets="Player_Dragon_Bonus_Bets";
	 	public static final String Banker_Dragon_Bonus_Bets="Banker_Dragon_Bonus_Bets";
	 
	 	public static final String Player_Pair_Bonus_Wins="Player_Pair_Bonus_Wins";
	 	public static final String Banker_Pair_Bonus_Wins="Banker_Pair_Bonus_Wins";
	 	public static final String Player_Dragon_Bonus_Wins="Player_Dragon_Bonus_Wins";
	 	public static final String Banker_Dragon_Bonus_Wins="Banker_Dragon_Bonus_Wins";
	 
	 	/**
	 	 * The average names for the bonus bets mirror the four bonus bet counts above, one for
	 	 * each side and bonus kind.
	 	 */
	 	public static final String Avg_Player_Pair_Bet_Amount="Avg_Player_Pair_Bet_Amount";
	 	public static final String Avg_Banker_Pair_Bet_Amount="Avg_Banker_Pair_Bet_Amount";
	 	public static final String Avg_Player_Dragon_Bet_Amount="Avg_Player_Dragon_Bet_Amount";
	 	public static final String Avg_Banker_Dragon_Bet_Amount="Avg_Banker_Dragon_Bet_Amount";
	 
	 	/**
	 	 * These are the win-side averages matching the bet averages above. They close the set
	 	 * shared with StatConstans.
	 	 */
	 	public static final String Avg_Player_Pair_Win_Amount="Avg_Player_Pair_Win_Amount";
	 	public static final String Avg_Banker_Pair_Win_Amount="Avg_Banker_Pair_Win_Amount";
	 	public static final String Avg_Player_Dragon_Win_Amount="Avg_Player_Dragon_Win_Amount";
	 	public static final String Avg_Banker_Dragon_Win_Amount="Avg_Banker_Dragon_Win_Amount";
	 
 }
