/*
 * Settings row with a title and a grey detail line under it, on RowCell with a 64dp base and a
 * 16dp divider inset. In single-line mode the detail is ellipsized and RowCell's fixed height
 * stands. In multi-line mode onMeasure measures the detail again with unbounded height and grows
 * the row to fit it. The constructor starts in single-line mode. setMultilineDetail switches modes
 * and requests a layout, so it can be called before or after setTextAndValue.
 */
package org.telegram.ui.Cells;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.LayoutHelper;

/**
 * A row with a name and a grey detail under it: 64dp with one line of detail, or as tall as
 * the detail needs when it is multi-line.
 */
public class TextDetailSettingsCell extends RowCell {

    private final TextView textView;
    private final TextView valueTextView;
    private boolean multiline;

    public TextDetailSettingsCell(Context context) {
        super(context, 64, 16);
        setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
        textView = createText(context, 16, Theme.key_windowBackgroundWhiteBlackText);
        addView(textView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.LEFT | Gravity.TOP, 16, 10, 16, 0));
        valueTextView = new TextView(context);
        valueTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        valueTextView.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteGrayText3));
        addView(valueTextView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.LEFT | Gravity.TOP, 16, 35, 16, 0));
        // This makes the detail single-line and ellipsized from the start, matching multiline's
        // default of false.
        setMultilineDetail(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (multiline) {
            // RowCell measures the fixed height; the detail under its 35dp top is measured again
            // with all its lines.
            measureChildWithMargins(valueTextView, widthMeasureSpec, 0, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
            // The row is the 35dp top offset plus the detail's full height plus 10dp below it,
            // never under 64dp, plus 1px for a divider. For example, a 48dp detail gives 35 + 48 +
            // 10 = 93dp; a 16dp detail gives 61dp, so 64dp is used.
            setMeasuredDimension(getMeasuredWidth(), Math.max(AndroidUtilities.dp(35) + valueTextView.getMeasuredHeight() + AndroidUtilities.dp(10), AndroidUtilities.dp(64)) + (needDivider ? 1 : 0));
        }
    }

    public void setMultilineDetail(boolean value) {
        multiline = value;
        // Both properties switch together: single-line text is cut with an ellipsis, while wrapped
        // text shows in full with no ellipsis.
        valueTextView.setSingleLine(!value);
        valueTextView.setEllipsize(value ? null : TextUtils.TruncateAt.END);
        requestLayout();
    }

    public void setTextAndValue(String text, String value, boolean divider) {
        textView.setText(text);
        valueTextView.setText(value);
        needDivider = divider;
        requestLayout();
        invalidate();
    }
}
