/*
 * Builds a dialog with a bar in the starting colour above a row of fixed colour swatches. A tap on
 * a swatch sends its colour to the listener and closes the dialog.
 */
package com.tools.stickerMaker.colorpicker;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import org.telegram.messenger.AndroidUtilities;

/**
 * A bar of the current colour over a row of colours; a tap on one picks it and closes the dialog.
 */
public class ColorPickerDialog extends Dialog {

    /**
     * There is one swatch per entry, laid out left to right in this order.
     */
    private static final int[] COLORS = {0xffffffff, 0xff000000, 0xffe53935, 0xfffb8c00, 0xfffdd835, 0xff43a047, 0xff1e88e5, 0xff8e24aa};

    public ColorPickerDialog(Context context, int initialColor, OnColorChangedListener listener) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        View current = new View(context);
        current.setBackgroundColor(initialColor);
        // The bar only shows the starting colour; it is not updated when a swatch is picked,
        // because the dialog closes at once.
        layout.addView(current, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AndroidUtilities.dp(24)));
        LinearLayout row = new LinearLayout(context);
        for (int color : COLORS) {
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            // Each loop pass has its own color, so every swatch reports the colour it shows.
            swatch.setOnClickListener(v -> {
                listener.onColorChanged(color);
                dismiss();
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AndroidUtilities.dp(32), AndroidUtilities.dp(32));
            // With its side margins each swatch takes 40dp of row width, so the eight of them make
            // a 320dp row.
            params.setMargins(AndroidUtilities.dp(4), AndroidUtilities.dp(8), AndroidUtilities.dp(4), AndroidUtilities.dp(8));
            row.addView(swatch, params);
        }
        layout.addView(row);
        setContentView(layout);
    }
}
