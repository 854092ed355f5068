/*
 * Shows an insufficient-chips pop-up with two buttons. Buy opens GetChipsActivity and closes the
 * pop-up. Ok sets result 2 and closes it. initViews builds the background and both buttons, and
 * onTouch acts on ACTION_DOWN by id.
 */
package com.BrivoLio.Baccarat;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.ZalveLor.Baccarat.ZalveLorLayout;
import com.Activity.Baccarat.GetChipsActivity;
import com.norrodex.baccarat.BuyChipsActivity;
import com.norrodex.baccarat.R;

public class BuyChipsPopView extends ZalveLorLayout implements
		View.OnTouchListener {
	BuyChipsActivity mContext;
	ImageView buyChips = null;
	ImageView ok = null;

	public BuyChipsPopView(Context context) {
		super(context);
		// The host must be a BuyChipsActivity; the cast fails with ClassCastException otherwise.
		mContext = (BuyChipsActivity) context;
	}

	public void initViews() {
		ImageView betRangeBg = new ImageView(mContext);
		betRangeBg.setLayoutParams(getParamsRelative(569, 328, 249, 243));
		betRangeBg.setScaleType(ImageView.ScaleType.FIT_XY);
		betRangeBg.setScaleType(ImageView.ScaleType.FIT_CENTER);
		betRangeBg.setImageDrawable(getResources().getDrawable(
				R.drawable.insuficient_chips));
		addView(betRangeBg);

		buyChips = new ImageView(mContext);
		buyChips.setLayoutParams(getParamsRelative(115, 53, 368, 483));
		buyChips.setScaleType(ImageView.ScaleType.FIT_XY);
		buyChips.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// Ids 1 (buy) and 2 (ok) are the literals matched in onTouch.
		buyChips.setId(1);
		buyChips.setOnTouchListener(this);
		buyChips.setImageDrawable(getResources().getDrawable(R.drawable.buy));
		addView(buyChips);

		ok = new ImageView(mContext);
		ok.setLayoutParams(getParamsRelative(115, 53, 611, 483));
		ok.setScaleType(ImageView.ScaleType.FIT_XY);
		ok.setScaleType(ImageView.ScaleType.FIT_CENTER);
		ok.setId(2);
		ok.setOnTouchListener(this);
		ok.setImageDrawable(getResources().getDrawable(R.drawable.ok));
		addView(ok);

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (v.getId()) {
		case 1:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				buyChips.setImageDrawable(getResources().getDrawable(
						R.drawable.buy_on));
				// The intent is built from the activity context itself, not the application
				// context the other screens use.
				Intent getchips_i = new Intent(mContext, GetChipsActivity.class);
				mContext.startActivity(getchips_i);
				// No result code is set on this path, so a caller waiting for a result receives
				// the default RESULT_CANCELED rather than 2.
				mContext.finish();
			}
			if (event.getAction() == MotionEvent.ACTION_UP) {
				buyChips.setImageDrawable(getResources().getDrawable(
						R.drawable.buy));
			}
			break;
		case 2:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				ok.setImageDrawable(getResources().getDrawable(R.drawable.ok_on));
				// 2 is the code a caller receives when the user dismisses with ok.
				mContext.setResult(2);
				mContext.finish();
			}
			if (event.getAction() == MotionEvent.ACTION_UP) {
				ok.setImageDrawable(getResources().getDrawable(R.drawable.ok));
			}
			break;
		}
		return false;
	}
}
