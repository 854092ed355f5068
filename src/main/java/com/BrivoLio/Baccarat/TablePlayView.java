/*
 * Runs one baccarat table screen: it lays out chip, bet, card and button views with
 * getParamsRelative, routes every tap through a single onTouch switch on view ids, and keeps up to
 * six bets in the static parallel arrays totalAmtBet, isPlayer, checkParty and bettingOn, all
 * indexed by CounterBets. After initViews builds the table, tapping a bet type opens a slot, chip
 * taps charge the balance and fill that slot, and a deal draws a hand through Baccarat. Cards are
 * then dealt and flipped on timed Handler posts, or by touch in squeeze play, and winnerEntity
 * settles each slot. Balance, timers and statistics are kept in three SharedPreferences files.
 */
package com.BrivoLio.Baccarat;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ZalveLor.Baccarat.ZalveLorLayout;
import com.ZalveLor.Baccarat.OnSwipeTouchListener;
import com.Activity.Baccarat.GetChipsActivity;
import com.Activity.Baccarat.MenuActivity;
import com.Activity.Baccarat.StatsActivity;
import com.Activity.Baccarat.TableActivity;
import com.SolnoNia.Baccarat.Baccarat;
import com.SolnoNia.Baccarat.BettingLogic;
import com.SolnoNia.Baccarat.ChipsManager;
import com.SolnoNia.Baccarat.GamePlay;
import com.SolnoNia.Baccarat.PatternDetection;
import com.SolnoNia.Baccarat.StatConstans;
import com.norrodex.baccarat.BetRangeActivity;
import com.norrodex.baccarat.BuyChipsActivity;
import com.norrodex.baccarat.CollectBonusActivity;
import com.norrodex.baccarat.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Queue;
import java.util.Stack;
import java.util.concurrent.TimeUnit;

/**
 * Initializing Table View
 * 
 */
public class TablePlayView extends ZalveLorLayout implements
		OnTouchListener {
	/**
	 * TablePlayView Constructor
	 * @param context
	 */
	public TablePlayView(Context context) {
		super(context);
		// The context must be a TableActivity, because any other Context makes this cast throw
		// ClassCastException. The activity is kept for starting other screens, reading assets and
		// the finish calls made in onTouch.
		mContext = (TableActivity) context;
		prefs = mContext.getSharedPreferences("settingspref",
				Context.MODE_PRIVATE);
		// TableStyleColor picks the felt: 1 (also the default when the key is unset) is green, 2
		// is red and 3 is blue. Any other stored value matches no branch, and the layout then gets
		// no background resource.
		if (prefs.getInt("TableStyleColor", 1) == 1) {
			this.setBackgroundResource(R.drawable.table_green);
		} else if (prefs.getInt("TableStyleColor", 1) == 2) {
			this.setBackgroundResource(R.drawable.table_red);
		} else if (prefs.getInt("TableStyleColor", 1) == 3) {
			this.setBackgroundResource(R.drawable.table_blue);
		}

	}

	/**
	 * The owning activity. Every intent, resource lookup, asset font and MediaPlayer in this view
	 * is created through it.
	 */
	private TableActivity mContext;
	/**
	 * Index of the bet slot being filled, shared by every instance because it is static. -1 means
	 * no bet type has been chosen. Each bet-type tap raises it by one, but only while it is at
	 * most 4, so it never passes 5, the last index of the six-slot arrays.
	 */
	public static int CounterBets = -1;
	/**
	 * Container for Player or Banker
	 */
	public static boolean isPlayer[] = new boolean[6];
	/**
	 * Chips staked in each slot, indexed like CounterBets. Entries 0 to CounterBets are summed for
	 * refunds in clearBet and for rebets, and each entry is paid out or lost on its own in
	 * winnerEntity.
	 */
	public static float totalAmtBet[] = new float[6];
	/**
	 * Container for Tie,player,bonus,banker in a sequential order with 
	 * respect to CounterBets
	 */
	public static int[] checkParty = new int[6];
	/**
	 * True while the chips on the table have not been dealt. clearBet refunds stakes only while it
	 * holds. deal and squeezePlay clear it, and InitClearBetViews sets it back for the next round.
	 */
	public static boolean isDeal = true;
	/**
	 * Cleared when a chip is worth more than the whole balance and the buy-chips screen opens. Set
	 * again once a chip is actually placed.
	 */
	public static boolean isBuyChipsPopUp = true;
	Locale myLocale;
	private Editor prefEditor;
	TextView currentBetLabel;
	/**
	 * Set in a squeeze deal when any slot is on the banker side (checkParty 1). The player's cards
	 * then flip by themselves, and third cards go through thirdBankerCardDeal instead of
	 * thirdCardDeal.
	 */
	boolean squeezeBanker = false;
	/**
	 * Lets the third-card methods act only once per squeeze hand. The first card tap that brings
	 * the flip count to four clears it, and squeezePlay sets it again for the next hand.
	 */
	boolean thirdCard = true;
	/**
	 * Set to 1 by any slot that pays out in winnerEntity. It is read 1200 ms later to extend or
	 * reset winCounter.
	 */
	int cWin = 0;
	/**
	 * Reset to 0 whenever a bet type is chosen. It grows only through the "normal" path of
	 * replaceableImageView, so it holds the stake of the current slot alone, not the whole table.
	 */
	float value = 0; // Variable to Obtain Current Bet Amount
	/**
	 * Counts the deal animations posted in squeeze play. The first four cards and any banker third
	 * card are counted. A player third card dealt in a banker squeeze is not counted.
	 */
	int noOfCardsDealt = 0;
	/**
	 * Counts cards turned face up in squeeze play, both tapped and automatic. It is compared with
	 * 4 and with cardsInCoup() to decide when to deal a third card or settle the hand.
	 */
	int noOfCardsFliped = 0;
	/**
	 * Set per bet type when that type is chosen: chip1Value for Player and Banker, and
	 * ChipsManager.setLimit for the side bets. A chip that would bring value to the limit or past
	 * it is routed to minLimitAmt.
	 */
	float limit = 0; // Maximum Limit that a particular type of bet can have
	/**
	 * Incremented on every deal and rebet. winnerEntity divides stored stake totals by it, and
	 * that division only runs after a deal, so the divisor is at least 1 there.
	 */
	int counter = 0; // variable to obtain the no of regular games played
	boolean isPlayerOrBanker = true;
	/**
	 * Full-screen dimming overlay. It stays GONE until an activity such as buy chips, bet range or
	 * bonus collect is launched over the table.
	 */
	View view = null;
	/**
	 * Variable to Obtain Timer Value
	 */
	public static long timerValue = 0;
	/**
	 * Null when the table opened straight into the collect button. It is non-null only after
	 * initTimer has run at least once.
	 */
	CountDownTimer bonusTimer; // Timer that Starts when One Cycle Of Reward
								// starts
	/**
	 * Textview for Displaying Remaining Time Left
	 */
	TextView timer = null;
	/**
	 * Variable Holding Amount Available for Betting
	 */
	float amtAvailable = 0;
	/**
	 * Stack Variables that holds the TextView Object of Betting
	 */
	Stack<TextView> lastAddedText = null;
	/**
	 * Stack Variables that holds the Imageviews Object of Betting
	 */
	Stack<ImageView> lastAddedImage = null;

	/**
	 * View Objects for Deal,Get Chips,Bonus,Back,Rebet,Reset
	 */
	ImageView getChips = null, bonusRewardTimer = null, collectBonusReward = null, betRangeInfo = null,
			tableBack = null, tableDeal = null, reBet = null, tableReset = null;
	/**
	 * Variable for Obtaining XP Level
	 */
	TextView XpPoints = null;
	/**
	 * Image View for Baccarat Cards
	 */
	ImageView croupier = null, playerCard1 = null, playerCard2 = null,
			bankerCard1 = null, bankerCard2 = null, bankerCard3 = null,
			playerCard3 = null;
	/**
	 * Image View for Betting Options with respect to player
	 */
	ImageView playerBet = null, playerPair = null, playerBonus = null;
	/**
	 * Image View for Betting Options with respect to Banker
	 */
	ImageView bankerBet = null, bankerPair = null, bankerBonus = null,
			tieBet = null;
	/**
	 * Value for current score of Banker
	 */
	TextView BankerPoints = null;

	/**
	 * Value for current score of Player
	 */
	TextView PlayerPoints = null;
	/**
	 * Stat View
	 */
	ImageView tableStat = null;
	/**
	 * ImageViews for Betting Options
	 */
	ImageView chipsImage1 = null, chipsImage2 = null, chipsImage3 = null,
			chipsImage4 = null, betRange = null;
	/**
	 * Textview for the Dynamically Added value
	 */
	TextView tx = null, tx1 = null, tx2 = null, tx3 = null, tx4 = null, tx5 = null;
	
	/**
	 *Media Players for Sound Obejcts
	 */
	MediaPlayer mpChip = null, mpCadrsPlayer = null, mpCadrsBanker = null, mpWin = null, mpCadrflip = null;

	/**
	 * Score bases of Player and Banker
	 */
	ImageView playerScore = null, bankerScore = null;
				
	/**
	 * ImageView for Winning Animation at 0,1,2 Values
	 */
	ImageView winingEntity = null;
			
	/**
	 * Textview for Displaying Available Amount Left for Betting
	 */
	TextView totalAmt = null;
	
	/**
	 * Local Variables for Winning Counter
	 */
	int winCounter = 0;
	
	/**
	 * Queue holding the Textview Object that holds Value
	 */
	Queue<TextView> multiBetArray = null;
	
	/**
	 * Variables Containing a Switch case value regarding CounterBets
	 */
	public static String bettingOn[] = new String[6];

	/**
	 * Local Variables for Maintaining Certian Values
	 */
	int queuedLabels = 0, limitReached = 0;
	/**
	 * Face values of the four chip buttons, filled by initChips from the BettingRange setting.
	 * chip1Value, the largest, is also the Player and Banker limit and the base that
	 * ChipsManager.setLimit and minLimitAmt use for the side-bet limits.
	 */
	public int chip1Value = 0, chip2Value = 0, chip3Value = 0, chip4Value = 0;

	/**
	 * Value of the banker's third card in squeeze play, kept together with drawable. The
	 * third-card methods store it because the card may sit in slot 4 or slot 5 of Baccarat's
	 * arrays, and the BankerCard3 touch flips it from these fields.
	 */
	int cardVal = 0;
	int[] startxy = new int[2], endxy = new int[2];
	Drawable drawable = null;
	/**
	 * Screen target of the chip animation for the chosen bet type, set through getAdjustedValue in
	 * each bet-type case. A chip's flight offset is this target minus the chip button's own screen
	 * position.
	 */
	int x = 0, y = 0;
	/**
	 * tapToBet is the tip shown 500 ms after initViews. The first bet-type tap removes it.
	 */
	ImageView tapToBet = null , tapToChips = null, tapTobetAmt = null;
	/**
	 * RelativeLayout Parameters For Changing Relative Layout of textView Obj
	 */
	public static RelativeLayout.LayoutParams params = null;
	/**
	 * SharedPreferences Variable to perform operation regarding Timer Values
	 */
	SharedPreferences prefs = null;
	/**
	 * Opened in initViews as MyTimerPref. It holds the balance MaxAmtGiven (default 10000) and the
	 * bonus timer values CurrentTimerValue and TimerValue.
	 */
	SharedPreferences totalprefs = null;
	/**
	 * The "pref" file of running totals across tables: hands dealt, bets placed, house winnings,
	 * averages and XP. Most statistics are written both here and to prefs.
	 */
	SharedPreferences sharedprefrences = null;

	/**
	 * Media Players for the regarding Winning animation sequence
	 */
	MediaPlayer mpBanker = null, mpPlayer = null, mpTie = null;

	/**
	 * Cleared in initChips, so the history covers only the hands since this view was built. One
	 * entry is appended for each paying slot whose winner PatternDetection names as P or B.
	 */
	ArrayList<String> PBKeys = new ArrayList<String>();  //Arraylist containing the Pattern Sequence P,B string
	/**
	 * Single GamePlay instance that runs the card deal and flip animations for every hand.
	 */
	final GamePlay p = new GamePlay();
   
	
	/**
	 * Initializing Views
	 */
	public void initViews() {
		// This table's stake total starts at 0 each time the table is built, so the per-table
		// average written in winnerEntity covers only this visit.
		saveThePreference(prefs, "TotalAmtPlace", 0);
		// Balance and timer file, opened through the application context.
		totalprefs = mContext.getApplicationContext()
				.getSharedPreferences("MyTimerPref", Context.MODE_PRIVATE);
		sharedprefrences = mContext.getSharedPreferences("pref",
				Context.MODE_PRIVATE);
		// Shoe of NoOfDecks decks, 8 when the key is unset. play.game draws every hand from it.
		play = new Baccarat(prefs.getInt("NoOfDecks", 8));
		// Bet-entry state starts empty. params stays null until a bet type is tapped, and that is
		// what makes an early chip tap show a toast instead of placing a bet.
		params = null;
		x = 0;
		y = 0;
		value = 0;
		// The label stack, the image stack and the label queue must exist before InitClearBetViews
		// runs, because it clears all three.
		lastAddedImage = new Stack<ImageView>();
		lastAddedText = new Stack<TextView>();
		multiBetArray = new LinkedList<TextView>();
		
		mpChip = MediaPlayer.create(mContext, R.raw.chip);
		// Any DeviceLanguage other than "en" selects the _ch recordings of the dealer calls.
		if (!prefs.getString("DeviceLanguage", "en").equals("en")) {
			mpCadrsPlayer = MediaPlayer.create(mContext,
					R.raw.oncecardtoplayer_ch);
			mpCadrsBanker = MediaPlayer.create(mContext,
					R.raw.onecardtobanker_ch);
		} else {
			mpCadrsPlayer = MediaPlayer.create(mContext, R.raw.onecardtoplayer);
			mpCadrsBanker = MediaPlayer.create(mContext, R.raw.onecardtobanker);
		}
		mpCadrflip = MediaPlayer.create(mContext, R.raw.cardflip);
		mpWin = MediaPlayer.create(mContext, R.raw.win);

		// Tip shown shortly after the table appears
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				// The tip is built 500 ms after the table, so it is added after every other view
				// and drawn above them. GamePlay.tapToSelect animates it, and any bet-type tap
				// removes it.
				tapToBet = new ImageView(mContext);
				tapToBet.setImageDrawable(getResources().getDrawable(R.drawable.tap_bet_type2));
				tapToBet.setScaleType(ScaleType.FIT_CENTER);
				tapToBet.setLayoutParams(getParamsRelative(212, 142, 420, 350));
				tapToBet.setId(TableActivity.TAG_Table_Back);
				addView(tapToBet);
				GamePlay.tapToSelect(tapToBet, mContext);
			}
		}, 500);

		// Adding TableBack Button
		tableBack = new ImageView(mContext);
		// Back button. Its touch opens the menu and finishes this activity.
		tableBack.setImageDrawable(this.getResources()
				.getDrawable(R.drawable.back));
		tableBack.setScaleType(ScaleType.FIT_CENTER);
		tableBack.setLayoutParams(getParamsRelative(200, 100, 10, 10));
		tableBack.setId(TableActivity.TAG_Table_Back);
		tableBack.setOnTouchListener(this);
		addView(tableBack);

		// Adding Deal Button with respect to Deal Button Selected Settings
		if (prefs.getInt("Swipe_Toe_Deal", 1) == 2) {
			// Swipe_Toe_Deal 2 gives a swipe image. Left and right swipes both call dealCards, the
			// same method the tap button reaches through onTouch.
			tableDeal = new ImageView(mContext);
			tableDeal.setImageDrawable(this.getResources()
					.getDrawable(R.drawable.swipe_to_deal3));
			tableDeal.setScaleType(ScaleType.FIT_CENTER);
			tableDeal.setLayoutParams(getParamsRelative(219, 121, 420, 350));
			tableDeal.setId(TableActivity.TAG_Table_Deal);
			tableDeal.setVisibility(View.INVISIBLE);
			tableDeal.setOnTouchListener(new OnSwipeTouchListener(mContext) {
				@Override
				public void onSwipeLeft() {
					dealCards();
				}

				@Override
				public void onSwipeRight() {
					dealCards();
				}
			});
			addView(tableDeal);
		} else if (prefs.getInt("Swipe_Toe_Deal", 1) == 1) {
			// Swipe_Toe_Deal 1, the default, gives a tap button at the same spot as reBet.
			// tableDeal is hidden once a deal starts, and reBet is shown only after settlement.
			tableDeal = new ImageView(mContext);
			tableDeal.setImageDrawable(this.getResources()
					.getDrawable(R.drawable.deal));
			tableDeal.setScaleType(ScaleType.FIT_CENTER);
			tableDeal.setLayoutParams(getParamsRelative(111, 98, 370, 650));
			tableDeal.setId(TableActivity.TAG_Table_Deal);
			tableDeal.setClickable(true);
			tableDeal.setVisibility(View.INVISIBLE);
			tableDeal.setOnTouchListener(this);
			addView(tableDeal);
		}

		// Adding Stat ImageView
		tableStat = new ImageView(mContext);
		// Statistics button. Its touch opens StatsActivity and finishes this screen.
		tableStat.setImageDrawable(this.getResources()
				.getDrawable(R.drawable.stat));
		tableStat.setScaleType(ScaleType.FIT_CENTER);
		tableStat.setLayoutParams(getParamsRelative(200, 100, 825, 10));
		tableStat.setId(TableActivity.TAG_Table_Stat);
		tableStat.setClickable(true);
		tableStat.setOnTouchListener(this);
		addView(tableStat);

		// rebet
		reBet = new ImageView(mContext);
		// Hidden until 3.5 s after settlement in winnerEntity. Tapping it replays the last hand's
		// slots and stakes.
		reBet.setImageDrawable(this.getResources()
				.getDrawable(R.drawable.rebet));
		reBet.setScaleType(ScaleType.FIT_CENTER);
		reBet.setLayoutParams(getParamsRelative(111, 98, 370, 650));
		reBet.setId(TableActivity.TAG_Table_Rebet);
		reBet.setClickable(true);
		reBet.setVisibility(View.INVISIBLE);
		reBet.setOnTouchListener(this);
		addView(reBet);

		// Reset
		tableReset = new ImageView(mContext);
		// Clear-bet button. It is shown once a bet type is chosen and again after settlement, and
		// its touch calls clearBet.
		tableReset.setImageDrawable(this.getResources()
				.getDrawable(R.drawable.clear_bet));
		tableReset.setScaleType(ScaleType.FIT_CENTER);
		tableReset.setLayoutParams(getParamsRelative(111, 98, 550, 650));
		tableReset.setId(TableActivity.TAG_Table_ClearBet);
		tableReset.setOnTouchListener(this);
		tableReset.setVisibility(View.INVISIBLE);
		addView(tableReset);
		// Deck Dealing Image
		croupier = new ImageView(mContext);
		// Deck image for CardStyleColor 1 to 3. Any other value leaves it without an image. Its
		// screen position is where lost chips fly to in winnerEntity, and cards are dealt from it.
		if(prefs.getInt("CardStyleColor", 1) == 1)
		{
			croupier.setImageDrawable(this.getResources().getDrawable(
				R.drawable.deck2_1));
		}
		else if(prefs.getInt("CardStyleColor", 1) == 2)
		{
			croupier.setImageDrawable(this.getResources().getDrawable(
					R.drawable.deck3_1));	
		}
		else if(prefs.getInt("CardStyleColor", 1) == 3)
		{
			croupier.setImageDrawable(this.getResources().getDrawable(
					R.drawable.one));	
		}
		croupier.setScaleType(ScaleType.FIT_CENTER);
		croupier.setLayoutParams(getParamsRelative(259, 180, 390, -2));
		addView(croupier);

		// BetRange
		betRange = new ImageView(mContext);
		// Bet-range button. The first setScaleType call is overridden, so FIT_XY applies. The
		// first chip tap of a round hides this button.
		betRange.setLayoutParams(getParamsRelative(270, 53, 50, 703));
		betRange.setScaleType(ScaleType.FIT_CENTER);
		betRange.setImageDrawable(this.getResources().getDrawable(
				R.drawable.bet_range_off));
		betRange.setScaleType(ScaleType.FIT_XY);
		betRange.setId(TableActivity.TAG_Bet_Range);
		betRange.setOnTouchListener(this);
		addView(betRange);

		// Get Chips
		getChips = new ImageView(mContext);
		// Get-chips button. It opens GetChipsActivity without showing the dimming overlay.
		getChips.setLayoutParams(getParamsRelative(170, 68, -5, 625));
		getChips.setScaleType(ScaleType.FIT_CENTER);
		getChips.setImageDrawable(this.getResources().getDrawable(
				R.drawable.get_chips));
		getChips.setScaleType(ScaleType.FIT_XY);
		getChips.setId(TableActivity.TAG_Get_Chips);
		getChips.setOnTouchListener(this);
		addView(getChips);

		// Bonus Rewards Animation for Remaining Timer
		if (totalprefs.getLong("CurrentTimerValue",
				System.currentTimeMillis()) != 0) {
			// CurrentTimerValue is read with the current time as its default, so when the key is
			// absent the value counts as non-zero and a countdown starts from TimerValue. Only a
			// stored 0 shows the collect button at once.
			initTimer(totalprefs
					.getLong("TimerValue", System.currentTimeMillis()));
		} else {
			initCollect();

		}

		// PLAYER AND BANKER SCORE BASE
		playerScore = new ImageView(mContext);
		// Only the last setScaleType call takes effect, so both score bases use FIT_CENTER.
		playerScore.setScaleType(ScaleType.FIT_XY);
		playerScore.setScaleType(ScaleType.FIT_CENTER);
		playerScore.setLayoutParams(getParamsRelative(65, 55, 326, 190));
	 	playerScore.setImageDrawable(this.getResources().getDrawable(R.drawable.score_base4));
		addView(playerScore);

		bankerScore = new ImageView(mContext);
		bankerScore.setScaleType(ScaleType.FIT_XY);
		bankerScore.setScaleType(ScaleType.FIT_CENTER);
		bankerScore.setLayoutParams(getParamsRelative(65, 55, 677, 190));
		bankerScore.setImageDrawable(this.getResources().getDrawable(R.drawable.score_base4));
		addView(bankerScore);

		// Total Chips Amount available for betting
		totalAmt = new TextView(mContext);
		// Balance label in the lower right of the table.
		totalAmt.setLayoutParams(getParamsRelative(150, 150, 775, 690));
		// The balance is shown as "$" followed by the float, so 10000 appears as "$10000.0".
		// PlayerMaximumScore depends on this one-character prefix when it parses the label back
		// into a number.
		amtAvailable = totalprefs.getFloat("MaxAmtGiven", 10000);
		Typeface typeface = Typeface.createFromAsset(mContext.getAssets(),
				"AGENCYB.TTF");
		totalAmt.setTypeface(typeface);
		totalAmt.setText("$" + String.valueOf(amtAvailable));
		totalAmt.setTextColor(Color.WHITE);
		totalAmt.setId(TableActivity.TAG_Table_TotalAmt);
		// Devices that ChipsManager.isTablet reports as tablets get larger text.
		if (ChipsManager.isTablet(mContext)) {
			totalAmt.setTextSize(25);
		} else {
			totalAmt.setTextSize(15);
		}
		totalAmt.setGravity(Gravity.CENTER);
		addView(totalAmt);

		// Target View
		view = new View(mContext);
		// Black at alpha 200 of 255, stretched over the whole table. The other screens launched
		// from here show it before they open.
		view.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT));
		view.setBackgroundColor(Color.argb(200, 0, 0, 0));
		view.setId(TableActivity.TAG_Bet_Range_View);
		view.setVisibility(View.GONE);
		addView(view);

		// Init All ChipsValue
		initChips();
		// Init ClearBetValues
		InitClearBetViews();

		// Init All Betting Views
		initBetViews();

	}

	//Timer for Reward initialization
	void initTimer(long Value) {
		// The timer badge and its digits use the same slot as the collect button, which takes
		// their place when the count ends.
		bonusRewardTimer = new ImageView(mContext);
		bonusRewardTimer.setLayoutParams(getParamsRelative(162, 75, 226, 94));
		bonusRewardTimer.setScaleType(ScaleType.FIT_CENTER);
		bonusRewardTimer.setImageDrawable(this.getResources().getDrawable(
				R.drawable.bonus_timer));
		bonusRewardTimer.setScaleType(ScaleType.FIT_XY);
		bonusRewardTimer.setId(TableActivity.TAG_Bonus_Reward);
		bonusRewardTimer.setOnTouchListener(this);
		addView(bonusRewardTimer);

		timer = new TextView(mContext);
		timer.setLayoutParams(getParamsRelative(150, 150, 242, 67));
		Typeface typeface = Typeface.createFromAsset(mContext.getAssets(),
				"digital-7.ttf");
		timer.setTypeface(typeface);
		timer.setTextColor(Color.YELLOW);
		timer.setTextSize(18);
		timer.setGravity(Gravity.CENTER);
		addView(timer);
		// Ticks every 1000 ms for Value milliseconds and writes the remaining time into timer.
		bonusTimer = new CountDownTimer(Value, 1000) {
			String newStr;
			@SuppressLint("InlinedApi")
			@Override
			public void onTick(long millisUntilFinished) {
				// Picks a format that zero-pads minutes and seconds below 10. For 65,000 ms left,
				// minutes are 1 and seconds 65 − 60 = 5, both at most 9, so the text is
				// "00:01:05". For 754,000 ms the minutes are 12 and the seconds 34, giving
				// "00:12:34".
				if ((TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) <= 9)
						&& (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
								- TimeUnit.MINUTES
										.toSeconds(TimeUnit.MILLISECONDS
												.toMinutes(millisUntilFinished))) <= 9) {
					newStr = "00:0%d:0%d";
				} else if (TimeUnit.MILLISECONDS
						.toMinutes(millisUntilFinished) <= 9) {
					newStr = "00:0%d:%d";
				} else if ((TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
						- TimeUnit.MINUTES
								.toSeconds(TimeUnit.MILLISECONDS
										.toMinutes(millisUntilFinished))) <= 9) {
					newStr = "00:%d:0%d";
				} else {
					newStr = "00:%d:%d";
				}
				// Minutes are not folded into hours, so the first field always reads 00.
				timer.setText(""
						+ String.format(
								newStr,
								TimeUnit.MILLISECONDS
										.toMinutes(millisUntilFinished),
								TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
										- TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS
												.toMinutes(millisUntilFinished))

						));
				// Remaining milliseconds, kept in a static field so they can be read without this
				// view.
				timerValue = millisUntilFinished;
			}

			@Override
			public void onFinish() {
				// When the count ends, the collect button is added and both timer views are
				// removed.
				initCollect();
				removeView(timer);
				removeView(bonusRewardTimer);
			}

		}.start();

	}

	//Button for collecting the bonus reward
	@SuppressLint("InlinedApi")
	void initCollect() {
		// Collect button in the timer's slot. Its touch credits the bonus and starts a fresh
		// one-hour countdown.
		collectBonusReward = new ImageView(mContext);
		collectBonusReward.setLayoutParams(getParamsRelative(162, 75, 226, 94));
		collectBonusReward.setScaleType(ScaleType.FIT_CENTER);
		collectBonusReward.setImageDrawable(this.getResources()
				.getDrawable(R.drawable.collect_bonus_off));
		collectBonusReward.setScaleType(ScaleType.FIT_XY);
		collectBonusReward.setId(TableActivity.TAG_Bonus_Collect);
		collectBonusReward.setOnTouchListener(this);
		addView(collectBonusReward);

	}

	/**
	 * 
	 * Initializing Chips Values that meet the requirements with respect to Settings
	 */
	public void initChips() {
		// Emptying PBKeys here means the pattern history starts over each time the table is built.
		PBKeys.removeAll(PBKeys);  //arraylist removal
		// Four chip buttons, from the largest (chipsImage1) to the smallest (chipsImage4), each
		// routed to its own case in onTouch.
		chipsImage1 = new ImageView(mContext);
		chipsImage1.setScaleType(ScaleType.FIT_CENTER);
		chipsImage1.setLayoutParams(getParamsRelative(72, 42, 958, 558));
		chipsImage1.setId(TableActivity.TAG_Table_chipsImage1);
		chipsImage1.setOnTouchListener(this);
		addView(chipsImage1);

		chipsImage2 = new ImageView(mContext);
		chipsImage2.setScaleType(ScaleType.FIT_CENTER);
		chipsImage2.setLayoutParams(getParamsRelative(72, 42, 915, 592));
		chipsImage2.setId(TableActivity.TAG_Table_chipsImage2);
		chipsImage2.setOnTouchListener(this);
		addView(chipsImage2);

		chipsImage3 = new ImageView(mContext);
		chipsImage3.setScaleType(ScaleType.FIT_CENTER);
		chipsImage3.setLayoutParams(getParamsRelative(72, 42, 862, 627));
		chipsImage3.setId(TableActivity.TAG_Table_chipsImage3);
		chipsImage3.setOnTouchListener(this);
		addView(chipsImage3);

		chipsImage4 = new ImageView(mContext);
		chipsImage4.setScaleType(ScaleType.FIT_CENTER);
		chipsImage4.setLayoutParams(getParamsRelative(72, 42, 800, 645));
 		chipsImage4.setId(TableActivity.TAG_Table_chipsImage4);
		chipsImage4.setOnTouchListener(this);
		addView(chipsImage4);

		// Max Bets Depends on Bet Range Settings which are set by customer in
		// the setting screen
		betRangeInfo = new ImageView(mContext);
		// Badge that shows the maximum of the current betting range.
		betRangeInfo.setLayoutParams(getParamsRelative(118, 74, 681, 87));
		betRangeInfo.setScaleType(ScaleType.FIT_CENTER);
		betRangeInfo.setScaleType(ScaleType.FIT_XY);
		betRangeInfo.setId(TableActivity.TAG_Bet_Range_Info);
		addView(betRangeInfo);

		
		//Checking and setting ChipsValue Depends on Bet Ranges
		if (prefs.getInt("BettingRange", 1) == 1) {
			// BettingRange 1, also the default, gives chips of 1000, 500, 100 and 25, so Player
			// and Banker are capped at 1000. A value outside 1 to 4 matches no branch, which
			// leaves the chip values at 0 and the chips without images.
			betRangeInfo
					.setImageDrawable(this.getResources().getDrawable(
							R.drawable.max_1000));
			chipsImage1.setImageDrawable(this.getResources().getDrawable(
					R.drawable.chip_1k));
			chipsImage2.setImageDrawable(this.getResources().getDrawable(
					R.drawable.chip_fivehundred));
			chipsImage3.setImageDrawable(this.getResources().getDrawable(
					R.drawable.chip_hundred));
			chipsImage4.setImageDrawable(this.getResources().getDrawable(
					R.drawable.chip_twentyfive));
			chip1Value = 1000;
			chip2Value = 500;
			chip3Value = 100;
			chip4Value = 25;
		}
		if (prefs.getInt("BettingRange", 1) == 2) {
			// Range 2: chips of 5000, 1000, 500 and 100.
			betRangeInfo
					.setImageDrawable(this.getResources().getDrawable(
							R.drawable.max_5000));
			chipsImage1.setImageDrawable(this.getResources().getDrawable(
					R.drawable.chip_5k));
			chipsImage2.setImageDrawable(this.getResources().getDrawable(
					R.drawable.chip_1k));
			chipsImage3.setImageDrawable(this.getResources().getDrawable(
					R.drawable.chip_fivehundred));
			chipsImage4.setImageDrawable(this.getResources().getDrawable(
					R.drawable.chip_hundred));
			chip1Value = 5000;
			chip2Value = 1000;
			chip3Value = 500;
			chip4Value = 100;
		}
		if (prefs.getInt("BettingRange", 1) == 3) {
			// Range 3: chips of 500000, 5000, 1000 and 500. The largest chip is a hundred times
			// the next one.
			betRangeInfo
					.setImageDrawable(this.getResources().getDrawable(
							R.drawable.max_500k));
			chipsImage1.setImageDrawable(this.getResources().getDrawable(
					R.drawable.chip_500k));
			chipsImage2.setImageDrawable(this.getResources().getDrawable(
					R.drawable.chip_5k));
			chipsImage3.setImageDrawable(this.getResources().getDrawable(
					R.drawable.chip_1k));
			chipsImage4.setImageDrawable(this.getResources().getDrawable(
					R.drawable.chip_fivehundred));
			chip1Value = 500000;
			chip2Value = 5000;
			chip3Value = 1000;
			chip4Value = 500;
		}
		if (prefs.getInt("BettingRange", 1) == 4) {
			// Range 4: chips of 1000000, 25000, 5000 and 1000.
			betRangeInfo
					.setImageDrawable(this.getResources().getDrawable(
							R.drawable.max_1m));
			chipsImage1.setImageDrawable(this.getResources().getDrawable(
					R.drawable.chip_1m));
			chipsImage2.setImageDrawable(this.getResources().getDrawable(
					R.drawable.chip_25k));
			chipsImage3.setImageDrawable(this.getResources().getDrawable(
					R.drawable.chip_5k));
			chipsImage4.setImageDrawable(this.getResources().getDrawable(
					R.drawable.chip_1k));

			chip1Value = 1000000;
			chip2Value = 25000;
			chip3Value = 5000;
			chip4Value = 1000;
		}

	}

	/**
	 * Updates the current bet amount and animates a chip onto the table
	 * @param v ImageView Obj of the chip
	 * @param d Drawable of the chip
	 * @param x horizontal offset of the chip animation
	 * @param y vertical offset of the chip animation
	 * @param val amount
	 * @param fromMethod string param for the method which it have been called 
	 */

	public void replaceableImageView(ImageView v, Drawable d, int x, int y,
			float val, String fromMethod) {
		// The "normal" path adds the chip to the running stake and relabels the slot. With value
		// 200 and a 100 chip, the label reads "$300.0". The "limitReached" path skips this,
		// because minLimitAmt has already written the capped amount into the label.
		if(fromMethod.equals("normal")){
			value += val;
			// params and currentBetLabel belong to the selected bet type. The chip handlers pop
			// currentBetLabel before they call this method.
			currentBetLabel.setLayoutParams(params);
			currentBetLabel.setText("$" + String.valueOf(value));
		}
		// A copy of the chip is added and animated, not the button itself, so the chip button
		// stays in place for the next tap.
		ImageView view = new ImageView(mContext);
		view.setLayoutParams(v.getLayoutParams());
		view.setScaleType(ScaleType.FIT_XY);
		view.setScaleType(ScaleType.FIT_CENTER);
		view.setImageDrawable(d);
		addView(view);
		GamePlay.chipsBet(view, mContext, x, y,this, mpChip);

	}

	Baccarat play = null;
	/**
	 * Dealing Cards for Squeeze and no Squeeze
	 */
	void dealCards() {
		// A chosen bet type that has no chips yet blocks the deal with a toast.
		if (totalAmtBet[CounterBets] == 0 && CounterBets != -1) {
			Toast.makeText(mContext, "Place Chips then Deal",
					Toast.LENGTH_SHORT).show();
		} else {
			// Reset on every deal. Only the squeeze branch below can set it again.
			squeezeBanker = false;
			// Counts this deal for the averages that winnerEntity computes.
			counter++;
			// play.game draws the hand. Everything after this reads the result from Baccarat's
			// static cardValue and suitValue arrays and its PlayerThirdFlag and BankerThirdFlag.
			play.game(mContext);
			
			// Hands_Dealt rises by one and Bets_Placed by the number of filled slots, CounterBets
			// + 1. With three bet types, CounterBets is 2 and 3 is added. The same totals go to
			// both the pref file and this table's prefs.
			saveThePreference(sharedprefrences, "Hands_Dealt",
					sharedprefrences.getFloat("Hands_Dealt", 0) + 1);
			saveThePreference(sharedprefrences, "Bets_Placed",
					sharedprefrences.getFloat("Bets_Placed", 0)
							+ (CounterBets + 1));
			saveThePreference(prefs, "Hands_Dealt",
					prefs.getFloat("Hands_Dealt", 0) + 1);
			saveThePreference(prefs, "Bets_Placed",
					prefs.getFloat("Bets_Placed", 0) + (CounterBets + 1));
			// Fresh face-down card views must exist before deal or squeezePlay animates them.
			// disableAll then hides the chips and exits until clearBet brings them back.
			initImagesView();
			disableAll();
			
			// SqueezePlay 1 deals and flips every card on its own. SqueezePlay 2 lets the player
			// turn cards by touch.
			if (prefs.getInt("SqueezePlay", 1) == 1) {
				deal();
			} else if (prefs.getInt("SqueezePlay", 1) == 2) {
				System.out.println("In the dealCards Method ");

				// checkParty is copied into boxed Integers so that List.contains can test for a
				// side. Slots never filled stay 0 after InitClearBetViews.
				Integer[] intdealTabs = new Integer[checkParty.length];
				int i = 0;
				for (int elemetnts : checkParty)
					intdealTabs[i++] = elemetnts;
				ArrayList<Integer> list = new ArrayList<Integer>(
						Arrays.asList(intdealTabs));
				System.out.println(" In the dealCards 2 Method "
						+ list.get(0).toString());
				// Banker side (1) wins over player side (2). For slots [2, 1, 0, 0, 0, 0],
				// contains(1) is true, so this becomes a banker squeeze.
				if (list.contains(1)) {
					System.out.println(" In the dealCards Method Banker "
							+ list.get(0));
					squeezeBanker = true;
					squeezePlay();
					list.removeAll(list);
				} else if (list.contains(2)) {
					System.out.println(" In the dealCards Method Player "
							+ list.get(0));
					squeezePlay();
					list.removeAll(list);
				} else if (list.contains(0)) {
					System.out.println(" In the dealCards Method tie "
							+ list.get(0));
					deal();
					list.removeAll(list);
				}
			}
			// Deal and reset stay hidden for the rest of the hand. winnerEntity shows reset again
			// with reBet.
			tableDeal.setVisibility(View.INVISIBLE);
			tableReset.setVisibility(View.INVISIBLE);

		}
	}

	@SuppressLint("NewApi")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Every case acts on ACTION_DOWN, and a few image buttons also restore their image on
		// ACTION_UP. The case labels match the ids set on the views in the init methods.
		switch (v.getId()) {
		// The case labels are TableActivity's TAG constants, the ids the views are given in
		// initViews.
		case TableActivity.TAG_Table_Back: // back
			// On press the back image lights up, the menu opens and this activity finishes.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				tableBack
						.setImageDrawable(this.getResources().getDrawable(
								R.drawable.back_on));
				Intent tableBackI;

				tableBackI = new Intent(mContext, MenuActivity.class);
			 
				mContext.startActivity(tableBackI);
				mContext.finish();
			}
			// Restores the normal back image when the finger lifts.
			if (event.getAction() == MotionEvent.ACTION_UP) {
				tableBack
				.setImageDrawable(this.getResources().getDrawable(
						R.drawable.back));			}
			break;
		case TableActivity.TAG_Table_Stat: // stat
			// On press the statistics screen opens and this activity finishes.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				tableStat.setImageDrawable(this.getResources().getDrawable(
						R.drawable.stat_on));
				Intent statIntent = new Intent(
						mContext.getApplicationContext(), StatsActivity.class);
			 
				mContext.startActivity(statIntent);
				mContext.finish();
			}
			if (event.getAction() == MotionEvent.ACTION_UP) {
				tableStat.setImageDrawable(this.getResources().getDrawable(
						R.drawable.stat));
			}
			break;

		/*
		 * Same Deal Procedure For both Swipe and Deal button Checking Deal
		 * Button
		 */
		case TableActivity.TAG_Table_Deal: // deal
			// Acts on the press, not the release, so a tap deals at once.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				dealCards();
			}
			break;

		case TableActivity.TAG_Table_ClearBet: // clear bet
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// Deal, rebet and reset are hidden before clearBet sweeps the table. clearBet
				// shows the chips again 1200 ms later.
				tableDeal.setVisibility(View.INVISIBLE);
				reBet.setVisibility(View.INVISIBLE);

				tableReset.setVisibility(View.INVISIBLE);
				clearBet();

			}
			break;

		case TableActivity.TAG_Table_Rebet: // rebet
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// Rebet reuses the previous hand's slots, which stay intact because settlement
				// does not clear them.
				reBet.setVisibility(View.INVISIBLE);

				tableReset.setVisibility(View.INVISIBLE);
				float amt = 0;

				// Sums the stakes of slots 0 to CounterBets. For slots of 100 and 500, amt is 600.
				for (int i = 0; i <= CounterBets; i++) {
					amt += totalAmtBet[i];
				}
				System.out.println("The bet Amt is;;;;;;" + amt);

				// GamePlay.amtToBeBet decides whether the previous total can be staked again. A
				// result of -1 opens the buy-chips branch below.
				float balanceLeft = GamePlay.amtToBeBet(amt, mContext);
				if (balanceLeft != -1) {
					// The balance label is refreshed from the stored balance.
					totalAmt.setText("$" + String.valueOf(totalprefs.getFloat("MaxAmtGiven",10000)));
					// reBetMethod must run before initImagesView, because rebetClear inside it
					// sweeps the previous hand's card views away before the card fields are
					// replaced.
					reBetMethod();
					// Counts the rebet as a new hand, with the same statistics as dealCards.
					counter++;
					play.game(mContext);
					saveThePreference(sharedprefrences, "Hands_Dealt",
							sharedprefrences.getFloat("Hands_Dealt", 0) + 1);
					saveThePreference(sharedprefrences, "Bets_Placed",
							sharedprefrences.getFloat("Bets_Placed", 0)
									+ (CounterBets + 1));
					saveThePreference(prefs, "Hands_Dealt",
							prefs.getFloat("Hands_Dealt", 0) + 1);
					saveThePreference(prefs, "Bets_Placed",
							prefs.getFloat("Bets_Placed", 0) + (CounterBets + 1));
					initImagesView();
					disableAll();
					
					squeezeBanker = false;
					// The deal itself is posted 500 ms later, and its body repeats the dispatch in
					// dealCards.
					new Handler().postDelayed(new Runnable() {

						@Override
						public void run() {

							if (prefs.getInt("SqueezePlay", 1) == 1) {
								deal();
							} else if (prefs.getInt("SqueezePlay", 1) == 2) {
								System.out.println("In the dealCards Method ");

								Integer[] intdealTabs = new Integer[checkParty.length];
								int i = 0;
								for (int elemetnts : checkParty)
									intdealTabs[i++] = elemetnts;
								ArrayList<Integer> list = new ArrayList<Integer>(
										Arrays.asList(intdealTabs));
								System.out.println(" In the dealCards 2 Method "
										+ list.get(0).toString());
								if (list.contains(1)) {
									System.out
											.println(" In the dealCards Method Banker "
													+ list.get(0));
									squeezeBanker = true;
									squeezePlay();
									list.removeAll(list);
								} else if (list.contains(2)) {
									System.out
											.println(" In the dealCards Method Player "
													+ list.get(0));
									squeezePlay();
									list.removeAll(list);
								} else if (list.contains(0)) {
									System.out
											.println(" In the dealCards Method tie "
													+ list.get(0));
									deal();
									list.removeAll(list);
								}
							}
						}
					}, 500);

				} else {
					// Rebet refused: the balance label is refreshed, reset is offered, and buy
					// chips opens over the dimmed table with request code 0.
					totalAmt.setText("$" + String.valueOf(totalprefs.getFloat("MaxAmtGiven",10000)));
					tableReset.setVisibility(View.VISIBLE);
					view.setVisibility(View.VISIBLE);

					Intent iBuyChips;

					iBuyChips = new Intent(mContext,
							BuyChipsActivity.class);
					mContext.startActivityForResult(iBuyChips, 0);
					mContext.overridePendingTransition(
							R.anim.slide_in_from_bottom, 0);
				}
			}
			break;

		case TableActivity.TAG_Table_chipsImage1: // first chip

			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// params is null until a bet type is tapped, so a chip tap before that only shows
				// a toast.
				if (params == null) {
					Toast.makeText(mContext,
							mContext.getResources().getString(R.string.Select_at_least_one_bet_type),
							Toast.LENGTH_SHORT).show();
				} else {
					// queuedLabels is reset to 0 whenever a bet type is chosen. So the label of that bet
					// moves from lastAddedText into multiBetArray only once, on the first chip
					// tap. This keeps multiBetArray in the same order as the bet slots.
					if (queuedLabels == 0) {
						currentBetLabel = lastAddedText.pop();
						queuedLabels++;
						// The label is queued before the chip is checked, so it keeps its place
						// even if this tap then opens buy chips or hits the limit.
						if (!currentBetLabel.getText().toString().equals(null)
								|| !currentBetLabel.getText().toString().equals(""))
							multiBetArray.add(currentBetLabel);
					}
					// Once chips start going down, back, statistics and bet range are hidden so
					// the round cannot be left halfway.
					disableTheExitButtons();
					betRange.setVisibility(View.GONE);
					int x2y2[] = new int[2];
					// The chip's screen position turns the fixed target x, y into a relative
					// offset for the chip animation.
					chipsImage1.getLocationOnScreen(x2y2);
					Drawable d = chipsImage1.getDrawable();
					// A chip worth more than the whole stored balance opens the buy-chips screen
					// instead of placing a bet.
					if (chip1Value <= totalprefs.getFloat("MaxAmtGiven",10000)) {
						// A chip is placed directly only while the slot stays strictly under its
						// limit. With limit 1000, value 950 and the 25 chip, 975 < 1000 and the
						// chip is placed. With value 900 and the 100 chip, 1000 is not below 1000,
						// so the else branch runs.
						if (value < limit
								&& value + chip1Value < limit
								&& limitReached == 0) {
							// A result of -1 means the chip cannot be charged, and the tap then
							// changes nothing. Any other result is shown as the new balance.
							float amt = GamePlay.amtToBeBet(chip1Value, mContext);
							if (amt != -1) {
								isBuyChipsPopUp = true;
							// The slot total rises before the animation starts, so a deal tapped
							// right away already sees the stake.
							totalAmtBet[CounterBets] += chip1Value;
							tableDeal.setVisibility(View.VISIBLE);
							
							replaceableImageView(chipsImage1, d,
									x - x2y2[0], y - x2y2[1], chip1Value,
									"normal");
							totalAmt.setText("$" + String.valueOf(amt));
							}

						} else {
							// A chip that reaches or passes the limit is capped by minLimitAmt.
							// The dialog shows when the slot is already marked as full and the
							// chip alone would not cross the limit.
							if (value + chip1Value >= limit) {
								minLimitAmt(chipsImage1, d, x - x2y2[0], y
										- x2y2[1], chip1Value);
							} else {
								showLimitReached();
							}
						}
					} else {
						// A chip worth more than the whole stored balance opens buy chips over the
						// dimmed table with request code 0.
						isBuyChipsPopUp = false;
						view.setVisibility(View.VISIBLE);
						Intent iBuyChips;
						iBuyChips = new Intent(mContext,
								BuyChipsActivity.class);
						mContext.startActivityForResult(iBuyChips, 0);
						mContext.overridePendingTransition(
								R.anim.slide_in_from_bottom, 0);

					}
				}
				// Runs after every chip tap, so Player and Banker lock as soon as either holds
				// chips.
				enableBankerOrPlayer();
			}
			break;

		case TableActivity.TAG_Table_chipsImage2: // second chip
			// Same flow as the first chip, with chip2Value and the second chip button.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				if (params == null) {
					Toast.makeText(mContext,
							mContext.getResources().getString(R.string.Select_at_least_one_bet_type),
							Toast.LENGTH_SHORT).show();
				} else {
					if (queuedLabels == 0) {
						currentBetLabel = lastAddedText.pop();
						queuedLabels++;
						if (!currentBetLabel.getText().toString().equals(null)
								|| !currentBetLabel.getText().toString().equals(""))
							multiBetArray.add(currentBetLabel);
					}
					disableTheExitButtons();
					betRange.setVisibility(View.GONE);
					int x2y2[] = new int[2];
					chipsImage2.getLocationOnScreen(x2y2);
					Drawable d = chipsImage2.getDrawable();
					if (chip2Value <= totalprefs.getFloat("MaxAmtGiven",10000)) {
						if (value < limit
								&& value + chip2Value < limit
								&& limitReached == 0) {
							float amt = GamePlay.amtToBeBet(chip2Value, mContext);
							if (amt != -1) {
								isBuyChipsPopUp = true;
							totalAmtBet[CounterBets] += chip2Value;
							tableDeal.setVisibility(View.VISIBLE);
							
							replaceableImageView(chipsImage2, d,
									x - x2y2[0], y - x2y2[1], chip2Value,
									"normal");
							totalAmt.setText("$" + String.valueOf(amt));
							}

						} else {
							if (value + chip2Value >= limit) {
								minLimitAmt(chipsImage2, d, x - x2y2[0], y
										- x2y2[1], chip2Value);
							} else {
								showLimitReached();
							}
						}
					} else {
						isBuyChipsPopUp = false;
						view.setVisibility(View.VISIBLE);
						Intent iBuyChips;
						iBuyChips = new Intent(mContext,
								BuyChipsActivity.class);
						mContext.startActivityForResult(iBuyChips, 0);
						mContext.overridePendingTransition(
								R.anim.slide_in_from_bottom, 0);

					}
				}
				enableBankerOrPlayer();
			}

			break;

		case TableActivity.TAG_Table_chipsImage3: // third chip
			// Same flow as the first chip, with chip3Value and the third chip button.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				if (params == null) {
					Toast.makeText(mContext,
							mContext.getResources().getString(R.string.Select_at_least_one_bet_type),
							Toast.LENGTH_SHORT).show();
				} else {
					if (queuedLabels == 0) {
						currentBetLabel = lastAddedText.pop();
						queuedLabels++;
						if (!currentBetLabel.getText().toString().equals(null)
								|| !currentBetLabel.getText().toString().equals(""))
							multiBetArray.add(currentBetLabel);
					}
					disableTheExitButtons();
					betRange.setVisibility(View.GONE);
					int x2y2[] = new int[2];
					chipsImage3.getLocationOnScreen(x2y2);
					
					Drawable d = chipsImage3.getDrawable();
					if (chip3Value <= totalprefs.getFloat("MaxAmtGiven",10000)) {
						if (value < limit
								&& value + chip3Value < limit
								&& limitReached == 0) {
							float amt = GamePlay.amtToBeBet(chip3Value, mContext);
							if (amt != -1) {
								isBuyChipsPopUp = true;
							totalAmtBet[CounterBets] += chip3Value;
							tableDeal.setVisibility(View.VISIBLE);
							
							replaceableImageView(chipsImage3, d,
									x - x2y2[0], y - x2y2[1], chip3Value,
									"normal");
							totalAmt.setText("$" + String.valueOf(amt));
							System.out.println("The Total Bet Amt isis "
									+ totalAmtBet[CounterBets]);
							}
						} else {
							if (value + chip3Value >= limit) {
								minLimitAmt(chipsImage3, d, x - x2y2[0], y
										- x2y2[1], chip3Value);
							} else {
								showLimitReached();
							}
						}
					} else {
						isBuyChipsPopUp = false;
						view.setVisibility(View.VISIBLE);
						Intent iBuyChips;
						iBuyChips = new Intent(mContext,
								BuyChipsActivity.class);
						mContext.startActivityForResult(iBuyChips, 0);
						mContext.overridePendingTransition(
								R.anim.slide_in_from_bottom, 0);

					}
				}
				enableBankerOrPlayer();
			}
			break;
		case TableActivity.TAG_Table_chipsImage4: // fourth chip
			// Same flow as the first chip, with chip4Value and the fourth chip button.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				if (params == null) {
					Toast.makeText(mContext,
							mContext.getResources().getString(R.string.Select_at_least_one_bet_type),
							Toast.LENGTH_SHORT).show();
				} else {
					if (queuedLabels == 0) {
						currentBetLabel = lastAddedText.pop();
						queuedLabels++;
						if (!currentBetLabel.getText().toString().equals(null)
								|| !currentBetLabel.getText().toString().equals(""))
							multiBetArray.add(currentBetLabel);
					}
					disableTheExitButtons();
					betRange.setVisibility(View.GONE);
					int x2y2[] = new int[2];
					chipsImage4.getLocationOnScreen(x2y2);
					Drawable d = chipsImage4.getDrawable();
					if (chip4Value <= totalprefs.getFloat("MaxAmtGiven",10000)) {
						if (value < limit
								&& value + chip4Value < limit
								&& limitReached == 0) {
							float amt = GamePlay.amtToBeBet(chip4Value, mContext);
							if (amt != -1) {
								isBuyChipsPopUp = true;
							totalAmtBet[CounterBets] += chip4Value;
							tableDeal.setVisibility(View.VISIBLE);
							
							replaceableImageView(chipsImage4, d,
									x - x2y2[0], y - x2y2[1], chip4Value,
									"normal");
							totalAmt.setText("$" + String.valueOf(amt));
							}
						} else {
							if (value + chip4Value >= limit) {
								minLimitAmt(chipsImage4, d, x - x2y2[0], y
										- x2y2[1], chip4Value);
							} else {
								showLimitReached();
							}
						}
					} else {
						isBuyChipsPopUp = false;
						view.setVisibility(View.VISIBLE);
						Intent iBuyChips;
						iBuyChips = new Intent(mContext,
								BuyChipsActivity.class);
						mContext.startActivityForResult(iBuyChips, 0);
						mContext.overridePendingTransition(
								R.anim.slide_in_from_bottom, 0);

					}

				}
				enableBankerOrPlayer();
			}
			break;

		case TableActivity.TAG_Player_Bet: // player bet
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// Banker is disabled once it holds chips, so this refuses a Player bet beside a
				// staked Banker bet.
				if (!bankerBet.isEnabled()) {
					Toast.makeText(mContext,
							mContext.getResources().getString(R.string.banker_or_player),
							Toast.LENGTH_SHORT).show();
					break;
				}
				// If the previous slot got no chips, enablePrevBetType gives it back and lowers
				// CounterBets, so the increment below reuses that slot. Otherwise the previous bet
				// type returns to its normal image.
				if (CounterBets != -1 && this.totalAmtBet[CounterBets] == 0) {
					enablePrevBetType();
				} else {
					disableBackImage();
				}
				// Stops at 5. With CounterBets already 5, a further bet type overwrites slot 5
				// instead of running off the arrays.
				if (CounterBets <= 4) {
					CounterBets++;
					System.out.println("In the player Bet counter Bets are  "
							+ CounterBets);
				}
				// A new slot may reach its own limit again.
				limitReached = 0;
				playerBet
						.setImageDrawable(this.getResources().getDrawable(
								R.drawable.player_black));
				System.out.println("The Counter Bets is     " + CounterBets);
				// bettingOn, isPlayer and checkParty together describe the slot for
				// ChipsManager.CheckforWinner. For a Player bet they are "Player", true and 2.
				bettingOn[CounterBets] = "Player";
				queuedLabels = 0;
				value = 0;
				isPlayer[CounterBets] = true;
				checkParty[CounterBets] = 2;
				// Player and Banker are capped at the largest chip, so 1000 in range 1.
				limit = chip1Value;
				tableReset.setVisibility(View.VISIBLE);
				// Chip target over the Player box, scaled through getAdjustedValue.
				x = getAdjustedValue(505, true);
				y = getAdjustedValue(575, false);

				params = getParamsRelative(150, 150, 458, 530);
				tx = new TextView(mContext);
				tx.setTextSize(12);
				tx.setTextColor(Color.WHITE);
				Typeface typeface = Typeface.createFromAsset(
						mContext.getAssets(), "AGENCYB.TTF");
				tx.setTypeface(typeface);
				tx.setGravity(Gravity.CENTER);
				// Inserted at child index 8, above the seven bet images added at indices 1 to 7 in
				// initBetViews, so the amount shows on top of its box.
				addView(tx, 8);
				// The label is queued by the first chip tap, and the image is used to restore this
				// bet type's look later.
				lastAddedText.push(tx);
				lastAddedImage.push(playerBet);
				removeView(tapToBet);
			}

			break;
		case TableActivity.TAG_Player_Pair: // player pair
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				limitReached = 0;
				if (CounterBets != -1 && this.totalAmtBet[CounterBets] == 0) {
					enablePrevBetType();
				} else {
					disableBackImage();
				}
				if (CounterBets <= 4)
					CounterBets++;
				// Pair is disabled at once, so it can be chosen only once per round.
				playerPair.setEnabled(false);
				playerPair.setImageDrawable(this.getResources().getDrawable(R.drawable.player_p_black));
				System.out.println("The Counter Bets is     " + CounterBets);
				bettingOn[CounterBets] = "Pair";
				queuedLabels = 0;
				value = 0;
				isPlayer[CounterBets] = true;
				checkParty[CounterBets] = 2;
				// The side-bet limit comes from ChipsManager.setLimit on the largest chip.
				// minLimitAmt caps a pair at chip1Value / 12.
				limit = ChipsManager.setLimit(chip1Value, "Pair");
				tableReset.setVisibility(View.VISIBLE);
				x = getAdjustedValue(780, true);
				y = getAdjustedValue(525, false);

				params = getParamsRelative(130, 50, 730, 533);
				tx1 = new TextView(mContext);
				tx1.setTextColor(Color.WHITE);
				Typeface typeface = Typeface.createFromAsset(
						mContext.getAssets(), "AGENCYB.TTF");
				tx1.setTypeface(typeface);
				tx1.setTextSize(12);
				tx1.setGravity(Gravity.CENTER);
				// The label is tilted to lie on the pair box of the table image.
				addView(tx1, 9);
				tx1.setRotation(-20);
				tx1.setRotationX(30);
				lastAddedText.push(tx1);
				lastAddedImage.push(playerPair);
				removeView(tapToBet);
			}
			break;
		case TableActivity.TAG_Player_Bonus: // player bonus
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				limitReached = 0;
				if (CounterBets != -1 && this.totalAmtBet[CounterBets] == 0) {
					enablePrevBetType();
				} else {
					disableBackImage();
				}
				if (CounterBets <= 4)
					CounterBets++;
				// Disabled at once, so the player bonus can be chosen only once per round.
				playerBonus.setEnabled(false);
				playerBonus.setImageDrawable(this.getResources().getDrawable(R.drawable.player_b_black));
				System.out.println("The Counter Bets is     " + CounterBets);
				bettingOn[CounterBets] = "Bonus";
				queuedLabels = 0;
				value = 0;
				isPlayer[CounterBets] = true;
				checkParty[CounterBets] = 2;
				// minLimitAmt caps a bonus at chip1Value / 30.
				limit = ChipsManager.setLimit(chip1Value, "Bonus");
				tableReset.setVisibility(View.VISIBLE);
				x = getAdjustedValue(235, true);
				y = getAdjustedValue(535, false);

				params = getParamsRelative(150, 150, 190, 483);
				tx2 = new TextView(mContext);
				tx2.setTextColor(Color.WHITE);
				Typeface typeface = Typeface.createFromAsset(
						mContext.getAssets(), "AGENCYB.TTF");
				tx2.setTypeface(typeface);
				tx2.setTextSize(12);
				tx2.setGravity(Gravity.CENTER);
				// Inserted at child index 15, above the bet boxes and the earlier labels.
				addView(tx2, 15);
				tx2.setRotation(20);
				tx2.setRotationX(30);
				lastAddedText.push(tx2);
				lastAddedImage.push(playerBonus);
				removeView(tapToBet);
			}
			break;

		case TableActivity.TAG_Banker_Bet: // banker bet
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// Mirror of the Player case: Player is disabled once it holds chips, so this
				// refuses a Banker bet beside it.
				if (!playerBet.isEnabled()) {
					Toast.makeText(mContext,
							mContext.getResources().getString(R.string.banker_or_player),
							Toast.LENGTH_SHORT).show();
					break;
				}
				if (CounterBets != -1 && this.totalAmtBet[CounterBets] == 0) {
					enablePrevBetType();
				} else {
					disableBackImage();
				}
				if (CounterBets <= 4)
					CounterBets++;
				limitReached = 0;
				bankerBet.setImageDrawable(this.getResources().getDrawable(R.drawable.banker_black));
				System.out.println("The Counter Bets is     " + CounterBets);

				queuedLabels = 0;
				value = 0;
				// Banker side: isPlayer false and checkParty 1, the value that makes squeeze play
				// a banker squeeze.
				isPlayer[CounterBets] = false;
				bettingOn[CounterBets] = "Banker";
				checkParty[CounterBets] = 1;
				// Banker, like Player, is capped at the largest chip.
				limit = chip1Value;
				tableReset.setVisibility(View.VISIBLE);
				x = getAdjustedValue(505, true);
				y = getAdjustedValue(517, false);

				params = getParamsRelative(150, 150, 455, 466);
				tx = new TextView(mContext);
				tx.setTextColor(Color.WHITE);
				Typeface typeface = Typeface.createFromAsset(
						mContext.getAssets(), "AGENCYB.TTF");
				tx.setTypeface(typeface);
				tx.setTextSize(12);
				tx.setGravity(Gravity.CENTER);
				addView(tx, 8);
				lastAddedText.push(tx);
				lastAddedImage.push(bankerBet);
				removeView(tapToBet);
			}
			break;
			
		case TableActivity.TAG_Banker_Pair: // banker pair
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				limitReached = 0;
				if (CounterBets != -1 && this.totalAmtBet[CounterBets] == 0) {
					enablePrevBetType();
				} else {
					disableBackImage();
				}
				if (CounterBets <= 4)
					CounterBets++;
				// Disabled at once, so the banker pair can be chosen only once per round.
				bankerPair.setEnabled(false);
				bankerPair.setImageDrawable(this.getResources().getDrawable(R.drawable.banker_p_black));
				System.out.println("The Counter Bets is     " + CounterBets);
				bettingOn[CounterBets] = "Pair";
				queuedLabels = 0;
				value = 0;
				isPlayer[CounterBets] = false;
				// Banker-side pair, checkParty 1.
				checkParty[CounterBets] = 1;
				limit = ChipsManager.setLimit(chip1Value, "Pair");
				tableReset.setVisibility(View.VISIBLE);
				x = getAdjustedValue(740, true);
				y = getAdjustedValue(470, false);

				params = getParamsRelative(150, 150, 695, 425);
				tx3 = new TextView(mContext);
				tx3.setTextColor(Color.WHITE);
				Typeface typeface = Typeface.createFromAsset(
						mContext.getAssets(), "AGENCYB.TTF");
				tx3.setTypeface(typeface);
				tx3.setTextSize(12);
				tx3.setGravity(Gravity.CENTER);
				addView(tx3, 11);
				tx3.setRotation(-17);
				tx3.setRotationX(30);
				lastAddedText.push(tx3);
				lastAddedImage.push(bankerPair);
				removeView(tapToBet);
			}
			break;

		case TableActivity.TAG_Banker_Bonus: // banker bonus
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				limitReached = 0;
				if (CounterBets != -1 && this.totalAmtBet[CounterBets] == 0) {
					enablePrevBetType();
				} else {
					disableBackImage();
				}
				if (CounterBets <= 4)
					CounterBets++;
				// Disabled at once, so the banker bonus can be chosen only once per round.
				bankerBonus.setEnabled(false);
				bankerBonus.setImageDrawable(this.getResources().getDrawable(R.drawable.banker_b_black));
				System.out.println("The Counter Bets is     " + CounterBets);
				bettingOn[CounterBets] = "Bonus";
				queuedLabels = 0;
				value = 0;
				isPlayer[CounterBets] = false;
				checkParty[CounterBets] = 1;
				limit = ChipsManager.setLimit(chip1Value, "Bonus");
				tableReset.setVisibility(View.VISIBLE);
				x = getAdjustedValue(255, true);
				y = getAdjustedValue(480, false);

				params = getParamsRelative(150, 150, 215, 425);
				tx4 = new TextView(mContext);
				tx4.setTextColor(Color.WHITE);
				Typeface typeface = Typeface.createFromAsset(
						mContext.getAssets(), "AGENCYB.TTF");
				tx4.setTypeface(typeface);
				tx4.setTextSize(12);
				tx4.setGravity(Gravity.CENTER);
				addView(tx4, 12);
				tx4.setRotation(18);
				tx4.setRotationX(30);
				lastAddedText.push(tx4);
				lastAddedImage.push(bankerBonus);
				removeView(tapToBet);

			}
			break;
		case TableActivity.TAG_Tie_Bet: // tie
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				limitReached = 0;
				if (CounterBets != -1 && this.totalAmtBet[CounterBets] == 0) {
					enablePrevBetType();
				} else {
					disableBackImage();
				}
				if (CounterBets <= 4)
					CounterBets++;
				// Disabled at once, so a tie can be chosen only once per round.
				tieBet.setEnabled(false);
				tieBet.setImageDrawable(this.getResources().getDrawable(R.drawable.tie_black));
				System.out.println("The Counter Bets is     " + CounterBets);
				bettingOn[CounterBets] = "Tie";
				queuedLabels = 0;
				value = 0;
				isPlayer[CounterBets] = false;
				// checkParty 0 marks a tie slot, and tie-only tables skip squeeze play.
				checkParty[CounterBets] = 0;
				// minLimitAmt caps a tie at chip1Value / 8.
				limit = ChipsManager.setLimit(chip1Value, "Tie");
				tableReset.setVisibility(View.VISIBLE);
				x = getAdjustedValue(500, true);
				y = getAdjustedValue(460, false);

				params = getParamsRelative(150, 150, 460, 408);
				tx5 = new TextView(mContext);
				tx5.setTextColor(Color.WHITE);
				Typeface typeface = Typeface.createFromAsset(
						mContext.getAssets(), "AGENCYB.TTF");
				tx5.setTypeface(typeface);
				tx5.setTextSize(12);

				tx5.setGravity(Gravity.CENTER);
				addView(tx5, 13);
				lastAddedText.push(tx5);
				lastAddedImage.push(tieBet);
				removeView(tapToBet);

			}
			break;
			
		case TableActivity.TAG_Bet_Range: // bet range

			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// The overlay dims the table while BetRangeActivity is open, started with request
				// code 0.
				view.setVisibility(View.VISIBLE);
				betRange.setImageDrawable(this.getResources().getDrawable(
						R.drawable.bet_range_on));
				Intent iBetRange = new Intent(mContext, BetRangeActivity.class);

				mContext.startActivityForResult(iBetRange, 0);

				mContext.overridePendingTransition(R.anim.slide_in_from_bottom,
						0);

			}
			// Restores the off image when the finger lifts.
			if (event.getAction() == MotionEvent.ACTION_UP) {

				betRange.setImageDrawable(this.getResources().getDrawable(
						R.drawable.bet_range_off));

			}

			break;

		case TableActivity.TAG_Get_Chips: // get chips

			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				
				// Opens GetChipsActivity as a plain activity, with no result and no overlay.
				getChips.setImageDrawable(this.getResources().getDrawable(
						R.drawable.get_chips));
				Intent getchips_i;
				getchips_i = new Intent(mContext, GetChipsActivity.class);
				mContext.startActivity(getchips_i);

			}

			if (event.getAction() == MotionEvent.ACTION_UP) {
				getChips.setImageDrawable(this.getResources().getDrawable(
						R.drawable.get_chips));
			}

			break;
		case TableActivity.TAG_Bonus_Collect: // bonus collect
			if (event.getAction() == MotionEvent.ACTION_DOWN) {

				// The collect button is removed so the bonus can be taken only once per countdown.
				removeView(collectBonusReward);

				// Credits 1000 to the stored balance straight away.
				saveThePreference((totalprefs), "MaxAmtGiven",
						totalprefs.getFloat("MaxAmtGiven", 10000) + 1000);
				view.setVisibility(View.VISIBLE);
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {

						// 100 ms later a win sound plays, released when it completes, and
						// CollectBonusActivity opens with request code 0.
						MediaPlayer mp = MediaPlayer.create(mContext,
								R.raw.win);
						mp.setOnCompletionListener(GamePlay.releaseOnCompletion);
						mp.start();
						Intent iBonusCollected = new Intent(mContext,
								CollectBonusActivity.class);
						mContext.startActivityForResult(iBonusCollected, 0);
						mContext.overridePendingTransition(
								R.anim.slide_in_from_bottom, 0);

					}
				}, 100);
				// The old countdown is cancelled first so two timers never tick into the same text
				// at once; there is none when the table opened with the collect button shown.
				// initTimer then creates a new timer and new views.
				if (bonusTimer != null) {
					bonusTimer.cancel();
				}
				// TimerValue becomes 3600 × 1000 = 3,600,000 ms, one hour, and initTimer reads it
				// straight back to start the next countdown.
				saveThePreferenceLong((totalprefs), "TimerValue",
						3600 * 1000);
				initTimer((totalprefs).getLong("TimerValue",
						System.currentTimeMillis()));
				Toast.makeText(mContext, "Reward Collected!!!",
						Toast.LENGTH_SHORT).show();
			}
			break;

		case TableActivity.TAG_Table_PlayerCard1: // player card 1
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// A disabled view no longer gets its touch listener called, so the card cannot be
				// flipped twice.
				playerCard1.setEnabled(false);
				final TypedArray arr = this.getResources().obtainTypedArray(
						R.array.cardsDrawalbe);
				// Card faces are laid out 13 per suit in cardsDrawalbe. Suit 2 with value 5 gives
				// index 2 × 13 + 5 − 1 = 30. Slot 0 is the player's first card.
				Drawable drawable1 = arr.getDrawable((Baccarat.suitValue[0] * 13)
						+ Baccarat.cardValue[0] - 1);
				// Turns the card and updates PlayerPoints through the shared GamePlay.
				p.flipCard(Baccarat.cardValue[0], PlayerPoints, playerCard1, drawable1,
						mContext);
				noOfCardsFliped++;
				// The TypedArray is recycled only after the drawable has been taken from it.
				arr.recycle();
				// With no third card due, the result is shown once all four cards are face up. If
				// a third card is due, the fourth flip triggers the third-card deal instead.
				if (!Baccarat.PlayerThirdFlag && !Baccarat.BankerThirdFlag) {
				if(noOfCardsFliped == cardsInCoup()){
					new Handler().postDelayed(new Runnable() {


						@Override
						public void run() {
							if (prefs.getInt("SoundEffect", 1) == 1) {
		                        mpWin.start();
		                    } else {
		                    	mpWin.release();
		                    }
							winnerEntity();
						}
					}, 500);
				}}else if((Baccarat.PlayerThirdFlag && noOfCardsFliped == 4)||(Baccarat.BankerThirdFlag && noOfCardsFliped == 4)){
					// A tap that brings the flip count to four with a third card due deals that
					// card. squeezeBanker picks the banker-squeeze variant.
					if(squeezeBanker){
						thirdBankerCardDeal();
					}else{
						
					thirdCardDeal();
					}
				}

			}

			break;
		case TableActivity.TAG_Table_PlayerCard2: // player card 2
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// Slot 2 of Baccarat's arrays is the player's second card.
				playerCard2.setEnabled(false);
				final TypedArray arr = this.getResources().obtainTypedArray(
						R.array.cardsDrawalbe);
				Drawable drawable3 = arr.getDrawable((Baccarat.suitValue[2] * 13)
						+ Baccarat.cardValue[2] - 1);
				p.flipCard(Baccarat.cardValue[2], PlayerPoints, playerCard2, drawable3,
						mContext);
				noOfCardsFliped++;
				arr.recycle();
				if (!Baccarat.PlayerThirdFlag && !Baccarat.BankerThirdFlag) {
				if(noOfCardsFliped == cardsInCoup()){
					new Handler().postDelayed(new Runnable() {


						@Override
						public void run() {
							if (prefs.getInt("SoundEffect", 1) == 1) {
		                        mpWin.start();
		                    } else {
		                    	mpWin.release();
		                    }
							winnerEntity();
						}
					}, 500);
				}}else if((Baccarat.PlayerThirdFlag && noOfCardsFliped == 4)||(Baccarat.BankerThirdFlag && noOfCardsFliped == 4)){
					if(squeezeBanker){
						thirdBankerCardDeal();
					}else{
						thirdCardDeal();
					}
				}

			}

			break;

		case TableActivity.TAG_Table_PlayerCard3: // player card 3
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				
				// The player's third card sits in slot 4.
				playerCard3.setEnabled(false);

				final TypedArray arr = this.getResources().obtainTypedArray(
						R.array.cardsDrawalbe);
				Drawable drawable5 = arr.getDrawable((Baccarat.suitValue[4] * 13)
						+ Baccarat.cardValue[4] - 1);
				p.flipCard(Baccarat.cardValue[4], PlayerPoints, playerCard3, drawable5,
						mContext);
				noOfCardsFliped++;
				arr.recycle();
				// The hand is complete once every card of the coup is face up, not just the cards
				// dealt so far: the other side's third card may still be on its way.
				if (noOfCardsFliped == cardsInCoup()) {
					new Handler().postDelayed(new Runnable() {


						@Override
						public void run() {
							if (prefs.getInt("SoundEffect", 1) == 1) {
		                        mpWin.start();
		                    } else {
		                    	mpWin.release();
		                    }
							winnerEntity();
						}
					}, 500);

				}

			}
			break;

		case TableActivity.TAG_Table_BankerCard1: // banker card 1
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// Slot 1 is the banker's first card.
				bankerCard1.setEnabled(false);

				final TypedArray arr = this.getResources().obtainTypedArray(
						R.array.cardsDrawalbe);
				Drawable drawable2 = arr.getDrawable((Baccarat.suitValue[1] * 13)
						+ Baccarat.cardValue[1] - 1);
				p.flipCard(Baccarat.cardValue[1], BankerPoints, bankerCard1, drawable2,
						mContext);
				noOfCardsFliped++;
				
				arr.recycle();
				if (!Baccarat.PlayerThirdFlag && !Baccarat.BankerThirdFlag) {
				if(noOfCardsFliped == cardsInCoup()){
					System.out.println("In the the WinCase banker1" + noOfCardsFliped);
					new Handler().postDelayed(new Runnable() {


						@Override
						public void run() {
							if (prefs.getInt("SoundEffect", 1) == 1) {
		                        mpWin.start();
		                    } else {
		                    	mpWin.release();
		                    }
							winnerEntity();
						}
					}, 500);
				}}else if((Baccarat.PlayerThirdFlag && noOfCardsFliped == 4)||(Baccarat.BankerThirdFlag && noOfCardsFliped == 4)){
					if(squeezeBanker){
						thirdBankerCardDeal();
					}else{
						thirdCardDeal();
					}
				}
			}
			break;

		case TableActivity.TAG_Table_BankerCard2: // banker card 2
			if (event.getAction() == MotionEvent.ACTION_DOWN) {

				// Slot 3 is the banker's second card.
				bankerCard2.setEnabled(false);

				final TypedArray arr = this.getResources().obtainTypedArray(
						R.array.cardsDrawalbe);
				Drawable drawable4 = arr.getDrawable((Baccarat.suitValue[3] * 13)
						+ Baccarat.cardValue[3] - 1);
				p.flipCard(Baccarat.cardValue[3], BankerPoints, bankerCard2, drawable4,
						mContext);
				noOfCardsFliped++;
				arr.recycle();
				
				if (!Baccarat.PlayerThirdFlag && !Baccarat.BankerThirdFlag) {
				if(noOfCardsFliped == cardsInCoup()){
					System.out.println("In the the WinCase banker2" + noOfCardsFliped);
					new Handler().postDelayed(new Runnable() {


						@Override
						public void run() {
							if (prefs.getInt("SoundEffect", 1) == 1) {
		                        mpWin.start();
		                    } else {
		                    	mpWin.release();
		                    }
							winnerEntity();
						}
					}, 500);
				}}else if((Baccarat.PlayerThirdFlag && noOfCardsFliped == 4)||(Baccarat.BankerThirdFlag && noOfCardsFliped == 4)){
					if(squeezeBanker){
						thirdBankerCardDeal();
					}else{
						thirdCardDeal();
					}
				}

			}

			break;

		case TableActivity.TAG_Table_BankerCard3: // banker card 3

			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				bankerCard3.setEnabled(false);
				// Uses cardVal and drawable, which the third-card methods filled from slot 4 or
				// slot 5.
				p.flipCard(cardVal, BankerPoints, bankerCard3, drawable, mContext);
				noOfCardsFliped++;
				// Same completion check as for the player's third card. The flip count must reach
				// the coup's card count before settlement starts.
				if (noOfCardsFliped == cardsInCoup()) {
					new Handler().postDelayed(new Runnable() {

						@Override
						public void run() {
							if (prefs.getInt("SoundEffect", 1) == 1) {
		                        mpWin.start();
		                    } else {
		                    	mpWin.release();
		                    }
							winnerEntity();
						}
					}, 500);
				}

			}
			break;

		}

		// Always consumes the event, which is what makes the ACTION_UP of the same gesture reach
		// this listener.
		return true;
	}

      //Method for checking the Values of Player chips and enabling the previous type of Bets by clearing
      void enablePrevBetType() {
		// Only an empty slot is given back. A slot that holds chips stays counted.
		if (totalAmtBet[CounterBets] == 0) {
				// Restores the abandoned bet type's normal image and enables it again.
				eablePrevBackImage();

			// Drops that slot's unqueued label from the stack.
			if (!lastAddedText.isEmpty()) {
				lastAddedText.pop();
			}
			// The earlier slots keep their values, and the loop prints them.
			for (int i = 0; i < CounterBets; i++) {
				isPlayer[i] = isPlayer[i];
				totalAmtBet[i] = totalAmtBet[i];
				checkParty[i] = checkParty[i];
				bettingOn[i] = bettingOn[i];
				System.out.println("The Values are ;;;;; " + isPlayer[i] + " "
						+ totalAmtBet[i] + " " + checkParty[i] + " "
						+ bettingOn[i]);
			}

			// The caller raises CounterBets again right after. From CounterBets 1 with 0 chips,
			// this gives 0, then 1 again, so the empty slot is reused.
			CounterBets--;

		}
	}

	void minLimitAmt(ImageView ImgV, Drawable d, int x, int y, int chipVal) {
		float val = 0;
		// The first capping tap sets the slot to the type's maximum, and later ones only show the
		// limit dialog.
		if (limitReached == 0) {
			limitReached++;
			currentBetLabel.setLayoutParams(params);
			if (bettingOn[CounterBets].equals("Bonus")) {
				// chip1Value / 30 is integer division, so in range 1 it is 1000 / 30 = 33, giving
				// "$33.0".
				val = Math.round(this.chip1Value / 30);
				currentBetLabel.setText("$" + val);
			}
			if (bettingOn[CounterBets].equals("Tie")) {
				// 1000 / 8 = 125 in range 1.
				val = Math.round(this.chip1Value / 8);
				currentBetLabel.setText("$" + val);
			}
			if (bettingOn[CounterBets].equals("Pair")) {

				// 1000 / 12 = 83 in range 1.
				val = Math.round(this.chip1Value / 12);
				currentBetLabel.setText("$" + val);
			}
			if (bettingOn[CounterBets].equals("Player")) {

				val = this.chip1Value;
				currentBetLabel.setText("$" + val);

			}
			if (bettingOn[CounterBets].equals("Banker")) {
				val = this.chip1Value;
				currentBetLabel.setText("$" + val);
			}
			// Only the difference from the chips already staked is charged. For a tie capped at
			// 125 with 100 on it, 25 is charged.
			float amtToBeDeducted = val - (totalAmtBet[CounterBets]);
			float amtVal = GamePlay.amtToBeBet(amtToBeDeducted, mContext);
			if (amtVal != -1) {
				totalAmtBet[CounterBets] = val;
				totalAmt.setText("$" + String.valueOf(amtVal));
				// The "limitReached" path keeps the capped label instead of adding the chip to
				// value.
				replaceableImageView(ImgV, d, x, y, chipVal, "limitReached");
				tableDeal.setVisibility(View.VISIBLE);
				System.out.println("The Total Bet Amt isis Limit Reached"
						+ totalAmtBet[CounterBets]);
			} else {
				// If the difference cannot be charged, buy chips opens over the dimmed table.
				view.setVisibility(View.VISIBLE);
				Intent iBuyChips;
				iBuyChips = new Intent(mContext,
						BuyChipsActivity.class);
				mContext.startActivityForResult(iBuyChips, 0);
				mContext.overridePendingTransition(
						R.anim.slide_in_from_bottom, 0);
				System.out
						.println("The Total Bet Amt isis showBuyChips in limitReached"
								+ totalAmtBet[CounterBets]);
			}

		} else {
			showLimitReached();
		}

	}

	// ReBet Method
	void reBetMethod() {
		// Clears the old labels, adds fresh XP, score and winner views, and sweeps the previous
		// cards off the table.
		reBetRemoveViews();
		initRebet();
		rebetClear();
		// Copies are used so that multiBetArray and lastAddedImage keep their contents for
		// settlement and later rebets.
		Queue<TextView> multiBetArrayDul = new LinkedList<TextView>();
		Stack<ImageView> lastAddedImageDup = new Stack<ImageView>();
		lastAddedImageDup.addAll(lastAddedImage);
		multiBetArrayDul.addAll(multiBetArray);
		// Set playerBet
		if (bettingOn[CounterBets].equals("Player")) {
			playerBet.setImageDrawable(this.getResources().getDrawable(
					R.drawable.player_black));
		} else if (bettingOn[CounterBets].equals("Banker")) {
			bankerBet.setImageDrawable(this.getResources().getDrawable(
					R.drawable.banker_black));

		} else if (bettingOn[CounterBets].equals("Tie")) {

			tieBet.setImageDrawable(this.getResources().getDrawable(
					R.drawable.tie_black));
		} else if (bettingOn[CounterBets].equals("Bonus")) {

			if (isPlayer[CounterBets]) {
				playerBonus.setImageDrawable(this.getResources().getDrawable(
						R.drawable.player_b_black));

			} else {
				bankerBonus.setImageDrawable(this.getResources().getDrawable(
						R.drawable.banker_b_black));

			}
		} else if (bettingOn[CounterBets].equals("Pair")) {

			if (isPlayer[CounterBets]) {
				playerPair.setImageDrawable(this.getResources().getDrawable(
						R.drawable.player_p_black));

			} else {
				bankerPair.setImageDrawable(this.getResources().getDrawable(
						R.drawable.banker_p_black));

			}
		}
		// Takes one label per slot in queue order, which matches the slot order, and writes that
		// slot's stake back. Slots of 100 and 500 show "$100.0" and "$500.0".
		for (int i = 0; i <= CounterBets; i++) {
			TextView tempTextView = multiBetArrayDul.poll();
				tempTextView.setVisibility(View.VISIBLE);
				tempTextView.setTextColor(Color.WHITE);
				tempTextView.setText("$" + String.valueOf(totalAmtBet[i]));

		}

	}

	void eablePrevBackImage() {
		// Works on a copy, so lastAddedImage keeps its top. The top is the image of the slot at
		// CounterBets.
		Stack<ImageView> lastAddedImageDul = new Stack<ImageView>();
		lastAddedImageDul.addAll(lastAddedImage);
		if (lastAddedImageDul != null && CounterBets != -1) {
			ImageView betImage = lastAddedImageDul.pop();
			if (bettingOn[CounterBets].equals("Player")) {
				betImage.setImageDrawable(this.getResources().getDrawable(
						R.drawable.player_n));
				// Re-enabling lets the player choose this bet type again.
				betImage.setEnabled(true);
			} else if (bettingOn[CounterBets].equals("Banker")) {
				betImage.setImageDrawable(this.getResources().getDrawable(
						R.drawable.banker_n));
				betImage.setEnabled(true);
			} else if (bettingOn[CounterBets].equals("Tie")) {
				betImage.setImageDrawable(this.getResources().getDrawable(
						R.drawable.tie_n));
				betImage.setEnabled(true);
			} else if (bettingOn[CounterBets].equals("Bonus")) {
				if (isPlayer[CounterBets]){
					betImage.setImageDrawable(this.getResources().getDrawable(
							R.drawable.player_b));
					betImage.setEnabled(true);}
				else {
					betImage.setImageDrawable(this.getResources().getDrawable(
							R.drawable.banker_b));
					betImage.setEnabled(true);}
			} else if (bettingOn[CounterBets].equals("Pair")) {
				if (isPlayer[CounterBets]){
					betImage.setImageDrawable(this.getResources().getDrawable(
							R.drawable.player_p));
					betImage.setEnabled(true);}
				else{
					betImage.setImageDrawable(this.getResources().getDrawable(
							R.drawable.banker_p));
					betImage.setEnabled(true);}
			}
		}
	}

	void disableBackImage() {
		// Same image restore as eablePrevBackImage, but the view stays disabled. winnerEntity
		// calls it to undo the darkened look after settlement.
		Stack<ImageView> lastAddedImageDul = new Stack<ImageView>();
		lastAddedImageDul.addAll(lastAddedImage);
		if (lastAddedImageDul != null && CounterBets != -1) {
			ImageView betImage = lastAddedImageDul.pop();
			if (bettingOn[CounterBets].equals("Player")) {
				betImage.setImageDrawable(this.getResources().getDrawable(
						R.drawable.player_n));
			} else if (bettingOn[CounterBets].equals("Banker")) {
				betImage.setImageDrawable(this.getResources().getDrawable(
						R.drawable.banker_n));
			} else if (bettingOn[CounterBets].equals("Tie")) {
				betImage.setImageDrawable(this.getResources().getDrawable(
						R.drawable.tie_n));
			} else if (bettingOn[CounterBets].equals("Bonus")) {
				if (isPlayer[CounterBets])
					betImage.setImageDrawable(this.getResources().getDrawable(
							R.drawable.player_b));
				else
					betImage.setImageDrawable(this.getResources().getDrawable(
							R.drawable.banker_b));
			} else if (bettingOn[CounterBets].equals("Pair")) {
				if (isPlayer[CounterBets])
					betImage.setImageDrawable(this.getResources().getDrawable(
							R.drawable.player_p));
				else
					betImage.setImageDrawable(this.getResources().getDrawable(
							R.drawable.banker_p));
			}
		}
	}

	// Initialize Deal players for Non Squeeze Play
	void deal() {
		// Once dealing starts, clearBet no longer refunds the stakes.
		isDeal = false;
		final TypedArray arr = this.getResources().obtainTypedArray(
				R.array.cardsDrawalbe);

		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				// Deal order and timing: player at 500 ms, banker at 1000, player at 1500 and
				// banker at 2000.
				p.dealCardPlayer(playerCard1, croupier, mContext, getAdjustedValue(
						275, true), getAdjustedValue(185, false));

			}
		}, 500);
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				p.dealCardPlayer(bankerCard1, croupier, mContext, -getAdjustedValue(
						150, true), getAdjustedValue(185, false));

			}
		}, 1000);
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				p.dealCardPlayer(playerCard2, croupier, mContext, getAdjustedValue(
						210, true), getAdjustedValue(185, false));

			}
		}, 1500);

		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				p.dealCardPlayer(bankerCard2, croupier, mContext, -getAdjustedValue(
						215, true), getAdjustedValue(185, false));

			}
		}, 2000);

		// All drawables are taken before arr.recycle() below, because the runnables run after the
		// array is recycled.
		final Drawable drawable1 = arr.getDrawable((Baccarat.suitValue[0] * 13)
				+ Baccarat.cardValue[0] - 1);
		final Drawable drawable2 = arr.getDrawable((Baccarat.suitValue[1] * 13)
				+ Baccarat.cardValue[1] - 1);
		final Drawable drawable3 = arr.getDrawable((Baccarat.suitValue[2] * 13)
				+ Baccarat.cardValue[2] - 1);
		final Drawable drawable4 = arr.getDrawable((Baccarat.suitValue[3] * 13)
				+ Baccarat.cardValue[3] - 1);
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// Flips follow at 2300, 2600, 2900 and 3200 ms: both player cards first, then both
				// banker cards.
				p.flipCard(Baccarat.cardValue[0], PlayerPoints, playerCard1, drawable1,
						mContext);
			}
		}, 2300);
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				p.flipCard(Baccarat.cardValue[2], PlayerPoints, playerCard2, drawable3,
						mContext);
			}
		}, 2600);
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				p.flipCard(Baccarat.cardValue[1], BankerPoints, bankerCard1, drawable2,
						mContext);
			}
		}, 2900);
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				p.flipCard(Baccarat.cardValue[3], BankerPoints, bankerCard2, drawable4,
						mContext);
			}
		}, 3200);

		// A non-zero value in slot 4 means a third card. It is the player's when PlayerThirdFlag
		// is set, and otherwise it is the banker's.
		if (Baccarat.cardValue[4] != 0) {
			if (Baccarat.PlayerThirdFlag) {
				playerCard3 = new ImageView(mContext);
				if(prefs.getInt("CardStyleColor", 1) == 1)
				{
					playerCard3.setImageDrawable(this.getResources()
							.getDrawable(R.drawable.green_card));
				}
				else if(prefs.getInt("CardStyleColor", 1) == 2)
				{
					playerCard3.setImageDrawable(this.getResources()
							.getDrawable(R.drawable.red_card));					
				}
				else if(prefs.getInt("CardStyleColor", 1) == 3)
				{
					playerCard3.setImageDrawable(this.getResources()
							.getDrawable(R.drawable.bluecard));					
				}
				playerCard3.setScaleType(ScaleType.FIT_CENTER);
				playerCard3.setLayoutParams(getParamsRelative(220, 110, 280, 300));
				playerCard3.setVisibility(View.INVISIBLE);
	 			addView(playerCard3);
				final Drawable drawable5 = arr
						.getDrawable((Baccarat.suitValue[4] * 13)
								+ Baccarat.cardValue[4] - 1);
				// The player's third card is dealt at 3700 ms and flipped at 4200 ms.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						p.dealCardPlayer(playerCard3, croupier, mContext,
								getAdjustedValue(150, true), getAdjustedValue(185,
										false));
						if (prefs.getInt("SoundEffect", 1) == 1) {
	                        mpCadrsPlayer.start();
	                    } else {
	                    	mpCadrsPlayer.release();
	                    }
					}
				}, 3700);

				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						p.flipCard(Baccarat.cardValue[4], PlayerPoints,
								playerCard3, drawable5, mContext);
					}
				}, 4200);

			} else {
				bankerCard3 = new ImageView(mContext);
				if(prefs.getInt("CardStyleColor", 1) == 1)
				{
					bankerCard3.setImageDrawable(this.getResources()
							.getDrawable(R.drawable.green_card));
				}
				else if(prefs.getInt("CardStyleColor", 1) == 2)
				{
					bankerCard3.setImageDrawable(this.getResources()
							.getDrawable(R.drawable.red_card));					
				}
				else if(prefs.getInt("CardStyleColor", 1) == 3)
				{
					bankerCard3.setImageDrawable(this.getResources()
							.getDrawable(R.drawable.bluecard));					
				}
				bankerCard3.setScaleType(ScaleType.FIT_CENTER);
				bankerCard3
						.setLayoutParams(getParamsRelative(220, 110, 730, 300));
				bankerCard3.setVisibility(View.INVISIBLE);
				addView(bankerCard3);
				final Drawable drawable6 = arr
						.getDrawable((Baccarat.suitValue[4] * 13)
								+ Baccarat.cardValue[4] - 1);

				// A banker third card in slot 4 is dealt at 4500 ms and flipped at 5000 ms.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						p.dealCardPlayer(bankerCard3, croupier, mContext,
								-getAdjustedValue(280, true), getAdjustedValue(185,
										false));
						if (prefs.getInt("SoundEffect", 1) == 1) {
	                        mpCadrsBanker.start();
	                    } else {
	                    	mpCadrsBanker.release();
	                    }
					}
				}, 4500);
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						p.flipCard(Baccarat.cardValue[4], BankerPoints,
								bankerCard3, drawable6, mContext);
					}
				}, 5000);

			}
		}

		// Slot 5 holds the banker's third card when the player also drew one. It uses the same
		// 4500 and 5000 ms times.
		if (Baccarat.cardValue[5] != 0) {
			if (Baccarat.BankerThirdFlag) {
				bankerCard3 = new ImageView(mContext);
				if(prefs.getInt("CardStyleColor", 1) == 1)
				{
					bankerCard3.setImageDrawable(this.getResources()
							.getDrawable(R.drawable.green_card));
				}
				else if(prefs.getInt("CardStyleColor", 1) == 2)
				{
					bankerCard3.setImageDrawable(this.getResources()
							.getDrawable(R.drawable.red_card));					
				}
				else if(prefs.getInt("CardStyleColor", 1) == 3)
				{
					bankerCard3.setImageDrawable(this.getResources()
							.getDrawable(R.drawable.bluecard));					
				}
				bankerCard3.setScaleType(ScaleType.FIT_CENTER);
				bankerCard3
						.setLayoutParams(getParamsRelative(220, 110, 730, 300));
				bankerCard3.setVisibility(View.INVISIBLE);
				bankerCard3.setId(TableActivity.TAG_Table_BankerCard3);
				addView(bankerCard3);
				final Drawable drawable6 = arr
						.getDrawable((Baccarat.suitValue[5] * 13)
								+ Baccarat.cardValue[5] - 1);

				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						p.dealCardPlayer(bankerCard3, croupier, mContext,
								-getAdjustedValue(280, true), getAdjustedValue(185,
										false));
						if (prefs.getInt("SoundEffect", 1) == 1) {
	                        mpCadrsBanker.start();
	                    } else {
	                    	mpCadrsBanker.release();
	                    }
					}
				}, 4500);
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						p.flipCard(Baccarat.cardValue[5], BankerPoints,
								bankerCard3, drawable6, mContext);
					}
				}, 5000);

			}

		}

		// Safe here, because every drawable needed has already been taken from the array.
		arr.recycle();

		// Settlement at 6000 ms comes after the last possible flip at 5000 ms.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				if (prefs.getInt("SoundEffect", 1) == 1) {
                    mpWin.start();
                } else {
                	mpWin.release();
                }
				winnerEntity();
			}
		}, 6000);

	}

	// Deals the first four cards for Squeeze Play; the player flips them by touch
	void squeezePlay() {
		
		
		// In a normal squeeze all four cards respond to touch. In a banker squeeze the player
		// cards are disabled and only the banker's two respond.
		if(!squeezeBanker){
			playerCard1.setOnTouchListener(this);
			playerCard2.setOnTouchListener(this);
			bankerCard1.setOnTouchListener(this);
			bankerCard2.setOnTouchListener(this);
		}else{
			playerCard1.setEnabled(false);
			playerCard2.setEnabled(false);
			bankerCard1.setOnTouchListener(this);
			bankerCard2.setOnTouchListener(this);
		}
		
		// The counters are reset before any card is dealt. The touch handlers compare
		// noOfCardsFliped with cardsInCoup() to tell when a hand is complete.
		cardVal=0;
		noOfCardsDealt = 0;
		noOfCardsFliped = 0;
		thirdCard = true;
		isDeal =false;
		final TypedArray arr = this.getResources().obtainTypedArray(
				R.array.cardsDrawalbe);
		// Same deal times as deal(); each animation also adds one to noOfCardsDealt.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				p.dealCardPlayer(playerCard1, croupier, mContext, getAdjustedValue(
						275, true), getAdjustedValue(185, false));
				noOfCardsDealt++;
			}
		}, 500);
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				p.dealCardPlayer(bankerCard1, croupier, mContext, -getAdjustedValue(
						150, true), getAdjustedValue(185, false));
				noOfCardsDealt++;
			}
		}, 1000);
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				p.dealCardPlayer(playerCard2, croupier, mContext, getAdjustedValue(
						210, true), getAdjustedValue(185, false));
				noOfCardsDealt++;
			}
		}, 1500);

		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				p.dealCardPlayer(bankerCard2, croupier, mContext, -getAdjustedValue(
						215, true), getAdjustedValue(185, false));
				noOfCardsDealt++;
			}
		}, 2000);
		
		
		// In a banker squeeze the player's two cards flip by themselves at 2300 and 2600 ms.
		if(squeezeBanker){
			final Drawable drawable1 = arr.getDrawable((Baccarat.suitValue[0] * 13)
					+ Baccarat.cardValue[0] - 1);
			final Drawable drawable3 = arr.getDrawable((Baccarat.suitValue[2] * 13)
					+ Baccarat.cardValue[2] - 1);
		
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					// The automatic player flips in a banker squeeze also count toward
					// noOfCardsFliped and end with the same check as a tapped card.
					noOfCardsFliped++;
					p.flipCard(Baccarat.cardValue[0], PlayerPoints, playerCard1, drawable1,
							mContext);
					// Checks whether this automatic flip finished the first four cards.
					autoFlipped();
				}
			}, 2300);
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					noOfCardsFliped++;
					p.flipCard(Baccarat.cardValue[2], PlayerPoints, playerCard2, drawable3,
							mContext);
					autoFlipped();
				}
			}, 2600);
			
		}

		// The drawables have already been taken, so recycling here does not affect the posted
		// flips.
		arr.recycle();
	}

	// The cards of this coup: the first four and a third for each side that draws one.
	int cardsInCoup() {
		// For example, when the player draws and the banker stands the result is 5, and when
		// neither draws it is 4.
		return 4 + (Baccarat.PlayerThirdFlag ? 1 : 0) + (Baccarat.BankerThirdFlag ? 1 : 0);
	}

	// After an automatic player flip in a banker squeeze: the fourth flip deals the third
	// card(s) when one is due, or else settles the hand, as a tapped card does.
	void autoFlipped() {
		// Only the fourth flip acts. This covers both banker cards having been tapped before the
		// automatic player flips ran.
		if (noOfCardsFliped != 4) {
			return;
		}
		if (Baccarat.PlayerThirdFlag || Baccarat.BankerThirdFlag) {
			thirdBankerCardDeal();
		} else {
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					if (prefs.getInt("SoundEffect", 1) == 1) {
						mpWin.start();
					} else {
						mpWin.release();
					}
					winnerEntity();
				}
			}, 500);
		}
	}

	// Card Dealer for Third Card For Squeeze Play Game
	void thirdCardDeal() {
		// Runs once per hand through thirdCard, and only while fewer than six deals have been
		// counted.
		if (noOfCardsDealt < 6 && thirdCard) {
			thirdCard = false;

			System.out.println("The noOfCardsDealt is" + noOfCardsDealt);
			final TypedArray arr = this.getResources().obtainTypedArray(
					R.array.cardsDrawalbe);
			if (Baccarat.cardValue[4] != 0) {
				// The player's third card is dealt 2500 ms after this call. The PlayerCard3 touch
				// takes its face from slot 4 itself.
				if (Baccarat.PlayerThirdFlag) {
					playerCard3 = new ImageView(mContext);
					if(prefs.getInt("CardStyleColor", 1) == 1)
					{
						playerCard3.setImageDrawable(this.getResources()
								.getDrawable(R.drawable.green_card));
					}
					else if(prefs.getInt("CardStyleColor", 1) == 2)
					{
						playerCard3.setImageDrawable(this.getResources()
								.getDrawable(R.drawable.red_card));					
					}
					else if(prefs.getInt("CardStyleColor", 1) == 3)
					{
						playerCard3.setImageDrawable(this.getResources()
								.getDrawable(R.drawable.bluecard));					
					}
					playerCard3.setScaleType(ScaleType.FIT_CENTER);
					playerCard3.setLayoutParams(getParamsRelative(220, 110, 280, 300));
					playerCard3.setVisibility(View.INVISIBLE);
					playerCard3.setId(TableActivity.TAG_Table_PlayerCard3);
		 			addView(playerCard3);
					
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							p.dealCardPlayer(playerCard3, croupier, mContext,
									getAdjustedValue(150, true), getAdjustedValue(185,
											false));
							noOfCardsDealt++;
							if (prefs.getInt("SoundEffect", 1) == 1) {
		                        mpCadrsPlayer.start();
		                    } else {
		                    	mpCadrsPlayer.release();
		                    }
						}
					}, 2500);

				} else {
					bankerCard3 = new ImageView(mContext);
					if(prefs.getInt("CardStyleColor", 1) == 1)
					{
						bankerCard3.setImageDrawable(this.getResources()
								.getDrawable(R.drawable.green_card));
					}
					else if(prefs.getInt("CardStyleColor", 1) == 2)
					{
						bankerCard3.setImageDrawable(this.getResources()
								.getDrawable(R.drawable.red_card));					
					}
					else if(prefs.getInt("CardStyleColor", 1) == 3)
					{
						bankerCard3.setImageDrawable(this.getResources()
								.getDrawable(R.drawable.bluecard));					
					}
					bankerCard3.setScaleType(ScaleType.FIT_CENTER);
					bankerCard3
							.setLayoutParams(getParamsRelative(220, 110, 730, 300));
					bankerCard3.setVisibility(View.INVISIBLE);
					bankerCard3.setId(TableActivity.TAG_Table_BankerCard3);
					addView(bankerCard3);

					// Slot 4 holds the banker's card when the player stood, so its face and value
					// go into the fields that the BankerCard3 touch reads.
					drawable = arr.getDrawable((Baccarat.suitValue[4] * 13)
							+ Baccarat.cardValue[4] - 1);
					cardVal = Baccarat.cardValue[4];

					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							p.dealCardPlayer(bankerCard3, croupier, mContext,
									-getAdjustedValue(280, true), getAdjustedValue(185,
											false));
							noOfCardsDealt++;
							if (prefs.getInt("SoundEffect", 1) == 1) {
		                        mpCadrsBanker.start();
		                    } else {
		                    	mpCadrsBanker.release();
		                    }
						}
					}, 2500);
				}
			}
			
			if (Baccarat.cardValue[5] != 0) {
				if (Baccarat.BankerThirdFlag) {
					bankerCard3 = new ImageView(mContext);
					if(prefs.getInt("CardStyleColor", 1) == 1)
					{
						bankerCard3.setImageDrawable(this.getResources()
								.getDrawable(R.drawable.green_card));
					}
					else if(prefs.getInt("CardStyleColor", 1) == 2)
					{
						bankerCard3.setImageDrawable(this.getResources()
								.getDrawable(R.drawable.red_card));					
					}
					else if(prefs.getInt("CardStyleColor", 1) == 3)
					{
						bankerCard3.setImageDrawable(this.getResources()
								.getDrawable(R.drawable.bluecard));					
					}
					bankerCard3.setScaleType(ScaleType.FIT_CENTER);
					bankerCard3
							.setLayoutParams(getParamsRelative(220, 110, 730, 300));
					bankerCard3.setVisibility(View.INVISIBLE);
					bankerCard3.setId(TableActivity.TAG_Table_BankerCard3);
					addView(bankerCard3);

					// Slot 5 holds the banker's card when both sides draw. It is dealt at 3300 ms,
					// after the player's card at 2500 ms.
					drawable = arr.getDrawable((Baccarat.suitValue[5] * 13)
							+ Baccarat.cardValue[5] - 1);
					cardVal = Baccarat.cardValue[5];

					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							p.dealCardPlayer(bankerCard3, croupier, mContext,
									-getAdjustedValue(280, true), getAdjustedValue(185,
											false));
							noOfCardsDealt++;
							if (prefs.getInt("SoundEffect", 1) == 1) {
		                        mpCadrsBanker.start();
		                    } else {
		                    	mpCadrsBanker.release();
		                    }
						}
					}, 3300);
				}
			}
			
			// Touch listeners go on whichever third-card views exist, so the player can turn them.
			if (playerCard3 != null) {
				playerCard3.setOnTouchListener(this);
			}
			if (bankerCard3 != null) {
				bankerCard3.setOnTouchListener(this);

			}
			arr.recycle();
		}

	}

	// Card Dealer for Third Card For Squeeze Play Game when betting on the Banker
	void thirdBankerCardDeal() {
		 // True when the banker gets a third card that the player must tap, which leaves
		 // settlement to that tap.
		 boolean thirdCardBanker = false;
		if (noOfCardsDealt < 6 && thirdCard) {
			thirdCard = false;

			System.out.println("The noOfCardsDealt is" + noOfCardsDealt);
			final TypedArray arr = this.getResources().obtainTypedArray(
					R.array.cardsDrawalbe);
			if (Baccarat.cardValue[4] != 0) {
				// The player's third card is dealt 2500 ms after this call.
				if (Baccarat.PlayerThirdFlag) {
					playerCard3 = new ImageView(mContext);
					if(prefs.getInt("CardStyleColor", 1) == 1)
					{
						playerCard3.setImageDrawable(this.getResources()
								.getDrawable(R.drawable.green_card));
					}
					else if(prefs.getInt("CardStyleColor", 1) == 2)
					{
						playerCard3.setImageDrawable(this.getResources()
								.getDrawable(R.drawable.red_card));					
					}
					else if(prefs.getInt("CardStyleColor", 1) == 3)
					{
						playerCard3.setImageDrawable(this.getResources()
								.getDrawable(R.drawable.bluecard));					
					}
					playerCard3.setScaleType(ScaleType.FIT_CENTER);
					playerCard3.setLayoutParams(getParamsRelative(220, 110, 280, 300));
					playerCard3.setVisibility(View.INVISIBLE);
		 			addView(playerCard3);
					final Drawable drawable5 = arr
							.getDrawable((Baccarat.suitValue[4] * 13)
									+ Baccarat.cardValue[4] - 1);
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							p.dealCardPlayer(playerCard3, croupier, mContext,
									getAdjustedValue(150, true), getAdjustedValue(185,
											false));
							
							if (prefs.getInt("SoundEffect", 1) == 1) {
		                        mpCadrsPlayer.start();
		                    } else {
		                    	mpCadrsPlayer.release();
		                    }
						}
					}, 2500);

					// In a banker squeeze the player's third card flips by itself 300 ms after it
					// is dealt. It is not counted in noOfCardsDealt, but its flip counts toward
					// the coup's cards.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							noOfCardsFliped++;
							p.flipCard(Baccarat.cardValue[4], PlayerPoints,
									playerCard3, drawable5, mContext);
						}
					}, 2800);

				} else {
					
					 // The banker draws from slot 4 because the player stood.
					 thirdCardBanker = true;
					bankerCard3 = new ImageView(mContext);
					if(prefs.getInt("CardStyleColor", 1) == 1)
					{
						bankerCard3.setImageDrawable(this.getResources()
								.getDrawable(R.drawable.green_card));
					}
					else if(prefs.getInt("CardStyleColor", 1) == 2)
					{
						bankerCard3.setImageDrawable(this.getResources()
								.getDrawable(R.drawable.red_card));					
					}
					else if(prefs.getInt("CardStyleColor", 1) == 3)
					{
						bankerCard3.setImageDrawable(this.getResources()
								.getDrawable(R.drawable.bluecard));					
					}
					bankerCard3.setScaleType(ScaleType.FIT_CENTER);
					bankerCard3
							.setLayoutParams(getParamsRelative(220, 110, 730, 300));
					bankerCard3.setVisibility(View.INVISIBLE);
					bankerCard3.setId(TableActivity.TAG_Table_BankerCard3);
					addView(bankerCard3);

					drawable = arr.getDrawable((Baccarat.suitValue[4] * 13)
							+ Baccarat.cardValue[4] - 1);
					cardVal = Baccarat.cardValue[4];

					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							p.dealCardPlayer(bankerCard3, croupier, mContext,
									-getAdjustedValue(280, true), getAdjustedValue(185,
											false));
							noOfCardsDealt++;
							if (prefs.getInt("SoundEffect", 1) == 1) {
		                        mpCadrsBanker.start();
		                    } else {
		                    	mpCadrsBanker.release();
		                    }
						}
					}, 2500);

					
				}
			}
			
			
			if (Baccarat.cardValue[5] != 0) {
				if (Baccarat.BankerThirdFlag) {
					// The banker draws from slot 5 because the player also drew.
					thirdCardBanker = true;
					bankerCard3 = new ImageView(mContext);
					if(prefs.getInt("CardStyleColor", 1) == 1)
					{
						bankerCard3.setImageDrawable(this.getResources()
								.getDrawable(R.drawable.green_card));
					}
					else if(prefs.getInt("CardStyleColor", 1) == 2)
					{
						bankerCard3.setImageDrawable(this.getResources()
								.getDrawable(R.drawable.red_card));					
					}
					else if(prefs.getInt("CardStyleColor", 1) == 3)
					{
						bankerCard3.setImageDrawable(this.getResources()
								.getDrawable(R.drawable.bluecard));					
					}
					bankerCard3.setScaleType(ScaleType.FIT_CENTER);
					bankerCard3
							.setLayoutParams(getParamsRelative(220, 110, 730, 300));
					bankerCard3.setVisibility(View.INVISIBLE);
					bankerCard3.setId(TableActivity.TAG_Table_BankerCard3);
					addView(bankerCard3);

					drawable = arr.getDrawable((Baccarat.suitValue[5] * 13)
							+ Baccarat.cardValue[5] - 1);
					cardVal = Baccarat.cardValue[5];

					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							p.dealCardPlayer(bankerCard3, croupier, mContext,
									-getAdjustedValue(280, true), getAdjustedValue(185,
											false));
							noOfCardsDealt++;
							if (prefs.getInt("SoundEffect", 1) == 1) {
		                        mpCadrsBanker.start();
		                    } else {
		                    	mpCadrsBanker.release();
		                    }
						}
					}, 3300);
				}
			}
			
			if (bankerCard3 != null) {
				
				// Only the banker's third card is tappable in a banker squeeze.
				bankerCard3.setOnTouchListener(this);

			}
			
			arr.recycle();
		}
		 System.out.println("The noOfCardsDealt and noOfCardsFliped are "+ noOfCardsDealt+" "+noOfCardsFliped);
		
			// Settles when no banker card is pending. If the player draws and the banker stands,
			// noOfCardsDealt and noOfCardsFliped are both 4 here, so settlement runs at 3600 ms,
			// after the player's card flips at 2800 ms.
			if (noOfCardsFliped == noOfCardsDealt && !thirdCardBanker) {
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						if (prefs.getInt("SoundEffect", 1) == 1) {
	                        mpWin.start();
	                    } else {
	                    	mpWin.release();
	                    }
						winnerEntity();
					}
				}, 3600);

			}
		
	}

	/**
	 * Animate Images to the Dealer
	 */
	void rebetClear() {
		// Each card is sent from its screen position to about 200 px left of and 100 px above the
		// screen's top-left corner. Nothing happens before the first hand, when playerCard1 is
		// still null.
		int xy[] = new int[2];
		int xy1[] = new int[2];
		int xy2[] = new int[2];
		int xy3[] = new int[2];
		int xy4[] = new int[2];
		int xy5[] = new int[2];
		if (playerCard1 != null) {
			playerCard1.getLocationOnScreen(xy);

			// A local GamePlay is used for the sweep animations.
			GamePlay p = new GamePlay();
			p.clearBet(playerCard1, mContext, -xy[0] - 200, -xy[1] - 100,
					this);

			bankerCard1.getLocationOnScreen(xy1);
			p.clearBet(bankerCard1, mContext, -xy1[0] - 200, -xy1[1] - 100,
					this);

			playerCard2.getLocationOnScreen(xy2);
			p.clearBet(playerCard2, mContext, -xy2[0] - 200, -xy2[1] - 100,
					this);

			bankerCard2.getLocationOnScreen(xy3);
			p.clearBet(bankerCard2, mContext, -xy3[0] - 200, -xy3[1] - 100,
					this);
			if (playerCard3 != null) {
				playerCard3.getLocationOnScreen(xy4);
				p.clearBet(playerCard3, mContext, -xy4[0] - 200,
						-xy4[1] - 100, this);

			}
			if (bankerCard3 != null) {
				bankerCard3.getLocationOnScreen(xy5);
				p.clearBet(bankerCard3, mContext, -xy5[0] - 200,
						-xy5[1] - 100, this);

			}

		}
	}

	/**
	 * Disable all the betting options
	 */
	void disableBet() {
		// Turns off all seven bet boxes.
		playerBonus.setEnabled(false);
		playerBet.setEnabled(false);
		playerPair.setEnabled(false);
		tieBet.setEnabled(false);
		bankerBet.setEnabled(false);
		bankerBonus.setEnabled(false);
		bankerPair.setEnabled(false);
	}

	/**
	 * enable Disabled Betting Option for player to place chips
	 */
	void enableBet() {
		// Turns all seven bet boxes back on.
		playerBonus.setEnabled(true);
		playerBet.setEnabled(true);
		playerPair.setEnabled(true);
		tieBet.setEnabled(true);
		bankerBet.setEnabled(true);
		bankerBonus.setEnabled(true);
		bankerPair.setEnabled(true);

	}

	// Banker and Player bets stay disabled while they hold chips
	void enableBankerOrPlayer() {
		// Player and Banker lock as soon as either holds chips. If a type appears in more than one
		// slot, the last one decides.
		for (int i = 0; i <= CounterBets; i++) {
			if (bettingOn[i].equals("Banker")) {
				if (totalAmtBet[i] > 0)
					bankerBet.setEnabled(false);
				else {
					bankerBet.setEnabled(true);
				}
			}
			if (bettingOn[i].equals("Player")) {
				if (totalAmtBet[i] > 0)
					playerBet.setEnabled(false);
				else {
					playerBet.setEnabled(true);
				}
			}
		}
	}

	/**
	 * disable All Views for performing deal Action
	 * and waiting for Sequence Completion of the Game
	 */
	void disableAll() {

		// all UI Views are disables
		tableBack.setVisibility(View.INVISIBLE);
		// Bet boxes are disabled and chips, exits and bet range are hidden. getChips and
		// tableReset keep their state.
		playerBet.setEnabled(false);
		playerPair.setEnabled(false);
		playerBonus.setEnabled(false);
		bankerBet.setEnabled(false);
		bankerPair.setEnabled(false);
		bankerBonus.setEnabled(false);
		tieBet.setEnabled(false);

		tableStat.setVisibility(View.INVISIBLE);

		chipsImage1.setVisibility(View.INVISIBLE);
		chipsImage2.setVisibility(View.INVISIBLE);
		chipsImage3.setVisibility(View.INVISIBLE);
		chipsImage4.setVisibility(View.INVISIBLE);
		betRange.setVisibility(View.INVISIBLE);

	}

	void disableTheExitButtons() {
		// Hides only back, statistics and bet range, so chip taps can still go on.
		tableBack.setVisibility(View.INVISIBLE);
		tableStat.setVisibility(View.INVISIBLE);
		betRange.setVisibility(View.INVISIBLE);
	}

	/**
	 * enable all Views
	 */
	void enableAll() {
		// Shows chips and exits again. Bet-box enabling comes from the fresh views that
		// initBetViews builds.
		tableBack.setVisibility(View.VISIBLE);
		tableStat.setVisibility(View.VISIBLE);

		chipsImage1.setVisibility(View.VISIBLE);
		chipsImage2.setVisibility(View.VISIBLE);
		chipsImage3.setVisibility(View.VISIBLE);
		chipsImage4.setVisibility(View.VISIBLE);
		betRange.setVisibility(View.VISIBLE);

	}

	/**
	 * Settles all bets of the hand, counts wins in a row and shows the winning side
	 */
	void winnerEntity() {
		
		// XP counts 1 to 100 and wraps: 99 becomes 100, and at 100 the next hand stores 1. A
		// missing key reads as 1 in the checks and as 0 when adding.
		if((sharedprefrences.getInt("XP_Points", 1) < 100)){
			
			saveThePreferenceInt(sharedprefrences, "XP_Points", sharedprefrences.getInt("XP_Points", 0) + 1);
		}
		else if(sharedprefrences.getInt("XP_Points", 1) >= 100){
			
			saveThePreferenceInt(sharedprefrences, "XP_Points", 1);
		}
		XpPoints.setText(String.valueOf(sharedprefrences.getInt("XP_Points", 1)));
		
		// Cleared before the slots are settled, so it reflects this hand only.
		cWin = 0;
		// A copy is polled so multiBetArray keeps every label for a rebet.
		Queue<TextView> multiBetArrayDup = new LinkedList<TextView>();
		multiBetArrayDup.addAll(multiBetArray);
		System.out.println("The MultiBetArray is  " + multiBetArray.size());
		// The last hand's win calls are done with; they are let go before new ones are made.
		if (mpBanker != null) {
			mpBanker.release();
			mpPlayer.release();
			mpTie.release();
		}
		// Winner calls in the same language choice as the dealer calls.
		if (!prefs.getString("DeviceLanguage", "en").equals("en")) {
			mpBanker = MediaPlayer.create(mContext, R.raw.bankerwins_ch);
			mpPlayer = MediaPlayer.create(mContext, R.raw.playerwins_ch);
			mpTie = MediaPlayer.create(mContext, R.raw.tiewins_ch);
		} else {
			mpBanker = MediaPlayer.create(mContext, R.raw.bankerwins);
			mpPlayer = MediaPlayer.create(mContext, R.raw.playerwins);
			mpTie = MediaPlayer.create(mContext, R.raw.tiewins);
		}
		// The winning side drives the banner below: 0 tie, 1 banker, 2 player.
		int win = BettingLogic.getWinEntity();
		// Each slot is settled in its own runnable, all at 1000 ms. They run in the order posted,
		// so the j-th label polled belongs to slot j.
		for (int i = 0; i <= CounterBets; i++) {
			final int j =i;
			System.out.println("The Values are ;;;;; " + isPlayer[i] + " "
					+ totalAmtBet[i] + " " + checkParty[i] + " " + bettingOn[i]);

			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					
					final TextView t = multiBetArrayDup.poll();
					System.out.println("MultiBet Array Size : "
							+ multiBetArrayDup.size() + " "
							+ t.getText().toString());
					// A non-zero result from ChipsManager.CheckforWinner is treated as a win of
					// that amount, and zero as no payout.
					float totalWinnings = ChipsManager.CheckforWinner(
							isPlayer[j], bettingOn[j], checkParty[j],
							totalAmtBet[j], mContext);
					// Stored stake total divided by the hands dealt since this view was built.
					// 3000 over 4 hands gives 750.
					float avgAmtBet = sharedprefrences.getFloat("TotalAmtPlace", 0) / counter;
					saveThePreference(sharedprefrences, "Avg_Amount_Bet", avgAmtBet);
					
					float tableAvgAmtBet = prefs.getFloat("TotalAmtPlace", 0) / counter;
					saveThePreference(prefs, "Avg_Amount_Bet", tableAvgAmtBet);
					
					int[] xy = new int[2];
					int[] xy1 = new int[2];
					// A paying slot records P or B, as PatternDetection.getWinParty names it, and
					// checks the pattern history again.
					if (totalWinnings != 0) {
						cWin = 1;
						if(PatternDetection.getWinParty(checkParty[j],
								win).equals("P")){
							PBKeys.add("P");
							updateCurrentPattern(win);
						}else if(PatternDetection.getWinParty(checkParty[j],
								win).equals("B")){
							PBKeys.add("B");
						updateCurrentPattern(win);
						}
						totalAmt.setTextColor(Color.GREEN);
						t.getLocationOnScreen(xy);
						t.setTextColor(Color.GREEN);
						totalAmt.getLocationOnScreen(xy1);
						// Offset from the label to the balance label. A label at (500, 600) and
						// the balance at (800, 700) give (300, 100).
						xy1[0] = xy1[0] - xy[0];
						xy1[1] = xy1[1] - xy[1];

						new Handler().postDelayed(new Runnable() {

							@Override
							public void run() {
								GamePlay.UpdateAmt(t, mContext, xy1[0], xy1[1],
										totalAmt);
							}
						}, 200);

						// The label shows the payout while it flies to the balance.
						t.setText("$" + totalWinnings);
						
					} else if (totalWinnings == 0 && win == 0) {
						// On a tie with no payout, Player and Banker stakes are given back: the
						// stake is added to MaxAmtGiven and its label flies to the balance.
						if (bettingOn[j].equals("Player")
								|| bettingOn[j].equals("Banker")) {
							// Player and Banker bets are returned on a tie
							t.setText("$" + totalAmtBet[j]);
							totalAmt.setText("$"+ String.valueOf(totalprefs.getFloat("MaxAmtGiven",10000)));
							totalAmt.setTextColor(Color.GREEN);
							t.getLocationOnScreen(xy);
							t.setTextColor(Color.GREEN);
							totalAmt.getLocationOnScreen(xy1);
							xy1[0] = xy1[0] - xy[0];
							xy1[1] = xy1[1] - xy[1];

							new Handler().postDelayed(new Runnable() {

								@Override
								public void run() {
									GamePlay.UpdateAmt(t, mContext, xy1[0],
											xy1[1], totalAmt);
								}
							}, 200);

							saveThePreference(
									(totalprefs),
									"MaxAmtGiven",
									totalAmtBet[j]
											+ totalprefs.getFloat("MaxAmtGiven",10000));

						} else if (bettingOn[j].equals("Pair")||bettingOn[j].equals("Bonus")) {
							// Pair and bonus stakes that pay nothing on a tie go to the house
							// totals, and their labels fly to the deck.
							System.out.println("In the loss condition 1");
							
							saveThePreference(
									sharedprefrences,
									"House_Winnigs",
									totalAmtBet[j]
											+ sharedprefrences.getFloat(
													"House_Winnigs", 0));
							
							saveThePreference(
									prefs,
									"House_Winnigs",
									totalAmtBet[j]
											+ prefs.getFloat(
													"House_Winnigs", 0));

							
							// For Losing Amount
							croupier.getLocationOnScreen(xy1);
							t.getLocationOnScreen(xy);
							xy1[0] = xy1[0] - xy[0];
							xy1[1] = xy1[1] - xy[1];

							new Handler().postDelayed(new Runnable() {

								@Override
								public void run() {
									GamePlay.UpdateAmtLoss(t, mContext,
											xy1[0], xy1[1], totalAmt);
								}
							}, 200);

						}

						
					} else if (totalWinnings == 0) {
						
						
						// Every other non-paying slot is a loss. The stake is added to
						// House_Winnigs in both files, and the label flies to the deck.
						System.out.println("In the loss condition 2");
						saveThePreference(
								sharedprefrences,
								"House_Winnigs",
								totalAmtBet[j]
										+ sharedprefrences.getFloat(
												"House_Winnigs", 0));
						
						saveThePreference(
								prefs,
								"House_Winnigs",
								totalAmtBet[j]
										+ prefs.getFloat(
												"House_Winnigs", 0));
						// For Losing Amount
						croupier.getLocationOnScreen(xy1);
						t.getLocationOnScreen(xy);
						xy1[0] = xy1[0] - xy[0];
						xy1[1] = xy1[1] - xy[1];

						new Handler().postDelayed(new Runnable() {

							@Override
							public void run() {
								GamePlay.UpdateAmtLoss(t, mContext, xy1[0],
										xy1[1], totalAmt);
							}
						}, 200);

					}
					

				}
			}, 1000);
			

		}
		
		new Handler().postDelayed(new Runnable() {

		@Override
		public void run() {
			// Runs at 1200 ms, after the 1000 ms settlements, so cWin and the balance are final
			// here.
			disableBackImage();
			totalAmt.setText("$"+ String.valueOf(totalprefs.getFloat("MaxAmtGiven",10000)));

			// Any paying slot extends the winning run, and a hand with none resets it.
			if (cWin == 1) {
				winCounter++;
			} else {
				winCounter = 0;
			}
			// From two wins in a row, the record check runs and a dimmed overlay with the run
			// message is shown.
			if (winCounter >= 2) {
				GameWinsInaRow(winCounter);
				View view = new View(mContext);
				view.setLayoutParams(new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT,
						RelativeLayout.LayoutParams.MATCH_PARENT));
				view.setBackgroundColor(Color.argb(180, 0, 0, 0));
				view.setId(TableActivity.TAG_Bet_Range_View);
				view.setVisibility(View.GONE);
				addView(view);

				System.out.println("The win Counter 3 is " + winCounter);
				TextView winMessage = new TextView(mContext);
				winMessage.setText(String.format(
						mContext.getResources().getString(R.string.you_won_hands_in_a_row), winCounter));

				if(ChipsManager.isTablet(mContext)){
					winMessage.setTextSize(25);
				}
				winMessage
						.setLayoutParams(getParamsRelative(400, 200, 400, 200));
				winMessage.setVisibility(View.INVISIBLE);
				addView(winMessage);

				GamePlay.winningMsg(view, winMessage, mContext,
						TablePlayView.this);

			}
			// For counting number of Hands win
			if(winCounter!= 0)
				numberOfHandsWin();
				}
			},1200);
			
			// These two run at once, before the settlement runnables, so PlayerMaximumScore reads
			// the balance label as it stands before this hand's payouts.
			NumberofGamePlays();
		PlayerMaximumScore();
		// Shows the banner for the winning side, and 100 ms later animates it with the matching
		// call.
		switch (win) {
		case 0:
			winingEntity.setImageDrawable(this.getResources().getDrawable(
					R.drawable.tie));
			winingEntity.setVisibility(View.VISIBLE);
			new Handler().postDelayed(new Runnable()

			{
				public void run() {
					GamePlay.winningAnim(winingEntity, mContext, mpTie);
				}
			}, 100);

			break;
		case 1:
			winingEntity.setImageDrawable(this.getResources().getDrawable(
					R.drawable.banker));
			winingEntity.setVisibility(View.VISIBLE);
			new Handler().postDelayed(new Runnable()

			{
				public void run() {
					GamePlay.winningAnim(winingEntity, mContext, mpBanker);
				}
			}, 100);

			break;
		case 2:
			winingEntity.setImageDrawable(this.getResources().getDrawable(
					R.drawable.player));
			winingEntity.setVisibility(View.VISIBLE);
			new Handler().postDelayed(new Runnable()

			{
				public void run() {
					GamePlay.winningAnim(winingEntity, mContext, mpPlayer);
				}
			}, 100);

			break;
		}
		// Rebet and reset come back 3.5 s after settlement starts.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				reBet.setVisibility(View.VISIBLE);
				tableReset.setVisibility(View.VISIBLE);
			}
		}, 3500);

	}
	
	void updateCurrentPattern(int win){
		// The full P/B history is passed. detectPattern returns "false" when nothing matches, and
		// otherwise a number in string form.
		PatternDetection.updatePattern(PBKeys);
		 String patternMatchedString = PatternDetection.detectPattern();
		 // A new hidden row for the dots is added on each call.
		 LinearLayout patternsLayout = new LinearLayout(mContext);
		 patternsLayout.setLayoutParams(getParamsRelative(250, 93, 730, 214));
		 patternsLayout.setId(1);
		 patternsLayout.setOrientation(LinearLayout.HORIZONTAL);
		 patternsLayout.setVisibility(View.INVISIBLE);
		 addView(patternsLayout);
		 
		 if(!patternMatchedString.equals("false")){
			 // Pattern_Found grows by PatternDetection.patternFoundCounter and Pattern_Matched by
			 // one, in both files.
			 saveThePreference(sharedprefrences, "Pattern_Found",sharedprefrences.getFloat("Pattern_Found", 0) + PatternDetection.patternFoundCounter);
			 saveThePreference(sharedprefrences, "Pattern_Matched",sharedprefrences.getFloat("Pattern_Matched", 0) + 1);
			 
			 saveThePreference(prefs, "Pattern_Found",prefs.getFloat("Pattern_Found", 0) + PatternDetection.patternFoundCounter);
			 saveThePreference(prefs, "Pattern_Matched",prefs.getFloat("Pattern_Matched", 0) + 1);
			 
			
			int patternMatchedInt = Integer.parseInt(patternMatchedString);
			if(patternMatchedInt!=0){
				System.out.println("The elementArrsy INT is "+patternMatchedInt);
				// One dot per history entry, from the oldest to the newest.
				for(int i=0;i<PBKeys.size();i++){
				if(PBKeys.get(i).equals("P")){
					showPattern(true, patternsLayout);
				}else if(PBKeys.get(i).equals("B")){
					showPattern(false, patternsLayout);
				}
			}
			}
		 }
	}
	void showPattern(boolean isGreen, LinearLayout patternsLayout){
		// 30 by 30 dots with a −10 left margin, so neighbours overlap. P dots sit 15 down and B
		// dots 38 down, which gives two rows.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getAdjustedValue(30, true), getAdjustedValue(30, false));
		if(isGreen){
			params.setMargins(getAdjustedValue(-10, true), getAdjustedValue(15, false), 0, 0);
		} else {
			params.setMargins(getAdjustedValue(-10, true), getAdjustedValue(38, false), 0, 0);
		}
		ImageView view = new ImageView(mContext);
		if(isGreen){
			view.setImageDrawable(this.getResources().getDrawable(R.drawable.player_pts));
		} else {
			view.setImageDrawable(this.getResources().getDrawable(R.drawable.banker_pts));
		}
		
		view.setLayoutParams(params);
		patternsLayout.addView(view);
		
		 // Each dot added runs GamePlay.patternMsg on the row.
		 GamePlay.patternMsg(patternsLayout,mContext,this);
		 
	}

	/**
	 * This function is used for awarding Bonus points for
	 * number Of Hands For player
	 */
	public void numberOfHandsWin() {
		// Hands won is counted once per winning run step and saved with commit before it is read
		// back.
		prefEditor = prefs.edit();
		prefEditor.putInt(StatConstans.NUMBER_OF_HANDWINS, prefs
				.getInt(StatConstans.NUMBER_OF_HANDWINS, 0) + 1);
		prefEditor.commit();

		switch (prefs.getInt(StatConstans.NUMBER_OF_HANDWINS, 0)) {
		case 100:
			// insert 5 points in bonus_point table
			insertBonuspoint(5);
			break;

		// Bonus milestones at 100, 500 and 1000 hands won. Only the exact count pays, so each one
		// pays once.
		case 500: // insert 5 points in bonus_point table
			insertBonuspoint(5);
			break;

		case 1000:
			// insert 5 points in bonus_point table
			insertBonuspoint(5);
			break;

		}

	}

	/**
	 * This function is used for inserting bonus points
	 *
	 */
	public void insertBonuspoint(int bonus_pnts) {

		// Adds to the stored bonus points and commits at once.
		prefEditor = prefs.edit();
		prefEditor.putInt("bonus_points", prefs.getInt("bonus_points", 0)
				+ bonus_pnts);
		prefEditor.commit();
	}

	 /**
	  * This function is used for Inserting game wins in a row
	  * bonus points in a row
	  */
	public void GameWinsInaRow(final int winCounter) {
		Log.d(this.getClass().getSimpleName(), String.valueOf(winCounter));
		// Acts only when the run beats the stored best. With a best of 4 and a run of 5, 5 is
		// saved and 5 points are added.
		if (prefs.getInt(StatConstans.GAME_WINS_IN_ROW, 0) < winCounter) {
			prefEditor = prefs.edit();
			prefEditor.putInt(StatConstans.GAME_WINS_IN_ROW, winCounter);
			prefEditor.commit();

			switch (winCounter) {
			case 3:
				// insert 5 points in bonus_point table
				insertBonuspoint(5);
				// Runs of 3, 5, 10 and 15 pay 5 points, and 20 pays 10. Each shows the achievement
				// dialog 9 s later.
				new Handler().postDelayed(new Runnable() {
					public void run() {
						showAchievementEarned();
					}
				}, 9000);
				break;

			case 5: // insert 5 points in bonus_point table
				insertBonuspoint(5);
				new Handler().postDelayed(new Runnable() {

					public void run() {
						showAchievementEarned();
					}
				}, 9000);
				break;

			case 10:
				//              insert 5 points in bonus_point table
				insertBonuspoint(5);
				new Handler().postDelayed(new Runnable() {

					public void run() {
						showAchievementEarned();
					}
				}, 9000);

				break;

			case 15:
				//              insert 5 points in bonus_point table
				insertBonuspoint(5);
				new Handler().postDelayed(new Runnable() {

					public void run() {
						showAchievementEarned();
					}
				}, 9000);

				break;

			case 20:
				//             insert 10 points in bonus_point table
				insertBonuspoint(10);
				new Handler().postDelayed(new Runnable() {

					public void run() {
						showAchievementEarned();
					}
				}, 9000);

				break;
			}
		}
	}

	 /**
	  * This function is used for Insert Maximum score of player
	  * for bonus points
	  */
	public void PlayerMaximumScore() {
		// Drops the leading "$" and parses the rest. "$12500.0" becomes 12500.0 and is saved if it
		// beats the stored maximum.
		String totalamtstr = totalAmt.getText().toString().substring(1);
		Log.d(this.getClass().getSimpleName(), "maxscore" + totalamtstr);
		if (Float.parseFloat(totalamtstr) > prefs.getFloat(
				StatConstans.PLAYER_MAXIMUM_SCORE, 0)) {
			prefEditor = prefs.edit();
			prefEditor.putFloat(StatConstans.PLAYER_MAXIMUM_SCORE,
					Float.parseFloat(totalamtstr));
			prefEditor.commit();
		}

	}
	
	 /**
	  * This function is used for Insertion in Gameplay in oder to
	  * Insert Bonus points 
	  */

	public void NumberofGamePlays() {
		// Each call counts one game. Exactly the hundredth game adds 1 bonus point.
		prefEditor = prefs.edit();
		prefEditor.putInt(StatConstans.NUMBER_OF_GAME_PLAYS, prefs.getInt(
				StatConstans.NUMBER_OF_GAME_PLAYS, 0) + 1);
		prefEditor.commit();

		// if number of game plays is equal to 100 insert 1 bonus point for
		// player
		if (prefs.getInt(StatConstans.NUMBER_OF_GAME_PLAYS, 0) == 100)
			insertBonuspoint(1);

	}
	
	/**
	 * Initialzation Of Imageview to Specific Positions
	 */

	void initImagesView() {
		// Four face-down cards with card ids, so squeezePlay can attach touch listeners. They stay
		// invisible until dealt.
		playerCard1 = new ImageView(mContext);
		// Card back per CardStyleColor 1 to 3. Any other value leaves the card without an image.
		if(prefs.getInt("CardStyleColor", 1) == 1)
		{
			playerCard1.setImageDrawable(this.getResources()
					.getDrawable(R.drawable.green_card));
		}
		else if(prefs.getInt("CardStyleColor", 1) == 2)
		{
			playerCard1.setImageDrawable(this.getResources()
					.getDrawable(R.drawable.red_card));					
		}
		else if(prefs.getInt("CardStyleColor", 1) == 3)
		{
			playerCard1.setImageDrawable(this.getResources()
					.getDrawable(R.drawable.bluecard));					
		}
		playerCard1.setScaleType(ScaleType.FIT_CENTER);
		// Player cards at x 140 and 210, banker cards at 590 and 660.
		playerCard1.setLayoutParams(getParamsRelative(220, 110, 140, 300));
		playerCard1.setVisibility(View.INVISIBLE);
		playerCard1.setId(TableActivity.TAG_Table_PlayerCard1);
		addView(playerCard1);

		playerCard2 = new ImageView(mContext);
		if(prefs.getInt("CardStyleColor", 1) == 1)
		{
			playerCard2.setImageDrawable(this.getResources()
					.getDrawable(R.drawable.green_card));
		}
		else if(prefs.getInt("CardStyleColor", 1) == 2)
		{
			playerCard2.setImageDrawable(this.getResources()
					.getDrawable(R.drawable.red_card));					
		}
		else if(prefs.getInt("CardStyleColor", 1) == 3)
		{
			playerCard2.setImageDrawable(this.getResources()
					.getDrawable(R.drawable.bluecard));					
		}
		playerCard2.setScaleType(ScaleType.FIT_CENTER);
		playerCard2.setLayoutParams(getParamsRelative(220, 110, 210, 300));
		playerCard2.setVisibility(View.INVISIBLE);
		playerCard2.setId(TableActivity.TAG_Table_PlayerCard2);
		addView(playerCard2);

		bankerCard1 = new ImageView(mContext);
		if(prefs.getInt("CardStyleColor", 1) == 1)
		{
			bankerCard1.setImageDrawable(this.getResources()
					.getDrawable(R.drawable.green_card));
		}
		else if(prefs.getInt("CardStyleColor", 1) == 2)
		{
			bankerCard1.setImageDrawable(this.getResources()
					.getDrawable(R.drawable.red_card));					
		}
		else if(prefs.getInt("CardStyleColor", 1) == 3)
		{
			bankerCard1.setImageDrawable(this.getResources()
					.getDrawable(R.drawable.bluecard));					
		}
		bankerCard1.setScaleType(ScaleType.FIT_CENTER);
		bankerCard1.setLayoutParams(getParamsRelative(220, 110, 590, 300));
		bankerCard1.setVisibility(View.INVISIBLE);
		bankerCard1.setId(TableActivity.TAG_Table_BankerCard1);
		addView(bankerCard1);
		bankerCard2 = new ImageView(mContext);
		if(prefs.getInt("CardStyleColor", 1) == 1)
		{
			bankerCard2.setImageDrawable(this.getResources()
					.getDrawable(R.drawable.green_card));
		}
		else if(prefs.getInt("CardStyleColor", 1) == 2)
		{
			bankerCard2.setImageDrawable(this.getResources()
					.getDrawable(R.drawable.red_card));					
		}
		else if(prefs.getInt("CardStyleColor", 1) == 3)
		{
			bankerCard2.setImageDrawable(this.getResources()
					.getDrawable(R.drawable.bluecard));					
		}
		bankerCard2.setScaleType(ScaleType.FIT_CENTER);
		bankerCard2.setLayoutParams(getParamsRelative(220, 110, 660, 300));
		bankerCard2.setVisibility(View.INVISIBLE);
		bankerCard2.setId(TableActivity.TAG_Table_BankerCard2);
		addView(bankerCard2);

	}

	private static void saveThePreference(SharedPreferences sharedpreferences,
			String Key, float Value) {
		// commit writes synchronously, so the value is stored before the next line reads it.
		Editor editor = sharedpreferences.edit();
		editor.putFloat(Key, Value);
		editor.commit();
	}

	private static void saveThePreferenceLong(
			SharedPreferences sharedpreferences, String Key, long Value) {
		Editor editor = sharedpreferences.edit();
		editor.putLong(Key, Value);
		editor.commit();
	}

	private static void saveThePreferenceInt(
			SharedPreferences sharedpreferences, String Key, int Value) {
		Editor editor = sharedpreferences.edit();
		editor.putInt(Key, Value);
		editor.commit();
	}

	/**
	 * Dynamically removing the Game to its initial Position
	 */
	void clearBet() {
		// Stakes go back to the balance only before dealing. Slots of 100 and 500 add 600 to
		// MaxAmtGiven.
		if (isDeal) {
			// Bets not dealt yet are returned to the player
			float amt = 0;
			for (int i = 0; i <= CounterBets; i++) {
				amt += totalAmtBet[i];
			}
			if (amt != 0) {
				saveThePreference(totalprefs, "MaxAmtGiven",
						totalprefs.getFloat("MaxAmtGiven", 10000) + amt);
				totalAmt.setText("$" + String.valueOf(totalprefs.getFloat("MaxAmtGiven",10000)));

			}
		}
		int xy[] = new int[2];
		int xy1[] = new int[2];
		int xy2[] = new int[2];
		int xy3[] = new int[2];
		int xy4[] = new int[2];
		int xy5[] = new int[2];

		// Dealt cards are swept off the table. Before the first deal there are none.
		if (playerCard1 != null) {
			playerCard1.getLocationOnScreen(xy);
			GamePlay p = new GamePlay();
			p.clearBet(playerCard1, mContext, -xy[0] - 200, -xy[1] - 100,
					this);

			bankerCard1.getLocationOnScreen(xy1);
			p.clearBet(bankerCard1, mContext, -xy1[0] - 200, -xy1[1] - 100,
					this);

			playerCard2.getLocationOnScreen(xy2);
			p.clearBet(playerCard2, mContext, -xy2[0] - 200, -xy2[1] - 100,
					this);

			bankerCard2.getLocationOnScreen(xy3);
			p.clearBet(bankerCard2, mContext, -xy3[0] - 200, -xy3[1] - 100,
					this);
			if (playerCard3 != null) {
				playerCard3.getLocationOnScreen(xy4);
				p.clearBet(playerCard3, mContext, -xy4[0] - 200,
						-xy4[1] - 100, this);

			}
			if (bankerCard3 != null) {
				bankerCard3.getLocationOnScreen(xy5);
				p.clearBet(bankerCard3, mContext, -xy5[0] - 200,
						-xy5[1] - 100, this);

			}

		}
		totalAmt.setTextColor(Color.WHITE);
		// After the sweep, the bet boxes and labels are rebuilt at 1000 ms, and chips and exits
		// come back at 1200 ms.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				RemoveViews();
				removeBetViews();
				initBetViews();
				InitClearBetViews();
			}
		}, 1000);
		new Handler().postDelayed(new Runnable() {
			// Runs at 1200 ms, after the views are rebuilt at 1000 ms, so the chips come back onto
			// a fresh table.
			public void run() {
				// enable all the views
				enableAll();

			}
		}, 1200);
	}

	/**
	 * Initializing ClearBet Views
	 */
	 
	void InitClearBetViews() {
		// Clears slots 0 to CounterBets before CounterBets is reset below. These fields are
		// static, so this also wipes bets left from an earlier table.
		for (int i = 0; i <= CounterBets; i++) {
			bettingOn[i] = null;
			totalAmtBet[i] = 0;
			checkParty[i] = 0;
			isPlayer[i] = false;

		}

		// With params null, chip taps show the select-a-bet toast until a new bet type is tapped.
		params = null;
		x = 0;
		y = 0;
		value = 0;
		isDeal = true;
		isPlayerOrBanker = true;
		CounterBets = -1;
		// The label stack, image stack and label queue are emptied with the slots, so a new round
		// starts in step.
		lastAddedText.removeAllElements();
		lastAddedImage.removeAllElements();
		multiBetArray.clear();
		// Adding xp points to the Table View
		XpPoints = new TextView(mContext);
		Typeface typefaceXP = Typeface.createFromAsset(
				mContext.getAssets(), "AGENCYB.TTF");
		XpPoints.setTypeface(typefaceXP);
		XpPoints.setLayoutParams(getParamsRelative(220, 110, 960, 142));
		XpPoints.setId(TableActivity.TAG_Table_XpPoints);
		if (!ChipsManager.isTablet(mContext)) {
			XpPoints.setTextSize(15);
		} else {
			XpPoints.setTextSize(25); 
		}
		XpPoints.setTextColor(Color.parseColor("#FFFFFF"));
		addView(XpPoints);
			
		
			// Adding Player Points to TableView    
		PlayerPoints = new TextView(mContext);
		Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "AGENCYB.TTF");
		PlayerPoints.setTypeface(typeface);
		PlayerPoints.setLayoutParams(getParamsRelative(50, 50, 350, 200));
		PlayerPoints.setId(TableActivity.TAG_Table_PlayerPoints);
		if (!ChipsManager.isTablet(mContext)) {
			PlayerPoints.setTextSize(10);
		} else {
			PlayerPoints.setTextSize(20);
		}
		PlayerPoints.setTextColor(Color.parseColor("#FFFFFF"));
		addView(PlayerPoints);

	 
		// Adding Banker Points to TableView
		BankerPoints = new TextView(mContext);
		Typeface typefaceBanker = Typeface.createFromAsset(
				mContext.getAssets(), "AGENCYB.TTF");
		BankerPoints.setTypeface(typefaceBanker);
		BankerPoints.setLayoutParams(getParamsRelative(50, 50, 700, 200));
		BankerPoints.setId(TableActivity.TAG_Table_BankerPoints);
		if (!ChipsManager.isTablet(mContext)) {
			BankerPoints.setTextSize(10);
		} else {
			BankerPoints.setTextSize(20);
		}
		BankerPoints.setTextColor(Color.parseColor("#FFFFFF"));
		addView(BankerPoints);
		
		winingEntity = new ImageView(mContext);
		winingEntity.setLayoutParams(getParamsRelative(300, 77, 390, 370));
		winingEntity.setVisibility(View.INVISIBLE);
		addView(winingEntity);

	}

	void initBetViews() {
		// Sets the locale from DeviceLanguage before the bet images are loaded.
		BettingLogic.setLocale(prefs.getString("DeviceLanguage", "en"),
				mContext);

		// Initialize All Baccarat Views
		bankerBonus = new ImageView(mContext);
		bankerBonus.setLayoutParams(getParamsRelative(230, 104, 180, 445));
		bankerBonus.setScaleType(ScaleType.FIT_CENTER);
		bankerBonus.setImageDrawable(this.getResources().getDrawable(
				R.drawable.banker_b));
		bankerBonus.setScaleType(ScaleType.FIT_XY);
		bankerBonus.setId(TableActivity.TAG_Banker_Bonus);
		bankerBonus.setOnTouchListener(this);
		// Bet boxes go in at child indices 1 to 7, under every view added later, including the
		// amount labels inserted from index 8.
		addView(bankerBonus, 1);

		playerBonus = new ImageView(mContext);
		playerBonus.setLayoutParams(getParamsRelative(259, 132, 136, 487));
		playerBonus.setScaleType(ScaleType.FIT_CENTER);
		playerBonus.setImageDrawable(this.getResources().getDrawable(
				R.drawable.player_b));
		playerBonus.setScaleType(ScaleType.FIT_XY);
		playerBonus.setId(TableActivity.TAG_Player_Bonus);
		playerBonus.setOnTouchListener(this);
		addView(playerBonus, 2);

		tieBet = new ImageView(mContext);
		tieBet.setLayoutParams(getParamsRelative(203, 71, 428, 448));
		tieBet.setScaleType(ScaleType.FIT_CENTER);
		tieBet.setImageDrawable(this.getResources().getDrawable(
				R.drawable.tie_n));
		tieBet.setScaleType(ScaleType.FIT_XY);
		tieBet.setId(TableActivity.TAG_Tie_Bet);
		tieBet.setOnTouchListener(this);
		addView(tieBet, 3);

		bankerBet = new ImageView(mContext);
		bankerBet.setLayoutParams(getParamsRelative(245, 77, 407, 506));
		bankerBet.setScaleType(ScaleType.FIT_CENTER);
		bankerBet.setImageDrawable(this.getResources().getDrawable(
				R.drawable.banker_n));
		bankerBet.setScaleType(ScaleType.FIT_XY);
		bankerBet.setId(TableActivity.TAG_Banker_Bet);
		bankerBet.setOnTouchListener(this);
		addView(bankerBet, 4);

		playerBet = new ImageView(mContext);
		playerBet.setLayoutParams(getParamsRelative(285, 75, 387, 571));
		playerBet.setScaleType(ScaleType.FIT_CENTER);
		playerBet.setImageDrawable(this.getResources().getDrawable(
				R.drawable.player_n));
		playerBet.setScaleType(ScaleType.FIT_XY);
		playerBet.setId(TableActivity.TAG_Player_Bet);
		playerBet.setOnTouchListener(this);
		addView(playerBet, 5);

		bankerPair = new ImageView(mContext);
		bankerPair.setLayoutParams(getParamsRelative(233, 111, 651, 442));
		bankerPair.setScaleType(ScaleType.FIT_CENTER);
		bankerPair.setImageDrawable(this.getResources().getDrawable(
				R.drawable.banker_p));
		bankerPair.setScaleType(ScaleType.FIT_XY);
		bankerPair.setId(TableActivity.TAG_Banker_Pair);
		bankerPair.setOnTouchListener(this);
		addView(bankerPair, 6);

		playerPair = new ImageView(mContext);
		playerPair.setLayoutParams(getParamsRelative(262, 132, 667, 485));
		playerPair.setScaleType(ScaleType.FIT_CENTER);
		playerPair.setImageDrawable(this.getResources().getDrawable(
				R.drawable.player_p));
		playerPair.setScaleType(ScaleType.FIT_XY);
		playerPair.setId(TableActivity.TAG_Player_Pair);
		playerPair.setOnTouchListener(this);
		addView(playerPair, 7);

	}

	/**
	 * Rebuilds the XP, score and winner views the way InitClearBetViews does, but keeps the bet
	 * slots for the rebet.
	 */
	void initRebet() {
		BettingLogic.setLocale(prefs.getString("DeviceLanguage", "en"),
				mContext);

		// Adding xp points to the Table View
		XpPoints = new TextView(mContext);
		Typeface typefaceXP = Typeface.createFromAsset(
				mContext.getAssets(), "AGENCYB.TTF");
		XpPoints.setTypeface(typefaceXP);
		XpPoints.setLayoutParams(getParamsRelative(220, 110, 960, 142));
		XpPoints.setId(TableActivity.TAG_Table_XpPoints);
		if (!ChipsManager.isTablet(mContext)) {
			
			XpPoints.setTextSize(15);
		} else {
			XpPoints.setTextSize(25);
		}
		XpPoints.setTextColor(Color.parseColor("#FFFFFF"));
		addView(XpPoints);
		
		// Adding Player Points to TableView
		PlayerPoints = new TextView(mContext);
		Typeface typeface = Typeface.createFromAsset(mContext.getAssets(),
				"AGENCYB.TTF");
		PlayerPoints.setTypeface(typeface);
		PlayerPoints.setLayoutParams(getParamsRelative(50, 50, 350, 200));
		PlayerPoints.setId(TableActivity.TAG_Table_PlayerPoints);
		if (!ChipsManager.isTablet(mContext)) {
			PlayerPoints.setTextSize(10);
		} else {
			PlayerPoints.setTextSize(20);
		}
		PlayerPoints.setTextColor(Color.parseColor("#FFFFFF"));
		addView(PlayerPoints);

		// Adding Banker Points to TableView
		BankerPoints = new TextView(mContext);
		Typeface typefaceBanker = Typeface.createFromAsset(
				mContext.getAssets(), "AGENCYB.TTF");
		BankerPoints.setTypeface(typefaceBanker);
		BankerPoints.setLayoutParams(getParamsRelative(50, 50, 700, 200));
		BankerPoints.setId(TableActivity.TAG_Table_BankerPoints);
		if (!ChipsManager.isTablet(mContext)) {
			BankerPoints.setTextSize(10);
		} else {
			BankerPoints.setTextSize(20);
		}
		BankerPoints.setTextColor(Color.parseColor("#FFFFFF"));
		addView(BankerPoints);
		
		winingEntity = new ImageView(mContext);
		winingEntity.setLayoutParams(getParamsRelative(300, 77, 390, 370));
		winingEntity.setVisibility(View.INVISIBLE);
		addView(winingEntity);
	}

	void RemoveViews() {
		// Removes the round's labels and score views before InitClearBetViews adds new ones.
		removeView(XpPoints);
		removeView(PlayerPoints);
		removeView(BankerPoints);
		removeView(winingEntity);
		if(tx != null)
		{removeView(tx);}
		if(tx1 != null)
		{removeView(tx1);}
		if(tx2 != null)
		{removeView(tx2);}

		
		removeView(tx3);
		removeView(tx4);
		removeView(tx5);
	}

	void reBetRemoveViews() {
		// Resets the balance colour and drops only the round's info views. The amount labels stay
		// for the rebet.
		totalAmt.setTextColor(Color.WHITE);
		removeView(XpPoints);
		removeView(PlayerPoints);
		removeView(BankerPoints);
		removeView(winingEntity);

	}

	void removeBetViews() {
		// Remove All Baccarat Views
		removeView(playerBet);
		removeView(playerBonus);
		removeView(playerPair);
		removeView(bankerBet);
		removeView(bankerBonus);
		removeView(bankerPair);
		removeView(tieBet);
	}

	void tapCoins() {
		GamePlay.CoinsAnimEnd();
		GamePlay.CoinsAnimEnd();

		GamePlay.CoinsAnimEnd();

		GamePlay.CoinsAnimEnd();

	}

	void showLimitReached() {
		// A dialog that cannot be cancelled, whose OK button only closes it.
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);

		// set title
		alertDialogBuilder.setTitle(mContext.getResources().getString(
				R.string.limit_reached));
		// set Message
		alertDialogBuilder
				.setMessage(
						mContext.getResources().getString(
						R.string.limit_reached))
				.setCancelable(false)
				.setPositiveButton(mContext.getResources().getString(R.string.ok),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						});

		// show alert dialog
		alertDialogBuilder.show();

	}

    /**
     * Method that pops up achievement popup
     */
	void showAchievementEarned() {
		AlertDialog.Builder alertDialogBuilder = null;
		// It is posted 9 s after a record, so the activity may be finishing by then. The dialog is
		// shown only if it is not.
		if (!mContext.isFinishing()) {
			alertDialogBuilder = new AlertDialog.Builder(mContext);

			// set title
			alertDialogBuilder.setTitle(mContext.getResources().getString(
					R.string.achivement_earned));
			// set Message
			alertDialogBuilder
					.setMessage(
							mContext.getResources().getString(
									R.string.achivement_earned))
					.setCancelable(false)
					.setPositiveButton(
							mContext.getResources().getString(R.string.ok),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									dialog.cancel();
								}
							});

			// show alert dialog
			alertDialogBuilder.show();
		}
	}
}
