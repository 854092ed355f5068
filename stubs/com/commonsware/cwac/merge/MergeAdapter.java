/*
 * Stand-in for the CommonsWare cwac-merge MergeAdapter (not the real library, which no registry
 * serves): a ListAdapter that shows the added views and adapters one after another, in the order
 * they were added. An added view is one row of its own; an added adapter gives all its rows.
 */
package com.commonsware.cwac.merge;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import java.util.ArrayList;

public class MergeAdapter extends BaseAdapter {

	// each piece is a View (one row) or a ListAdapter (its rows)
	private ArrayList<Object> pieces = new ArrayList<Object>();
	// a change in an added adapter is a change of the merged list
	private DataSetObserver childObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			notifyDataSetChanged();
		}

		@Override
		public void onInvalidated() {
			notifyDataSetInvalidated();
		}
	};

	public void addView(View view) {
		pieces.add(view);
		notifyDataSetChanged();
	}

	public void addAdapter(ListAdapter adapter) {
		pieces.add(adapter);
		adapter.registerDataSetObserver(childObserver);
		notifyDataSetChanged();
	}

	private int rowsOf(Object piece) {
		return piece instanceof View ? 1 : ((ListAdapter) piece).getCount();
	}

	// index of the piece that holds the merged position, and the position inside that piece
	private int[] locate(int position) {
		int inPiece = position;
		for (int i = 0; i < pieces.size(); i++) {
			int rows = rowsOf(pieces.get(i));
			if (inPiece < rows) {
				return new int[] { i, inPiece };
			}
			inPiece -= rows;
		}
		throw new IndexOutOfBoundsException("no row at " + position);
	}

	@Override
	public int getCount() {
		int count = 0;
		for (Object piece : pieces) {
			count += rowsOf(piece);
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		int[] at = locate(position);
		Object piece = pieces.get(at[0]);
		return piece instanceof View ? piece : ((ListAdapter) piece).getItem(at[1]);
	}

	@Override
	public long getItemId(int position) {
		int[] at = locate(position);
		Object piece = pieces.get(at[0]);
		return piece instanceof View ? position : ((ListAdapter) piece).getItemId(at[1]);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int[] at = locate(position);
		Object piece = pieces.get(at[0]);
		if (piece instanceof View) {
			return (View) piece;
		}
		return ((ListAdapter) piece).getView(at[1], convertView, parent);
	}

	// each adapter keeps its own view types, shifted past those of the adapters before it;
	// added views are never recycled, so a header is never handed to an adapter as convertView
	@Override
	public int getViewTypeCount() {
		int count = 0;
		for (Object piece : pieces) {
			if (piece instanceof ListAdapter) {
				count += ((ListAdapter) piece).getViewTypeCount();
			}
		}
		return Math.max(count, 1);
	}

	@Override
	public int getItemViewType(int position) {
		int[] at = locate(position);
		int offset = 0;
		for (int i = 0; i < at[0]; i++) {
			if (pieces.get(i) instanceof ListAdapter) {
				offset += ((ListAdapter) pieces.get(i)).getViewTypeCount();
			}
		}
		Object piece = pieces.get(at[0]);
		if (piece instanceof View) {
			return IGNORE_ITEM_VIEW_TYPE;
		}
		int type = ((ListAdapter) piece).getItemViewType(at[1]);
		return type < 0 ? type : offset + type;
	}

	// added views are headers, not items to pick
	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		int[] at = locate(position);
		Object piece = pieces.get(at[0]);
		return !(piece instanceof View) && ((ListAdapter) piece).isEnabled(at[1]);
	}
}
