package org.telegram.ui.Components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import org.telegram.messenger.ImageReceiver;

/**
 * Shows a picture filling the view, clipped to rounded corners when a radius is set.
 */
public class BackupImageView extends View {

    private final Path clipPath = new Path();
    private Drawable drawable;
    private final ImageReceiver imageReceiver = new ImageReceiver(this);

    public BackupImageView(Context context) {
        super(context);
    }

    public BackupImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the placeholder: the photo files behind location live on the messenger's server,
     * which is not rebuilt here, so the filter ("50_50", the size asked for) is not applied.
     */
    public void setImage(Object location, String filter, Drawable placeholder) {
        // location and filter are ignored; only the placeholder is kept.
        drawable = placeholder;
        invalidate();
    }

    public void setRoundRadius(int radius) {
        // The radius is stored on the receiver, and onDraw reads it back from there.
        imageReceiver.setRoundRadius(radius);
    }

    public ImageReceiver getImageReceiver() {
        return imageReceiver;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn without a placeholder or while the receiver is not visible.
        if (drawable == null || !imageReceiver.getVisible()) {
            return;
        }
        // save and restore keep the rounded clip from reaching anything drawn after this view.
        canvas.save();
        int roundRadius = imageReceiver.getRoundRadius();
        if (roundRadius > 0) {
            clipPath.reset();
            // Rebuilt on every draw so the clip follows the view's current size.
            clipPath.addRoundRect(0, 0, getWidth(), getHeight(), roundRadius, roundRadius, Path.Direction.CW);
            canvas.clipPath(clipPath);
        }
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
        canvas.restore();
    }
}
