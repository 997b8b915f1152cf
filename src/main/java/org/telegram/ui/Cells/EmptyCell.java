/*
 * Blank spacer view whose height is always measured as exactly cellHeight pixels, while its width
 * follows the parent's spec; setHeight replaces that height and asks for a new layout.
 */
package org.telegram.ui.Cells;

import android.content.Context;
import android.view.View;

import org.telegram.messenger.AndroidUtilities;

/**
 * A blank row of a given height in pixels, 8dp until set.
 */
public class EmptyCell extends View {

    private int cellHeight;

    public EmptyCell(Context context) {
        super(context);
        // dp converts 8dp to pixels for this screen, but setHeight takes raw pixels.
        cellHeight = AndroidUtilities.dp(8);
    }

    public void setHeight(int height) {
        cellHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));
    }
}
