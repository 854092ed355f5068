/*
 * Plays the baccarat table's view animations with optional sound effects, and keeps the hand
 * scoring and balance deduction. These cover dealing cards, moving and clearing chips, flipping
 * cards and pulsing messages. Two static preference handles are shared: Myprefs holds the sound
 * and card-style settings and tableStatPrefs holds the balance. Only dealCardPlayer,
 * collectBonusAnim, tapToSelect and amtToBeBet load them, so one of those must run before any
 * method that only reads them. Most methods start an AnimatorSet and attach a listener whose end
 * callback removes the view from the table or snaps it back to its start.
 */
package com.SolnoNia.Baccarat;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.BrivoLio.Baccarat.TablePlayView;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.norrodex.baccarat.R;

public class GamePlay {

	/**
	 * Holds the infinite coin pulse of CoinsAnim so CoinsAnimEnd can end it; each call adds another
	 * listener to it.
	 */
	static AnimatorSet set = new AnimatorSet();
	/**
	 * Settings from "settingspref"; read for SoundEffect and CardStyleColor. Loaded by
	 * dealCardPlayer, collectBonusAnim and tapToSelect; UpdateAmt, UpdateAmtLoss, winningAnim,
	 * chipsBet and flipCard only read it.
	 */
	static SharedPreferences Myprefs = null;
	/**
	 * Balance store from "MyTimerPref" under the key MaxAmtGiven. Loaded by collectBonusAnim and
	 * amtToBeBet, and read without loading by UpdateAmt and UpdateAmtLoss.
	 */
	static SharedPreferences tableStatPrefs = null;
	/**
	 * Card sound player for the latest dealCardPlayer or flipCard call on this instance; each call
	 * replaces it.
	 */
	MediaPlayer mp = null;
	/**
	 * Lets go of a sound player once its clip has played.
	 */
	public static final MediaPlayer.OnCompletionListener releaseOnCompletion = new MediaPlayer.OnCompletionListener() {
		@Override
		public void onCompletion(MediaPlayer mp) {
			mp.release();
		}
	};

	/**
	 * Slides a card from offset (x, -y) at 0.3 scale into its place at full size over 800 ms while
	 * the croupier plays a dealing frame animation. The card sound plays only when SoundEffect is
	 * 1.
	 */
	public void dealCardPlayer(ImageView view, final ImageView croupier,
			final Context mContext, int x, int y) {
		Myprefs = mContext.getSharedPreferences("settingspref", mContext.MODE_PRIVATE);
		mp = MediaPlayer.create(mContext, R.raw.card);
		if (Myprefs.getInt("SoundEffect", 1) == 1) {
			mp.setOnCompletionListener(releaseOnCompletion);
			mp.start();
		} 
		else {
			mp.release();
		}
		// CardStyleColor 1, 2 or 3 picks the frame set. For any other value, the croupier's
		// existing drawable is used, and the cast below needs it to already be an
		// AnimationDrawable.
		if (Myprefs.getInt("CardStyleColor", 1) == 1) {

			croupier.setImageDrawable(mContext.getResources().getDrawable(
					R.drawable.spin_animation1));
		} else if (Myprefs.getInt("CardStyleColor", 1) == 2) {

			croupier.setImageDrawable(mContext.getResources().getDrawable(
					R.drawable.spin_animation2));
		} else if (Myprefs.getInt("CardStyleColor", 1) == 3) {

			croupier.setImageDrawable(mContext.getResources().getDrawable(
					R.drawable.spin_animation));
		}

		AnimationDrawable frameanimation = (AnimationDrawable) croupier
				.getDrawable();
		// Passing restart=true makes the frame animation begin again from its first frame on each
		// deal.
		frameanimation.setVisible(false, true);
		frameanimation.start();
		frameanimation.setOneShot(true);
		AnimatorSet set = new AnimatorSet();
		set.playTogether(ObjectAnimator.ofFloat(view, "translationX", x, 0),
				ObjectAnimator.ofFloat(view, "translationY", -y, 0),
				ObjectAnimator.ofFloat(view, "scaleX", 0.3f, 1.0f),
				ObjectAnimator.ofFloat(view, "scaleY", 0.3f, 1.0f)

		);
		set.setDuration(800).start();
		// Made visible after start() so it first shows at the offset start position, not in its
		// final place.
		view.setVisibility(View.VISIBLE);

		set.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {
				mp.release();
			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}
		});
	}

	/**
	 * Moves the chip label by (x, y) over 1500 ms, hides it and snaps it back. The balance text is
	 * refreshed one second later. Needs tableStatPrefs and Myprefs loaded beforehand.
	 */
	public static void UpdateAmt(final TextView view, final Context mContext,
			final int x, final int y, final TextView totalAmt) {
		if (Myprefs.getInt("SoundEffect", 1) == 1) {
			MediaPlayer mp = MediaPlayer.create(mContext,
					R.raw.chipsadding);
			mp.setOnCompletionListener(releaseOnCompletion);
			mp.start();
		}
		AnimatorSet set = new AnimatorSet();
		set.playTogether(
				ObjectAnimator.ofFloat(view, "translationX", 0, x),
				ObjectAnimator.ofFloat(view, "translationY", 0, y)

		);

		set.setDuration(1500).start();
		view.setVisibility(View.VISIBLE);

		set.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {
				view.setVisibility(View.INVISIBLE);
				// The balance shown is the stored MaxAmtGiven, with 1000 when it is absent, e.g.
				// "$9500.0".
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						totalAmt.setText("$"
								+ tableStatPrefs.getFloat("MaxAmtGiven",
										1000f));
					}
				}, 1000);
				// A zero-length set returns the hidden label to its origin so the next call starts
				// from (0, 0) again.
				AnimatorSet set = new AnimatorSet();
				set.playTogether(
						ObjectAnimator.ofFloat(view, "translationX", x, 0),
						ObjectAnimator.ofFloat(view, "translationY", y, 0)
				);
				set.setDuration(0).start();

			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}
		});
	}

	/**
	 * Loss variant: the label shrinks to nothing while moving, over only 100 ms. The balance text
	 * is refreshed at once instead of after a delay.
	 */
	public static void UpdateAmtLoss(final TextView view, final Context mContext,
			final int x, final int y, final TextView totalAmt) {
		if (Myprefs.getInt("SoundEffect", 1) == 1) {
			MediaPlayer mp = MediaPlayer.create(mContext,
					R.raw.chipsadding);
			mp.setOnCompletionListener(releaseOnCompletion);
			mp.start();
		}
		AnimatorSet set = new AnimatorSet();
		set.playTogether(
				ObjectAnimator.ofFloat(view, "translationX", 0, x),
				ObjectAnimator.ofFloat(view, "translationY", 0, y),
				ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 0.0f),
				ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 0.0f)
				

		);
		
		set.setDuration(100).start();
		view.setVisibility(View.VISIBLE);
		

		set.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {
				view.setVisibility(View.INVISIBLE);
				totalAmt.setText("$"
						+ tableStatPrefs.getFloat("MaxAmtGiven",
								1000f));
				// Restores both position and scale, because scale ended at 0 and the next call
				// animates from 1.0.
				AnimatorSet set = new AnimatorSet();
				set.playTogether(
						ObjectAnimator.ofFloat(view, "translationX", x, 0),
						ObjectAnimator.ofFloat(view, "translationY", y, 0),
						ObjectAnimator.ofFloat(view, "scaleX", 0.0f, 1.0f),
						ObjectAnimator.ofFloat(view, "scaleY", 0.0f, 1.0f)
				);
				set.setDuration(0).start();

			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}
		});
	}
	
	/**
	 * Single-value ofFloat animates from the chip's current translation to (x, y). The chip
	 * shrinks to 0.3 over one second and is then removed from the table.
	 */
	public void clearBet(final ImageView view, Context mContext, int x,
			int y, final TablePlayView table) {

		AnimatorSet set = new AnimatorSet();
		set.playTogether(
				ObjectAnimator.ofFloat(view, "translationX", x),
				ObjectAnimator.ofFloat(view, "translationY", y),
				ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 0.3f),
				ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 0.3f)

		);
		set.setDuration(1000).start();
		view.setVisibility(View.VISIBLE);
		set.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {
				table.removeView(view);
			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}
		});

	}
	
	/**
	 * Pulses the view to 1.2 scale, reversing, for 6 passes of 200 ms each (5 repeats), which is
	 * 1200 ms in all. The caller's player is started only when sound is on. It is reset either at
	 * once or at the end, so it must be prepared again before it can replay.
	 */
	public static void winningAnim(final ImageView view, Context mContext, final MediaPlayer mp) {
		if (Myprefs.getInt("SoundEffect", 1) == 1) {
			mp.start();
		}
		else
		{
			mp.reset();
		}
		ObjectAnimator X = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.2f);
		ObjectAnimator Y = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.2f);
		X.setRepeatCount(5);
		X.setRepeatMode(ObjectAnimator.REVERSE);
		Y.setRepeatCount(5);
		Y.setRepeatMode(ObjectAnimator.REVERSE);

		AnimatorSet set = new AnimatorSet();
		set.playTogether(X, Y

		);
		set.setDuration(200).start();
		view.setVisibility(View.VISIBLE);
		set.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {
				mp.reset();
			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}
		});

	}
	
	/**
	 * Same 1200 ms pulse on the text, with both views shown; both are removed from the table once
	 * it ends.
	 */
	public static void winningMsg(final View v, final TextView view, Context mContext, final TablePlayView table) {

		ObjectAnimator X = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.2f);
		ObjectAnimator Y = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.2f);
		X.setRepeatCount(5);
		X.setRepeatMode(ObjectAnimator.REVERSE);
		Y.setRepeatCount(5);
		Y.setRepeatMode(ObjectAnimator.REVERSE);

		AnimatorSet set = new AnimatorSet();
		set.playTogether(X, Y

		);
		set.setDuration(200).start();

		v.setVisibility(View.VISIBLE);
		view.setVisibility(View.VISIBLE);
		set.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {
				table.removeView(v);
				table.removeView(view);
			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}
		});

	}
	
	/**
	 * Same 1200 ms pulse for a message layout, which is removed from the table afterwards.
	 */
	public static void patternMsg(final LinearLayout view, Context mContext, final TablePlayView table) {

		ObjectAnimator X = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.2f);
		ObjectAnimator Y = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.2f);
		X.setRepeatCount(5);
		X.setRepeatMode(ObjectAnimator.REVERSE);
		Y.setRepeatCount(5);
		Y.setRepeatMode(ObjectAnimator.REVERSE);

		AnimatorSet set = new AnimatorSet();
		set.playTogether(X, Y

		);
		set.setDuration(200).start();

		view.setVisibility(View.VISIBLE);
		set.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {
				table.removeView(view);
			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}
		});

	}
	
	/**
	 * Loads both preference handles, then flashes the text green with five 200 ms passes to 1.1
	 * scale (4 repeats). When that ends, it shows the balance (10000 when absent) in white again.
	 */
	public static void collectBonusAnim(final TextView view, Context mContext) {
		tableStatPrefs = mContext.getSharedPreferences(
				"MyTimerPref", mContext.MODE_PRIVATE);
		Myprefs = mContext.getSharedPreferences("settingspref", mContext.MODE_PRIVATE);
		
		view.setTextColor(Color.GREEN);
		ObjectAnimator X = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.1f);
		ObjectAnimator Y = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.1f);
		X.setRepeatCount(4);
		X.setRepeatMode(ObjectAnimator.REVERSE);
		Y.setRepeatCount(4);
		Y.setRepeatMode(ObjectAnimator.REVERSE);

		AnimatorSet set = new AnimatorSet();
		set.playTogether(X, Y

		);
		set.setDuration(200).start();

		set.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {
				view.setText("$"
						+ String.valueOf(tableStatPrefs.getFloat(
								"MaxAmtGiven", 10000f)));
				view.setTextColor(Color.WHITE);
			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}
		});

	}
	/**
	 * Starts an endless 1.1 scale pulse on the shared static set. It runs until CoinsAnimEnd is
	 * called.
	 */
	public static void CoinsAnim(final ImageView view, Context mContext) {
		

		ObjectAnimator X = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.1f);
		ObjectAnimator Y = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.1f);
		X.setRepeatCount(ObjectAnimator.INFINITE);
		X.setRepeatMode(ObjectAnimator.REVERSE);
		Y.setRepeatCount(ObjectAnimator.INFINITE);
		Y.setRepeatMode(ObjectAnimator.REVERSE);

		set.playTogether(X, Y

		);
		set.setDuration(200).start();
		view.setVisibility(View.VISIBLE);

		set.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {
			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}
		});

	}
	/**
	 * Ends the shared set driven by CoinsAnim.
	 */
	public static void CoinsAnimEnd() {
		set.end();

	}
	
	/**
	 * Plays the "place your bet" prompt, using the _ch clip for any DeviceLanguage other than
	 * "en". It then bobs the view 50 px up and down forever at 300 ms per pass. The set is local,
	 * so stopping the bob is left to whoever owns the view.
	 */
	public static void tapToSelect(final ImageView view, Context mContext) {
		Myprefs = mContext.getSharedPreferences("settingspref", mContext.MODE_PRIVATE);
		MediaPlayer mp = null;
		boolean mplug=false;
		if (Myprefs.getInt("SoundEffect", 1) == 1) {
			if (!Myprefs.getString("DeviceLanguage", "en").equals("en")) {
				MediaPlayer mp2 = MediaPlayer.create(mContext,
						R.raw.placeyourbet_ch);
				// MediaPlayer.create returns null when the clip cannot be prepared, so start is
				// skipped in that case.
				if (mp2 != null) {
					mp2.setOnCompletionListener(releaseOnCompletion);
					mp2.start();
				}
	
			} else {
				MediaPlayer ms = MediaPlayer.create(mContext,
						R.raw.placeyourbet);
				if (ms != null) {
					ms.setOnCompletionListener(releaseOnCompletion);
					ms.start();
					
				}
				mplug=true;
			}
		}
		else{
			if(mplug)
			{
				mp.release();
				mplug=false;
			}
		}

		ObjectAnimator X = ObjectAnimator
				.ofFloat(view, "translationY", 0, -50);
		X.setRepeatCount(ObjectAnimator.INFINITE);
		X.setRepeatMode(ObjectAnimator.REVERSE);

		AnimatorSet set = new AnimatorSet();
		set.playTogether(X

		);
		set.setDuration(300).start();
		view.setVisibility(View.VISIBLE);
		set.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {
			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}
		});

	}
	
	/**
	 * Moves a chip from its current translation to (x, y) while it shrinks to 0.6 over 800 ms,
	 * then removes it from the table. When sound is off the caller's player is released, so the
	 * caller must not use it again.
	 */
	public static void chipsBet(final ImageView view, Context mContext, int x,
			int y, final TablePlayView table, final MediaPlayer mp) {
		
		if (Myprefs.getInt("SoundEffect", 1) == 1) {
			mp.start();
		}
		else{
			mp.release();
		}
		
		AnimatorSet set = new AnimatorSet();
		ObjectAnimator transX = ObjectAnimator.ofFloat(view, "translationX",
				x);
		ObjectAnimator transY = ObjectAnimator.ofFloat(view, "translationY",
				y);
		ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f,
				0.6f);
		ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f,
				0.6f);

		set.playTogether(transX, transY, scaleX, scaleY

		);

		set.setDuration(800).start();
		view.setVisibility(View.VISIBLE);

		set.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {
				table.removeView(view);
			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}
		});

	}

	/**
	 * Baccarat point value of a card rank: 10 and above, and 0, score zero. For example, 12 gives
	 * 0 and 7 gives 7.
	 */
	public static int cardValue(int card) {
		int v = card;
		// tens and face cards count as zero
		if (v > 9 || v == 0)
			v = 0;
		return v;
	}

	/**
	 * Adds the card's points to the total already shown in tx (empty counts as 0) and keeps only
	 * the last digit. For example, shown "7" plus an 8 gives 15 % 10 = 5.
	 */
	public int handValue(TextView tx, int cardValue) {
		int v = 0;
		v += cardValue(cardValue);

		if ((tx.getText().toString() != null)
				&& (!tx.getText().toString().equals(""))) {
			v += Integer.parseInt((tx.getText().toString()));
		}
		v %= 10;
		return v;
	}

	/**
	 * Flips a card from its back (rotationY 180) to 360 with a brief 1.2 scale bump over 800 ms.
	 * It then writes the new hand total into tx. Needs Myprefs loaded.
	 */
	public void flipCard(final int cardValue, final TextView tx,
			final ImageView view, final Drawable d, Context mContext) {
		mp = MediaPlayer.create(mContext, R.raw.cardflip);
		if (Myprefs.getInt("SoundEffect", 1) == 1) {
			mp.setOnCompletionListener(releaseOnCompletion);
			mp.start();
		}
		else {
			mp.release();
		}
		AnimatorSet set = new AnimatorSet();
		ObjectAnimator anim = ObjectAnimator.ofFloat(view, "rotationY", 180,
				360);
		ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f,
				1.2f, 1.0f);
		ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f,
				1.2f, 1.0f);
		set.playTogether(anim,scaleX,scaleY);

		set.setDuration(800).start();
		// At 400 ms, halfway through the flip, the card is edge-on at 270 degrees, so the face
		// drawable is swapped in unseen.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				view.setImageDrawable(d);
			}
		}, 400);
		set.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				tx.setText(String.valueOf(handValue(tx, cardValue)));
				// Disabled so the same card cannot be flipped, and its points added, a second
				// time.
				view.setEnabled(false);
			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}
		});

	}
	
	/**
	 * Deducts a chip from the stored balance (default 10000) and returns the new balance. A chip
	 * worth more than the balance is refused: it returns -1 and saves nothing. For example, a
	 * balance of 10000 and a chip of 500 saves and returns 9500.
	 */
	public static float amtToBeBet(final float chipValue,Context mContext){
		float amt=-1;
		tableStatPrefs = mContext.getSharedPreferences(
				"MyTimerPref", mContext.MODE_PRIVATE);
		float avlAmt=tableStatPrefs.getFloat("MaxAmtGiven",
				10000f);
		if(chipValue<=avlAmt)
		{
			amt=avlAmt-chipValue;
			saveThePreferenceFloat(tableStatPrefs,"MaxAmtGiven",amt);
		}
		return amt;
	}
	private static void saveThePreferenceFloat(SharedPreferences sharedpreferences,
			String Key, float Value) {
		SharedPreferences.Editor editor = sharedpreferences.edit();
		editor.putFloat(Key, Value);
		// commit() writes synchronously, so the new balance is stored before amtToBeBet returns.
		editor.commit();
	}
}
