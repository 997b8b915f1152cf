/*
 * Multi-line text row: the text view wraps its content and the frame follows it, with 12dp of
 * margin above and below and at least 24dp for the text. When the list measures it to its content,
 * an empty row comes to 48dp. setText sets the text and the divider flag together, then redraws.
 * onDraw paints the divider as a 1px line along the bottom, from 16dp in to the right edge.
 */
package org.telegram.ui.Cells;

import android.content.Context;
import android.graphics.Canvas;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.LayoutHelper;

/**
 * A row of text that wraps over as many lines as it needs.
 */
public class TextBlockCell extends FrameLayout {

    private final TextView textView;
    private boolean needDivider;

    public TextBlockCell(Context context) {
        super(context);
        // FrameLayout skips onDraw by default; without this the divider would never be painted.
        setWillNotDraw(false);
        setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        textView.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteBlackText));
        textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        textView.setMinHeight(AndroidUtilities.dp(24));
        addView(textView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.LEFT | Gravity.TOP, 16, 12, 16, 12));
    }

    public void setText(String text, boolean divider) {
        textView.setText(text);
        needDivider = divider;
        // Only a redraw is asked for: here the divider is drawn inside the existing height, unlike
        // RowCell rows, where it adds a pixel.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (needDivider) {
            canvas.drawLine(AndroidUtilities.dp(16), getHeight() - 1, getWidth(), getHeight() - 1, Theme.dividerPaint);
        }
    }
}
