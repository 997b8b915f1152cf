/*
 * Grid or list adapter showing a MediaStore mini thumbnail for each ImageItem. Rows are inflated
 * once and reused through a ThumbnailHolder stored in the view's tag. Each bind queries the
 * thumbnail anew from the item's image id.
 */
package com.tools.stickerMaker;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import org.telegram.messenger.R;

import java.util.ArrayList;

public class ThumbnailAdapter extends BaseAdapter {

    Context context;
    /**
     * Held by reference, so changes to the list show up after the adapter is notified.
     */
    ArrayList<ImageItem> items;
    LayoutInflater inflater = null;
    /**
     * Shared across calls and reset on every getView, so it only holds meaning for the row being
     * bound.
     */
    ThumbnailHolder holder;

    public ThumbnailAdapter(Context context, ArrayList<ImageItem> items) {
        this.items = items;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public ImageItem getItemAt(int position) {
        return this.items.get(position);
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return getItemAt(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are not stable if items are reordered.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            holder = new ThumbnailHolder(this);
            // Inflated with a null parent, so the layout's root layout parameters are not applied.
            view = inflater.inflate(R.layout.activity_thumbnail, null);
            holder.imageView = (ImageView) view.findViewById(R.id.image);
            view.setTag(holder);
        } else {
            holder = (ThumbnailHolder) view.getTag();
        }
        // The thumbnail is fetched synchronously on each bind, including for recycled rows.
        Bitmap bitmap = MediaStore.Images.Thumbnails.getThumbnail(
                context.getContentResolver(), items.get(i).getImageId(),
                MediaStore.Images.Thumbnails.MINI_KIND, null);
        holder.imageView.setImageBitmap(bitmap);

        Log.i("ok...", "" + items.get(i));

        return view;
    }

}
