/*
 * Shows the baccarat rules as a swipeable ViewPager over five images, with next and previous
 * arrows and a back button. initViews builds the pager and buttons, and a page-change listener
 * shows or hides the arrows at the ends. The pager, adapter and arrow fields are static, so every
 * instance shares them, and the listener reads them whenever the page changes. Back opens
 * SettingsActivity and finishes the host.
 */
package com.BrivoLio.Baccarat;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.ZalveLor.Baccarat.ZalveLorLayout;
import com.Activity.Baccarat.BaccaratRulesActivity;
import com.Activity.Baccarat.SettingsActivity;
import com.SolnoNia.Baccarat.ViewPagerAdapter;
import com.norrodex.baccarat.R;

public class BaccaratRulesView extends ZalveLorLayout implements View.OnTouchListener {
	private BaccaratRulesActivity mContext;
	static ImageView nextRule = null;
	static ImageView prevRule = null;
	static ViewPager myPager = null;
	static ViewPagerAdapter adapter = null;
	/**
	 * Five pages, indices 0 to 4; the "> 3" test in onPageSelected depends on this count, so
	 * adding or removing an image means changing that threshold.
	 */
	private static int imageArra[] = { R.drawable.baccaratrules1,
			R.drawable.baccaratrules2, R.drawable.baccaratrules3,
			R.drawable.baccaratrules4, R.drawable.baccaratrule5 };
	ImageView backRules = null;
	ImageView statistics = null;
	ImageView home = null;

	public BaccaratRulesView(Context context) {
		super(context);
		mContext = (BaccaratRulesActivity) context;

	}

	public BaccaratRulesView(Context context, int gameValue) {
		super(context);
		mContext = (BaccaratRulesActivity) context;

	}

	public void initViews() {

		myPager = new ViewPager(mContext);
		adapter = new ViewPagerAdapter(mContext, imageArra, nextRule);
		myPager.setAdapter(adapter);
		myPager.setCurrentItem(0);
		addView(myPager);
		myPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			public void onPageSelected(int arg0) {
				// Index 4 is the last of the five pages, so next is hidden there; for example,
				// moving from page 3 to 4 hides it, and moving back to 3 shows it again.
				if (myPager.getCurrentItem() > 3) {
					nextRule.setVisibility(View.GONE);
				} else
					nextRule.setVisibility(View.VISIBLE);
				// On the first page there is nothing to go back to, so prev is hidden.
				if (myPager.getCurrentItem() == 0) {
					prevRule.setVisibility(View.GONE);
				} else
					prevRule.setVisibility(View.VISIBLE);

			}

			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			public void onPageScrollStateChanged(int arg0) {
			}
		});
		// creating next button
		nextRule = new ImageView(mContext);
		nextRule.setImageDrawable(getResources().getDrawable(R.drawable.next));
		nextRule.setLayoutParams(getParamsRelative(52, 64, 980, 360));
		nextRule.setScaleType(ImageView.ScaleType.FIT_CENTER);
		nextRule.setId(BaccaratRulesActivity.TAG_GET_BaccaratRulesNext);
		nextRule.setClickable(true);
		nextRule.setOnTouchListener(this);
		addView(nextRule);
		// creating prev button
		prevRule = new ImageView(mContext);
		prevRule.setImageDrawable(getResources().getDrawable(R.drawable.prev));
		prevRule.setLayoutParams(getParamsRelative(52, 64, 2, 360));
		prevRule.setScaleType(ImageView.ScaleType.FIT_CENTER);
		prevRule.setId(BaccaratRulesActivity.TAG_GET_BaccaratRulesPrev);
		prevRule.setClickable(true);
		// The listener only runs on page changes, and the pager opens on item 0, so prev must
		// start hidden here.
		prevRule.setVisibility(View.GONE);
		prevRule.setOnTouchListener(this);
		addView(prevRule);

		// creating back button
		backRules = new ImageView(mContext);
		backRules.setImageDrawable(getResources().getDrawable(
				R.drawable.back_add_patternon));
		backRules.setLayoutParams(getParamsRelative(180, 100, 450, 623));
		backRules.setScaleType(ImageView.ScaleType.FIT_CENTER);
		backRules.setId(BaccaratRulesActivity.TAG_GET_BaccaratRulesBack);
		backRules.setClickable(true);
		backRules.setOnTouchListener(this);
		addView(backRules);

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The cases are the TAG_GET_BaccaratRules ids initViews gives next, prev and back.
		switch (v.getId()) {
		case BaccaratRulesActivity.TAG_GET_BaccaratRulesNext:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// getItem adds the offset to the current index; ViewPager clamps the result to the
				// valid range, so on page 4 the target 5 stays at 4.
				myPager.setCurrentItem(getItem(+1), true);
			}
			break;
		case BaccaratRulesActivity.TAG_GET_BaccaratRulesPrev:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				myPager.setCurrentItem(getItem(-1), true);
			}
			break;
		case BaccaratRulesActivity.TAG_GET_BaccaratRulesBack:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				backRules.setImageDrawable(getResources().getDrawable(
						R.drawable.back_add_patternon));
				Intent backToSettings = new Intent(
						mContext.getApplicationContext(), SettingsActivity.class);
				mContext.startActivity(backToSettings);
				mContext.finish();
			}
			break;
		}
		// Returning true consumes the touch, so the pager underneath does not also treat the press
		// as a swipe start.
		return true;
	}

	/**
	 * Turns a relative step (+1 or -1) into an absolute page index from the pager's current item.
	 */
	private int getItem(int i) {
		return myPager.getCurrentItem() + i;
	}
}
