/*
 * Builds the statistics screen: initViews reads saved figures from the "settingspref" shared
 * preferences and shows them in one scrolling list of eight headed sections, with a back image
 * below the list that returns to the table screen. Each get...Items method turns a fixed set of
 * preference keys into label-to-text rows. initViews places a header TextView before each
 * section's MyListAdap inside a single MergeAdapter. The getters read the sharedpreferences field,
 * which only initViews assigns, so they work only after initViews has started. The hosting context
 * must be a StatsActivity, because both constructors cast to it.
 */
package com.BrivoLio.Baccarat;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ZalveLor.Baccarat.ZalveLorLayout;
import com.Activity.Baccarat.MachineOne;
import com.Activity.Baccarat.StatsActivity;
import com.Activity.Baccarat.TableActivity;
import com.SolnoNia.Baccarat.MyListAdap;
import com.commonsware.cwac.merge.MergeAdapter;
import com.norrodex.baccarat.R;

import java.util.LinkedHashMap;
import java.util.Map;

public class StatsView extends ZalveLorLayout {
	TextView tx1 = null;
	/**
	 * Null until initViews assigns it. Every get...Items method calls getFloat on it, so calling
	 * any of them first throws a NullPointerException.
	 */
	SharedPreferences sharedpreferences = null;

	/**
	 * Typed as StatsActivity so that the back handler can call finish(). Both constructors throw
	 * ClassCastException for any other kind of context.
	 */
	private StatsActivity mContext;

	public StatsView(Context context) {
		super(context);
		mContext = (StatsActivity) context;
		setBackgroundResource(R.drawable.statistics_bg);
	}

	public StatsView(Context context, int gameValue) {
		super(context);
		mContext = (StatsActivity) context;
		setBackgroundResource(R.drawable.statistics_bg);
	}

	public void initViews() {

		// Every getter reads this file with a default of 0, so a key that was never written shows
		// as 0.0 rather than being left out.
		sharedpreferences = mContext.getSharedPreferences("settingspref", Context.MODE_PRIVATE);
		// MergeAdapter joins the added views and adapters into one list in the order they are
		// added, so the order of the if blocks below sets the section order on screen.
		final MergeAdapter myMergeAdapter = new MergeAdapter();

		final ListView statList = new ListView(mContext);
		statList.setLayoutParams(getParamsRelative(920, 320, 50, 228));

		// Each getter returns a LinkedHashMap, so its insertion order becomes the row order.
		Map<String, String> listItemGameStat = getGameStatsItems();

		Map<String, String> listItemBankerHands = getBankerHandsItems();

		Map<String, String> listItemTieHands = getTieHandsItems();

		Map<String, String> listItemPlayerWins = getPlayerWinsItems();

		Map<String, String> listItemBankerBonus = getBankerBonusItems();

		Map<String, String> listItemPlayerBonus = getPlayerBonusItems();

		Map<String, String> listItemBankerPair = getBankerPairItems();

		Map<String, String> listItemPlayerPair = getPlayerPairItems();

		// As written, each getter puts a fixed set of entries and so always returns a non-empty
		// map, which means every header appears. The guard only drops a section if a getter ever
		// returns null or nothing.
		if (null != listItemGameStat && !listItemGameStat.isEmpty()) {
			myMergeAdapter.addView(getTextView(getResources().getString(R.string.game_stats)));
			myMergeAdapter.addAdapter(new MyListAdap(listItemGameStat, mContext));

		}

		if (null != listItemBankerHands && !listItemBankerHands.isEmpty()) {
			// The header uses the banker_bets string, which getBankerHandsItems also uses as one
			// of its row labels, so that text appears twice in this section.
			myMergeAdapter.addView(getTextView(getResources().getString(R.string.banker_bets)));
			myMergeAdapter.addAdapter(new MyListAdap(listItemBankerHands, mContext));

		}

		if (null != listItemTieHands && !listItemTieHands.isEmpty()) {
			// The same reuse happens here with tie_bets, which getTieHandsItems also uses as a row
			// label.
			myMergeAdapter.addView(getTextView(getResources().getString(R.string.tie_bets)));
			myMergeAdapter.addAdapter(new MyListAdap(listItemTieHands, mContext));

		}

		if (null != listItemPlayerWins && !listItemPlayerWins.isEmpty()) {
			myMergeAdapter.addView(getTextView(getResources().getString(R.string.player_bets)));
			myMergeAdapter.addAdapter(new MyListAdap(listItemPlayerWins, mContext));

		}

		if (null != listItemBankerBonus && !listItemBankerBonus.isEmpty()) {
			myMergeAdapter.addView(getTextView(getResources().getString(R.string.banker_bonus)));
			myMergeAdapter.addAdapter(new MyListAdap(listItemBankerBonus, mContext));

		}

		if (null != listItemPlayerBonus && !listItemPlayerBonus.isEmpty()) {
			myMergeAdapter.addView(getTextView(getResources().getString(R.string.player_bonus)));
			myMergeAdapter.addAdapter(new MyListAdap(listItemPlayerBonus, mContext));

		}

		if (null != listItemBankerPair && !listItemBankerPair.isEmpty()) {
			myMergeAdapter.addView(getTextView(getResources().getString(R.string.banker_pair)));
			myMergeAdapter.addAdapter(new MyListAdap(listItemBankerPair, mContext));

		}

		if (null != listItemPlayerPair && !listItemPlayerPair.isEmpty()) {
			myMergeAdapter.addView(getTextView(getResources().getString(R.string.player_pair)));
			myMergeAdapter.addAdapter(new MyListAdap(listItemPlayerPair, mContext));

		}

		// The adapter is attached only after every section has been added, so the list's first
		// layout already contains all the rows.
		statList.setAdapter(myMergeAdapter);

		addView(statList);

		// The back control is an ImageView that swaps drawables to show a pressed state, because
		// it is not a Button.
		final ImageView statsBack = new ImageView(mContext);
		statsBack.setImageDrawable(getResources().getDrawable(R.drawable.back_add_pattern_tn5));
		statsBack.setLayoutParams(getParamsRelative(178, 80, 450, 623));
		statsBack.setScaleType(ImageView.ScaleType.FIT_CENTER);
		statsBack.setId(MachineOne.TAG_GET_US);
		addView(statsBack);
		statsBack.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Navigation happens on the press itself, not on release. The handler opens
				// TableActivity with the extra From="tableStats" and then finishes this activity,
				// so pressing back from the table does not return to the statistics screen.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					statsBack.setImageDrawable(getResources().getDrawable(R.drawable.back_add_patternon));
					Intent statsBackI = new Intent(mContext, TableActivity.class);
					statsBackI.putExtra("From", "tableStats");
					mContext.startActivity(statsBackI);
					mContext.finish();
				}
				// Puts the normal image back when the finger lifts.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					statsBack.setImageDrawable(getResources().getDrawable(R.drawable.back_add_pattern_tn5));

				}
				return false;
			}
		});
	}

	/**
	 * Each header is a plain TextView holding the given text. The local tx1 hides the field of the
	 * same name, and that field is never assigned.
	 */
	private TextView getTextView(String headerName) {
		TextView tx1 = new TextView(mContext);
		tx1.setText(headerName);
		return tx1;
	}

	/**
	 * Every value is read as a float and turned into text with String.valueOf, so whole counts
	 * keep a ".0": 12 hands dealt displays as "12.0". Money rows add a "$" prefix, so 250.5
	 * becomes "$250.5". The rows go into a LinkedHashMap keyed by label. If two labels resolve to
	 * the same string, the later put replaces the value but keeps the first entry's position.
	 */
	public Map<String, String> getGameStatsItems() {
		Map<String, String> listItems = new LinkedHashMap<String, String>();
		// SharedPreferences.getFloat throws ClassCastException if the key holds a value of another
		// type, such as an int, so each key must have been stored as a float.
		listItems.put(getResources().getString(R.string.max_cash_reached), "$"
				+ String.valueOf(sharedpreferences.getFloat("Maximum_Cash_Reached", 0)));
		listItems.put(getResources().getString(R.string.amt_credited),
				"$" + String.valueOf(sharedpreferences.getFloat("Amount_Credited", 0)));
		listItems.put(getResources().getString(R.string.hands_dealt),
				String.valueOf(sharedpreferences.getFloat("Hands_Dealt", 0)));
		listItems.put(getResources().getString(R.string.house_winnings),
				"$" + String.valueOf(sharedpreferences.getFloat("House_Winnigs", 0)));
		listItems.put(getResources().getString(R.string.user_winnings),
				"$" + String.valueOf(sharedpreferences.getFloat("User_Winnings", 0)));
		listItems.put(getResources().getString(R.string.bets_placed),
				String.valueOf(sharedpreferences.getFloat("Bets_Placed", 0)));
		listItems.put(getResources().getString(R.string.bets_won),
				String.valueOf(sharedpreferences.getFloat("Bets_Won", 0)));
		listItems.put(getResources().getString(R.string.avg_amt_won),
				"$" + String.valueOf(sharedpreferences.getFloat("Avg_Amount_Won", 0)));
		listItems.put(getResources().getString(R.string.avg_amt_bet),
				"$" + String.valueOf(sharedpreferences.getFloat("Avg_Amount_Bet", 0)));
		listItems.put(getResources().getString(R.string.patterns_found),
				String.valueOf(sharedpreferences.getFloat("Pattern_Found", 0)));
		listItems.put(getResources().getString(R.string.patterns_matched),
				String.valueOf(sharedpreferences.getFloat("Pattern_Matched", 0)));
		listItems.put(getResources().getString(R.string.shoes_completed),
				String.valueOf(sharedpreferences.getFloat("Shoes_Completed", 0)));
		return listItems;
	}

	/**
	 * Banker section. The percent row is the raw float with no "%" sign: a stored 45.5 displays as
	 * "45.5". Only the two averages get the "$" prefix.
	 */
	public Map<String, String> getBankerHandsItems() {
		Map<String, String> listItems = new LinkedHashMap<String, String>();
		listItems.put(getResources().getString(R.string.banker_hands_dealt),
				String.valueOf(sharedpreferences.getFloat("Banker_hands_Dealt", 0)));
		listItems.put(getResources().getString(R.string.banker_hands_dealt_percent),
				String.valueOf(sharedpreferences.getFloat("Banker_Hands_Dealt_Percent", 0)));
		listItems.put(getResources().getString(R.string.natural_banker_hands_dealt),
				String.valueOf(sharedpreferences.getFloat("Natural_Banker_Hands_Dealt", 0)));
		listItems.put(getResources().getString(R.string.banker_bets),
				String.valueOf(sharedpreferences.getFloat("Banker_Bets", 0)));
		listItems.put(getResources().getString(R.string.banker_wins),
				String.valueOf(sharedpreferences.getFloat("Banker_Wins", 0)));
		listItems.put(getResources().getString(R.string.natural_banker_wins),
				String.valueOf(sharedpreferences.getFloat("Natural_Banker_Wins", 0)));
		listItems.put(getResources().getString(R.string.avg_banker_bet_amt),
				"$" + String.valueOf(sharedpreferences.getFloat("Avg_Banker_Bet_Amount", 0)));
		listItems.put(getResources().getString(R.string.avg_banker_win_amt),
				"$" + String.valueOf(sharedpreferences.getFloat("Avg_Banker_Win_Amount", 0)));
		return listItems;
	}

	/**
	 * Tie section, built the same way as the banker section: counts and percent shown as plain
	 * floats, averages prefixed with "$".
	 */
	public Map<String, String> getTieHandsItems() {
		Map<String, String> listItems = new LinkedHashMap<String, String>();
		listItems.put(getResources().getString(R.string.tie_hands_dealt),
				String.valueOf(sharedpreferences.getFloat("Tie_Hands_Dealt", 0)));
		listItems.put(getResources().getString(R.string.tie_hands_dealt_perecnt),
				String.valueOf(sharedpreferences.getFloat("Tie_Hands_Dealt_Percent", 0)));
		listItems.put(getResources().getString(R.string.tie_natural_hands_dealt),
				String.valueOf(sharedpreferences.getFloat("Tie_Natural_Hands_Dealt", 0)));
		listItems.put(getResources().getString(R.string.tie_bets),
				String.valueOf(sharedpreferences.getFloat("Tie_Bets", 0)));
		listItems.put(getResources().getString(R.string.tie_wins),
				String.valueOf(sharedpreferences.getFloat("Tie_Wins", 0)));
		listItems.put(getResources().getString(R.string.tie_natural_wins),
				String.valueOf(sharedpreferences.getFloat("Tie_Natural_Wins", 0)));
		listItems.put(getResources().getString(R.string.avg_tie_amt_bet),
				"$" + String.valueOf(sharedpreferences.getFloat("Avg_Tie_Bet_Amount", 0)));
		listItems.put(getResources().getString(R.string.avg_tie_win_amt),
				"$" + String.valueOf(sharedpreferences.getFloat("Avg_Tie_Win_Amount", 0)));
		return listItems;
		

	}

	/**
	 * Player section, built like the banker and tie sections with the same eight-row order.
	 */
	public Map<String, String> getPlayerWinsItems() {
		Map<String, String> listItems = new LinkedHashMap<String, String>();
		listItems.put(getResources().getString(R.string.player_hands_dealt),
				String.valueOf(sharedpreferences.getFloat("Player_Hands_Dealt", 0)));
		listItems.put(getResources().getString(R.string.player_hands_dealt_percent),
				String.valueOf(sharedpreferences.getFloat("Player_Hands_Dealt_Percent", 0)));
		listItems.put(getResources().getString(R.string.player_natural_hands_delat),
				String.valueOf(sharedpreferences.getFloat("Player_Natural_Hands_Dealt", 0)));
		listItems.put(getResources().getString(R.string.player_bets),
				String.valueOf(sharedpreferences.getFloat("Player_Bets", 0)));
		listItems.put(getResources().getString(R.string.player_wins),
				String.valueOf(sharedpreferences.getFloat("Player_Wins", 0)));
		listItems.put(getResources().getString(R.string.player_natural_wins),
				String.valueOf(sharedpreferences.getFloat("Player_Natural_Wins", 0)));
		listItems.put(getResources().getString(R.string.avg_player_bet_amt),
				"$" + String.valueOf(sharedpreferences.getFloat("Avg_Player_Bet_Amount", 0)));
		listItems.put(getResources().getString(R.string.avg_player_win_amt),
				"$" + String.valueOf(sharedpreferences.getFloat("Avg_Player_Win_Amount", 0)));
		return listItems;
	}

	/**
	 * Four banker dragon-bonus rows: bets, wins, and the average bet and win amounts in dollars.
	 */
	public Map<String, String> getBankerBonusItems() {
		Map<String, String> listItems = new LinkedHashMap<String, String>();
		listItems.put(getResources().getString(R.string.banker_dragon_bonus_bets),
				String.valueOf(sharedpreferences.getFloat("Banker_Dragon_Bonus_Bets", 0)));
		listItems.put(getResources().getString(R.string.banker_dragon_bonus_wins),
				String.valueOf(sharedpreferences.getFloat("Banker_Dragon_Bonus_Wins", 0)));
		listItems.put(getResources().getString(R.string.avg_banker_dragon_bet_amt),
				"$" + String.valueOf(sharedpreferences.getFloat("Avg_Banker_Dragon_Bet_Amount", 0)));
		listItems.put(getResources().getString(R.string.avg_banker_dragon_win_amt),
				"$" + String.valueOf(sharedpreferences.getFloat("Avg_Banker_Dragon_Win_Amount", 0)));

		return listItems;

	}

	/**
	 * The player dragon-bonus counterpart of getBankerBonusItems, with the same four-row layout.
	 */
	public Map<String, String> getPlayerBonusItems() {
		Map<String, String> listItems = new LinkedHashMap<String, String>();
		listItems.put(getResources().getString(R.string.player_dragon_bonus_bets),
				String.valueOf(sharedpreferences.getFloat("Player_Dragon_Bonus_Bets", 0)));
		listItems.put(getResources().getString(R.string.player_dragon_bonus_wins),
				String.valueOf(sharedpreferences.getFloat("Player_Dragon_Bonus_Wins", 0)));
		listItems.put(getResources().getString(R.string.avg_player_dragon_bet_amt),
				"$" + String.valueOf(sharedpreferences.getFloat("Avg_Player_Dragon_Bet_Amount", 0)));
		listItems.put(getResources().getString(R.string.avg_player_dragon_win_amt),
				"$" + String.valueOf(sharedpreferences.getFloat("Avg_Player_Dragon_Win_Amount", 0)));
		return listItems;

	}

	/**
	 * Banker pair-bonus rows, in the same bets, wins, average bet, average win order.
	 */
	public Map<String, String> getBankerPairItems() {
		Map<String, String> listItems = new LinkedHashMap<String, String>();
		listItems.put(getResources().getString(R.string.banker_pair_bonus_bets),
				String.valueOf(sharedpreferences.getFloat("Banker_Pair_Bonus_Bets", 0)));
		listItems.put(getResources().getString(R.string.banker_pair_bonus_wins),
				String.valueOf(sharedpreferences.getFloat("Banker_Pair_Bonus_Wins", 0)));
		listItems.put(getResources().getString(R.string.avg_banker_pair_bet_amt),
				"$" + String.valueOf(sharedpreferences.getFloat("Avg_Banker_Pair_Bet_Amount", 0)));
		listItems.put(getResources().getString(R.string.avg_banker_pair_win_amt),
				"$" + String.valueOf(sharedpreferences.getFloat("Avg_Banker_Pair_Win_Amount", 0)));
		return listItems;

	}

	/**
	 * Player pair-bonus rows, in the same layout as getBankerPairItems.
	 */
	public Map<String, String> getPlayerPairItems() {
		Map<String, String> listItems = new LinkedHashMap<String, String>();
		listItems.put(getResources().getString(R.string.player_pair_bonus_bets),
				String.valueOf(sharedpreferences.getFloat("Player_Pair_Bonus_Bets", 0)));
		listItems.put(getResources().getString(R.string.player_pair_bonus_wins),
				String.valueOf(sharedpreferences.getFloat("Player_Pair_Bonus_Wins", 0)));
		listItems.put(getResources().getString(R.string.avg_player_pair_bet_amt),
				"$" + String.valueOf(sharedpreferences.getFloat("Avg_Player_Pair_Bet_Amount", 0)));
		listItems.put(getResources().getString(R.string.avg_player_pair_win_amt),
				"$" + String.valueOf(sharedpreferences.getFloat("Avg_Player_Pair_Win_Amount", 0)));
		return listItems;

	}
}
