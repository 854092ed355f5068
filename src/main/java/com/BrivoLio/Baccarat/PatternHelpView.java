/*
 * Shows a two-page pager of help images, with next and previous arrows laid over it and a back
 * button that returns to the add-patterns screen. initViews builds the pager first and then the
 * three buttons. A page-change listener keeps the arrows in step with the current page. All button
 * touches go through the single onTouch by view id: the arrows move the pager one page, and back
 * starts AddPatternsActivity and finishes the hosting activity.
 */
package com.BrivoLio.Baccarat;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.ZalveLor.Baccarat.ZalveLorLayout;
import com.Activity.Baccarat.AddPatternsActivity;
import com.SolnoNia.Baccarat.ViewPagerAdapter;
import com.norrodex.baccarat.PatternHelpActivity;
import com.norrodex.baccarat.R;

/**
 * Full-screen help pager with next, previous and back buttons. The pager and arrow fields belong
 * to this view, so they go with its screen.
 */
public class PatternHelpView extends ZalveLorLayout implements View.OnTouchListener {
    /**
     * Shown only while the pager is on page 0; the page listener hides it on any later page.
     */
    ImageView nextRule = null;
    /**
     * Starts hidden and is shown only when the pager is past page 0.
     */
    ImageView prevRule = null;
    ViewPager myPager = null;
    ImageView backRules = null;
    ViewPagerAdapter adapter = null;
    // Array of images to be displayed
    private int imageArra[] = { R.drawable.pattern_help1,R.drawable.pattern_help2 };
    /**
     * Held as the concrete activity so onTouch can call finish on it; the constructor's cast
     * throws ClassCastException for any other kind of context.
     */
    private PatternHelpActivity mContext;

    public PatternHelpView(Context context) {
        super(context);
        mContext = (PatternHelpActivity) context;
    }

    /**
     * Must run once before any touch reaches onTouch, since onTouch uses myPager and backRules
     * without null checks.
     */
    public void initViews() {
        myPager = new ViewPager(mContext);
        adapter = new ViewPagerAdapter(mContext, imageArra, nextRule);
        myPager.setAdapter(adapter);
        myPager.setCurrentItem(0);
        addView(myPager);
        // The listener reads nextRule and prevRule when a page is selected, not now, so it sees
        // the buttons created below. With the two images, page 0 shows only next and page 1 shows
        // only previous.
        myPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (myPager.getCurrentItem() > 0)
                    nextRule.setVisibility(View.GONE);
                else
                    nextRule.setVisibility(View.VISIBLE);

                if (myPager.getCurrentItem() == 0)
                    prevRule.setVisibility(View.GONE);
                else
                    prevRule.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Added after the pager, so in a ViewGroup's default drawing order it is drawn on top of
        // the pages.
        nextRule = new ImageView(mContext);
        nextRule.setImageDrawable(getResources().getDrawable(R.drawable.next));
        nextRule.setLayoutParams(getParamsRelative(52, 64, 980, 360));
        nextRule.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Ids 1, 2 and 3 are the keys onTouch switches on, so changing one here needs the matching
        // case changed too.
        nextRule.setId(1);
        nextRule.setClickable(true);
        nextRule.setOnTouchListener(this);
        addView(nextRule);

        prevRule = new ImageView(mContext);
        prevRule.setImageDrawable(getResources().getDrawable(R.drawable.prev));
        prevRule.setLayoutParams(getParamsRelative(52, 64, 2, 360));
        prevRule.setScaleType(ImageView.ScaleType.FIT_CENTER);
        prevRule.setId(2);
        prevRule.setClickable(true);
        // Hidden at first to match the pager's starting page 0.
        prevRule.setVisibility(View.GONE);
        prevRule.setOnTouchListener(this);
        addView(prevRule);

        backRules = new ImageView(mContext);
        backRules.setImageDrawable(getResources().getDrawable(
                R.drawable.back_add_pattern_tn5));
        backRules.setLayoutParams(getParamsRelative(180, 100, 450, 623));
        backRules.setScaleType(ImageView.ScaleType.FIT_CENTER);
        backRules.setId(3);
        backRules.setClickable(true);
        backRules.setOnTouchListener(this);
        addView(backRules);

    }

    /**
     * Returning true claims the gesture, so the ACTION_UP that restores the back button's image is
     * delivered after the ACTION_DOWN.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case 1:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Moves on press rather than release; from page 0, getItem(+1) gives page 1.
                    myPager.setCurrentItem(getItem(+1), true);
                }
                break;
            case 2:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    myPager.setCurrentItem(getItem(-1), true);
                }
                break;
            case 3:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // The pressed image stays until ACTION_UP, and the activity is started and
                    // finished on the same press.
                    backRules.setImageDrawable(getResources().getDrawable(
                            R.drawable.back_add_patternon));
                    Intent backToAddPatterns = new Intent(
                            mContext.getApplicationContext(),
                            AddPatternsActivity.class);
                    mContext.startActivity(backToAddPatterns);
                    // Finishing removes the help screen from the back stack, so going back from
                    // AddPatternsActivity does not return here.
                    mContext.finish();
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    backRules.setImageDrawable(getResources().getDrawable(
                            R.drawable.back_add_pattern_tn5));
                }
                break;
            default:
                break;

        }
        return true;
    }

    /**
     * Gives an offset from the current page, e.g. current page 1 with -1 gives 0; there is no
     * bounds check here.
     */
    private int getItem(int i) {
        return myPager.getCurrentItem() + i;
    }

}
