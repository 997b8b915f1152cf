package org.telegram.ui.Cells;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;

/**
 * A list row of a fixed height in dp. With needDivider it is 1px taller and draws a divider
 * along its bottom, from dividerLeft dp to the right edge.
 */
abstract class RowCell extends FrameLayout {

    protected boolean needDivider;
    private final int rowHeight;
    private final int dividerLeft;

    RowCell(Context context, int height, int dividerLeft) {
        super(context);
        rowHeight = height;
        this.dividerLeft = dividerLeft;
        // FrameLayout skips onDraw by default; without this, the divider is never drawn.
        setWillNotDraw(false);
    }

    /**
     * A one-line text of the given size in sp and colour, cut with an ellipsis.
     */
    static TextView createText(Context context, int size, String colorKey) {
        TextView textView = new TextView(context);
        // The size is in dip, so the text does not follow the user's font scale.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
        textView.setTextColor(Theme.getColor(colorKey));
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        return textView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, a 72dp row with a divider at density 2 measures 145px.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(rowHeight) + (needDivider ? 1 : 0), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (needDivider) {
            // The divider is drawn on the extra bottom pixel, below the content height.
            canvas.drawLine(AndroidUtilities.dp(dividerLeft), getHeight() - 1, getWidth(), getHeight() - 1, Theme.dividerPaint);
        }
    }
}
