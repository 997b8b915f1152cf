package com.tools.stickerMaker;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * The editor's text layer.
 */
public class ThumbnailView extends TextView {

    public ThumbnailView(Context context) {
        super(context);
    }

    /**
     * The text is drawn at least size pixels high.
     */
    public void setMinSize(float size) {
        // The text size only ever grows here; a size already larger is kept.
        if (getTextSize() < size) {
            // The size is in pixels, not scaled pixels.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }
}
