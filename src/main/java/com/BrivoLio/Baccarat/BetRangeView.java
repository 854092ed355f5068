/*
 * Lets the user choose one of four betting-range rows and save the choice to the "settingspref"
 * preferences under "BettingRange". Each row is a selected_row image that starts fully
 * transparent. Touching a row makes it opaque, clears the other three and moves a tick beside it,
 * and bettingRange records which row was picked. Save writes that value only if a row was chosen,
 * and both save and cancel finish the host with result 1. initViews must run first because it
 * loads the preferences and creates every view.
 */
package com.BrivoLio.Baccarat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.ZalveLor.Baccarat.ZalveLorLayout;
import com.norrodex.baccarat.BetRangeActivity;
import com.norrodex.baccarat.R;

public class BetRangeView extends ZalveLorLayout implements
		View.OnTouchListener {
	BetRangeActivity mContext;
	ImageView min_25 = null;
	ImageView min_100 = null;
	ImageView min_500 = null;
	ImageView min_1000 = null;
	ImageView tick = null;
	ImageView saveBettingRange = null;
	ImageView cancelBettingRange = null;
	SharedPreferences prefs = null;

	/**
	 * 0 means no row chosen yet; 1 to 4 match the ids of the four rows, top to bottom.
	 */
	int bettingRange = 0;

	public BetRangeView(Context context) {
		super(context);
		mContext = (BetRangeActivity) context;
	}

	@SuppressLint("NewApi") public void initViews() {
		prefs = mContext.getSharedPreferences("settingspref", Context.MODE_PRIVATE);
		ImageView betRangeBg = new ImageView(mContext);
		betRangeBg.setLayoutParams(getParamsRelative(569, 328, 249, 243));
		betRangeBg.setScaleType(ImageView.ScaleType.FIT_XY);
		betRangeBg.setScaleType(ImageView.ScaleType.FIT_CENTER);
		betRangeBg.setImageDrawable(getResources().getDrawable(
				R.drawable.bg_txt_betrange));
		addView(betRangeBg);

		min_25 = new ImageView(mContext);
		min_25.setLayoutParams(getParamsRelative(526, 42, 270, 315));
		min_25.setScaleType(ImageView.ScaleType.FIT_XY);
		min_25.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// setImageAlpha exists only from API 16, so older devices fall back to setAlpha(int); an
		// alpha of 0 hides the row image, but the view still receives touches.
		if (android.os.Build.VERSION.SDK_INT > 15) {
			min_25.setImageAlpha(0);
		} else {
			min_25.setAlpha(0);
		}
		// Ids 1 to 4 are the rows, 5 the tick, 6 save and 7 cancel; onTouch switches on these
		// literals, and the tick gets no listener.
		min_25.setId(1);
		min_25.setOnTouchListener(this);
		min_25.setImageDrawable(getResources().getDrawable(
				R.drawable.selected_row));
		addView(min_25);

		min_100 = new ImageView(mContext);
		// Rows are stacked 42 high at y = 315, 360, 405 and 452, and each tick position in onTouch
		// sits a few units below its row's top.
		min_100.setLayoutParams(getParamsRelative(526, 42, 270, 360));
		min_100.setScaleType(ImageView.ScaleType.FIT_XY);
		min_100.setScaleType(ImageView.ScaleType.FIT_CENTER);
		if (android.os.Build.VERSION.SDK_INT > 15) {
			min_100.setImageAlpha(0);
		} else {
			min_100.setAlpha(0);
		}
		min_100.setId(2);
		min_100.setOnTouchListener(this);
		min_100.setImageDrawable(getResources().getDrawable(
				R.drawable.selected_row));
		addView(min_100);

		min_500 = new ImageView(mContext);
		min_500.setLayoutParams(getParamsRelative(526, 42, 270, 405));
		min_500.setScaleType(ImageView.ScaleType.FIT_XY);
		min_500.setScaleType(ImageView.ScaleType.FIT_CENTER);
		if (android.os.Build.VERSION.SDK_INT > 15) {
			min_500.setImageAlpha(0);
		} else {
			min_500.setAlpha(0);
		}
		min_500.setId(3);
		min_500.setOnTouchListener(this);
		min_500.setImageDrawable(getResources().getDrawable(
				R.drawable.selected_row));
		addView(min_500);

		min_1000 = new ImageView(mContext);
		min_1000.setLayoutParams(getParamsRelative(526, 42, 270, 452));
		min_1000.setScaleType(ImageView.ScaleType.FIT_XY);
		min_1000.setScaleType(ImageView.ScaleType.FIT_CENTER);
		if (android.os.Build.VERSION.SDK_INT > 15) {
			min_1000.setImageAlpha(0);
		} else {
			min_1000.setAlpha(0);
		}
		min_1000.setId(4);
		min_1000.setOnTouchListener(this);
		min_1000.setImageDrawable(getResources().getDrawable(
				R.drawable.selected_row));
		addView(min_1000);

		saveBettingRange = new ImageView(mContext);
		saveBettingRange.setLayoutParams(getParamsRelative(109, 56, 318, 498));
		saveBettingRange.setScaleType(ImageView.ScaleType.FIT_XY);
		saveBettingRange.setScaleType(ImageView.ScaleType.FIT_CENTER);
		saveBettingRange.setId(6);
		saveBettingRange.setOnTouchListener(this);
		saveBettingRange.setImageDrawable(getResources().getDrawable(
				R.drawable.save_off));
		addView(saveBettingRange);

		cancelBettingRange = new ImageView(mContext);
		cancelBettingRange
				.setLayoutParams(getParamsRelative(109, 56, 631, 498));
		cancelBettingRange.setScaleType(ImageView.ScaleType.FIT_XY);
		cancelBettingRange.setScaleType(ImageView.ScaleType.FIT_CENTER);
		cancelBettingRange.setId(7);
		cancelBettingRange.setOnTouchListener(this);
		cancelBettingRange.setImageDrawable(getResources().getDrawable(
				R.drawable.cancel_off));
		addView(cancelBettingRange);

		// The tick gets no layout params or image here; a row touch places it and sets its
		// drawable, and adding it last draws it above the rows.
		tick = new ImageView(mContext);
		tick.setScaleType(ImageView.ScaleType.FIT_XY);
		tick.setScaleType(ImageView.ScaleType.FIT_CENTER);
		tick.setId(5);
		addView(tick);
	}

	@SuppressLint("NewApi")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (v.getId()) {
		case 1:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// Exactly one row ends up at 255 and the others at 0, so only one selection is
				// ever highlighted.
				if (android.os.Build.VERSION.SDK_INT > 15) {
					min_25.setImageAlpha(255);
					min_500.setImageAlpha(0);
					min_1000.setImageAlpha(0);
					min_100.setImageAlpha(0);
				} else {
					min_25.setAlpha(255);
					min_500.setAlpha(0);
					min_1000.setAlpha(0);
					min_100.setAlpha(0);
				}
				// Puts the tick beside row 1: its y of 325 is row 1's 315 plus 10.
				tick.setLayoutParams(getParamsRelative(24, 22, 335, 325));
				tick.setImageDrawable(getResources().getDrawable(R.drawable.tick));
				// Records the row id so save can store it; touching another row later overwrites
				// it.
				bettingRange = 1;
			}
			break;
		case 2:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				if (android.os.Build.VERSION.SDK_INT > 15) {
					min_100.setImageAlpha(255);
					min_500.setImageAlpha(0);
					min_25.setImageAlpha(0);
					min_1000.setImageAlpha(0);
				} else {
					min_100.setAlpha(255);
					min_500.setAlpha(0);
					min_25.setAlpha(0);
					min_1000.setAlpha(0);
				}
				tick.setLayoutParams(getParamsRelative(24, 22, 335, 370));
				tick.setImageDrawable(getResources().getDrawable(R.drawable.tick));
				bettingRange = 2;
			}
			break;
		case 3:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				if (android.os.Build.VERSION.SDK_INT > 15) {
					min_500.setImageAlpha(255);
					min_1000.setImageAlpha(0);
					min_25.setImageAlpha(0);
					min_100.setImageAlpha(0);
				} else {
					min_500.setAlpha(255);
					min_1000.setAlpha(0);
					min_25.setAlpha(0);
					min_100.setAlpha(0);
				}
				tick.setLayoutParams(getParamsRelative(24, 22, 335, 410));
				tick.setImageDrawable(getResources().getDrawable(R.drawable.tick));
				bettingRange = 3;
			}
			break;
		case 4:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				if (android.os.Build.VERSION.SDK_INT > 15) {
					min_1000.setImageAlpha(255);
					min_500.setImageAlpha(0);
					min_25.setImageAlpha(0);
					min_100.setImageAlpha(0);
				} else {
					min_1000.setAlpha(255);
					min_500.setAlpha(0);
					min_25.setAlpha(0);
					min_100.setAlpha(0);
				}
				tick.setLayoutParams(getParamsRelative(24, 22, 335, 460));
				tick.setImageDrawable(getResources().getDrawable(R.drawable.tick));
				bettingRange = 4;

			}
			break;
		case 6:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				saveBettingRange.setImageDrawable(getResources().getDrawable(
						R.drawable.save_on));
				// If no row was touched, bettingRange is still 0 and the stored value is left as
				// it was.
				if (bettingRange != 0) {
					saveThePreference(prefs, "BettingRange", bettingRange);
				}
				// Save and cancel both report 1, so the caller cannot tell from the code alone
				// whether anything was written.
				mContext.setResult(1);
				mContext.finish();
			}
			if (event.getAction() == MotionEvent.ACTION_UP) {
				saveBettingRange.setImageDrawable(getResources().getDrawable(
						R.drawable.save_off));
			}
			break;
		case 7:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// Cancel finishes without writing, leaving any earlier saved range in place.
				mContext.setResult(1);
				mContext.finish();
			}
			break;
		}
		return false;
	}

	/**
	 * Writes a single int key; commit runs synchronously, so the value is stored before the
	 * caller's finish returns control to the previous screen.
	 */
	private void saveThePreference(SharedPreferences sharedpreferences,
			String Key, int Value) {
		SharedPreferences.Editor editor = sharedpreferences.edit();
		editor.putInt(Key, Value);
		editor.commit();

	}
}
