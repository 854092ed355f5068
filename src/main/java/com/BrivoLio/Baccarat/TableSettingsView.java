/*
 * Builds a settings screen out of image buttons placed on a ZalveLorLayout. The player picks a
 * card colour, a table colour and a deck count, and sets four on/off switches; the choices go to
 * the "settingspref" SharedPreferences file. initViews reads the stored values, then creates each
 * button with its id and its selected or unselected image, and registers this view as its touch
 * listener. onTouch dispatches on that id: taps change only fields and images, and nothing is
 * stored until the save button writes the fields through saveThePreference, opens SettingsActivity
 * and finishes the host activity. The back button leaves the same way but writes nothing.
 */
package com.BrivoLio.Baccarat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.ZalveLor.Baccarat.ZalveLorLayout;
import com.Activity.Baccarat.SettingsActivity;
import com.norrodex.baccarat.R;
import com.norrodex.baccarat.TableSettinsActivity;
import com.teldatia.util.MyApplication;

/**
 * One touch listener serves every child button. The ids set in initViews (1 to 3 and 5 to 20) are
 * the only link between a button and its case in onTouch, so an id changed in one place must be
 * changed in the other.
 */
public class TableSettingsView extends ZalveLorLayout implements View.OnTouchListener {

	/**
	 * The host activity. It is used to create the child views, open the preferences file, and
	 * start or finish activities. The cast in both constructors throws ClassCastException when the
	 * view is built with any other kind of Context.
	 */
	private TableSettinsActivity mContext;

	/**
	 * Card colour swatches. After initViews or a tap on any of them, only the swatch matching the
	 * stored or tapped colour shows its _on image at alpha 180; the others show _off at alpha 255.
	 */
	ImageView cardStyleGreen = null;
	ImageView cardStyleRed   = null;
	ImageView cardStyleBlue  = null;

	/**
	 * Table colour swatches, kept apart from the card swatches: a tap here never changes the card
	 * images or cardStyle.
	 */
	ImageView tableStyleGreen = null;
	ImageView tableStyleRed   = null;
	ImageView tableStyleBlue  = null;

	/**
	 * One button per deck count. The number in each name is the count written under NoOfDecks when
	 * that button is the last one tapped before saving.
	 */
	ImageView noOfDecks1 = null;
	ImageView noOfDecks2 = null;
	ImageView noOfDecks4 = null;
	ImageView noOfDecks6 = null;
	ImageView noOfDecks8 = null;
	ImageView noOfDecks10 = null;
	ImageView noOfDecks12 = null;

	/**
	 * Navigation buttons (save is id 19, back is id 20) and the background music switch (id 18).
	 */
	ImageView back         = null;
	ImageView bgMusic      =null;
	ImageView saveSettings = null;

	/**
	 * Switch buttons whose images show the state held in swipeDeal, squeeze and musicEffects.
	 */
	ImageView swipeToDeal  = null;
	ImageView squeezePlay = null;
	ImageView soundEffects = null ;

	/**
	 * cardStyle and tableStyle hold 1 for green, 2 for red and 3 for blue; noOfDecks holds the
	 * deck count itself. All three stay 0 until their buttons are tapped, and a 0 makes the save
	 * step skip that key, so the stored choice is kept.
	 */
	int cardStyle =0;
	int tableStyle =0;
	int noOfDecks =0;
	/**
	 * Unlike the three fields above, these four are loaded from preferences in initViews, so they
	 * start with the stored switch states. Save writes each of them back unless it is 0.
	 */
	int swipeDeal=0;
	int bgSound=0;
	int musicEffects=0;
	int squeeze=0;		

	/**
	 * Null until initViews opens the file. The save case in onTouch reuses this same instance.
	 */
	SharedPreferences sharedpreferences = null;

	/**
	 * Sets only the background; no buttons exist until initViews is called.
	 */
	public TableSettingsView(Context context) {
		super(context);
		mContext = (TableSettinsActivity) context ;
		setBackgroundResource(R.drawable.bg_txt2);
	}

	/**
	 * Builds the same empty view as the one-argument constructor.
	 */
	public TableSettingsView(Context context,int gameValue) {
		super(context);
		mContext = (TableSettinsActivity) context ;
		setBackgroundResource(R.drawable.bg_txt2);
	}

	/**
	 * NewApi is suppressed because setImageAlpha needs API 16, and each call to it is guarded by
	 * an SDK_INT check. initViews must run once after construction before the screen shows
	 * anything, because every button is created and added here. A second call would add a second
	 * set of buttons on top of the first.
	 */
	@SuppressLint("NewApi")
	public void initViews() {

		sharedpreferences = mContext.getSharedPreferences("settingspref", Context.MODE_PRIVATE); //  if there is no key then by default set 1

		// The sound switches use 1 for on and 2 for off, Squeeze Play and Swipe to Deal 1 for off
		// and 2 for on, as the table reads them; 1 is the default when the key is absent.
		squeeze         =  sharedpreferences.getInt("SqueezePlay",1);
		// Example: on a first run no key exists, so all four fields are 1. Squeeze Play and Swipe
		// to Deal then show their off images, and both sound switches show on.
		swipeDeal       =  sharedpreferences.getInt("Swipe_Toe_Deal",1);
		bgSound           =  sharedpreferences.getInt("BGmusic",1);
		musicEffects     =  sharedpreferences.getInt("SoundEffect",1);


		// Each button follows the same steps: layout from getParamsRelative, image chosen from the
		// stored value, this view as touch listener, an id for onTouch, then addView. The switches
		// share the first two layout arguments 107 and 68.
		squeezePlay     = new ImageView(mContext);    
		squeezePlay.setLayoutParams(getParamsRelative(107, 68, 364, 220));
		squeezePlay.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// These are two separate checks rather than if/else. A stored value other than 1 or 2 sets
		// no image, and the matching case in onTouch then changes neither the field nor the image.
		if (sharedpreferences.getInt("SqueezePlay", 1)==1) {
			squeezePlay.setImageDrawable(getResources().getDrawable(R.drawable.off));
		}
		if (sharedpreferences.getInt("SqueezePlay", 1)==2) {
			squeezePlay.setImageDrawable(getResources().getDrawable(R.drawable.on));
		}
		squeezePlay.setOnTouchListener(this);
		// Id 1 routes taps on this switch to case 1 in onTouch.
		squeezePlay.setId(1);
		addView(squeezePlay);

		saveSettings = new ImageView(mContext);
		saveSettings.setLayoutParams(getParamsRelative(178, 79, 125, 650));        
		saveSettings.setScaleType(ImageView.ScaleType.FIT_CENTER);
		saveSettings.setImageDrawable(getResources().getDrawable(R.drawable.save));
		saveSettings.setOnTouchListener(this);
		// Id 19 is the save case, the only place where preferences are written.
		saveSettings.setId(19);
		addView(saveSettings);

		back = new ImageView(mContext);
		back.setLayoutParams(getParamsRelative(178, 79, 750, 650));        
		back.setScaleType(ImageView.ScaleType.FIT_CENTER);
		back.setImageDrawable(getResources().getDrawable(R.drawable.back_add_patternon));
		back.setOnTouchListener(this);
		// Id 20 is the back case, which leaves the screen without writing.
		back.setId(20);
		addView(back);


		swipeToDeal = new ImageView(mContext);
		swipeToDeal.setLayoutParams(getParamsRelative(107, 68, 855, 220));
		swipeToDeal.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// Same off-for-1, on-for-2 mapping as Squeeze Play, read from the Swipe_Toe_Deal key.
		if (sharedpreferences.getInt("Swipe_Toe_Deal", 1)==1) {
			swipeToDeal.setImageDrawable(getResources().getDrawable(R.drawable.off));
		}
		if (sharedpreferences.getInt("Swipe_Toe_Deal", 1)==2) {
			swipeToDeal.setImageDrawable(getResources().getDrawable(R.drawable.on));
		}

		swipeToDeal.setOnTouchListener(this);
		swipeToDeal.setId(2);
		addView(swipeToDeal);

		soundEffects = new ImageView(mContext);
		soundEffects.setLayoutParams(getParamsRelative(107, 68, 364, 306));
		soundEffects.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// Sound effects use the reverse mapping from the two switches above: 1 shows the on image
		// and 2 shows off.
		if (sharedpreferences.getInt("SoundEffect", 1)==1) {
			soundEffects.setImageDrawable(getResources().getDrawable(R.drawable.on));
		}
		if (sharedpreferences.getInt("SoundEffect", 1)==2) {
			soundEffects.setImageDrawable(getResources().getDrawable(R.drawable.off));
		}
		soundEffects.setOnTouchListener(this);
		soundEffects.setId(3);
		addView(soundEffects);

		cardStyleGreen = new ImageView(mContext);
		cardStyleGreen.setLayoutParams(getParamsRelative(131,59, 63, 420));
		cardStyleGreen.setScaleType(ImageView.ScaleType.FIT_CENTER);

		// Green is selected when CardStyleColor is 1 or absent. The selected swatch is drawn at
		// alpha 180 and the unselected ones at 255, so the chosen colour appears more transparent
		// than the others.
		if(sharedpreferences.getInt("CardStyleColor", 1)==1){

			cardStyleGreen.setImageDrawable(getResources().getDrawable(R.drawable.green_on));
			// setImageAlpha exists from API 16, which is what the SDK_INT > 15 test checks. Older
			// systems fall back to ImageView.setAlpha(int) with the same value.
			if (Build.VERSION.SDK_INT > 15) {
				cardStyleGreen.setImageAlpha(180);
			}else {
				cardStyleGreen.setAlpha(180);
			}
		}else{
			cardStyleGreen.setImageDrawable(getResources().getDrawable(R.drawable.green_off));

			if (Build.VERSION.SDK_INT > 15) {
				cardStyleGreen.setImageAlpha(255);
			}else {
				cardStyleGreen.setAlpha(255);
			}

		}
		cardStyleGreen.setOnTouchListener(this);

		cardStyleGreen.setId(5);

		addView(cardStyleGreen);

		cardStyleRed = new ImageView(mContext);		
		cardStyleRed.setLayoutParams(getParamsRelative(131,59, 202, 420));
		cardStyleRed.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// Red is selected only for a stored 2. With the green test above needing 1 and the blue
		// test below needing 3, any other stored number leaves all three swatches unselected.
		if(sharedpreferences.getInt("CardStyleColor", 1)==2){
			cardStyleRed.setImageDrawable(getResources().getDrawable(R.drawable.red_on));
			if (Build.VERSION.SDK_INT > 15) {
				cardStyleRed.setImageAlpha(180);
			}else {
				cardStyleRed.setAlpha(180);
			}
		}else{
			cardStyleRed.setImageDrawable(getResources().getDrawable(R.drawable.red_off));
			if (Build.VERSION.SDK_INT > 15) {
				cardStyleRed.setImageAlpha(255);
			}else {
				cardStyleRed.setAlpha(255);
			}
		}
		cardStyleRed.setOnTouchListener(this);

		cardStyleRed.setId(6);
		addView(cardStyleRed);

		cardStyleBlue = new ImageView(mContext);		
		cardStyleBlue.setLayoutParams(getParamsRelative(131,59, 342, 420));
		cardStyleBlue .setScaleType(ImageView.ScaleType.FIT_CENTER);
		// Blue is selected for a stored 3. The card swatches share 131 and 59 as the first two
		// layout arguments, with the third stepping by about 140.
		if(sharedpreferences.getInt("CardStyleColor", 1)==3){
			cardStyleBlue.setImageDrawable(getResources().getDrawable(R.drawable.blue_on));
			if (Build.VERSION.SDK_INT > 15) {
				cardStyleBlue.setImageAlpha(180);
			}else {
				cardStyleBlue.setAlpha(180);
			}
		}else{
			cardStyleBlue.setImageDrawable(getResources().getDrawable(R.drawable.blue_off));
			if (Build.VERSION.SDK_INT > 15) {
				cardStyleBlue.setImageAlpha(255);
			}else {
				cardStyleBlue.setAlpha(255);
			}
		}
		cardStyleBlue.setOnTouchListener(this);
		cardStyleBlue.setId(7);
		addView(cardStyleBlue);

		tableStyleGreen= new ImageView(mContext);
		tableStyleGreen.setLayoutParams(getParamsRelative(131,59, 558, 420));
		tableStyleGreen.setScaleType(ImageView.ScaleType.FIT_CENTER);

		// Same scheme as the card swatches, keyed on TableStyleColor with green as the default.
		if(sharedpreferences.getInt("TableStyleColor", 1)==1){
			tableStyleGreen.setImageDrawable(getResources().getDrawable(R.drawable.green_on));
			if (Build.VERSION.SDK_INT > 15) {
				tableStyleGreen.setImageAlpha(180);
			}else {
				tableStyleGreen.setAlpha(180);
			}
		}else{
			tableStyleGreen.setImageDrawable(getResources().getDrawable(R.drawable.green_off));
			if (Build.VERSION.SDK_INT > 15) {
				tableStyleGreen.setImageAlpha(255);
			}else {
				tableStyleGreen.setAlpha(255);
			}
		}
		tableStyleGreen.setOnTouchListener(this);

		tableStyleGreen.setId(8);

		addView(tableStyleGreen);

		tableStyleRed = new ImageView(mContext);		
		tableStyleRed.setLayoutParams(getParamsRelative(131,59, 696, 420));
		tableStyleRed.setScaleType(ImageView.ScaleType.FIT_CENTER);
		if(sharedpreferences.getInt("TableStyleColor", 1)==2){
			tableStyleRed.setImageDrawable(getResources().getDrawable(R.drawable.red_on));
			if (Build.VERSION.SDK_INT > 15) {
				tableStyleRed.setImageAlpha(180);
			}else {
				tableStyleRed.setAlpha(180);
			}
		}else{
			tableStyleRed.setImageDrawable(getResources().getDrawable(R.drawable.red_off));
			if (Build.VERSION.SDK_INT > 15) {
				tableStyleRed.setImageAlpha(255);
			}else {
				tableStyleRed.setAlpha(255);
			}
		}
		tableStyleRed.setOnTouchListener(this);

		tableStyleRed.setId(9);
		addView(tableStyleRed);

		tableStyleBlue = new ImageView(mContext);		
		tableStyleBlue.setLayoutParams(getParamsRelative(131,59, 837, 420));
		tableStyleBlue .setScaleType(ImageView.ScaleType.FIT_CENTER);
		if(sharedpreferences.getInt("TableStyleColor", 1)==3){
			tableStyleBlue.setImageDrawable(getResources().getDrawable(R.drawable.blue_on));
			if (Build.VERSION.SDK_INT > 15) {
				tableStyleBlue.setImageAlpha(180);
			}else {
				tableStyleBlue.setAlpha(180);
			}
		}else{
			tableStyleBlue.setImageDrawable(getResources().getDrawable(R.drawable.blue_off));
			if (Build.VERSION.SDK_INT > 15) {
				tableStyleBlue.setImageAlpha(255);
			}else {
				tableStyleBlue.setAlpha(255);
			}
		}
		tableStyleBlue.setOnTouchListener(this);
		tableStyleBlue.setId(10);
		addView(tableStyleBlue);

		noOfDecks1 = new ImageView(mContext);
		// The seven deck buttons share 80, 49 and 529 as layout arguments; only the third changes,
		// stepping by 53 to 55.
		noOfDecks1.setLayoutParams(getParamsRelative(80, 49, 290, 529));
		noOfDecks1.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// Deck buttons default to 8 when NoOfDecks is absent, so on a first run only noOfDecks8
		// shows its on image. A stored count outside 1, 2, 4, 6, 8, 10 and 12 leaves all seven
		// unselected.
		if(sharedpreferences.getInt("NoOfDecks", 8)==1){
			noOfDecks1.setImageDrawable(getResources().getDrawable(R.drawable.noofdecks1on));
		}else{
			noOfDecks1.setImageDrawable(getResources().getDrawable(R.drawable.noofdecks1));
		}
		noOfDecks1.setOnTouchListener(this);
		noOfDecks1.setId(11);
		addView(noOfDecks1);

		noOfDecks2 = new ImageView(mContext);
		noOfDecks2.setLayoutParams(getParamsRelative(80, 49, 343, 529));
		noOfDecks2.setScaleType(ImageView.ScaleType.FIT_CENTER);
		if(sharedpreferences.getInt("NoOfDecks", 8)==2){
			noOfDecks2.setImageDrawable(getResources().getDrawable(R.drawable.noofdecks2on));
		}else{
			noOfDecks2.setImageDrawable(getResources().getDrawable(R.drawable.noofdecks2));
		}
		noOfDecks2.setOnTouchListener(this);
		noOfDecks2.setId(12);
		addView(noOfDecks2);

		noOfDecks4 = new ImageView(mContext);
		noOfDecks4.setLayoutParams(getParamsRelative(80, 49, 398, 529));
		noOfDecks4.setScaleType(ImageView.ScaleType.FIT_CENTER);
		if(sharedpreferences.getInt("NoOfDecks", 8)==4){
			noOfDecks4.setImageDrawable(getResources().getDrawable(R.drawable.noofdecks4on));
		}else{
			noOfDecks4.setImageDrawable(getResources().getDrawable(R.drawable.noofdecks4));
		}
		noOfDecks4.setOnTouchListener(this);
		noOfDecks4.setId(13);
		addView(noOfDecks4);

		noOfDecks6 = new ImageView(mContext);
		noOfDecks6.setLayoutParams(getParamsRelative(80, 49, 453, 529));
		noOfDecks6.setScaleType(ImageView.ScaleType.FIT_CENTER);
		if(sharedpreferences.getInt("NoOfDecks", 8)==6){
			noOfDecks6.setImageDrawable(getResources().getDrawable(R.drawable.noofdecks6on));
		}else{
			noOfDecks6.setImageDrawable(getResources().getDrawable(R.drawable.noofdecks6));
		}
		noOfDecks6.setOnTouchListener(this);
		noOfDecks6.setId(14);
		addView(noOfDecks6);

		noOfDecks8 = new ImageView(mContext);
		noOfDecks8.setLayoutParams(getParamsRelative(80, 49, 508, 529));
		noOfDecks8.setScaleType(ImageView.ScaleType.FIT_CENTER);
		if(sharedpreferences.getInt("NoOfDecks", 8)==8){
			noOfDecks8.setImageDrawable(getResources().getDrawable(R.drawable.noofdecks8on));
		}else{
			noOfDecks8.setImageDrawable(getResources().getDrawable(R.drawable.noofdecks8));
		}
		noOfDecks8.setOnTouchListener(this);
		noOfDecks8.setId(15);
		addView(noOfDecks8);

		noOfDecks10 = new ImageView(mContext);
		noOfDecks10.setLayoutParams(getParamsRelative(80, 49, 563, 529));
		noOfDecks10.setScaleType(ImageView.ScaleType.FIT_CENTER);
		if(sharedpreferences.getInt("NoOfDecks", 8)==10){
			noOfDecks10.setImageDrawable(getResources().getDrawable(R.drawable.noofdecks10on));
		}else{
			noOfDecks10.setImageDrawable(getResources().getDrawable(R.drawable.noofdecks10));
		}
		noOfDecks10.setOnTouchListener(this);
		noOfDecks10.setId(16);
		addView(noOfDecks10);

		noOfDecks12 = new ImageView(mContext);
		noOfDecks12.setLayoutParams(getParamsRelative(80, 49, 618, 529));
		noOfDecks12.setScaleType(ImageView.ScaleType.FIT_CENTER);
		if(sharedpreferences.getInt("NoOfDecks", 8)==12){
			noOfDecks12.setImageDrawable(getResources().getDrawable(R.drawable.noofdecks12on));
		}else{
			noOfDecks12.setImageDrawable(getResources().getDrawable(R.drawable.noofdecks12));
		}
		noOfDecks12.setOnTouchListener(this);
		noOfDecks12.setId(17);
		addView(noOfDecks12);


		bgMusic = new ImageView(mContext);
		bgMusic.setLayoutParams(getParamsRelative(107, 68, 855, 306));
		// Uses else-if with the same 1-on, 2-off mapping as sound effects. A stored value outside
		// 1 and 2 leaves the button with no image.
		if(sharedpreferences.getInt("BGmusic", 1)==1){
			bgMusic.setImageDrawable(getResources().getDrawable(R.drawable.on));
		}else if(sharedpreferences.getInt("BGmusic", 1)==2){
			bgMusic.setImageDrawable(getResources().getDrawable(R.drawable.off));
		}
		bgMusic.setScaleType(ImageView.ScaleType.FIT_CENTER);
		bgMusic.setOnTouchListener(this);
		// Id 18 routes to case 18, which also drives the music player on each tap.
		bgMusic.setId(18);
		addView(bgMusic);
	}

	/**
	 * Every case acts on ACTION_DOWN, so a tap takes effect when the finger lands. Any other
	 * action changes nothing except the image resets in cases 19 and 20. Returning false leaves
	 * the event unconsumed, so the view's own onTouchEvent still runs. NewApi is suppressed here
	 * for the guarded setImageAlpha calls.
	 */
	@SuppressLint("NewApi")
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// Ids not listed, including 4, fall out of the switch with no effect.
		switch (v.getId()) {         

		case 1:
			if(event.getAction()==MotionEvent.ACTION_DOWN){
				System.out.println("Squeeze press ;;;;;;;;;;;;;;;;;;;;;;");
				// Example: squeeze read as 1 shows off. One tap makes it 2 with the on image, and
				// a second tap returns it to 1. Save writes the field, not the image.
				if(squeeze==1){  //if already off turn it to on
					squeezePlay.setImageDrawable(getResources().getDrawable(R.drawable.on));
					squeeze=2;
				}else if(squeeze==2){  //if already on turn it to off
					squeezePlay.setImageDrawable(getResources().getDrawable(R.drawable.off));
					squeeze=1;
				}  
			}

			break;
		case 2:          
			if(event.getAction()==MotionEvent.ACTION_DOWN){
				// Same two-state flip as Squeeze Play, stored under Swipe_Toe_Deal on save.
				if(swipeDeal==1){
					swipeToDeal.setImageDrawable(getResources().getDrawable(R.drawable.on));
					swipeDeal=2;
				}else if(swipeDeal==2){
					swipeToDeal.setImageDrawable(getResources().getDrawable(R.drawable.off));
					swipeDeal=1;
				}  

			}
			break;
		case 3:          
			if(event.getAction()==MotionEvent.ACTION_DOWN){
				// Sound effects flip in the reverse sense: 1 shows on, so a tap from 1 to 2 shows
				// off.
				if(musicEffects==1){
					soundEffects.setImageDrawable(getResources().getDrawable(R.drawable.off));
					musicEffects=2;
				}else if(musicEffects==2){
					soundEffects.setImageDrawable(getResources().getDrawable(R.drawable.on));
					musicEffects=1;
				}  

			}
			break;

		// Card colour cases 5 to 7 each set cardStyle and redraw all three swatches with matching
		// alphas, so the previous choice is cleared whatever it was. Tapping the already chosen
		// swatch just redraws the same state.
		case 5:
			if(event.getAction()==MotionEvent.ACTION_DOWN){				
				cardStyle=1;

				cardStyleBlue.setImageDrawable(getResources().getDrawable(R.drawable.blue_off));
				cardStyleGreen.setImageDrawable(getResources().getDrawable(R.drawable.green_on));
				cardStyleRed.setImageDrawable(getResources().getDrawable(R.drawable.red_off));

				if (Build.VERSION.SDK_INT > 15) {
					cardStyleGreen.setImageAlpha(180);
					cardStyleRed.setImageAlpha(255);
					cardStyleBlue.setImageAlpha(255);

				}else {
					cardStyleGreen.setAlpha(180);
					cardStyleRed.setAlpha(255);
					cardStyleBlue.setAlpha(255);
				}

			}

			break;
		case 6: 
			if(event.getAction()==MotionEvent.ACTION_DOWN){		
				cardStyle=2;

				cardStyleBlue.setImageDrawable(getResources().getDrawable(R.drawable.blue_off));

				cardStyleGreen.setImageDrawable(getResources().getDrawable(R.drawable.green_off));

				cardStyleRed.setImageDrawable(getResources().getDrawable(R.drawable.red_on));


				if (Build.VERSION.SDK_INT > 15) {
					cardStyleGreen.setImageAlpha(255);
					cardStyleRed.setImageAlpha(180);
					cardStyleBlue.setImageAlpha(255);

				}else {
					cardStyleGreen.setAlpha(255);
					cardStyleRed.setAlpha(180);
					cardStyleBlue.setAlpha(255);
				}


			}
			break;
		case 7:     
			if(event.getAction()==MotionEvent.ACTION_DOWN){    
				cardStyle=3;

				cardStyleBlue.setImageDrawable(getResources().getDrawable(R.drawable.blue_on));
				cardStyleGreen.setImageDrawable(getResources().getDrawable(R.drawable.green_off));
				cardStyleRed.setImageDrawable(getResources().getDrawable(R.drawable.red_off));
				if (Build.VERSION.SDK_INT > 15) {
					cardStyleGreen.setImageAlpha(255);
					cardStyleRed.setImageAlpha(255);
					cardStyleBlue.setImageAlpha(180);

				}else {
					cardStyleGreen.setAlpha(255);
					cardStyleRed.setAlpha(255);
					cardStyleBlue.setAlpha(180);
				}

			}
			break;  

		// Table colour cases 8 to 10 mirror the card cases: green, red and blue store 1, 2 and 3
		// in tableStyle.
		case 8:
			if(event.getAction()==MotionEvent.ACTION_DOWN){				
				tableStyle=1;
				tableStyleGreen.setImageDrawable(getResources().getDrawable(R.drawable.green_on));
				tableStyleRed.setImageDrawable(getResources().getDrawable(R.drawable.red_off));
				tableStyleBlue.setImageDrawable(getResources().getDrawable(R.drawable.blue_off));

				if (Build.VERSION.SDK_INT > 15) {
					tableStyleGreen.setImageAlpha(180);
					tableStyleRed.setImageAlpha(255);
					tableStyleBlue.setImageAlpha(255);

				}else {
					tableStyleGreen.setAlpha(180);
					tableStyleRed.setAlpha(255);
					tableStyleBlue.setAlpha(255);
				}

			}

			break;
		case 9: 
			if(event.getAction()==MotionEvent.ACTION_DOWN){		
				tableStyle=2;
				tableStyleGreen.setImageDrawable(getResources().getDrawable(R.drawable.green_off));
				tableStyleRed.setImageDrawable(getResources().getDrawable(R.drawable.red_on));
				tableStyleBlue.setImageDrawable(getResources().getDrawable(R.drawable.blue_off));

				if (Build.VERSION.SDK_INT > 15) {
					tableStyleGreen.setImageAlpha(255);
					tableStyleRed.setImageAlpha(180);
					tableStyleBlue.setImageAlpha(255);

				}else {
					tableStyleGreen.setAlpha(255);
					tableStyleRed.setAlpha(180);
					tableStyleBlue.setAlpha(255);
				}


			}
			break;
		case 10:     
			if(event.getAction()==MotionEvent.ACTION_DOWN){    
				tableStyle=3;
				tableStyleGreen.setImageDrawable(getResources().getDrawable(R.drawable.green_off));
				tableStyleRed.setImageDrawable(getResources().getDrawable(R.drawable.red_off));
				tableStyleBlue.setImageDrawable(getResources().getDrawable(R.drawable.blue_on));

				if (Build.VERSION.SDK_INT > 15) {
					tableStyleGreen.setImageAlpha(255);
					tableStyleRed.setImageAlpha(255);
					tableStyleBlue.setImageAlpha(180);

				}else {
					tableStyleGreen.setAlpha(255);
					tableStyleRed.setAlpha(255);
					tableStyleBlue.setAlpha(180);
				}
			}

			break;

		// Deck cases 11 to 17 redraw all seven buttons, the tapped one with its on image and the
		// rest plain, and store the count itself. For example, id 14 stores 6, not 14.
		case 11:

			if(event.getAction()==MotionEvent.ACTION_DOWN){				
				noOfDecks=1;
				noOfDecks1.setImageDrawable(getResources().getDrawable(R.drawable.noofdecks1on));

				noOfDecks2.setImageDrawable(getResources().getDrawable(R.drawable.noofdecks2));
				noOfDecks4.setImageDrawable(getResources().getDrawable(R.drawable.noofdecks4));
				noOfDecks6.setImageDrawable(getResources().getDrawable(R.drawable.noofdecks6));
				noOfDecks8.setImageDrawable(getResources().getDrawable(R.drawable.noofdecks8));
				noOfDecks10.setImageDrawable(getResources().getDrawable(R.drawable.noofdecks10));
				noOfDecks12.setImageDrawable(getResources().getDrawable(R.drawable.noofdecks12));
			}

			break;
		case 12: 
			if(event.getAction()==MotionEvent.ACTION_DOWN){		
				noOfDecks=2;

				noOfDecks2.setImageDrawable(getResources().getDrawable(R.drawable.noofdecks2on));
				noOfDecks1.setImageDrawable(getResources().getDrawable(R.drawable.noofdecks1));
				noOfDecks4.setImageDrawable(getResources().getDrawable(R.drawable.noofdecks4));
				noOfDecks6.setImageDrawable(getResources().getDrawable(R.drawable.noofdecks6));
				noOfDecks8.setImageDrawable(getResources().getDrawable(R.drawable.noofdecks8));
				noOfDecks10.setImageDrawable(getResources().getDrawable(R.drawable.noofdecks10));
				noOfDecks12.setImageDrawable(getResources().getDrawable(R.drawable.noofdecks12));
			}
			break;
		case 13:     
			if(event.getAction()==MotionEvent.ACTION_DOWN){    
				noOfDecks=4;
				noOfDecks2.setImageDrawable(getResources().getDrawable(R.drawable.noofdecks2));
				noOfDecks1.setImageDrawable(getResources().getDrawable(R.drawable.noofdecks1));
				noOfDecks4.setImageDrawable(getResources().getDrawable(R.drawable.noofdecks4on));
				noOfDecks6.setImageDrawable(getResources().getDrawable(R.drawable.noofdecks6));
				noOfDecks8.setImageDrawable(getResources().getDrawable(R.drawable.noofdecks8));
				noOfDecks10.setImageDrawable(getResources().getDrawable(R.drawable.noofdecks10));
				noOfDecks12.setImageDrawable(getResources().getDrawable(R.drawable.noofdecks12));
			}
			break;     
		case 14:     
			if(event.getAction()==MotionEvent.ACTION_DOWN){    
				noOfDecks=6;

				noOfDecks6.setImageDrawable(getResources().getDrawable(R.drawable.noofdecks6on));
				noOfDecks1.setImageDrawable(getResources().getDrawable(R.drawable.noofdecks1));
				noOfDecks2.setImageDrawable(getResources().getDrawable(R.drawable.noofdecks2));
				noOfDecks4.setImageDrawable(getResources().getDrawable(R.drawable.noofdecks4));
				noOfDecks8.setImageDrawable(getResources().getDrawable(R.drawable.noofdecks8));
				noOfDecks10.setImageDrawable(getResources().getDrawable(R.drawable.noofdecks10));
				noOfDecks12.setImageDrawable(getResources().getDrawable(R.drawable.noofdecks12));
			}
			break;        
		case 15:     
			if(event.getAction()==MotionEvent.ACTION_DOWN){    
				noOfDecks=8;
				noOfDecks8.setImageDrawable(getResources().getDrawable(R.drawable.noofdecks8on));
				noOfDecks1.setImageDrawable(getResources().getDrawable(R.drawable.noofdecks1));
				noOfDecks2.setImageDrawable(getResources().getDrawable(R.drawable.noofdecks2));
				noOfDecks4.setImageDrawable(getResources().getDrawable(R.drawable.noofdecks4));
				noOfDecks6.setImageDrawable(getResources().getDrawable(R.drawable.noofdecks6));
				noOfDecks10.setImageDrawable(getResources().getDrawable(R.drawable.noofdecks10));
				noOfDecks12.setImageDrawable(getResources().getDrawable(R.drawable.noofdecks12));
			}
			break;   
		case 16: 
			if(event.getAction()==MotionEvent.ACTION_DOWN){		
				noOfDecks=10;
				noOfDecks10.setImageDrawable(getResources().getDrawable(R.drawable.noofdecks10on));
				noOfDecks1.setImageDrawable(getResources().getDrawable(R.drawable.noofdecks1));
				noOfDecks2.setImageDrawable(getResources().getDrawable(R.drawable.noofdecks2));
				noOfDecks4.setImageDrawable(getResources().getDrawable(R.drawable.noofdecks4));
				noOfDecks6.setImageDrawable(getResources().getDrawable(R.drawable.noofdecks6));
				noOfDecks8.setImageDrawable(getResources().getDrawable(R.drawable.noofdecks8));
				noOfDecks12.setImageDrawable(getResources().getDrawable(R.drawable.noofdecks12));
			}
			break;   

		case 17: 
			if(event.getAction()==MotionEvent.ACTION_DOWN){		
				noOfDecks=12;
				noOfDecks12.setImageDrawable(getResources().getDrawable(R.drawable.noofdecks12on));
				noOfDecks1.setImageDrawable(getResources().getDrawable(R.drawable.noofdecks1));
				noOfDecks2.setImageDrawable(getResources().getDrawable(R.drawable.noofdecks2));
				noOfDecks4.setImageDrawable(getResources().getDrawable(R.drawable.noofdecks4));
				noOfDecks6.setImageDrawable(getResources().getDrawable(R.drawable.noofdecks6));
				noOfDecks8.setImageDrawable(getResources().getDrawable(R.drawable.noofdecks8));
				noOfDecks10.setImageDrawable(getResources().getDrawable(R.drawable.noofdecks10));
			}
			break;   
		// Background music takes effect at once: MyApplication.StopPlayer or StartPlayer is called
		// on the tap itself, while the BGmusic key changes only when save is pressed.
		case 18:          
			if(event.getAction()==MotionEvent.ACTION_DOWN){
				if(bgSound==1){
					bgSound=2;
					bgMusic.setImageDrawable(getResources().getDrawable(R.drawable.off));
					MyApplication.StopPlayer();
				}else if(bgSound==2){
					bgSound=1;
					bgMusic.setImageDrawable(getResources().getDrawable(R.drawable.on));
					MyApplication.StartPlayer();
				}
			}
			break;   

		case 19:     

			// Example: the player taps only the 6-deck button and the red table swatch. noOfDecks
			// is 6 and tableStyle is 2, so both keys are written. cardStyle is still 0, so
			// CardStyleColor keeps its stored value, and the four switch fields are written back
			// whether changed or not.
			if(event.getAction()==MotionEvent.ACTION_DOWN){
				System.out.println("The value for squeeze is "+squeeze);
				saveSettings.setImageDrawable(getResources().getDrawable(R.drawable.save_pattern_on));
				if(noOfDecks!=0){
					saveThePreference(sharedpreferences,"NoOfDecks", noOfDecks);
				}
				if(tableStyle!=0){
					saveThePreference(sharedpreferences,"TableStyleColor", tableStyle);

				}
				if(cardStyle!=0){
					saveThePreference(sharedpreferences,"CardStyleColor", cardStyle);

				}

				if(swipeDeal!=0){
					saveThePreference(sharedpreferences,"Swipe_Toe_Deal", swipeDeal);

				}

				if(bgSound!=0){
					saveThePreference(sharedpreferences,"BGmusic", bgSound);

				}

				if(squeeze!=0){
					saveThePreference(sharedpreferences,"SqueezePlay",squeeze);

				}
				if(musicEffects!=0){
					saveThePreference(sharedpreferences,"SoundEffect",musicEffects);

				}
				// Each saveThePreference call above has already committed before SettingsActivity
				// is started with request code 1. This activity is then finished, so saving also
				// leaves the screen.
				Intent i_saveSettings = new Intent(mContext.getApplicationContext(),SettingsActivity.class);	
				mContext.startActivityForResult(i_saveSettings, 1);
				mContext.finish();
			}
			if(event.getAction()==MotionEvent.ACTION_UP){
				saveSettings.setImageDrawable(getResources().getDrawable(R.drawable.save));
			}
			break;
		case 20:
			// No field is written here, so colour, deck and switch taps made on this screen are
			// dropped. A music switch tap has already called the player method, though, and that
			// is not undone.
			if(event.getAction()==MotionEvent.ACTION_DOWN){
				back.setImageDrawable(getResources().getDrawable(R.drawable.back_add_patternon));
				Intent i_back = new Intent(mContext.getApplicationContext(),SettingsActivity.class);	
				mContext.startActivityForResult(i_back, 1);
				mContext.finish();
			}
			if(event.getAction()==MotionEvent.ACTION_UP){
				back.setImageDrawable(getResources().getDrawable(R.drawable.back_add_patternon));
			}
			break;   
		}

		return false;
	}

	/**
	 * Opens a new editor and commits one int per call, so a full save makes up to seven separate
	 * synchronous writes. The boolean result of commit is discarded. The parameter has the same
	 * name as the field it is passed.
	 */
	private void saveThePreference(SharedPreferences sharedpreferences,String Key,int Value)
	{
		SharedPreferences.Editor editor = sharedpreferences.edit();
		editor.putInt(Key, Value);
		editor.commit();
	}


}
