package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A chat in the search's row of frequent chats.
 */
public class HintDialogCell extends FrameLayout {

    public HintDialogCell(Context context) {
        // Has no child views of its own, so update() only asks for a redraw.
        super(context);
    }

    /**
     * Draws the cell again with the current theme.
     */
    public void update() {
        invalidate();
    }
}
