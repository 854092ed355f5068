/*
 * Robolectric tests play the baccarat table end to end: betting, dealing, squeeze play, clear and
 * rebet, limits, buying chips, bet ranges, the hourly bonus, sound player release and saved
 * pattern matching. Each test opens a fresh table and steps the main looper 100 ms at a time with
 * idle(), so delayed deal and animation steps run in order. Expected payouts come from
 * Baccarat.cardValue, the cards in deal order, through hands(), winner() and back(), so the
 * assertions hold whatever the shuffle deals. The balance sits in MyTimerPref under MaxAmtGiven
 * and reads 10000 when unset. setUp resets the static state that outlives a test.
 */
package com.Activity.Baccarat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import com.BrivoLio.Baccarat.TablePlayView;
import com.SolnoNia.Baccarat.Baccarat;
import com.SolnoNia.Baccarat.GamePlay;
import com.nineoldandroids.animation.ValueAnimator;
import com.norrodex.baccarat.BetRangeActivity;
import com.norrodex.baccarat.BuyChipsActivity;
import com.norrodex.baccarat.CollectBonusActivity;
import com.norrodex.baccarat.R;
import com.teldatia.util.DataStore;

/**
 * The table: bets, deals, squeeze play, clear and rebet, limits and its popups.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land-mdpi")
public class TableActivityTest {

	/**
	 * Short names for the table's view id constants, used with findViewById and touch().
	 */
	static final int DEAL = TableActivity.TAG_Table_Deal, CLEAR = TableActivity.TAG_Table_ClearBet,
			REBET = TableActivity.TAG_Table_Rebet, CHIP1 = TableActivity.TAG_Table_chipsImage1,
			CHIP3 = TableActivity.TAG_Table_chipsImage3, CHIP4 = TableActivity.TAG_Table_chipsImage4,
			PLAYER = TableActivity.TAG_Player_Bet, BANKER = TableActivity.TAG_Banker_Bet,
			BANKER_BONUS = TableActivity.TAG_Banker_Bonus, TIE = TableActivity.TAG_Tie_Bet,
			DIM = TableActivity.TAG_Bet_Range_View, COLLECT = TableActivity.TAG_Bonus_Collect,
			PLAYER_PTS = TableActivity.TAG_Table_PlayerPoints, BANKER_PTS = TableActivity.TAG_Table_BankerPoints,
			TOTAL = TableActivity.TAG_Table_TotalAmt;

	/**
	 * Set by open(); a second open() replaces them with a new table.
	 */
	TableActivity table;
	ActivityController<TableActivity> controller;

	@Before
	public void setUp() {
		// Unpaused, every redraw moves the clock a frame ahead and the nineoldandroids frame loop
		// never catches up with it.
		ShadowChoreographer.setPaused(true);
		// Animators left running by an earlier test would keep the frame loop from restarting.
		ValueAnimator.clearAllAnimations();
		// Every media source gets a 200 ms duration so the table's sounds can prepare and play
		// under the shadow.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(200, 0));
		// The bet slots are static and outlive a table; each test starts with none.
		Arrays.fill(TablePlayView.totalAmtBet, 0);
		// The chosen bet spots are static as well and are cleared for the same reason.
		Arrays.fill(TablePlayView.checkParty, 0);
	}

	void open() {
		// setup takes the table through create, start and resume; one second of idling then runs
		// its start-up posts.
		controller = Robolectric.buildActivity(TableActivity.class).setup();
		table = controller.get();
		idle(1);
	}

	/** Runs the main looper in short steps, so each delayed post runs at its own time. */
	static void idle(int seconds) {
		// Steps are 100 ms each and seconds × 10 of them run, so idle(9) makes 90 steps.
		for (int i = 0; i < seconds * 10; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
	}

	void touch(int id) {
		touch(table, id);
	}

	static void touch(Activity a, int id) {
		// Only ACTION_DOWN is sent and the looper is not run, so anything the table posts waits
		// for the next idle().
		a.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
	}

	String text(int id) {
		return ((TextView) table.findViewById(id)).getText().toString();
	}

	static SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
	}

	static float balance() {
		// 10000 is the value read when MaxAmtGiven is unset.
		return prefs("MyTimerPref").getFloat("MaxAmtGiven", 10000);
	}

	static String str(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	/**
	 * Ranks above 9 count 0 and the rest count face value, mod 10: pts(7, 13, 5) = 12 % 10 = 2; a
	 * 0 stands for no card.
	 */
	static int pts(int... ranks) {
		int s = 0;
		for (int r : ranks) {
			s += r > 9 ? 0 : r;
		}
		return s % 10;
	}

	/** Player and banker points of the coup just dealt, from the cards in deal order. */
	static int[] hands() {
		// Cards alternate player, banker for the first four; the third cards follow.
		int[] c = Baccarat.cardValue;
		// The player draws on 0 to 5 unless the banker holds a natural; the banker's third card
		// comes after it.
		boolean draws = pts(c[0], c[2]) < 6 && pts(c[1], c[3]) < 8;
		// Undealt slots are expected to count 0. Example: c = {2,1,3,3,4,0}: player 5 and banker 4
		// mean the player draws, so the player has 9 and the banker 4.
		return new int[] { pts(c[0], c[2], draws ? c[4] : 0), pts(c[1], c[3], draws ? c[5] : c[4]) };
	}

	/** 2 player, 1 banker, 0 tie. */
	static int winner() {
		int[] h = hands();
		// A draw on points is a tie and returns 0.
		return h[0] > h[1] ? 2 : h[1] > h[0] ? 1 : 0;
	}

	/** What a stake on player (2) or banker (1) brings back: a tie returns it. */
	static float back(int side, float stake) {
		int w = winner();
		// Example with stake 25: a banker win brings back 25 × 1.95 = 48.75, a player win 50, a
		// tie 25 and a loss 0.
		return w == 0 ? stake : w != side ? 0 : side == 2 ? 2 * stake : (float) (stake * 1.95);
	}

	@Test
	public void handIsSettledByTheCardsDealt() {
		open();
		// A chip with no bet spot chosen is refused with a toast, and Deal stays hidden.
		touch(CHIP4);
		assertEquals(str(R.string.Select_at_least_one_bet_type), ShadowToast.getTextOfLatestToast());
		assertEquals(View.INVISIBLE, table.findViewById(DEAL).getVisibility());

		touch(BANKER);
		touch(CHIP4);
		// CHIP4 is 25 in the default range, so 10000 falls to 9975.
		assertEquals(9975, balance(), 0);
		assertEquals(View.VISIBLE, table.findViewById(DEAL).getVisibility());
		touch(DEAL);
		// Nine seconds cover the whole deal, so the points and payout are final.
		idle(9);
		int[] h = hands();
		assertEquals(h[0] + "/" + h[1], text(PLAYER_PTS) + "/" + text(BANKER_PTS));
		float expected = 9975 + back(1, 25);
		assertEquals(expected, balance(), 0.001);
		assertEquals("$" + expected, text(TOTAL));
		assertEquals(1, prefs("pref").getFloat("Hands_Dealt", 0), 0);
		assertEquals(1, prefs("pref").getFloat("Banker_Bets", 0), 0);
	}

	@Test
	public void squeezePlayWaitsForTheFlips() {
		// With SqueezePlay at 2, the cards wait for taps before the hand is scored.
		prefs("settingspref").edit().putInt("SqueezePlay", 2).commit();
		open();
		touch(PLAYER);
		touch(CHIP4);
		touch(DEAL);
		idle(8);
		// After eight seconds no points are shown and the stake is not yet paid back.
		assertEquals("/", text(PLAYER_PTS) + "/" + text(BANKER_PTS));
		assertEquals(9975, balance(), 0);
		// Taps the cards in deal order; the 0 entry is a four-second pause before the third cards,
		// which are tapped only if they were dealt.
		for (int id : new int[] { TableActivity.TAG_Table_PlayerCard1, TableActivity.TAG_Table_PlayerCard2,
				TableActivity.TAG_Table_BankerCard1, TableActivity.TAG_Table_BankerCard2, 0,
				TableActivity.TAG_Table_PlayerCard3, TableActivity.TAG_Table_BankerCard3 }) {
			if (id != 0 && table.findViewById(id) != null) {
				touch(id);
			}
			idle(id == 0 ? 4 : 1);
		}
		idle(3);
		int[] h = hands();
		assertEquals(h[0] + "/" + h[1], text(PLAYER_PTS) + "/" + text(BANKER_PTS));
		assertEquals(9975 + back(2, 25), balance(), 0.001);
	}

	/** Steps the table 100 ms at a time and taps each squeezed card the moment it lands. */
	void tapEachCardAsItLands() {
		// The cards are children of the Deal button's parent.
		ViewGroup view = (ViewGroup) table.findViewById(DEAL).getParent();
		// 100 steps of 100 ms give the hand ten seconds; after each step, every card shown and
		// enabled is tapped.
		for (int step = 0; step < 100; step++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			for (int c = 0; c < view.getChildCount(); c++) {
				View card = view.getChildAt(c);
				if (card.getId() >= TableActivity.TAG_Table_PlayerCard1 && card.getId() <= TableActivity.TAG_Table_BankerCard3 && card.isShown() && card.isEnabled()) {
					card.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
				}
			}
		}
	}

	/**
	 * Squeezes hands on one side (2 player, 1 banker), tapping each card as it lands, until a hand
	 * with no third card and one where both sides drew have passed; each is settled once.
	 */
	void squeezeTappingEachCardAsItLands(int side) {
		prefs("settingspref").edit().putInt("SqueezePlay", 2).commit();
		open();
		// seen collects bits: 1 for a hand with no third card and 2 for one where both sides drew;
		// the loop ends at 3 and fails past 59 hands.
		for (int hand = 1, seen = 0; seen != 3; hand++) {
			assertTrue(hand < 60);
			if (hand > 1) {
				// The last hand's bets stay on the table until cleared.
				touch(CLEAR);
				idle(2);
			}
			touch(side == 2 ? PLAYER : BANKER);
			touch(CHIP4);
			// The balance after the 25 chip was taken, the base for this hand's payout.
			float staked = balance();
			touch(DEAL);
			tapEachCardAsItLands();
			// A second settlement would add the payout again and break this equality.
			assertEquals(staked + back(side, 25), balance(), 0.001);
			// One bet counted per hand, so the counter equals the hand number.
			assertEquals(hand, prefs("pref").getFloat(side == 2 ? "Player_Bets" : "Banker_Bets", 0), 0);
			seen |= !Baccarat.PlayerThirdFlag && !Baccarat.BankerThirdFlag ? 1
					: Baccarat.PlayerThirdFlag && Baccarat.BankerThirdFlag ? 2 : 0;
		}
	}

	@Test
	public void squeezedCardsTappedAsTheyLandSettleTheHandOnce() {
		squeezeTappingEachCardAsItLands(2);
	}

	@Test
	public void bankerSqueezeTappedBeforeThePlayerFlipsIsSettledOnce() {
		squeezeTappingEachCardAsItLands(1);
	}

	@Test
	public void clearRefundsAnUndealtBetAndRebetStakesItAgain() {
		open();
		touch(PLAYER);
		touch(CHIP3);
		touch(CHIP4);
		// CHIP3 plus CHIP4 is 125, so CHIP3 is 100 in the default range.
		assertEquals(9875, balance(), 0);
		touch(CLEAR);
		assertEquals(10000, balance(), 0);
		assertEquals("$10000.0", text(TOTAL));
		// Lets the clear finish before the next bet is placed.
		idle(2);

		touch(PLAYER);
		touch(CHIP3);
		touch(DEAL);
		idle(10);
		assertEquals(View.VISIBLE, table.findViewById(REBET).getVisibility());
		float before = balance();
		touch(REBET);
		// Rebet takes the 100 stake at once, before the deal runs.
		assertEquals(before - 100, balance(), 0);
		idle(10);
		assertEquals(before - 100 + back(2, 100), balance(), 0.001);
		// The dealt bet and the rebet are counted as two player bets.
		assertEquals(2, prefs("pref").getFloat("Player_Bets", 0), 0);
	}

	@Test
	public void sideBetIsCappedAndAChipAboveTheBalanceOpensBuyChips() {
		open();
		touch(BANKER_BONUS);
		touch(CHIP4);
		touch(CHIP4); // 50 passes the bonus cap of 1000 / 30
		// 1000 / 30 truncated is 33: the second chip raises the bonus stake to the cap, not to 50.
		assertEquals(33, TablePlayView.totalAmtBet[0], 0);
		assertEquals(10000 - 33, balance(), 0);
		// A third chip past the cap shows the limit dialog and takes nothing.
		touch(CHIP4);
		assertEquals(str(R.string.limit_reached),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(10000 - 33, balance(), 0);

		// A balance of 50 cannot pay the 100 chip.
		prefs("MyTimerPref").edit().putFloat("MaxAmtGiven", 50).commit();
		touch(TIE);
		touch(CHIP3);
		// Instead of placing the chip, the table starts buy chips for a result and shows the dim
		// view.
		IntentForResult buy = shadowOf(table).getNextStartedActivityForResult();
		assertEquals(BuyChipsActivity.class.getName(), buy.intent.getComponent().getClassName());
		assertEquals(50, balance(), 0);
		assertEquals(View.VISIBLE, table.findViewById(DIM).getVisibility());

		BuyChipsActivity popup = Robolectric.buildActivity(BuyChipsActivity.class, buy.intent).setup().get();
		idle(1);
		// Popup view id 2 closes it with result code 2.
		touch(popup, 2);
		assertEquals(2, shadowOf(popup).getResultCode());
		assertTrue(popup.isFinishing());
		// Handing result 2 back to the table hides the dim view.
		shadowOf(table).receiveResult(buy.intent, 2, null);
		idle(1);
		assertEquals(View.GONE, table.findViewById(DIM).getVisibility());
	}

	@Test
	public void savedBetRangeChangesTheChips() {
		open();
		touch(TableActivity.TAG_Bet_Range);
		IntentForResult range = shadowOf(table).getNextStartedActivityForResult();
		assertEquals(BetRangeActivity.class.getName(), range.intent.getComponent().getClassName());

		BetRangeActivity popup = Robolectric.buildActivity(BetRangeActivity.class, range.intent).setup().get();
		idle(1);
		touch(popup, 2); // chips 5000, 1000, 500 and 100
		// Popup view id 6 saves the range and returns result code 1.
		touch(popup, 6);
		assertEquals(1, shadowOf(popup).getResultCode());
		assertTrue(popup.isFinishing());
		shadowOf(table).receiveResult(range.intent, 1, null);
		idle(1);
		touch(PLAYER);
		touch(CHIP4);
		// In the saved range CHIP4 is 100, so 10000 falls to 9900.
		assertEquals(9900, balance(), 0);
	}

	@Test
	public void hourlyBonusAddsAThousandAndShowsThePopup() {
		open();
		touch(COLLECT);
		// Collecting adds 1000 at once.
		assertEquals(11000, balance(), 0);
		idle(1);
		IntentForResult bonus = shadowOf(table).getNextStartedActivityForResult();
		assertEquals(CollectBonusActivity.class.getName(), bonus.intent.getComponent().getClassName());

		CollectBonusActivity popup = Robolectric.buildActivity(CollectBonusActivity.class, bonus.intent).setup().get();
		idle(1);
		// The bonus popup's view id 1 closes it with result code 3.
		touch(popup, 1);
		assertEquals(3, shadowOf(popup).getResultCode());
		assertTrue(popup.isFinishing());
		GamePlay.CoinsAnim((ImageView) table.findViewById(CHIP1), table); // a coin pulse runs on
		shadowOf(table).receiveResult(bonus.intent, 3, null);
		// Three seconds after the result, the total reads 11000 in white, even with the coin pulse
		// still running.
		idle(3);
		assertEquals("$11000.0", text(TOTAL));
		assertEquals(Color.WHITE, ((TextView) table.findViewById(TOTAL)).getCurrentTextColor());
	}

	@Test
	public void aWaitingBetStaysThroughAPopupAndIsRefundedWhenTheTableIsLeft() {
		open();
		touch(PLAYER);
		touch(CHIP3);
		touch(COLLECT);
		idle(1);
		controller.pause(); // the bonus popup opens over the table
		IntentForResult bonus = shadowOf(table).getNextStartedActivityForResult();
		shadowOf(table).receiveResult(bonus.intent, 3, null);
		controller.resume();
		idle(3);
		// The 100 chip stayed through the popup: 10000 - 100 + 1000 = 10900.
		assertEquals(10900, balance(), 0);
		touch(DEAL);
		idle(10);
		float dealt = 10900 + back(2, 100);
		assertEquals(dealt, balance(), 0.001);

		touch(CLEAR);
		idle(2);
		touch(PLAYER);
		touch(CHIP3);
		touch(TableActivity.TAG_Table_Back); // the table's Back button
		controller.pause();
		// Leaving with an undealt 100 bet returns it, so the balance is back at the settled total.
		assertEquals(dealt, balance(), 0.001);
	}

	@Test
	public void handsAndBonusesLeaveNoMoreSoundPlayersHeld() {
		List<MediaPlayer> players = new ArrayList<>();
		// Records every MediaPlayer the app creates, so after each hand the players not yet in END
		// state can be counted.
		ShadowMediaPlayer.setCreateListener((mp, shadow) -> players.add(mp));
		open();
		int held = 0;
		for (int hand = 1; hand <= 4; hand++) {
			if (hand > 1) {
				touch(CLEAR);
				idle(2);
			}
			if (hand == 3) {
				// Moving the clock past an hour makes the bonus collectable before hand 3.
				ShadowSystemClock.advanceBy(Duration.ofMinutes(61));
				idle(1);
				touch(COLLECT);
			}
			touch(BANKER);
			touch(CHIP4);
			touch(DEAL);
			idle(10);
			int now = 0;
			for (MediaPlayer mp : players) {
				now += shadowOf(mp).getState() == ShadowMediaPlayer.State.END ? 0 : 1;
			}
			// From hand 2 on, the count of players not yet released must equal the count after the
			// previous hand; hand 1 sets the baseline.
			assertTrue(hand + ": " + now + " held, " + held + " after the first", hand == 1 || now == held);
			held = now;
		}
	}

	// Rules and branches the table jobs rest on.

	@Test
	public void everyBetOfAHandIsSettledAndCountedOnce() {
		open();
		touch(TIE); // chosen but left empty: its slot is given back
		touch(BANKER);
		touch(CHIP4);
		touch(PLAYER);
		// Player cannot be chosen alongside banker and is refused with a toast.
		assertEquals(str(R.string.banker_or_player), ShadowToast.getTextOfLatestToast());
		touch(TIE);
		touch(CHIP4);
		assertEquals(9950, balance(), 0);
		touch(DEAL);
		idle(10);
		// A 25 tie win brings back 225, stake included; on a tie, back() also returns the banker
		// stake.
		float expected = 9950 + back(1, 25) + (winner() == 0 ? 225 : 0);
		assertEquals(expected, balance(), 0.001);
		SharedPreferences stats = prefs("pref");
		assertEquals("1.0 1.0 0.0", stats.getFloat("Banker_Bets", 0) + " " + stats.getFloat("Tie_Bets", 0)
				+ " " + stats.getFloat("Player_Bets", 0));

		// A rebet that cannot be paid opens buy chips; clear then returns nothing of a dealt hand.
		prefs("MyTimerPref").edit().putFloat("MaxAmtGiven", 10).commit();
		// The rebet needs 50 (banker 25 plus tie 25), which a balance of 10 cannot pay.
		touch(REBET);
		IntentForResult buy = shadowOf(table).getNextStartedActivityForResult();
		assertEquals(BuyChipsActivity.class.getName(), buy.intent.getComponent().getClassName());
		assertEquals(View.VISIBLE, table.findViewById(CLEAR).getVisibility());
		touch(CLEAR);
		// The balance stays 10: clear refunds nothing from the settled hand.
		assertEquals(10, balance(), 0);
		// Two bets placed, banker and tie; the refused player bet does not count.
		assertEquals(2, stats.getFloat("Bets_Placed", 0), 0);
	}

	@Test
	public void bankerSqueezeFlipsThePlayerCardsByThemselves() {
		prefs("settingspref").edit().putInt("SqueezePlay", 2).commit();
		open();
		touch(BANKER);
		touch(CHIP4);
		touch(DEAL);
		// After four seconds the player's first two cards have turned by themselves, while the
		// banker's points are still blank.
		idle(4);
		int[] c = Baccarat.cardValue;
		assertEquals(pts(c[0], c[2]) + "/", text(PLAYER_PTS) + "/" + text(BANKER_PTS));
		touch(TableActivity.TAG_Table_BankerCard1);
		touch(TableActivity.TAG_Table_BankerCard2);
		idle(5);
		// The banker's third card exists only if it was drawn.
		if (table.findViewById(TableActivity.TAG_Table_BankerCard3) != null) {
			touch(TableActivity.TAG_Table_BankerCard3);
		}
		idle(5);
		assertEquals(9975 + back(1, 25), balance(), 0.001);
	}

	@Test
	public void aChipWithinTheStartingBalanceIsPlacedInAHigherRange() {
		prefs("settingspref").edit().putInt("BettingRange", 2).commit();
		open();
		touch(PLAYER);
		// In BettingRange 2, CHIP1 is 5000, which the balance covers, so no buy chips screen
		// opens.
		touch(CHIP1); // 5000 of the 10000 a new player starts with
		assertNull(shadowOf(table).getNextStartedActivity());
		assertEquals(5000, balance(), 0);
	}

	@Test
	public void bonusIsReadyWhenTheTimeAwayOutlastsTheCountdown() {
		long now = System.currentTimeMillis();
		// Away fifty minutes against ten minutes left on the countdown means the countdown has run
		// out, so collect is present on open.
		prefs("MyTimerPref").edit().putLong("CurrentTimerValue", now - 50 * 60000)
				.putLong("TimerValue", 10 * 60000).commit();
		open();
		assertNotNull(table.findViewById(COLLECT));
	}

	@Test
	public void theNextBonusIsCollectedOnceAnHourLater() {
		open();
		touch(COLLECT);
		idle(1);
		// Collecting removes the button until the next hour.
		assertNull(table.findViewById(COLLECT));
		ShadowSystemClock.advanceBy(Duration.ofMinutes(61));
		idle(1);
		touch(COLLECT);
		idle(1);
		// Two collections: 10000 + 1000 + 1000.
		assertEquals(12000, balance(), 0);
		assertNull(table.findViewById(COLLECT));
	}

	@Test
	public void aNewTableHoldsNoBetsOfTheLastOne() {
		open();
		touch(BANKER);
		touch(CHIP4);
		touch(DEAL);
		idle(10);
		float before = balance();
		// A second table after a dealt hand on the first.
		open(); // back at the table later
		touch(PLAYER);
		touch(CHIP4);
		touch(CLEAR);
		// Clear returns exactly the 25 just staked, so no slot still holds the first table's bet.
		assertEquals(before, balance(), 0);
	}

	@Test
	public void aSavedPatternIsShownAndCountedWhenTheWinsFollowIt() {
		// The pattern 2-1 expects two player wins followed by a banker win.
		DataStore.setUserPattern(new ArrayList<>(List.of("2-1")));
		open();
		ViewGroup view = (ViewGroup) table.findViewById(DEAL).getParent();
		int playerWins = 0;
		String shown = "";
		// Plays up to 80 hands until the match display appears, checking before each hand that no
		// match has been counted yet.
		for (int hand = 0; hand < 80 && shown.isEmpty(); hand++) {
			assertEquals(0, prefs("pref").getFloat("Pattern_Matched", 0), 0);
			if (hand > 0) { // the last hand's bets stay on the table until cleared
				touch(CLEAR);
				idle(2);
			}
			// Bets player until two player wins are counted, then banker.
			touch(playerWins < 2 ? PLAYER : BANKER);
			touch(CHIP4);
			touch(DEAL);
			for (int step = 0; step < 100; step++) {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
				for (int c = 0; c < view.getChildCount() && shown.isEmpty(); c++) {
					View v = view.getChildAt(c);
					// The match display is a shown LinearLayout with id 1 among the table's
					// children; each image maps by resource to P or B, and to ? for any other.
					if (v.getId() == 1 && v instanceof LinearLayout && v.isShown()) {
						for (int m = 0; m < ((ViewGroup) v).getChildCount(); m++) {
							int res = shadowOf(((ImageView) ((ViewGroup) v).getChildAt(m)).getDrawable())
									.getCreatedFromResId();
							shown += res == R.drawable.player_pts ? "P" : res == R.drawable.banker_pts ? "B" : "?";
						}
					}
				}
			}
			// Only player wins before the second one are counted.
			if (playerWins < 2 && winner() == 2) {
				playerWins++;
			}
		}
		// The display shows PPB, and the hand that showed it was a banker win.
		assertEquals("PPB", shown);
		assertEquals(1, winner());
		// The match is counted once in each store.
		assertEquals(1, prefs("pref").getFloat("Pattern_Matched", 0), 0);
		assertEquals(1, prefs("settingspref").getFloat("Pattern_Matched", 0), 0);
	}
}
