/*
 * Name-and-value settings row on RowCell, 48dp tall (49 with a divider), with the divider 16dp in.
 * Both texts are single-line and ellipsized. The value wraps its content on the right, while the
 * name fills the row; onMeasure then narrows the name so the two never overlap. setTextAndValue
 * hides the value when it is null, and setText relies on that.
 */
package org.telegram.ui.Cells;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.LayoutHelper;

/**
 * A 48dp settings row: the name on the left, its current value in grey on the right.
 */
public class TextSettingsCell extends RowCell {

    private final TextView textView;
    private final TextView valueTextView;

    public TextSettingsCell(Context context) {
        super(context, 48, 16);
        setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
        textView = createText(context, 16, Theme.key_windowBackgroundWhiteBlackText);
        textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        addView(textView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.LEFT, 16, 0, 16, 0));
        valueTextView = createText(context, 16, Theme.key_windowBackgroundWhiteGrayText3);
        valueTextView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        addView(valueTextView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.MATCH_PARENT, Gravity.RIGHT, 16, 0, 16, 0));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // the name gives way to the value
        int width = getMeasuredWidth() - AndroidUtilities.dp(32);
        // The 32dp are the name's 16dp left and right margins. A visible value also takes its own
        // width plus an 8dp gap; for example, a 360dp row with a 100dp value leaves the name 360 -
        // 32 - 108 = 220dp.
        if (valueTextView.getVisibility() == VISIBLE) {
            width -= valueTextView.getMeasuredWidth() + AndroidUtilities.dp(8);
        }
        // Clamped at 0 so a very wide value cannot give a negative spec. The name keeps the height
        // super just measured, and only its width changes.
        textView.measure(MeasureSpec.makeMeasureSpec(Math.max(width, 0), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(textView.getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    public void setText(String text, boolean divider) {
        setTextAndValue(text, null, divider);
    }

    public void setTextAndValue(String text, String value, boolean divider) {
        textView.setText(text);
        valueTextView.setText(value);
        // Only null hides the value; an empty string keeps it visible, so the name still gives up
        // the 8dp gap.
        valueTextView.setVisibility(value != null ? VISIBLE : GONE);
        needDivider = divider;
        requestLayout();
        invalidate();
    }
}
