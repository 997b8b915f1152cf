/*
 * Binds a list of StickerItem bitmaps to image cells of fixed height. Tapping a cell puts that
 * bitmap into SelectedImgActivity's static secondaryImage view.
 */
package com.tools.stickerMaker;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tools.stickerMaker.model.StickerItem;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.support.widget.RecyclerView;

import java.util.ArrayList;

/**
 * A sticker feed's grid of pictures; a tap puts the sticker on the editor's secondary layer.
 */
public class StickerGridAdapter extends RecyclerView.Adapter<StickerGridAdapter.StickerHolder> {

    static class StickerHolder extends RecyclerView.ViewHolder {
        StickerHolder(ImageView view) {
            super(view);
        }
    }

    private final ArrayList<StickerItem> items;
    final String title;
    final int feed;

    /**
     * items may be null (no answer); the callers pass an empty title and their feed's number.
     */
    public StickerGridAdapter(ArrayList<StickerItem> items, String title, int feed) {
        // A null list becomes an empty one, so getItemCount and binding never meet null and the
        // grid simply shows no cells.
        this.items = items != null ? items : new ArrayList<>();
        this.title = title;
        this.feed = feed;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public StickerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(parent.getContext());
        // Each cell fills the row's width at 96dp high, with 8dp of padding on every side of the
        // picture.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtilities.dp(96)));
        view.setPadding(AndroidUtilities.dp(8), AndroidUtilities.dp(8), AndroidUtilities.dp(8), AndroidUtilities.dp(8));
        return new StickerHolder(view);
    }

    @Override
    public void onBindViewHolder(StickerHolder holder, int position) {
        Bitmap bitmap = items.get(position).getBitmap();
        ImageView view = (ImageView) holder.itemView;
        view.setImageBitmap(bitmap);
        // The listener is set again on every bind with the bitmap of that position, so a recycled
        // cell never places the sticker it showed before.
        view.setOnClickListener(v -> SelectedImgActivity.secondaryImage.setImageBitmap(bitmap));
    }
}
