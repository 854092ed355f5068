/*
 * Settings menu with five image buttons, each opening another activity: the rules, table settings,
 * pattern detection, statistics and the main menu. initViews creates and positions the buttons,
 * and the single onTouch dispatches on their ids. On ACTION_DOWN a button switches to its "on"
 * image, starts its target activity and finishes the hosting SettingsActivity. On ACTION_UP it
 * switches back to its "off" image.
 */
package com.BrivoLio.Baccarat;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.ZalveLor.Baccarat.ZalveLorLayout;
import com.Activity.Baccarat.AddPatternsActivity;
import com.Activity.Baccarat.BaccaratRulesActivity;
import com.Activity.Baccarat.MenuActivity;
import com.Activity.Baccarat.SettingsActivity;
import com.Activity.Baccarat.StatSettingsActivity;
import com.norrodex.baccarat.R;
import com.norrodex.baccarat.TableSettinsActivity;

public class SettingsView extends ZalveLorLayout implements View.OnTouchListener {
    ImageView baccaratRules = null;

    ImageView tableSettings = null;

    ImageView patternDetection = null;

    ImageView statistics = null;

    ImageView home=null;

    /**
     * Kept as SettingsActivity so onTouch can call finish and startActivityForResult on it; the
     * constructors' cast throws ClassCastException for any other context.
     */
    private SettingsActivity mContext;

    public SettingsView(Context context) {
        super(context);
        mContext = (SettingsActivity) context;
        setBackgroundResource(R.drawable.settings_bg);
    }

    /**
     * gameValue is not read, so this builds the same view as the one-argument constructor.
     */
    public SettingsView(Context context, int gameValue) {
        super(context);
        mContext = (SettingsActivity) context;
        setBackgroundResource(R.drawable.settings_bg);
    }

    /**
     * Must be called before any touch arrives, since onTouch uses the button fields without null
     * checks.
     */
    public void initViews() {
        baccaratRules = new ImageView(mContext);
        baccaratRules.setImageDrawable(getResources().getDrawable(R.drawable.baccarat_off));
        // The four menu buttons share size and x position and are stacked at y 325, 425, 525 and
        // 625; home sits at the top-left corner.
        baccaratRules.setLayoutParams(getParamsRelative(350, 160, 350 , 325 ));
        baccaratRules.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Button ids come from SettingsActivity constants, and onTouch switches on the same
        // constants.
        baccaratRules.setId(SettingsActivity.TAG_GET_BaccaratRules);
        baccaratRules.setClickable(true);
        baccaratRules.setOnTouchListener(this);
        addView(baccaratRules);

        tableSettings = new ImageView(mContext);
        tableSettings.setImageDrawable(getResources().getDrawable(R.drawable.table_settings_off));
        tableSettings.setLayoutParams(getParamsRelative(350, 160, 350 , 425));
        tableSettings.setScaleType(ImageView.ScaleType.FIT_CENTER);
        tableSettings.setId(SettingsActivity.TAG_GET_TableSettings);
        tableSettings.setClickable(true);
        tableSettings.setOnTouchListener(this);
        addView(tableSettings);

        patternDetection = new ImageView(mContext);
        patternDetection.setImageDrawable(getResources().getDrawable(R.drawable.pattern_off));
        patternDetection.setLayoutParams(getParamsRelative(350, 160, 350 , 525 ));
        patternDetection.setScaleType(ImageView.ScaleType.FIT_CENTER);
        patternDetection.setId(SettingsActivity.TAG_GET_PatternDetaction);
        patternDetection.setOnTouchListener(this);
        addView(patternDetection);

        statistics = new ImageView(mContext);
        statistics.setImageDrawable(getResources().getDrawable(R.drawable.statistics_off));
        statistics.setLayoutParams(getParamsRelative(350, 160, 350 , 625 ));
        statistics.setScaleType(ImageView.ScaleType.FIT_CENTER);
        statistics.setId(SettingsActivity.TAG_GET_Statistics);
        statistics.setClickable(true);
        statistics.setOnTouchListener(this);
        addView(statistics);

        home = new ImageView(mContext);
        home.setImageDrawable(getResources().getDrawable(R.drawable.home_button_off));
        home.setLayoutParams(getParamsRelative(200, 100, 10 , 10 ));
        home.setScaleType(ImageView.ScaleType.FIT_CENTER);
        home.setId(SettingsActivity.TAG_GET_Home);
        home.setOnTouchListener(this);
        addView(home);
    }

    /**
     * Returning true claims each gesture, so the ACTION_UP that restores the off image is
     * delivered after the ACTION_DOWN that navigated.
     */
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {

            case SettingsActivity.TAG_GET_Home:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    home.setImageDrawable(getResources().getDrawable(R.drawable.home_button_on));

                    Intent ruleIntent = new Intent(mContext.getApplicationContext(), MenuActivity.class);
                    // Home alone uses startActivityForResult, with request code 1; the other
                    // buttons use startActivity.
                    mContext.startActivityForResult(ruleIntent,1);
                    // Finishing removes the settings screen from the back stack, so going back
                    // from the target activity does not return here.
                    mContext.finish();
                }

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    home.setImageDrawable(getResources().getDrawable(R.drawable.home_button_off));
                }
                break;

            case SettingsActivity.TAG_GET_BaccaratRules:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    baccaratRules.setImageDrawable(getResources().getDrawable(R.drawable.baccarat_on));

                    Intent ruleIntent = new Intent(mContext.getApplicationContext(), BaccaratRulesActivity.class);
                    mContext.startActivity(ruleIntent);
                    mContext.finish();
                }

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    baccaratRules.setImageDrawable(getResources().getDrawable(R.drawable.baccarat_off));
                }
                break;

            case SettingsActivity.TAG_GET_TableSettings:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    tableSettings.setImageDrawable(getResources().getDrawable(R.drawable.table_settings_on));

                    // TableSettinsActivity is imported from com.norrodex.baccarat, not from
                    // com.Activity.Baccarat like the other targets.
                    Intent ruleIntent = new Intent(mContext.getApplicationContext(), TableSettinsActivity.class);
                    mContext.startActivity(ruleIntent);
                    mContext.finish();
                }

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    tableSettings.setImageDrawable(getResources().getDrawable(R.drawable.table_settings_off));
                }
                break;
            case SettingsActivity.TAG_GET_PatternDetaction:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    patternDetection.setImageDrawable(getResources().getDrawable(R.drawable.pattern_on));

                    // The pattern-detection button opens AddPatternsActivity.
                    Intent ruleIntent = new Intent(mContext.getApplicationContext(), AddPatternsActivity.class);
                    mContext.startActivity(ruleIntent);
                    mContext.finish();
                }

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    patternDetection.setImageDrawable(getResources().getDrawable(R.drawable.pattern_off));
                }
                break;
            case SettingsActivity.TAG_GET_Statistics:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    statistics.setImageDrawable(getResources().getDrawable(R.drawable.statistics_on));

                    Intent statIntent = new Intent(mContext.getApplicationContext(), StatSettingsActivity.class);
                    mContext.startActivity(statIntent);
                    mContext.finish();
                }

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    statistics.setImageDrawable(getResources().getDrawable(R.drawable.statistics_off));
                }
                break;
            // An unmatched id does nothing, but the method still returns true and claims the
            // gesture.
            default:
                break;
        }
        return true;
    }

}
