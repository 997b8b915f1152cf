/*
 * Toggle row with a detail line, on RowCell at 64dp (65 with a divider), with the divider inset
 * 16dp. The name sits 10dp from the top and the one-line, ellipsized grey detail 35dp from the
 * top. Both stop 72dp short of the right edge, where the non-clickable switch is centred
 * vertically. setTextAndCheck fills all three views and the divider flag together; setChecked only
 * moves the switch.
 */
package org.telegram.ui.Cells;

import android.content.Context;
import android.view.Gravity;
import android.widget.Switch;
import android.widget.TextView;

import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.LayoutHelper;

/**
 * A 64dp row with a name, a grey line of detail under it and a switch. As in TextCheckCell,
 * the list's item click flips the setting and then calls setChecked.
 */
public class TextDetailCheckCell extends RowCell {

    private final TextView textView;
    private final TextView valueTextView;
    private final Switch checkBox;

    public TextDetailCheckCell(Context context) {
        super(context, 64, 16);
        setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
        textView = createText(context, 16, Theme.key_windowBackgroundWhiteBlackText);
        addView(textView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.LEFT | Gravity.TOP, 16, 10, 72, 0));
        valueTextView = createText(context, 13, Theme.key_windowBackgroundWhiteGrayText3);
        addView(valueTextView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.LEFT | Gravity.TOP, 16, 35, 72, 0));
        checkBox = new Switch(context);
        checkBox.setClickable(false);
        checkBox.setFocusable(false);
        addView(checkBox, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL, 0, 0, 14, 0));
    }

    public void setTextAndCheck(String text, String value, boolean checked, boolean divider) {
        textView.setText(text);
        valueTextView.setText(value);
        checkBox.setChecked(checked);
        needDivider = divider;
        // The divider flag changes RowCell's measured height by 1px, so a new layout is needed,
        // not just a redraw.
        requestLayout();
        invalidate();
    }

    public void setChecked(boolean checked) {
        checkBox.setChecked(checked);
    }
}
