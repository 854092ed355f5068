/*
 * Holds public static String names for settings, timer values, bet and win amounts, and play
 * statistics, so other code can refer to each one by a field instead of repeating a literal. The
 * class has no methods and no state beyond these fields. Most fields are final compile-time
 * constants, so the Java compiler copies their values into every class that reads them; a changed
 * value reaches those classes only after they are recompiled. The few non-final fields are instead
 * read at run time.
 */
package com.SolnoNia.Baccarat;

/**
 * Every member is static, so the fields can be read without creating an instance.
 */
public class StatConstans {
	
	 /**
	  * The four values below are distinct strings, so code that uses them as group names keeps
	  * each group's entries apart.
	  */
	 public static final String MyPREFERENCES = "MyPrefs" ;
	 public static final String MyTimerPref = "MyTimerPref";
	 public static final String MySettingsPref = "settingspref";
	 public static final String MyPref = "pref";
	 public static final String IS_NOTIFICATIONS_ENABLED ="Notifications";

	 public static final String InverseYesNo="InverseYesNo";
	 public static final String SqueezePlay="SqueezePlay";
	 public static final String FIRST_LOGIN = "first_login";
	 
	 public static final String FREE_CHIPS = "Free_Chips";
	 public static final String FREE_CHIPS_ACTIVITY = "Free_Chips_activity";
	 
	 public static final String BGmusic="BGmusic";
	 public static final String SoundEffect="SoundEffect";
	 public static final String TotalAmtPlace="TotalAmtPlace";
	 
	 /**
	  * These bet-amount names have the same string values as the fields of the same names in
	  * TableStatConstants. Equal literals are interned by Java, so either class's field yields the
	  * same String.
	  */
	 public static final String BankerPairBetAmt="BankerPairBetAmt";
	 public static final String TieBetAmt="TieBetAmt";
	 public static final String BankerBetAmt="BankerBetAmt";
	 public static final String PlayerPairBetAmt="PlayerPairBetAmt";
	 public static final String PlayerBetAmt="PlayerBetAmt";

	/**
	 * There is one win-amount name for each of the five bet-amount names above, matched by prefix,
	 * for example TieBetAmt and TieWinAmt.
	 */
	public static final String BankerPairWinAmt="BankerPairWinAmt";
	public static final String TieWinAmt="TieWinAmt";
	public static final String BankerWinAmt="BankerWinAmt";
	public static final String PlayerPairWinAmt="PlayerPairWinAmt";
	public static final String PlayerWinAmt="PlayerWinAmt";
	 
	/**
	 * The bonus bet and win names cover only the Player and Banker sides; there is no Tie entry.
	 */
	public static final String PlayerBonusBetAmt="PlayerBonusBetAmt";
	public static final String BankerBonusBetAmt="BankerBonusBetAmt";
	
	public static final String PlayerBonusWinAmt="PlayerBonusWinAmt";
	public static final String BankerBonusWinAmt="BankerBonusWinAmt";
	 
	public static final String MaxAmtGiven="MaxAmtGiven";
	public static final String TableStyleColor="TableStyleColor";
	public static final String CardStyleColor="CardStyleColor";
	
	 public static final String TimerValue="TimerValue";
	 public static final String CurrentTimerValue="CurrentTimerValue";
	 public static final String LeaveCurrentTime="LeaveCurrentTime";
	 
     public static final String DeviceLanguage = "DeviceLanguage";
	 public static final String Facebooklikestr = "Facebooklikestr";
	 public static final String Shoes_Completed = "Shoes_Completed";
	 public static final String Hands_Dealt = "Hands_Dealt";
	 public static final String Player_Hands_Dealt = "Player_Hands_Dealt";
	 public static final String Banker_hands_Dealt="Banker_hands_Dealt";
	  public static final String Tie_Hands_Dealt="Tie_Hands_Dealt";
	 public static final String Natural_Banker_Hands_Dealt="Natural_Banker_Hands_Dealt";
	 public static final String Tie_Natural_Hands_Dealt="Tie_Natural_Hands_Dealt";
	 public static final String Player_Natural_Hands_Dealt="Player_Natural_Hands_Dealt";
	 /**
	  * These are only names for percentages. No percentage is computed in this class.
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
	  * The value is lowercase and differs from the field name, so a text search for this entry
	  * must use "bonus_points".
	  */
	 public static final String BONUS_POINTS = "bonus_points";
          
	 public static final String User_Winnings="User_Winnings";
	 public static final String AmtWon="AmtWon";
	 public static final String Amount_Credited="Amount_Credited";
	 public static final String Swipe_Toe_Deal="Swipe_Toe_Deal";
	  public static final String Avg_Amount_Bet="Avg_Amount_Bet";
	 public static final String Avg_Amount_Won="Avg_Amount_Won";
	 public static final String Pattern_Found="Pattern_Found";
	 public static final String Pattern_Matched="Pattern_Matched";
	 public static final String Maximum_Cash_Reached="Maximum_Cash_Reached";
	 public static final String House_Winnigs="House_Winnigs";
	 
	 public static final String Avg_Player_Bet_Amount="Avg_Player_Bet_Amount";
	 public static final String Avg_Banker_Bet_Amount="Avg_Banker_Bet_Amount";
	 public static final String Avg_Tie_Bet_Amount="Avg_Tie_Bet_Amount";
	 
	 public static final String Avg_Player_Win_Amount="Avg_Player_Win_Amount";
	 public static final String Avg_Banker_Win_Amount="Avg_Banker_Win_Amount";
	 public static final String Avg_Tie_Win_Amount="Avg_Tie_Win_Amount";
	 
	 /**
	  * The four bet names here and the four win names below give one entry for each pair of side
	  * (Player or Banker) and bonus kind (Pair or Dragon).
	  */
	 public static final String Player_Pair_Bonus_Bets="Player_Pair_Bonus_Bets";
	 public static final String Banker_Pair_Bonus_Bets="Banker_Pair_Bonus_Bets";
	 public static final String Player_Dragon_Bonus_Bets="Player_Dragon_Bonus_Bets";
	 public static final String Banker_Dragon_Bonus_Bets="Banker_Dragon_Bonus_Bets";
	 
	 public static final String Player_Pair_Bonus_Wins="Player_Pair_Bonus_Wins";
	 public static final String Banker_Pair_Bonus_Wins="Banker_Pair_Bonus_Wins";
	 public static final String Player_Dragon_Bonus_Wins="Player_Dragon_Bonus_Wins";
	 public static final String Banker_Dragon_Bonus_Wins="Banker_Dragon_Bonus_Wins";
	 
	 public static final String Avg_Player_Pair_Bet_Amount="Avg_Player_Pair_Bet_Amount";
	 public static final String Avg_Banker_Pair_Bet_Amount="Avg_Banker_Pair_Bet_Amount";
	 public static final String Avg_Player_Dragon_Bet_Amount="Avg_Player_Dragon_Bet_Amount";
	 public static final String Avg_Banker_Dragon_Bet_Amount="Avg_Banker_Dragon_Bet_Amount";
	 
	 public static final String Avg_Player_Pair_Win_Amount="Avg_Player_Pair_Win_Amount";
	 public static final String Avg_Banker_Pair_Win_Amount="Avg_Banker_Pair_Win_Amount";
	 public static final String Avg_Player_Dragon_Win_Amount="Avg_Player_Dragon_Win_Amount";
	 public static final String Avg_Banker_Dragon_Win_Amount="Avg_Banker_Dragon_Win_Amount";
	 
	 public static final String BettingRange="BettingRange";
	 public static final String NoOfDecks="NoOfDecks";
	 /**
	  * The value is written in lowercase with underscores, unlike the field name.
	  */
	 public static final String APP_ENTER_COUNT = "app_enter_count";
	 /**
	  * This field is not final, so it is not a compile-time constant. Readers fetch its current
	  * value at run time, and any assignment to it changes the value for all of them.
	  */
	 public static String NOTIFICATION_INTERVAL = "notification_interval";
	 public static final String APP_RATER_COUNT ="app_rater_count";

	 /**
	  * These four fields are also non-final and behave the same way. Their values do not follow
	  * their field names; for example, NUMBER_OF_HANDWINS holds "handsWin" and
	  * PLAYER_MAXIMUM_SCORE holds "maximum_score".
	  */
	 public static String GAME_WINS_IN_ROW = "gameWins_in_a_row";
	 public static String NUMBER_OF_HANDWINS = "handsWin";
	 public static String PLAYER_MAXIMUM_SCORE = "maximum_score";
	 public static String NUMBER_OF_GAME_PLAYS = "game_plays";
	 /**
	  * The value drops the "str" ending of the field name.
	  */
	 public static final String lastshowndailybonusstr = "lastshowndailybonus";
 }
