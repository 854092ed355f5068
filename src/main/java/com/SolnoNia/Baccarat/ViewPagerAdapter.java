package com.SolnoNia.Baccarat;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Pages through the given images, one full-page image a page.
 */
public class ViewPagerAdapter extends PagerAdapter {

	private Context mContext;
	private int[] images;

	/**
	 * next is not used: both pager screens pass their next button before creating it, and
	 * show or hide their arrows themselves when the page changes.
	 */
	public ViewPagerAdapter(Context context, int[] images, ImageView next) {
		mContext = context;
		this.images = images;
	}

	@Override
	public int getCount() {
		return images.length;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView page = new ImageView(mContext);
		// position runs from 0 to images.length - 1, one page for each entry.
		page.setImageResource(images[position]);
		page.setScaleType(ImageView.ScaleType.FIT_XY);
		container.addView(page, 0);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removes the page view so the pager can drop pages it no longer keeps.
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The page view is itself the object instantiateItem returns, so identity is the match.
		return view == object;
	}
}
