package com.ZalveLor.Baccarat;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * Holds the fanned cards. Once reordered, its last child is drawn at the set drawing position, so
 * it shows slid in among the cards instead of on top of them.
 */
public class CustomCardsLayout extends RelativeLayout {

	private int position;
	private boolean reOrder = false;

	public CustomCardsLayout(Context context) {
		super(context);
		// Without this the layout never calls getChildDrawingOrder.
		setChildrenDrawingOrderEnabled(true);
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setReOrder(boolean reOrder) {
		this.reOrder = reOrder;
	}

	@Override
	protected int getChildDrawingOrder(int childCount, int i) {
		// With 4 children and position 1, the order is 0, 3, 1, 2: the last card is drawn second,
		// under children 1 and 2. position must be 0 or more. A position at or past the last index
		// leaves the order unchanged.
		if (!reOrder) {
			return i;
		}
		// The last child takes the drawing slot at position; the children from there on move one
		// slot later.
		if (i == position) {
			return childCount - 1;
		}
		if (i > position) {
			return i - 1;
		}
		return i;
	}
}
