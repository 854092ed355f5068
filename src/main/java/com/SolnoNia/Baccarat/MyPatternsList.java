package com.SolnoNia.Baccarat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows each saved pattern as one row. A null list, as DataStore gives when nothing is saved,
 * shows as empty.
 */
public class MyPatternsList extends BaseAdapter {

	private ArrayList<String> patterns;
	private Context cxt;

	public MyPatternsList(ArrayList<String> patterns, Context cxt) {
		this.patterns = patterns != null ? patterns : new ArrayList<String>();
		this.cxt = cxt;
	}

	@Override
	public int getCount() {
		return patterns.size();
	}

	@Override
	public String getItem(int pos) {
		return patterns.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		// The position is the id, so ids move when the list changes.
		return pos;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		// A recycled row already has its size and padding; only a new row needs them.
		TextView row = (TextView) convertView;
		if (row == null) {
			row = new TextView(cxt);
			row.setTextSize(24);
			row.setPadding(10, 10, 10, 10);
		}
		// Set every time, since a recycled row still shows the pattern it had before.
		row.setText(getItem(pos));
		return row;
	}
}
