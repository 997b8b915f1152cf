package com.tools.stickerMaker;

import android.widget.ImageView;

/**
 * The views of one ThumbnailAdapter cell.
 */
class ThumbnailHolder {
    final ThumbnailAdapter adapter;
    /**
     * This is set after construction and is null until then.
     */
    ImageView imageView;

    ThumbnailHolder(ThumbnailAdapter adapter) {
        this.adapter = adapter;
    }
}
