/*
 * Deals baccarat rounds from a shoe. game resets the static round state and reshuffles once the
 * remaining cards fall to three quarters of the count at construction. It then deals two cards to
 * each side in alternating order, applies the drawing rules in BaccaratRules, and returns banker
 * value minus player value. Hand values, third-card flags and each card's suit and value are kept
 * in static fields: BaccaratHand.takeACard fills them, and BettingLogic reads them after the call.
 * Each reshuffle adds one to Shoes_Completed in two preference files and shows a dialog 8.5
 * seconds later.
 */
package com.SolnoNia.Baccarat;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;

import com.Activity.Baccarat.TableActivity;
import com.norrodex.baccarat.R;

public class Baccarat {
	private CardDeck deck;
	public boolean printDetails;
	private int reShufflePoint;
	/**
	 * Set when the player or banker draws a third card in the latest game; both are reset at its
	 * start.
	 */
	public static boolean PlayerThirdFlag, BankerThirdFlag;
	public static int count = 0;
	/**
	 * Suit and value of each dealt card in deal order, indexed by count; cardValue gets a new
	 * six-slot array each game.
	 */
	public static int suitValue[] = new int[6];
	public static int cardValue[];
	/**
	 * playerThirdCardValue keeps its value between games; it is read only when the player has
	 * drawn in the same game.
	 */
	public static int bankerValue, playerValue, playerThirdCardValue = -1, handsDelt;

	public Baccarat() {
		this(1); // one deck has to be created
	}

	public Baccarat(int numberOfDecks) {
		deck = new CardDeck(numberOfDecks);
		// The reshuffle threshold is an integer three quarters of the initial card count; for
		// example, 52 cards give 39, so game reshuffles once 39 or fewer remain.
		reShufflePoint = (deck.cardsInDeck() * 3) / 4;
		deck.shuffle();  // we always start with a shuffled deck
		printDetails = true;
	}

	public int game(final Context mContext) {
		SharedPreferences prefs =  mContext.getSharedPreferences("pref", Context.MODE_PRIVATE);
		count = 0;
		bankerValue = 0;
		playerValue = 0;
		BankerThirdFlag = false;
		PlayerThirdFlag = false;
		handsDelt++;
		cardValue = new int[6];
		// Checked before the deal, so a round never starts below the threshold; up to six more
		// cards may still be dealt from there.
		if (deck.cardsInDeck() <= reShufflePoint) {
			System.out.println("The shufflepoint reached " + deck.cardsInDeck());
			deck.shuffle();
			// Counts completed shoes in the "pref" file and in the table's "settingspref".
			saveThePreference(prefs,"Shoes_Completed", prefs.getFloat("Shoes_Completed",0)+1);
			SharedPreferences tablePrefs = mContext.getSharedPreferences("settingspref", Context.MODE_PRIVATE);
			saveThePreference(tablePrefs,"Shoes_Completed", tablePrefs.getFloat("Shoes_Completed",0)+1);
			new Handler().postDelayed(new Runnable() {
				public void run() {
					// Runs 8500 ms later. The context is cast to TableActivity, so game needs a
					// TableActivity context, and no dialog is shown once that activity is
					// finishing.
					if (!((TableActivity)mContext).isFinishing())
					{
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
								mContext);
	
						// set dialog message	
						alertDialogBuilder.setTitle(mContext.getResources().getString(R.string.shoes_completed));
						alertDialogBuilder
						.setMessage(
								mContext.getResources().getString(R.string.reshuffle_point))
								.setCancelable(false)
								.setPositiveButton(mContext.getResources().getString(R.string.ok),
										new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog,
											int id) {
										dialog.cancel();
									}
								});
	
						// create an alert dialog
						alertDialogBuilder.show();
					}
				}
			}, 8500);

		}

		// Cards go player, banker, player, banker, filling count slots 0 to 3; a player third card
		// takes the next slot, then the banker's.
		BaccaratHand bankerHand = new BaccaratHand();
		BaccaratHand playerHand = new BaccaratHand();
		playerHand.takeACard(deck.deal());
		bankerHand.takeACard(deck.deal());
		playerHand.takeACard(deck.deal());
		bankerHand.takeACard(deck.deal());

		bankerValue = bankerHand.handValue();
		playerValue = playerHand.handValue();
		// the banker's drawing rule depends on the player's first two cards
		int playerTwoCardValue = playerValue;

		if (BaccaratRules.doesPlayerDraw(bankerValue, playerValue)) {

			playerHand.takeACard(deck.deal());
			PlayerThirdFlag = true;
			playerValue = playerHand.handValue();
			playerThirdCardValue = BaccaratHand.cardValue(playerHand.hand[2]);
		}

		// The third-card value is consulted only when the banker is under 8 and the player's
		// two-card total is under 6, which is exactly when the player has just drawn, so a value
		// left from an earlier game is never used.
		if (BaccaratRules.doesBankerDraw(bankerValue, playerTwoCardValue, playerThirdCardValue)) {
			bankerHand.takeACard(deck.deal());
			BankerThirdFlag = true;
			bankerValue = bankerHand.handValue();
				}

		if (printDetails){
			printGame(bankerHand, playerHand);
					}
		
		// Positive means the banker wins, negative the player, zero a tie; for example, banker 7
		// and player 5 give 2.
		return (bankerValue-playerValue);
	}

	public static void printGame(BaccaratHand Bankerhand, BaccaratHand Playerhand) {
		System.out.println("                Player Hand          Banker Hand ");
		System.out.println("First card:  " + leftJustify("" + Playerhand.hand[0]) + Bankerhand.hand[0]);
		System.out.println("Second card: " + leftJustify("" + Playerhand.hand[1]) + Bankerhand.hand[1]);
		System.out.print("Third card:  ");
		if (Playerhand.nCards == 3){
			System.out.print(leftJustify("" + Playerhand.hand[2]));
		}
		else{
			System.out.print("No card drawn       ");
		}
		if (Bankerhand.nCards == 3){
			System.out.println(leftJustify("" + Bankerhand.hand[2]));
		}
		else{
			System.out.println("No card drawn");
		}
		int h1 = Playerhand.handValue();
		int h2 = Bankerhand.handValue();
		System.out.println("Hand value:  " + h1 + "                   " + h2);
		if (h1 > h2){
			System.out.println("---Player wins---");
		}
		else if (h1 < h2){
			System.out.println("---Banker wins---");
		}
		else{
			System.out.println("---tie---");
		}
		System.out.println();
	}

	/**
	 * Pads with 20 spaces and keeps the first 20 characters, so longer strings are cut.
	 */
	private static String leftJustify(String s) {
		s += "                    ";
		return s.substring(0, 20);
	}
	private static void saveThePreference(SharedPreferences sharedpreferences, String Key, float Value) {
		SharedPreferences.Editor editor =sharedpreferences.edit();
		editor.putFloat(Key, Value);
		editor.commit();
	}

}
