/*
 * Shows a list of category objects as rows inflated from the tab_item layout, with each row's name
 * and its number of chats. The count is looked up each time a row is bound: a CategoryCounter is
 * opened, asked for the count by the category id, and closed again, so every redraw of a row runs
 * that query.
 */
package com.tools.cat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import org.telegram.messenger.R;

public class CategoryAdapter extends ArrayAdapter<category> {

	Context context;


	public CategoryAdapter(Context context, int resource, List<category> objects) {
		super(context, resource, objects);

		this.context = context;

	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {


		if (convertView == null) {
			LayoutInflater vi;
			vi = LayoutInflater.from(getContext());

			// Recycled views skip this step. Inflating with a null parent means no layout params
			// from the list are applied to the row.
			convertView = vi.inflate(R.layout.tab_item, null);
		}

		category p = getItem(position);

		if (p != null) {

			TextView text = convertView.findViewById(R.id.text);
			TextView chats = convertView.findViewById(R.id.chats);

			if (text != null) {
				text.setText(p.getName());
			}

			CategoryCounter counter = new CategoryCounter(context);
			counter.open();
			// The count fills the localized chats format string. The counter stays open only for
			// this one query.
			chats.setText(String.format(context.getResources().getString(R.string.chats), counter.countChats(p.getId())));
			counter.close();
		}

		return convertView;
	}

}
