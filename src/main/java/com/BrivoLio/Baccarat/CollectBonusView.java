/*
 * Shows a bonus-collected pop-up: a background image, a close cross, and yellow chips_collected
 * text in the AGENCYB.TTF asset font. Touching the cross sets result 3 and finishes the host
 * activity.
 */
package com.BrivoLio.Baccarat;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ZalveLor.Baccarat.ZalveLorLayout;
import com.SolnoNia.Baccarat.ChipsManager;
import com.norrodex.baccarat.CollectBonusActivity;
import com.norrodex.baccarat.R;

public class CollectBonusView extends ZalveLorLayout implements
		View.OnTouchListener {
	CollectBonusActivity mContext;
	ImageView cross = null;
	TextView bonus_Amt_tx = null;

	public CollectBonusView(Context context) {
		super(context);
		// The host must be a CollectBonusActivity, or the cast throws ClassCastException.
		mContext = (CollectBonusActivity) context;
	}

	public void initViews() {
		ImageView bonusCollected = new ImageView(mContext);
		bonusCollected.setLayoutParams(getParamsRelative(529, 328, 249, 243));
		bonusCollected.setScaleType(ImageView.ScaleType.FIT_XY);
		bonusCollected.setScaleType(ImageView.ScaleType.FIT_CENTER);
		bonusCollected.setImageDrawable(getResources().getDrawable(
				R.drawable.bg_bonus_collect));
		addView(bonusCollected);

		cross = new ImageView(mContext);
		cross.setLayoutParams(getParamsRelative(63, 63, 656, 218));
		cross.setScaleType(ImageView.ScaleType.FIT_XY);
		cross.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// Id 1 is the only id onTouch handles; the other children get no listener.
		cross.setId(1);
		cross.setOnTouchListener(this);
		cross.setImageDrawable(getResources().getDrawable(R.drawable.cross));
		addView(cross);

		bonus_Amt_tx = new TextView(mContext);
		// The font is read from assets each time initViews runs, and a missing file makes
		// createFromAsset throw.
		Typeface typefaceXP = Typeface.createFromAsset(mContext.getAssets(), "AGENCYB.TTF");
		bonus_Amt_tx.setTypeface(typefaceXP);
		bonus_Amt_tx.setLayoutParams(getParamsRelative(220, 110, 490, 462));
		bonus_Amt_tx.setText(getResources().getString(R.string.chips_collected));
		// setTextSize takes scaled pixels: 16 on phones, and 20 when ChipsManager.isTablet reports
		// a tablet.
		if (!ChipsManager.isTablet(mContext)) {
			bonus_Amt_tx.setTextSize(16);
		} else {
			bonus_Amt_tx.setTextSize(20);
		}

		bonus_Amt_tx.setTextColor(Color.YELLOW);
		addView(bonus_Amt_tx);

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (v.getId()) {
		case 1:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				cross.setImageDrawable(getResources().getDrawable(
						R.drawable.cross_on));
				// 3 is the code the caller receives when the pop-up is closed with the cross.
				mContext.setResult(3);
				mContext.finish();
			}
			if (event.getAction() == MotionEvent.ACTION_UP) {
				cross.setImageDrawable(getResources()
						.getDrawable(R.drawable.cross));
			}
			break;
		}
		return false;
	}
}
