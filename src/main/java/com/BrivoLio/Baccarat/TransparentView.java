/*
 * Shows a fanned stack of 52 card-back images and a yellow card that the user can drag sideways.
 * Releasing the drag starts a reorder of the cards layout and a 3-second slide of the yellow card.
 * After construction, init must be called. It adds a CustomCardsLayout, computes the drag limits,
 * adds the stack and the yellow card, and installs one touch listener on this whole view. On that
 * listener, a touch-down inside rectYellowCard arms canMove, moves then clamp x between MIN_X and
 * MAX_X, and a touch-up runs the animation and disarms.
 */
package com.BrivoLio.Baccarat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ZalveLor.Baccarat.ZalveLorLayout;
import com.ZalveLor.Baccarat.CustomCardsLayout;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.norrodex.baccarat.R;
import com.norrodex.baccarat.TransparentActivity;

@SuppressLint("NewApi")
public class TransparentView extends ZalveLorLayout {

	ImageView yellowCard = null;
	Resources res = getResources();
	/**
	 * The grab area covers the yellow card's starting box, from 450 to 500 across and 280 to 340
	 * down, passed through getAdjustedValue. The rect is never moved, so later grabs are tested
	 * against the starting position, not where the card now is.
	 */
	private RectF rectYellowCard;
	private boolean canMove = false;
	private float MIN_X;
	private float MAX_X;
	private TransparentActivity mContext;

	public TransparentView(Context context) {
		super(context);
		mContext = (TransparentActivity) context;
	}

	public void init() {
		final CustomCardsLayout cardsRelative = new CustomCardsLayout(mContext);
		LayoutParams pramas = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		addView(cardsRelative, pramas);
		// Horizontal drag limits. Moves are clamped to the range between these two values.
		MIN_X = getAdjustedValue(360, true);
		MAX_X = getAdjustedValue(540, true);
		populateCards(cardsRelative);
		yellowCard = new ImageView(mContext);
		rectYellowCard = new RectF(getAdjustedValue(450, true), getAdjustedValue(280, false),
				getAdjustedValue(500, true), getAdjustedValue(340, false));
		yellowCard.setLayoutParams(getParamsRelative(50, 60, 450, 280));
		yellowCard.setImageDrawable(getResources().getDrawable(R.drawable.yellow_card));
		this.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				System.out.println("inside on touch");
				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:
					if (rectYellowCard.contains(event.getX(), event.getY())) {
						canMove = true;
					}
					break;
				case MotionEvent.ACTION_MOVE:
					if (canMove) {
						float x = event.getX();
						System.out.println("action move initial " + x);
						// For example, if the finger is at x=600 and that is past MAX_X, the card
						// stops at MAX_X instead of following the finger.
						if (x < MIN_X)
							x = MIN_X;
						else if (x > MAX_X)
							x = MAX_X;

						System.out.println("action move  " + x);
						translateByDistance(x);
					}
					break;
				case MotionEvent.ACTION_UP:
					if (canMove) {
						startMainAnimation(cardsRelative);
						RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) yellowCard.getLayoutParams();
						// The right margin grows by the release x minus the grab rect's left edge,
						// each truncated to an int before subtracting.
						params.rightMargin += (int) event.getX() - (int) rectYellowCard.left;
						yellowCard.setLayoutParams(params);
					}
					canMove = false;
					break;
				}
				// Every event is consumed. This keeps the move and up events coming to this
				// listener after a down.
				return true;
			}
		});
		// The yellow card is added last, so it sits above the 52 card backs.
		cardsRelative.addView(yellowCard);
	}

	private void startMainAnimation(CustomCardsLayout cardsRelative) {
		cardsRelative.setPosition(5);
		cardsRelative.setReOrder(true);
		cardsRelative.invalidate();

		AnimatorSet set = new AnimatorSet();

		// Both animators run together for 3000 ms: 100 px left and up by half the card's current
		// height. getHeight() returns an int, so the halving is integer division: a height of 61
		// gives 30.
		set.playTogether(
				ObjectAnimator.ofFloat(yellowCard, "translationX", new float[] { 0.0F, -100.0F }),
				ObjectAnimator.ofFloat(yellowCard, "translationY", new float[] { 0.0F, -yellowCard.getHeight() / 2 })
		);
		set.setDuration(3000).start();

	}

	protected void translateByDistance(float x) {
		// The nineoldandroids ViewHelper.setX sets the view's x position directly, so the card
		// follows each clamped move without a new layout.
		ViewHelper.setX(yellowCard, x);
	}

	public void populateCards(RelativeLayout cardsRelative) {
		Drawable drawable1 = res.getDrawable(R.drawable.bluecard);
		// Each card sits 4 units right of the previous one, from 350 up to 350+51*4=554. Each card
		// is inserted at index 0, beneath the cards already added, so the leftmost card ends up on
		// top.
		for (int i = 0; i < 52; i++) {
			ImageView cardsView = new ImageView(mContext);
			cardsView.setImageDrawable(drawable1);
			cardsView.setLayoutParams(getParamsRelative(50, 60, 350 + i * 4, 250));
			cardsRelative.addView(cardsView, 0);
		}
	}

}
