/*
 * Adapts a String-to-String map to a ListView, showing each entry's key and value as two text
 * fields in one row layout. The entries are copied into a list once at construction, in the map's
 * iteration order, so position n always maps to the same entry. Later changes to the map are not
 * shown.
 */
package com.SolnoNia.Baccarat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norrodex.baccarat.R;

import java.util.ArrayList;
import java.util.Map;

public class MyListAdap extends BaseAdapter {

	private ArrayList myList;
	private Context cxt;

	public MyListAdap(Map<String, String> listItems, Context cxt) {
		System.out.println("In the constructorsss ................");
		myList = new ArrayList();
		myList.addAll(listItems.entrySet());
		this.cxt = cxt;
	}

	@Override
	public int getCount() {
		return myList.size();
	}

	@Override
	public Map.Entry<String, String> getItem(int pos) {
		System.out.println("In the getItemsss ................");
		return (Map.Entry<String, String>) myList.get(pos);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		{

			// Recycled rows are reused and only their two text fields are rewritten; a row is
			// inflated only when none is passed in.
			if (convertView == null) {
				convertView = LayoutInflater.from(cxt).inflate(R.layout.row,
						null);
			}

			TextView HeaderTx = (TextView) convertView
					.findViewById(R.id.Header_Name);
			TextView ValueTx = (TextView) convertView
					.findViewById(R.id.Header_Value);
			Map.Entry<String, String> item = getItem(pos);
			HeaderTx.setText(item.getKey());
			ValueTx.setText(item.getValue());
			System.out
					.println("The Key and the value pair are ........."
							+ item.getKey() + "  "
							+ item.getValue());

			return convertView;
		}

	}

}
