package com.norrodex.baccarat;

import static com.Activity.Baccarat.MenuScreensTest.root;
import static com.Activity.Baccarat.MenuScreensTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.BrivoLio.Baccarat.TransparentView;
import com.ZalveLor.Baccarat.CustomCardsLayout;
import com.nineoldandroids.animation.ValueAnimator;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

/** Dragging the yellow card over the fanned deck and letting it go. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land-mdpi")
public class TransparentActivityTest {

	TransparentView view;
	CustomCardsLayout cards;
	View yellow;

	void open() {
		view = (TransparentView) root(start(TransparentActivity.class));
		cards = (CustomCardsLayout) view.getChildAt(0);
		// The yellow card is the last child of the fanned deck.
		yellow = cards.getChildAt(cards.getChildCount() - 1);
	}

	// action at a point of the 1024 x 768 design frame
	void touch(int action, int x, int y) {
		// getAdjustedValue scales a design coordinate to the screen; true for x, false for y.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
				view.getAdjustedValue(x, true), view.getAdjustedValue(y, false), 0));
	}

	// idleFor moves the clock first and then runs what is due, so one animation frame a step
	static void idle(int steps) {
		for (int i = 0; i < steps; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
	}

	@Test
	public void releasedCardIsDrawnInsideTheDeckAndSlides() {
		// animators left running by an earlier test would hold up this one's
		ValueAnimator.clearAllAnimations();
		// Each test builds a fresh activity.
		open();
		// frames wait for the clock instead of moving it, so the animation keeps time
		ShadowChoreographer.setPaused(true);
		// Before a drop, child 5 is drawn at position 5.
		assertEquals(5, cards.getChildDrawingOrder(5));
		touch(MotionEvent.ACTION_DOWN, 475, 310);
		touch(MotionEvent.ACTION_MOVE, 500, 310);
		// While dragged, the card follows the finger's x.
		assertEquals(view.getAdjustedValue(500, true), yellow.getX(), 0.5);
		touch(MotionEvent.ACTION_UP, 500, 310);
		// After release, position 5 draws the yellow card inside the deck and child 5 moves up one
		// place.
		assertEquals(cards.getChildCount() - 1, cards.getChildDrawingOrder(5));
		assertEquals(5, cards.getChildDrawingOrder(6));
		idle(15);
		float half = yellow.getTranslationX();
		// After 1.5 s the slide is only part way.
		assertTrue(half < -10 && half > -90);
		idle(20);
		// By 3.5 s it has settled at -100.
		assertEquals(-100f, yellow.getTranslationX(), 0.01);
	}

	@Test
	public void dragStartsOnlyOnTheCardAndStaysOverTheDeck() {
		open();
		float start = yellow.getX();
		// A touch off the card starts no drag, so the following move and release change nothing.
		touch(MotionEvent.ACTION_DOWN, 100, 100);
		touch(MotionEvent.ACTION_MOVE, 400, 310);
		touch(MotionEvent.ACTION_UP, 400, 310);
		assertEquals(start, yellow.getX(), 0.5);
		assertEquals(5, cards.getChildDrawingOrder(5));
		touch(MotionEvent.ACTION_DOWN, 475, 310);
		touch(MotionEvent.ACTION_MOVE, 900, 310);
		// Drag x is clamped to the design range 360 to 540, over the deck.
		assertEquals(view.getAdjustedValue(540, true), yellow.getX(), 0.5);
		touch(MotionEvent.ACTION_MOVE, 10, 310);
		assertEquals(view.getAdjustedValue(360, true), yellow.getX(), 0.5);
	}
}
