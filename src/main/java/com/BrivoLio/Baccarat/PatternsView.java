/*
 * Lets the user build a sequence of player and banker results by tapping, shown as overlapping
 * chips, per-side counts and a run-length string, which can be saved to DataStore. The player and
 * banker buttons call addChip and the remove button calls removeChips. Both keep PBKeys,
 * chipViews, counter and the side counts in step, and updatePattern then rebuilds patternString
 * and its label from PBKeys. onTouch handles three buttons: the inverse-detection toggle stored in
 * SharedPreferences under "InverseYesNo", save, and cancel. Save and cancel both open
 * AddPatternsActivity and finish this one. initViews must run once before any of these, since they
 * use the views it creates.
 */
package com.BrivoLio.Baccarat;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ZalveLor.Baccarat.ZalveLorLayout;
import com.Activity.Baccarat.AddPatternsActivity;
import com.Activity.Baccarat.PatternsActivity;
import com.norrodex.baccarat.R;
import com.teldatia.util.DataStore;

import java.util.ArrayList;
import java.util.Stack;

import org.apache.commons.lang3.StringUtils;

public class PatternsView extends ZalveLorLayout implements View.OnTouchListener {
    /**
     * countPlayer plus countBanker always equals counter, which equals PBKeys.size() and
     * chipViews.size(). addChip and removeChips change all four together.
     */
    int countPlayer = 0;
    int countBanker = 0;
    int index = -1;
    /**
     * Chip images in entry order, so pop returns the chip for the last PBKeys entry.
     */
    Stack<ImageView> chipViews = new Stack<ImageView>();
    /**
     * One "P" or "B" per entry, oldest first; updatePattern reads it in this order.
     */
    ArrayList<String> PBKeys = new ArrayList<String>();
    TextView patternText = null;
    /**
     * Scratch array rebuilt by each updatePattern call; slot i holds a run length only where a run
     * starts at entry i, otherwise null.
     */
    String[] runCounts;
    /**
     * Run-length text such as "2-1"; it stays null until the first entry and is what the save
     * button stores.
     */
    String patternString = null;
    ImageView yesNoPattern = null;
    ImageView savePattern = null;
    ImageView cancelPattern = null;
    TextView txt0 = null;
    SharedPreferences pref = null;
    /**
     * Number of entries shown, capped at 17 by addChip; updatePattern loops up to this value
     * rather than PBKeys.size().
     */
    int counter=0;
    /**
     * The constructors cast the context to PatternsActivity, so any other context throws
     * ClassCastException.
     */
    private PatternsActivity mContext;

    public PatternsView(Context context) {
        super(context);
        mContext = (PatternsActivity) context;
        setBackgroundResource(R.drawable.bg_pattern);
        pref = mContext.getSharedPreferences("pref", Context.MODE_PRIVATE);
    }

    /**
     * This constructor never assigns pref. initViews and the inverse toggle dereference null on a
     * view built this way.
     */
    public PatternsView(Context context, int gameValue) {
        super(context);
        mContext = (PatternsActivity) context;
        setBackgroundResource(R.drawable.bg_pattern);
    }

    public void initViews() {
        // Holds the chips left to right; it is final so the click listeners can pass it to
        // addChip.
        final LinearLayout patternsLayout = new LinearLayout(mContext);
        patternsLayout.setLayoutParams(getParamsRelative(780, 93, 126, 214));
        patternsLayout.setId(PatternsActivity.ID_LAYOUT_CHIPS);
        patternsLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(patternsLayout);

        RelativeLayout patternsTextLayout = new RelativeLayout(mContext);
        patternsTextLayout.setLayoutParams(getParamsRelative(770, 61, 126, 519));
        addView(patternsTextLayout);

        // Label row: txt0 at the left, the player count right of it, the banker count right of
        // that, and patternText aligned to the right.
        RelativeLayout.LayoutParams paramsrl0 = new RelativeLayout.LayoutParams(
                android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT,
                android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
        paramsrl0.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        paramsrl0.addRule(RelativeLayout.CENTER_VERTICAL);
        txt0 = new TextView(mContext);
        txt0.setTypeface(null, Typeface.BOLD);
        // Reads the stored toggle: 1 shows "BP", and anything else, including the default 0, shows
        // "PB".
        txt0.setText(pref.getInt("InverseYesNo", 0) == 1 ? "BP" : "PB");
        // txt0 and txt1 need ids because the next views are placed RIGHT_OF them; txt2 has none
        // since nothing is anchored to it.
        txt0.setId(1);
        patternsTextLayout.addView(txt0, paramsrl0);

        RelativeLayout.LayoutParams paramsrl1 = new RelativeLayout.LayoutParams(
                android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT,
                android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
        paramsrl1.addRule(RelativeLayout.RIGHT_OF, txt0.getId());
        paramsrl1.addRule(RelativeLayout.CENTER_VERTICAL);
        // txt1 and txt2 are locals, not fields, so the listeners capture them and hand them to
        // addChip and removeChips as parameters.
        final TextView txt1 = new TextView(mContext);
        txt1.setTypeface(null, Typeface.BOLD);
        txt1.setId(2);
        patternsTextLayout.addView(txt1, paramsrl1);

        RelativeLayout.LayoutParams paramsrl2 = new RelativeLayout.LayoutParams(
                android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT,
                android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
        paramsrl2.addRule(RelativeLayout.RIGHT_OF, txt1.getId());
        paramsrl2.addRule(RelativeLayout.CENTER_VERTICAL);
        final TextView txt2 = new TextView(mContext);
        txt2.setTypeface(null, Typeface.BOLD);
        patternsTextLayout.addView(txt2, paramsrl2);

        RelativeLayout.LayoutParams paramsrl3 = new RelativeLayout.LayoutParams(
                android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT,
                android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
        paramsrl3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        paramsrl3.addRule(RelativeLayout.CENTER_VERTICAL);
        patternText = new TextView(mContext);
        patternText.setTypeface(null, Typeface.BOLD);
        patternsTextLayout.addView(patternText, paramsrl3);

        ImageView playerPattern = new ImageView(mContext);
        playerPattern.setImageDrawable(getResources().getDrawable(
                R.drawable.playerpattern));
        playerPattern.setLayoutParams(getParamsRelative(236,77, 118,338));
        playerPattern.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                addChip(true, patternsLayout,txt1, txt2);
            }
        });
        addView(playerPattern);

        ImageView bankerPattern = new ImageView(mContext);
        bankerPattern.setImageDrawable(getResources().getDrawable(
                R.drawable.bankerpattern));
        bankerPattern.setLayoutParams(getParamsRelative(236,77, 398,338));
        bankerPattern.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                addChip(false, patternsLayout,txt1, txt2);
            }
        });
        addView(bankerPattern);

        ImageView removePattern = new ImageView(mContext);
        removePattern.setImageDrawable(getResources().getDrawable(
                R.drawable.remove));
        removePattern.setLayoutParams(getParamsRelative(236,77,675,338));
        if (counter == 0) {
            removePattern.setClickable(false);
        }
        removePattern.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                removeChips(txt1, txt2);
            }
        });
        addView(removePattern);

        TextView txt3 = new TextView(mContext);
        txt3.setLayoutParams(getParamsRelative(212, 35, 320, 455));
        txt3.setTypeface(null, Typeface.BOLD);
        txt3.setText("DETECT INVERSE");
        addView(txt3);

        yesNoPattern = new ImageView(mContext);
        // The starting image follows the stored toggle the same way txt0 does.
        yesNoPattern.setImageDrawable(getResources().getDrawable(
                pref.getInt("InverseYesNo", 0) == 1 ? R.drawable.yes_on : R.drawable.yes_off));
        yesNoPattern.setLayoutParams(getParamsRelative(160,62,515,443));
        yesNoPattern.setScaleType(ImageView.ScaleType.FIT_CENTER);
        yesNoPattern.setId(PatternsActivity.ID_LAYOUT_YesNO);
        yesNoPattern.setOnTouchListener(this);
        addView(yesNoPattern);

        savePattern = new ImageView(mContext);
        savePattern.setImageDrawable(getResources().getDrawable(R.drawable.save));
        savePattern.setLayoutParams(getParamsRelative(178,79,125,650));
        savePattern.setScaleType(ImageView.ScaleType.FIT_CENTER);
        savePattern.setId(PatternsActivity.ID_LAYOUT_SavePattern);
        savePattern.setOnTouchListener(this);
        addView(savePattern);

        cancelPattern = new ImageView(mContext);
        cancelPattern.setImageDrawable(getResources().getDrawable(
                R.drawable.cancel));
        cancelPattern.setLayoutParams(getParamsRelative(178,79,750,650));
        cancelPattern.setScaleType(ImageView.ScaleType.FIT_CENTER);
        cancelPattern.setId(PatternsActivity.ID_LAYOUT_CancelPattern);
        cancelPattern.setOnTouchListener(this);
        addView(cancelPattern);

    }
    /**
     * isGreen true adds a player entry ("P") and false adds a banker entry ("B"). At most 17
     * entries are allowed: the 18th tap only opens a non-cancelable dialog whose Ok button
     * dismisses it, and all state stays unchanged.
     */
    public void addChip(boolean isGreen, LinearLayout patternsLayout
            ,TextView txt1, TextView txt2) {
        if(counter >= 17) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
            alertDialogBuilder.setTitle("Max Limit for Patterns is 17");
            alertDialogBuilder
                    .setMessage("Click ok to exit!")
                    .setCancelable(false)
                    .setPositiveButton("Ok",new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int id) {
                            dialog.cancel();
                        }
                    });
            alertDialogBuilder.show();
        } else {
        // counter is raised before updatePattern runs so its loop covers the key just added; e.g.
        // with two keys already, counter becomes 3 and PBKeys reaches size 3 before the call.
        counter++;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                getAdjustedValue(50, true), getAdjustedValue(50, false));

        if (isGreen) {
            PBKeys.add("P");
            updatePattern();
            countPlayer++;
            txt1.setText(String.valueOf(countPlayer));
            // The negative left margin makes each chip overlap the one before it. Player chips sit
            // 8 units down and banker chips 38, so the two sides form separate rows.
            params.setMargins(getAdjustedValue(-10, true), getAdjustedValue(8, false), 0, 0);
        } else {
            PBKeys.add("B");
            updatePattern();
            countBanker++;
            txt2.setText(String.valueOf(countBanker));
            params.setMargins(getAdjustedValue(-10, true), getAdjustedValue(38, false), 0, 0);
        }
        ImageView view = new ImageView(mContext);
        if (isGreen) {
            view.setImageDrawable(getResources().getDrawable(
                    R.drawable.player_pts));
            // Pushed in the same order PBKeys grows, which lets removeChips pop the matching chip.
            chipViews.push(view);
        } else {
            view.setImageDrawable(getResources().getDrawable(
                    R.drawable.banker_pts));
            chipViews.push(view);
        }
        view.setLayoutParams(params);
        patternsLayout.addView(view);
        }
    }

    /**
     * Undoes the last entry: the last key decides which side count drops, then the key, its chip
     * and counter are removed together. With no entries it only shows a toast.
     */
    public void removeChips(TextView tx1, TextView tx2) {
        if(counter > 0 ) {
            if(PBKeys.get(PBKeys.size()-1) == "P") {
                countPlayer--;
                tx1.setText(String.valueOf(countPlayer));
            } else {
                countBanker--;
                tx2.setText(String.valueOf(countBanker));
            }

            PBKeys.remove(PBKeys.size()-1);
            ImageView removedView = chipViews.pop();
            removedView.setVisibility(View.GONE);
            ((ViewGroup) removedView.getParent()).removeView(removedView);
            counter--;
            // Called only after both PBKeys and counter have shrunk, because updatePattern indexes
            // PBKeys up to counter and a larger counter would read past the end.
            updatePattern();
        }                else {
            Toast t = Toast.makeText(mContext,"The Pattern is Empty",Toast.LENGTH_LONG);
            t.show();
        }
    }

    // Builds the run lengths of consecutive equal results, e.g. P,P,B -> "2-1"
    public void updatePattern() {
        // Each run writes its length into the slot of its first entry; the other slots stay null
        // and are skipped when joining.
        runCounts = new String[PBKeys.size()];
        int runStart=0;
        ArrayList<String> patternParts=new ArrayList<String>();
        // An empty string never equals "P" or "B", so entry 0 always starts a new run.
        String prevKey="";
        int runLength=1;
        int i;
        for(i=0;i<counter;i++) {
            // Example with P,P,B,B,B,P: slot 0 goes 1 then 2, slot 2 goes 1, 2, 3, and slot 5 gets
            // 1. That gives ["2",null,"3",null,null,"1"] and the string "2-3-1".
            if(prevKey.equals(PBKeys.get(i))) {
                runLength++;
                runCounts[runStart]=String.valueOf(runLength);
            } else if(!prevKey.equals(PBKeys.get(i))){
                runLength = 1;
                runStart = i;
                runCounts[i]=String.valueOf(runLength);
            } else {
                runCounts[i] = null;
            }
            prevKey=PBKeys.get(i);
        }
        for (i=0;i<runCounts.length;i++){
            if(runCounts[i] != null){
                patternParts.add(runCounts[i]);
            }
        }
        // With no entries patternParts is empty, so StringUtils.join yields "" and the label is
        // cleared.
        patternString = StringUtils.join(patternParts, "-");
        patternText.setText(patternString);

    }

    /**
     * Returning false leaves the event to the view's own handling; each case acts only on
     * ACTION_DOWN.
     */
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case PatternsActivity.ID_LAYOUT_YesNO:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // The flag is read from preferences on each press rather than cached.
                    // saveThePreference writes the opposite value, so the label, the image and the
                    // stored flag flip together.
                    if (pref.getInt("InverseYesNo", 0) == 1) {
                        txt0.setText("PB");
                        yesNoPattern.setImageDrawable(getResources().getDrawable(R.drawable.yes_off));
                        saveThePreference(pref, "InverseYesNo", 0);
                    } else {
                        txt0.setText("BP");
                        yesNoPattern.setImageDrawable(getResources().getDrawable(R.drawable.yes_on));
                        saveThePreference(pref, "InverseYesNo", 1);
                    }
                }
                break;
            case PatternsActivity.ID_LAYOUT_SavePattern:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // A missing list is replaced with a new one. patternString is null until the
                    // first chip is added and "" once Remove has emptied it; either way pressing
                    // save stores nothing.
                    ArrayList<String>  userPatterns=DataStore.getUserPattern();
                    if(userPatterns == null)
                    {
                        userPatterns=new ArrayList<String>();
                    }
                    if (patternString != null && !patternString.isEmpty()) {
                        userPatterns.add(patternString);
                        DataStore.setUserPattern(userPatterns);
                    }
                    // Navigates back whether or not anything was stored.
                    Intent addPatternIn = new Intent(mContext, AddPatternsActivity.class);
                    mContext.startActivity(addPatternIn);
                    mContext.finish();
                }
                break;
            case PatternsActivity.ID_LAYOUT_CancelPattern:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Cancel leaves the screen without touching DataStore, so the entries are
                    // discarded.
                    Intent addPatternIn = new Intent(mContext, AddPatternsActivity.class);
                    mContext.startActivity(addPatternIn);
                    mContext.finish();
                }
        }
        return false;
    }

    /**
     * commit writes synchronously and returns only after the write finishes.
     */
    private void saveThePreference(SharedPreferences sharedpreferences, String Key, int Value) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putInt(Key, Value);
        editor.commit();
    }
}
