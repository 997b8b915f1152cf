/*
 * RecyclerView holder for a results row: it looks up six text views by resource id once, and turns
 * a click on the row into a call to the adapter's shared itemClickListener with the row's current
 * adapter position.
 */
package com.tools.radar;

import org.telegram.messenger.support.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.telegram.messenger.R;

public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView titleView;
    public TextView subtitleView;
    public TextView detailView;
    public TextView valueView;
    public TextView iconView;
    public TextView badgeView;
    final RadarResultsAdapter adapter;

    public ItemViewHolder(RadarResultsAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;

        titleView = (TextView) view.findViewById(R.id.item_title);
        subtitleView = (TextView) view.findViewById(R.id.item_subtitle);
        detailView = (TextView) view.findViewById(R.id.item_detail);
        iconView = (TextView) view.findViewById(R.id.item_icon);
        valueView = (TextView) view.findViewById(R.id.item_value);
        badgeView = (TextView) view.findViewById(R.id.item_badge);

        // The whole row view is the click target, so a tap anywhere on it reaches onClick.
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With no listener set on the adapter, taps are ignored; getAdapterPosition can be
        // NO_POSITION (-1) while the item is being removed.
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(v, getAdapterPosition());
        }
    }


}
