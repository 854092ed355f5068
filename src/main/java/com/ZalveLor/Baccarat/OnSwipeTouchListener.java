package com.ZalveLor.Baccarat;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

/**
 * Touch listener that reports a mainly horizontal fling as a swipe left or right.
 */
public class OnSwipeTouchListener implements OnTouchListener {

	/**
	 * Both thresholds must be exceeded: pixels moved along x, and pixels per second.
	 */
	private static final int SWIPE_DISTANCE_THRESHOLD = 100;
	private static final int SWIPE_VELOCITY_THRESHOLD = 100;

	private final GestureDetector gestureDetector;

	public OnSwipeTouchListener(Context context) {
		gestureDetector = new GestureDetector(context, new GestureListener());
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}

	/**
	 * Both do nothing here. A subclass overrides the directions it handles.
	 */
	public void onSwipeLeft() {
	}

	public void onSwipeRight() {
	}

	private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onDown(MotionEvent e) {
			// Taking the down event is what lets the rest of the gesture, and the fling, arrive.
			return true;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			// A fling can arrive without its starting event.
			if (e1 == null) {
				return false;
			}
			float distanceX = e2.getX() - e1.getX();
			float distanceY = e2.getY() - e1.getY();
			// Mainly horizontal means more travel along x than along y. 150 px right and 40 px
			// down at 500 px/s is a right swipe; 90 px right is not.
			if (Math.abs(distanceX) > Math.abs(distanceY)
					&& Math.abs(distanceX) > SWIPE_DISTANCE_THRESHOLD
					&& Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
				if (distanceX > 0) {
					onSwipeRight();
				} else {
					onSwipeLeft();
				}
				// Returns true only for a swipe, which consumes the fling.
				return true;
			}
			return false;
		}
	}
}
