/*
 * Builds a scrollable statistics screen from numbers saved in the app's "pref" preferences file.
 * Each get...Items method turns a fixed set of float preferences into an ordered label-to-text
 * map, and initViews stacks those maps into one list, each section under a text header, using a
 * single MergeAdapter. initViews also adds a back image that opens MenuActivity and closes the
 * current activity. The preferences handle is set in initViews, so the item methods depend on
 * initViews having run first.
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
import com.Activity.Baccarat.MenuActivity;
import com.Activity.Baccarat.StatSettingsActivity;
import com.SolnoNia.Baccarat.MyListAdap;
import com.commonsware.cwac.merge.MergeAdapter;
import com.norrodex.baccarat.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A layout tied to StatSettingsActivity; the constructors only set the background, and every child
 * view is created later by initViews.
 */
public class StatSettinsView extends ZalveLorLayout {

    /**
     * Used for creating views, reading preferences, starting MenuActivity and finishing the
     * current screen, which is why it is kept as the concrete activity type rather than a plain
     * Context.
     */
    private StatSettingsActivity mContext; //to get the game context

    TextView tx1 = null;
    /**
     * Stays null until initViews assigns it; each get...Items method reads from it, so calling one
     * of them before initViews throws a NullPointerException.
     */
    SharedPreferences sharedpreferences = null;

    /**
     * The cast means the context must be a StatSettingsActivity; any other Context fails here with
     * a ClassCastException.
     */
    public StatSettinsView(Context context) {
        super(context);
        mContext = (StatSettingsActivity) context;
        this.setBackgroundResource(R.drawable.statistics_bg);
    }

    /**
     * Builds the same state as the one-argument constructor, with the same cast rule on the
     * context.
     */
    public StatSettinsView(Context context, int usingGamePlayStats) {
        super(context);
        mContext = (StatSettingsActivity) context;
        this.setBackgroundResource(R.drawable.statistics_bg);
    }


    public void initViews() {
        // Must come first: every get...Items call below reads this handle.
        sharedpreferences = mContext.getSharedPreferences("pref", Context.MODE_PRIVATE);

        // MergeAdapter concatenates views and adapters into one list in the order they are added,
        // so the order of the addView/addAdapter calls below is the on-screen order.
        MergeAdapter myMergeAdapter = new MergeAdapter();
        ListView statList = new ListView(mContext);
        // Size and position come from the base layout's getParamsRelative helper.
        statList.setLayoutParams(getParamsRelative(920, 320, 50, 228));


        // Preparing lits of items
        Map<String, String> listItemGameStat = getGameStatsItems();
        Map<String, String> listItemBankerHands = getBankerHandsItems();
        Map<String, String> listItemTieHands = getTieHandsItems();
        Map<String, String> listItemPlayerWins = getPlayerWinsItems();
        Map<String, String> listItemBankerBonus = getBankerBonusItems();
        Map<String, String> listItemPlayerBonus = getPlayerBonusItems();
        Map<String, String> listItemBankerPair = getBankerPairItems();
        Map<String, String> listItemPlayerPair = getPlayerPairItems();

        // Each section adds its header first and its rows second, so the header sits above its
        // rows. Every get...Items method puts at least one entry, so each check passes and all
        // eight sections appear in the order of these blocks.
        if (listItemGameStat != null && !listItemGameStat.isEmpty()) {
            myMergeAdapter.addView(getTextView(getResources().getString(R.string.game_stats)));
            myMergeAdapter.addAdapter(new MyListAdap(listItemGameStat, mContext));
        }
        if (listItemBankerHands != null && !listItemBankerHands.isEmpty()) {
            myMergeAdapter.addView(getTextView(getResources().getString(R.string.banker_bets)));
            myMergeAdapter.addAdapter(new MyListAdap(listItemBankerHands, mContext));
        }

        if (listItemTieHands != null && !listItemTieHands.isEmpty()) {
            myMergeAdapter.addView(getTextView(getResources().getString(R.string.tie_bets)));
            myMergeAdapter.addAdapter(new MyListAdap(listItemTieHands, mContext));

        }
        if (listItemPlayerWins != null && !listItemPlayerWins.isEmpty()) {
            myMergeAdapter.addView(getTextView(getResources().getString(R.string.player_bets)));
            myMergeAdapter.addAdapter(new MyListAdap(listItemPlayerWins, mContext));
        }
        if (listItemBankerBonus != null && !listItemBankerBonus.isEmpty()) {
            myMergeAdapter.addView(getTextView(getResources().getString(R.string.banker_bonus)));
            myMergeAdapter.addAdapter(new MyListAdap(listItemBankerBonus, mContext));
        }
        if (listItemPlayerBonus != null && !listItemPlayerBonus.isEmpty()) {
            myMergeAdapter.addView(getTextView(getResources().getString(R.string.player_bonus)));
            myMergeAdapter.addAdapter(new MyListAdap(listItemPlayerBonus, mContext));
        }
        if (listItemBankerPair != null && !listItemBankerPair.isEmpty()) {
            myMergeAdapter.addView(getTextView(getResources().getString(R.string.banker_pair)));
            myMergeAdapter.addAdapter(new MyListAdap(listItemBankerPair, mContext));
        }
        if (listItemPlayerPair != null && !listItemPlayerPair.isEmpty()) {
            myMergeAdapter.addView(getTextView(getResources().getString(R.string.player_pair)));
            myMergeAdapter.addAdapter(new MyListAdap(listItemPlayerPair, mContext));
        }

        // Set only after every section has been added, so the list sees all headers and rows.
        statList.setAdapter(myMergeAdapter);
        addView(statList);

        // Added after the list, so it is drawn above the list where the two overlap.
        final ImageView statsBack = new ImageView(mContext); // back button
        statsBack.setImageDrawable(getResources().getDrawable(R.drawable.back_add_pattern_tn5));
        statsBack.setLayoutParams(getParamsRelative(178, 80, 450, 623));
        statsBack.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Gives the back image the id held in MachineOne.TAG_GET_US.
        statsBack.setId(MachineOne.TAG_GET_US);
        addView(statsBack);
        statsBack.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Navigation happens on the press itself, not on release: it shows the pressed
                // image, starts MenuActivity, then finish() removes this activity from the back
                // stack, so pressing system back from the menu does not return here.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    statsBack.setImageDrawable(getResources().getDrawable(R.drawable.back_add_patternon));
                    Intent statsBackI = new Intent(mContext, MenuActivity.class);
                    mContext.startActivity(statsBackI);
                    mContext.finish();
                }
                // Puts back the normal image that was set when the button was created.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    statsBack.setImageDrawable(getResources().getDrawable(R.drawable.back_add_pattern_tn5));
                }
                // Returning false leaves the event unconsumed by this listener.
                return false;
            }
        });

    }

    /**
     * Makes a new TextView on each call, with only its text set. The local tx1 hides the field of
     * the same name, so the field is never changed here.
     */
    private TextView getTextView(String headerName) { // just set and get text view header
        TextView tx1 = new TextView(mContext);
        tx1.setText(headerName);
        return tx1;
    }

    // Stats read from preferences, kept in display order
    public Map<String, String> getGameStatsItems() {
        // LinkedHashMap keeps insertion order, so rows show in the order of these put calls. Keys
        // are localized labels; if two labels resolved to the same text, the later value would
        // replace the earlier one while keeping the first position. Values are floats passed
        // through String.valueOf: a missing preference gives the default 0 and shows as "$0.0", a
        // stored 250.5 shows as "$250.5", and counts such as Hands_Dealt show with a decimal, e.g.
        // 12 as "12.0".
        Map<String, String> listItems = new LinkedHashMap<String, String>();
        listItems.put(getResources().getString(R.string.max_cash_reached), "$" + String.valueOf(sharedpreferences.getFloat("Maximum_Cash_Reached", 0)));
        listItems.put(getResources().getString(R.string.amt_credited), "$" + String.valueOf(sharedpreferences.getFloat("Amount_Credited", 0)));
        listItems.put(getResources().getString(R.string.hands_dealt), String.valueOf(sharedpreferences.getFloat("Hands_Dealt", 0)));
        listItems.put(getResources().getString(R.string.house_winnings), "$" + String.valueOf(sharedpreferences.getFloat("House_Winnigs", 0)));
        listItems.put(getResources().getString(R.string.user_winnings), "$" + String.valueOf(sharedpreferences.getFloat("User_Winnings", 0)));
        listItems.put(getResources().getString(R.string.bets_placed), String.valueOf(sharedpreferences.getFloat("Bets_Placed", 0)));
        listItems.put(getResources().getString(R.string.bets_won), String.valueOf(sharedpreferences.getFloat("Bets_Won", 0)));
        listItems.put(getResources().getString(R.string.avg_amt_won), "$" + String.valueOf(sharedpreferences.getFloat("Avg_Amount_Won", 0)));
        listItems.put(getResources().getString(R.string.avg_amt_bet), "$" + String.valueOf(sharedpreferences.getFloat("Avg_Amount_Bet", 0)));
        listItems.put(getResources().getString(R.string.patterns_found), String.valueOf(sharedpreferences.getFloat("Pattern_Found", 0)));
        listItems.put(getResources().getString(R.string.patterns_matched), String.valueOf(sharedpreferences.getFloat("Pattern_Matched", 0)));
        listItems.put(getResources().getString(R.string.shoes_completed), String.valueOf(sharedpreferences.getFloat("Shoes_Completed", 0)));
        return listItems;
    }

    // Stats read from preferences, kept in display order
    public Map<String, String> getBankerHandsItems() {
        // Six count or percent rows, followed by two average-amount rows that get the "$" prefix.
        // A percent value appears as the raw stored float with no "%" added, e.g. 45.5 shows as
        // "45.5".
        Map<String, String> listItems = new LinkedHashMap<String, String>();
        listItems.put(getResources().getString(R.string.banker_hands_dealt), String.valueOf(sharedpreferences.getFloat("Banker_hands_Dealt", 0)));
        listItems.put(getResources().getString(R.string.banker_hands_dealt_percent), String.valueOf(sharedpreferences.getFloat("Banker_Hands_Dealt_Percent", 0)));
        listItems.put(getResources().getString(R.string.natural_banker_hands_dealt), String.valueOf(sharedpreferences.getFloat("Natural_Banker_Hands_Dealt", 0)));
        // The label is the same resource used as this section's header in initViews.
        listItems.put(getResources().getString(R.string.banker_bets), String.valueOf(sharedpreferences.getFloat("Banker_Bets", 0)));
        listItems.put(getResources().getString(R.string.banker_wins), String.valueOf(sharedpreferences.getFloat("Banker_Wins", 0)));
        listItems.put(getResources().getString(R.string.natural_banker_wins), String.valueOf(sharedpreferences.getFloat("Natural_Banker_Wins", 0)));
        listItems.put(getResources().getString(R.string.avg_banker_bet_amt), "$" + String.valueOf(sharedpreferences.getFloat("Avg_Banker_Bet_Amount", 0)));
        listItems.put(getResources().getString(R.string.avg_banker_win_amt), "$" + String.valueOf(sharedpreferences.getFloat("Avg_Banker_Win_Amount", 0)));
        return listItems;
    }


    // Stats read from preferences, kept in display order
    public Map<String, String> getTieHandsItems() {
        // Same layout as the banker section: counts and percent first, then the two "$" average
        // rows, all read with a 0 default.
        Map<String, String> listItems = new LinkedHashMap<String, String>();
        listItems.put(getResources().getString(R.string.tie_hands_dealt), String.valueOf(sharedpreferences.getFloat("Tie_Hands_Dealt", 0)));
        listItems.put(getResources().getString(R.string.tie_hands_dealt_perecnt), String.valueOf(sharedpreferences.getFloat("Tie_Hands_Dealt_Percent", 0)));
        listItems.put(getResources().getString(R.string.tie_natural_hands_dealt), String.valueOf(sharedpreferences.getFloat("Tie_Natural_Hands_Dealt", 0)));
        // Reuses the tie section's header resource as a row label.
        listItems.put(getResources().getString(R.string.tie_bets), String.valueOf(sharedpreferences.getFloat("Tie_Bets", 0)));
        listItems.put(getResources().getString(R.string.tie_wins), String.valueOf(sharedpreferences.getFloat("Tie_Wins", 0)));
        listItems.put(getResources().getString(R.string.tie_natural_wins), String.valueOf(sharedpreferences.getFloat("Tie_Natural_Wins", 0)));
        listItems.put(getResources().getString(R.string.avg_tie_amt_bet), "$" + String.valueOf(sharedpreferences.getFloat("Avg_Tie_Bet_Amount", 0)));
        listItems.put(getResources().getString(R.string.avg_tie_win_amt), "$" + String.valueOf(sharedpreferences.getFloat("Avg_Tie_Win_Amount", 0)));
        return listItems;
    }

    // Stats read from preferences, kept in display order
    public Map<String, String> getPlayerWinsItems() {
        // Its keys use the Player_ prefix; the rows follow the same order as the banker and tie
        // sections, with only the last two prefixed with "$".
        Map<String, String> listItems = new LinkedHashMap<String, String>();
        listItems.put(getResources().getString(R.string.player_hands_dealt), String.valueOf(sharedpreferences.getFloat("Player_Hands_Dealt", 0)));
        listItems.put(getResources().getString(R.string.player_hands_dealt_percent), String.valueOf(sharedpreferences.getFloat("Player_Hands_Dealt_Percent", 0)));
        listItems.put(getResources().getString(R.string.player_natural_hands_delat), String.valueOf(sharedpreferences.getFloat("Player_Natural_Hands_Dealt", 0)));
        // Reuses the player section's header resource as a row label.
        listItems.put(getResources().getString(R.string.player_bets), String.valueOf(sharedpreferences.getFloat("Player_Bets", 0)));
        listItems.put(getResources().getString(R.string.player_wins), String.valueOf(sharedpreferences.getFloat("Player_Wins", 0)));
        listItems.put(getResources().getString(R.string.player_natural_wins), String.valueOf(sharedpreferences.getFloat("Player_Natural_Wins", 0)));
        listItems.put(getResources().getString(R.string.avg_player_bet_amt), "$" + String.valueOf(sharedpreferences.getFloat("Avg_Player_Bet_Amount", 0)));
        listItems.put(getResources().getString(R.string.avg_player_win_amt), "$" + String.valueOf(sharedpreferences.getFloat("Avg_Player_Win_Amount", 0)));
        return listItems;
    }

    // Stats read from preferences, kept in display order
    public Map<String, String> getBankerBonusItems() {
        // Four rows: two counts without a prefix, then two averages with "$".
        Map<String, String> listItems = new LinkedHashMap<String, String>();
        listItems.put(getResources().getString(R.string.banker_dragon_bonus_bets), String.valueOf(sharedpreferences.getFloat("Banker_Dragon_Bonus_Bets", 0)));
        listItems.put(getResources().getString(R.string.banker_dragon_bonus_wins), String.valueOf(sharedpreferences.getFloat("Banker_Dragon_Bonus_Wins", 0)));
        listItems.put(getResources().getString(R.string.avg_banker_dragon_bet_amt), "$" + String.valueOf(sharedpreferences.getFloat("Avg_Banker_Dragon_Bet_Amount", 0)));
        listItems.put(getResources().getString(R.string.avg_banker_dragon_win_amt), "$" + String.valueOf(sharedpreferences.getFloat("Avg_Banker_Dragon_Win_Amount", 0)));

        return listItems;

    }

    // Stats read from preferences, kept in display order
    public Map<String, String> getPlayerBonusItems() {
        // Mirrors the banker bonus method with Player_ keys; a missing key shows as "0.0", or as
        // "$0.0" for the averages.
        Map<String, String> listItems = new LinkedHashMap<String, String>();
        listItems.put(getResources().getString(R.string.player_dragon_bonus_bets), String.valueOf(sharedpreferences.getFloat("Player_Dragon_Bonus_Bets", 0)));
        listItems.put(getResources().getString(R.string.player_dragon_bonus_wins), String.valueOf(sharedpreferences.getFloat("Player_Dragon_Bonus_Wins", 0)));
        listItems.put(getResources().getString(R.string.avg_player_dragon_bet_amt), "$" + String.valueOf(sharedpreferences.getFloat("Avg_Player_Dragon_Bet_Amount", 0)));
        listItems.put(getResources().getString(R.string.avg_player_dragon_win_amt), "$" + String.valueOf(sharedpreferences.getFloat("Avg_Player_Dragon_Win_Amount", 0)));
        return listItems;
    }

    // Stats read from preferences, kept in display order
    public Map<String, String> getBankerPairItems() {
        // Four rows read the same way as the bonus sections: bets and wins as plain floats, then
        // two "$" averages.
        Map<String, String> listItems = new LinkedHashMap<String, String>();
        listItems.put(getResources().getString(R.string.banker_pair_bonus_bets), String.valueOf(sharedpreferences.getFloat("Banker_Pair_Bonus_Bets", 0)));
        listItems.put(getResources().getString(R.string.banker_pair_bonus_wins), String.valueOf(sharedpreferences.getFloat("Banker_Pair_Bonus_Wins", 0)));
        listItems.put(getResources().getString(R.string.avg_banker_pair_bet_amt), "$" + String.valueOf(sharedpreferences.getFloat("Avg_Banker_Pair_Bet_Amount", 0)));
        listItems.put(getResources().getString(R.string.avg_banker_pair_win_amt), "$" + String.valueOf(sharedpreferences.getFloat("Avg_Banker_Pair_Win_Amount", 0)));
        return listItems;
    }

    // Stats read from preferences, kept in display order
    public Map<String, String> getPlayerPairItems() {
        // The last section added in initViews, so its rows end the list. The layout matches the
        // banker pair method, read from Player_ keys.
        Map<String, String> listItems = new LinkedHashMap<String, String>();
        listItems.put(getResources().getString(R.string.player_pair_bonus_bets), String.valueOf(sharedpreferences.getFloat("Player_Pair_Bonus_Bets", 0)));
        listItems.put(getResources().getString(R.string.player_pair_bonus_wins), String.valueOf(sharedpreferences.getFloat("Player_Pair_Bonus_Wins", 0)));
        listItems.put(getResources().getString(R.string.avg_player_pair_bet_amt), "$" + String.valueOf(sharedpreferences.getFloat("Avg_Player_Pair_Bet_Amount", 0)));
        listItems.put(getResources().getString(R.string.avg_player_pair_win_amt), "$" + String.valueOf(sharedpreferences.getFloat("Avg_Player_Pair_Win_Amount", 0)));
        return listItems;
    }
}
