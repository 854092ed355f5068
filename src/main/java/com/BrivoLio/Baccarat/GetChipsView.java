/*
 * Builds the chip-purchase screen: six identical buy buttons in a grid of three columns and two
 * rows, plus a back button below them, all over a fixed background. Every button sends its touches
 * to the owning GetChipsActivity, which tells the buttons apart only by the view id set here. The
 * constructor sets the background and the activity reference; initViews must then be called once
 * to create and add the buttons.
 */
package com.BrivoLio.Baccarat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.ZalveLor.Baccarat.ZalveLorLayout;
import com.Activity.Baccarat.GetChipsActivity;
import com.norrodex.baccarat.R;
import com.teldatia.util.IabHelper;

public class GetChipsView extends ZalveLorLayout {
	ImageView newGame = null;
	ImageView tableSetting = null;
	SharedPreferences sharedpreferences = null;
	public ImageView continueGame = null, buyChips1 = null, buyChips2 = null,
			buyChips3 = null, buyChips4 = null, buyChips5 = null,
			buyChips6 = null,backGetChips=null;
	private GetChipsActivity mContext;
	boolean mIsPremium = false;
	IabHelper mIabHelper;
	IabHelper mHelper;
	static final String SKU_PREMIUM = "premium";
	static final int RQ_CODE = 10001;
	/**
	 * The context must be a GetChipsActivity, or the cast throws ClassCastException. That activity
	 * is then the touch listener for every button added in initViews.
	 */
	public GetChipsView(Context context) {

		super(context);
		mContext = (GetChipsActivity) context;
		setBackgroundResource(R.drawable.bg_getchips);

	}

	/**
	 * Each call adds a complete new set of seven views, so calling it twice stacks duplicate
	 * buttons. The buy buttons share one 162x78 size. Their positions pair x values 290, 530 and
	 * 780 with y values 250 and 505, which gives three columns and two rows.
	 */
	@SuppressLint("NewApi")
	public void initViews() {
		sharedpreferences = mContext.getSharedPreferences(
				"settingspref", Context.MODE_PRIVATE);

		buyChips1 = new ImageView(mContext);
		buyChips1.setImageDrawable(getResources().getDrawable(
				R.drawable.buy_getchips));
		buyChips1.setLayoutParams(getParamsRelative(162, 78, 290, 250));
		buyChips1.setScaleType(ScaleType.FIT_CENTER);
		// All six buttons show the same drawable, so this id is the only way the shared listener
		// can tell which purchase was touched.
		buyChips1.setId(GetChipsActivity.TAG_BUY_CHIPS1);
		buyChips1.setOnTouchListener(mContext);
		addView(buyChips1);

		buyChips2 = new ImageView(mContext);
		buyChips2.setImageDrawable(getResources().getDrawable(
				R.drawable.buy_getchips));
		buyChips2.setLayoutParams(getParamsRelative(162, 78, 530, 250));
		buyChips2.setScaleType(ScaleType.FIT_CENTER);
		buyChips2.setId(GetChipsActivity.TAG_BUY_CHIPS2);
		buyChips2.setOnTouchListener(mContext);
		addView(buyChips2);

		buyChips3 = new ImageView(mContext);
		buyChips3.setImageDrawable(getResources().getDrawable(
				R.drawable.buy_getchips));
		buyChips3.setLayoutParams(getParamsRelative(162, 78, 780, 250));
		buyChips3.setScaleType(ScaleType.FIT_CENTER);
		buyChips3.setId(GetChipsActivity.TAG_BUY_CHIPS3);
		buyChips3.setOnTouchListener(mContext);
		addView(buyChips3);

		buyChips4 = new ImageView(mContext);
		buyChips4.setImageDrawable(getResources().getDrawable(
				R.drawable.buy_getchips));
		buyChips4.setLayoutParams(getParamsRelative(162, 78, 290, 505));
		buyChips4.setScaleType(ScaleType.FIT_CENTER);
		buyChips4.setId(GetChipsActivity.TAG_BUY_CHIPS4);
		buyChips4.setOnTouchListener(mContext);
		addView(buyChips4);

		buyChips5 = new ImageView(mContext);
		buyChips5.setImageDrawable(getResources().getDrawable(
				R.drawable.buy_getchips));
		buyChips5.setLayoutParams(getParamsRelative(162, 78, 530, 505));
		buyChips5.setScaleType(ScaleType.FIT_CENTER);
		buyChips5.setId(GetChipsActivity.TAG_BUY_CHIPS5);
		buyChips5.setOnTouchListener(mContext);
		addView(buyChips5);

		buyChips6 = new ImageView(mContext);
		buyChips6.setImageDrawable(getResources().getDrawable(
				R.drawable.buy_getchips));
		buyChips6.setLayoutParams(getParamsRelative(162, 78, 780, 505));
		buyChips6.setScaleType(ScaleType.FIT_CENTER);
		buyChips6.setId(GetChipsActivity.TAG_BUY_CHIPS6);
		buyChips6.setOnTouchListener(mContext);
		addView(buyChips6);
		
		backGetChips= new ImageView(mContext);
		backGetChips.setImageDrawable(getResources().getDrawable(
				R.drawable.back_getchips));
		// The back button has the same size as the buy buttons. It sits at y 612, below the second
		// row at 505, and at x 520, close to the middle column at 530.
		backGetChips.setLayoutParams(getParamsRelative(162, 78, 520, 612));
		backGetChips.setScaleType(ScaleType.FIT_CENTER);
		backGetChips.setId(GetChipsActivity.TAG_BACK);
		backGetChips.setOnTouchListener(mContext);
		addView(backGetChips);
	}

}
