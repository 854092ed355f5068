/*
 * Builds the pattern screen: a list of the user's stored patterns and three image buttons for
 * help, add and back. The constructor only sets the background, so initViews must be called to
 * create the list and buttons. onTouch dispatches on the numeric ids that initViews gives each
 * button. On ACTION_DOWN a button shows its pressed image, starts the next activity and finishes
 * the hosting activity.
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
import com.Activity.Baccarat.AddPatternsActivity;
import com.Activity.Baccarat.PatternsActivity;
import com.Activity.Baccarat.SettingsActivity;
import com.SolnoNia.Baccarat.MyPatternsList;
import com.norrodex.baccarat.PatternHelpActivity;
import com.norrodex.baccarat.R;
import com.teldatia.util.DataStore;

import java.util.ArrayList;

public class AddPatternsView extends ZalveLorLayout implements View.OnTouchListener {
	private AddPatternsActivity mContext;
	TextView tx1 = null;
	ImageView addPattern = null;
	ImageView helpPattern = null;
	ImageView addPatternBack = null;
	SharedPreferences pref = null;

	public AddPatternsView(Context context) {
		super(context);
		// The cast requires the host to be an AddPatternsActivity, or it throws
		// ClassCastException; the typed reference is what lets onTouch call startActivity and
		// finish.
		mContext = (AddPatternsActivity) context;
		this.setBackgroundResource(R.drawable.add_pattern_bg);
	}

	public void initViews() {
		ListView PatternsList = new ListView(mContext);
		PatternsList.setLayoutParams(getParamsRelative(750, 300, 150, 210));
		addView(PatternsList);

		// The adapter is built once, from the list DataStore returns when initViews runs.
		ArrayList<String> userPatterns = DataStore.getUserPattern();
		PatternsList.setAdapter(new MyPatternsList(userPatterns, mContext));

		helpPattern = new ImageView(mContext);
		helpPattern.setImageDrawable(getResources().getDrawable(
				R.drawable.help2));
		helpPattern.setLayoutParams(getParamsRelative(231, 79, 150, 504));
		helpPattern.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// Ids 1, 2 and 3 are matched as literals in onTouch, so changing an id here means changing
		// its case there too.
		helpPattern.setId(2);
		helpPattern.setOnTouchListener(this);
		addView(helpPattern);

		addPattern = new ImageView(mContext);
		addPattern.setImageDrawable(getResources().getDrawable(
				R.drawable.add_pattern));
		addPattern.setLayoutParams(getParamsRelative(236, 77, 665, 504));
		addPattern.setScaleType(ImageView.ScaleType.FIT_CENTER);
		addPattern.setId(1);
		addPattern.setOnTouchListener(this);
		addView(addPattern);

		addPatternBack = new ImageView(mContext);
		addPatternBack.setImageDrawable(getResources().getDrawable(
				R.drawable.back_add_pattern_tn5));
		addPatternBack.setLayoutParams(getParamsRelative(178, 80, 432, 660));
		addPatternBack.setScaleType(ImageView.ScaleType.FIT_CENTER);
		addPatternBack.setId(3);
		addPatternBack.setOnTouchListener(this);
		addView(addPatternBack);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Case 1 is add (opens PatternsActivity), 2 is help (opens PatternHelpActivity) and 3 is
		// back (opens SettingsActivity).
		switch (v.getId()) {
		case 1:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				addPattern.setImageDrawable(getResources().getDrawable(
						R.drawable.add_pattern_on));
				Intent patternsIntent = new Intent(mContext.getApplicationContext(),
						PatternsActivity.class);
				mContext.startActivity(patternsIntent);
				// Finishing right after starting the next screen removes this one from the back
				// stack, so pressing back there does not return here.
				mContext.finish();
			}
			// Restores the unpressed image if the release still reaches this view after the
			// activity has begun finishing.
			if (event.getAction() == MotionEvent.ACTION_UP) {
				addPattern.setImageDrawable(getResources().getDrawable(
						R.drawable.add_pattern));
			}
			break;
		case 2:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				helpPattern.setImageDrawable(getResources().getDrawable(
						R.drawable.help_on));
				Intent helpIntent = new Intent(mContext.getApplicationContext(),
						PatternHelpActivity.class);
				mContext.startActivity(helpIntent);
				mContext.finish();
			}
			if (event.getAction() == MotionEvent.ACTION_UP) {
				helpPattern.setImageDrawable(getResources().getDrawable(
						R.drawable.help2));
			}
			break;
		case 3:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				addPatternBack.setImageDrawable(getResources().getDrawable(
						R.drawable.back_add_patternon));
				Intent settingsIntent = new Intent(mContext.getApplicationContext(),
						SettingsActivity.class);
				mContext.startActivity(settingsIntent);
				mContext.finish();
			}

			if (event.getAction() == MotionEvent.ACTION_UP) {
				addPatternBack.setImageDrawable(getResources().getDrawable(
						R.drawable.back_add_pattern_tn5));
			}

			break;
		}
		// Returning true consumes ACTION_DOWN, which is what lets the same view receive the
		// matching ACTION_UP.
		return true;
	}
}
