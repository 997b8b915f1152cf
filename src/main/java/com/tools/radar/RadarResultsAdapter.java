/*
 * RecyclerView adapter that shows one row per Radar entry: the name, the city (with a placeholder
 * when the city is empty) and a badge taken from the numeric sex code. onCreateViewHolder and
 * onBindViewHolder hand off to createItemViewHolder and bindItem, which inflate radar_user_item
 * and fill an ItemViewHolder. The list is kept by reference, so its size at the moment of the call
 * decides getItemCount.
 */
package com.tools.radar;

import android.content.Context;
import android.graphics.Typeface;
import org.telegram.messenger.support.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

import org.telegram.api.Radar;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.R;

public class RadarResultsAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty and is replaced by the constructor's list; a null list passed there would make
     * getItemCount throw.
     */
    private List<Radar> radars = Collections.emptyList();

    ItemClickListener itemClickListener;

    private LayoutInflater inflater;

    public RadarResultsAdapter(Context context, List<Radar> data) {
        // Inflates with the application context, not the context passed in.
        this.inflater = LayoutInflater.from(ApplicationLoader.applicationContext);
        this.radars = data;
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.radar_user_item, parent, false);
        ItemViewHolder viewHolder = new ItemViewHolder(this, view);
        return viewHolder;
    }

    /**
     * Requires position to be inside the list and the entry's city to be non-null. A city of
     * length 0 shows a fixed placeholder instead.
     */
    public void bindItem(ItemViewHolder holder, final int position) {
        String usernameTxt = radars.get(position).getName();
        String cityTxt;
        if (radars.get(position).getCity().length() < 1) {
            cityTxt = "نامعلوم";
        } else {
            cityTxt = radars.get(position).getCity();
        }
        int sexType = radars.get(position).getSex();

        holder.iconView.setText(usernameTxt);
        // Only sex 1 and 2 have a badge.
        holder.badgeView.setText("");
        // Clearing the badge first matters because holders are recycled; without it, a row with
        // sex code 0 or 3 would keep the badge of an earlier row.
        if (sexType == 1) {
            holder.badgeView.setText("مرد");
        }
        if (sexType == 2) {
            holder.badgeView.setText("زن");
        }
        holder.valueView.setText(cityTxt);
        // The same font goes on all six text views, including the title, subtitle and detail
        // views, which bindItem gives no text.
        Typeface font = Typeface.createFromAsset(ApplicationLoader.applicationContext.getAssets(), "fonts/IRANSansMobile.ttf");
        holder.titleView.setTypeface(font);
        holder.subtitleView.setTypeface(font);
        holder.detailView.setTypeface(font);
        holder.badgeView.setTypeface(font);
        holder.iconView.setTypeface(font);
        holder.valueView.setTypeface(font);
    }

    @Override
    public int getItemCount() {
        return radars.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only ItemViewHolder instances.
        ItemViewHolder newViewHolder = (ItemViewHolder) holder;
        bindItem(newViewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder newViewHolder = createItemViewHolder(parent, viewType);
        return newViewHolder;
    }
}
