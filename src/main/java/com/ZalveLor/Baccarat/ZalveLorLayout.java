package com.ZalveLor.Baccarat;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * Base of the game's screens. Children are placed on a 1024 x 768 design frame that is scaled to
 * this view's laid-out size, so the helpers give sizes only after the first layout pass.
 */
public class ZalveLorLayout extends RelativeLayout {

	private static final int DESIGN_WIDTH = 1024;
	private static final int DESIGN_HEIGHT = 768;

	public ZalveLorLayout(Context context) {
		super(context);
	}

	/**
	 * Params of the given design size whose left and top margins put the child at the given design
	 * position.
	 */
	public RelativeLayout.LayoutParams getParamsRelative(int width, int height, int left, int top) {
		// On a 1280 x 720 view, a 512 x 384 design size at design position 256, 192 becomes 640 x
		// 360 at 320, 180.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				getAdjustedValue(width, true), getAdjustedValue(height, false));
		params.leftMargin = getAdjustedValue(left, true);
		params.topMargin = getAdjustedValue(top, false);
		return params;
	}

	/**
	 * Scales a design value to pixels, by the width when horizontal and by the height otherwise.
	 */
	public int getAdjustedValue(int value, boolean horizontal) {
		if (horizontal) {
			// On a 1280 x 720 view, a design x of 100 becomes 125 px and a design y of 100 becomes
			// 94, which is 93.75 rounded. The float cast keeps the fraction until rounding. Before
			// layout the size is 0, so every result is 0.
			return Math.round((float) value * getWidth() / DESIGN_WIDTH);
		}
		return Math.round((float) value * getHeight() / DESIGN_HEIGHT);
	}
}
