/*
 * Builds a country-selection screen inside a MachineOne activity. Two flag images each store a
 * language code through BettingLogic and open TableActivity as a new game, and a back image
 * returns to MenuActivity. The constructor only sets the background. initViews must run afterwards
 * to load the settingspref preferences and add the three images, since the touch handlers read
 * prefs. Every handler acts on ACTION_DOWN, launching the next activity and finishing this one,
 * and shows a pressed image that its ACTION_UP branch replaces.
 */
package com.BrivoLio.Baccarat;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.ZalveLor.Baccarat.ZalveLorLayout;
import com.Activity.Baccarat.MachineOne;
import com.Activity.Baccarat.MenuActivity;
import com.Activity.Baccarat.TableActivity;
import com.SolnoNia.Baccarat.BettingLogic;
import com.norrodex.baccarat.R;

import java.util.Locale;

public class ViewMachine1 extends ZalveLorLayout{
	
	Locale myLocale;
	private MachineOne mContext;
	SharedPreferences prefs = null;

	public ViewMachine1(Context context) {
		super(context);
		// The cast means the view works only with a MachineOne context; any other Context throws
		// ClassCastException here. The handlers call startActivity and finish on this cast
		// reference.
		mContext = (MachineOne)context;
		setBackgroundResource(R.drawable.select_country_bg);
	}

	public void initViews() {
		// Loaded here rather than in the constructor, so prefs stays null until initViews runs;
		// the touch handlers pass this same instance to BettingLogic.
		prefs = mContext.getSharedPreferences("settingspref", Context.MODE_PRIVATE);
		
		final ImageView selectcountryChina = new ImageView(this.mContext);
		selectcountryChina.setImageDrawable(getResources().getDrawable(R.drawable.china));
		selectcountryChina.setLayoutParams(getParamsRelative(280, 131, 300, 620));
		selectcountryChina.setScaleType(ImageView.ScaleType.FIT_CENTER);
		selectcountryChina.setId(MachineOne.TAG_GET_China);
		selectcountryChina.setClickable(true);
		selectcountryChina.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				// The handler acts on press, not release: the locale code is written before
				// TableActivity starts, and finish takes this screen off the back stack.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					BettingLogic.setLocaleInPrefs("zh", prefs, mContext);
					selectcountryChina.setImageDrawable(getResources().getDrawable(R.drawable.china_on));
					Intent i_China = new Intent(mContext.getApplicationContext(), TableActivity.class);
					// On both flag paths, TableActivity receives the extra From set to NewGame.
					i_China.putExtra("From", "NewGame");
					mContext.startActivity(i_China);
					mContext.finish();
				}
				if (event.getAction() == MotionEvent.ACTION_UP) {
					selectcountryChina.setImageDrawable(getResources().getDrawable(R.drawable.china));
				}
				// Returning true consumes the gesture, so the later ACTION_UP reaches this
				// listener and restores the unpressed flag.
				return true;
			}
		});
		addView(selectcountryChina);

		final ImageView selectcountryUS = new ImageView(this.mContext);
		selectcountryUS.setImageDrawable(getResources().getDrawable(R.drawable.us));
		selectcountryUS.setLayoutParams(getParamsRelative(280, 131, 570, 450));
		selectcountryUS.setScaleType(ImageView.ScaleType.FIT_CENTER);
		selectcountryUS.setId(MachineOne.TAG_GET_US);
		selectcountryUS.setClickable(true);
		selectcountryUS.setOnTouchListener(new OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					// Same flow as the China flag, with the code en instead of zh.
					BettingLogic.setLocaleInPrefs("en",prefs,mContext);
					selectcountryUS.setImageDrawable(getResources().getDrawable(R.drawable.us_on));
					Intent i_US = new Intent(mContext.getApplicationContext(), TableActivity.class);
					i_US.putExtra("From", "NewGame");
					mContext.startActivity(i_US);
					mContext.finish();
				}
				if (event.getAction() == MotionEvent.ACTION_UP) {
					selectcountryUS.setImageDrawable(getResources().getDrawable(R.drawable.us));
				}
				return true;
			}
		});
		addView(selectcountryUS);

		final ImageView selectcountryHome = new ImageView(this.mContext);
		selectcountryHome.setImageDrawable(getResources().getDrawable(R.drawable.back));
		selectcountryHome.setLayoutParams(getParamsRelative(203, 77, 10, 10));
		selectcountryHome.setScaleType(ImageView.ScaleType.FIT_CENTER);
		selectcountryHome.setId(MachineOne.TAG_GET_US);
		addView(selectcountryHome);
		selectcountryHome.setOnTouchListener(new OnTouchListener() {

			public boolean onTouch(View arg0, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					selectcountryHome.setImageDrawable(getResources().getDrawable(R.drawable.back_on));
					// Unlike the flags, the back image stores no locale and passes no extra; it
					// just opens MenuActivity and finishes this one.
					final Intent SelectContryHomeI = new Intent(mContext, MenuActivity.class);
					mContext.startActivity(SelectContryHomeI);
					mContext.finish();
				}
				if (event.getAction() == MotionEvent.ACTION_UP) {
					selectcountryHome.setImageDrawable(getResources().getDrawable(R.drawable.home_button_off));
				}
				return false;
			}
		});
	}
}
