package org.telegram.ui.Components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows a picture filling the view, clipped to rounded corners when a radius is set.
 */
public class BackupImageView extends View {

    private final Path clipPath = new Path();
    private Drawable drawable;
    private int roundRadius;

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
        drawable = placeholder;
        invalidate();
    }

    public void setRoundRadius(int radius) {
        roundRadius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (drawable == null) {
            return;
        }
        canvas.save();
        if (roundRadius > 0) {
            clipPath.reset();
            clipPath.addRoundRect(0, 0, getWidth(), getHeight(), roundRadius, roundRadius, Path.Direction.CW);
            canvas.clipPath(clipPath);
        }
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
        canvas.restore();
    }
}
