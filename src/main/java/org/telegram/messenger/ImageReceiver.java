package org.telegram.messenger;

import android.view.View;

/**
 * How a BackupImageView draws its picture: the corner radius, and whether it shows at all (the
 * photo viewer hides the avatar it opens from while it shows the photo).
 */
public class ImageReceiver {

    private final View parentView;
    private int roundRadius;
    private boolean visible = true;

    public ImageReceiver(View parentView) {
        this.parentView = parentView;
    }

    public int getRoundRadius() {
        return roundRadius;
    }

    public void setRoundRadius(int radius) {
        roundRadius = radius;
        // Redraws the owning view at once so the new radius shows.
        parentView.invalidate();
    }

    public boolean getVisible() {
        return visible;
    }

    /**
     * With invalidate false only the flag changes, and the view keeps its current drawing until
     * something else redraws it.
     */
    public void setVisible(boolean value, boolean invalidate) {
        visible = value;
        if (invalidate) {
            parentView.invalidate();
        }
    }
}
