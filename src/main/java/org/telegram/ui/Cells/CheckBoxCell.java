package org.telegram.ui.Cells;

import android.content.Context;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.TextView;

import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.LayoutHelper;

/**
 * A 48dp row of a dialog: a check box, its text, and an optional grey value on the right. The
 * box takes no touches; the row's click listener calls setChecked.
 */
public class CheckBoxCell extends RowCell {

    private final TextView textView;
    private final TextView valueTextView;
    private final CheckBox checkBox;

    /** type 0 is the dialog row, the only style the app uses. */
    public CheckBoxCell(Context context, int type) {
        // The row is 48dp tall, and its divider starts at 56dp, under the text rather than the
        // box.
        super(context, 48, 56);
        checkBox = new CheckBox(context);
        // Without these, the box would take the tap and toggle itself without the row's click
        // listener hearing of it.
        checkBox.setClickable(false);
        checkBox.setFocusable(false);
        addView(checkBox, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.LEFT | Gravity.CENTER_VERTICAL, 12, 0, 0, 0));
        textView = createText(context, 16, Theme.key_dialogTextBlack);
        textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        // The text starts at 56dp to clear the box placed 12dp from the left.
        addView(textView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.LEFT, 56, 0, 16, 0));
        valueTextView = createText(context, 16, Theme.key_windowBackgroundWhiteGrayText3);
        valueTextView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        addView(valueTextView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.MATCH_PARENT, Gravity.RIGHT, 16, 0, 16, 0));
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    public void setText(CharSequence text, String value, boolean checked, boolean divider) {
        textView.setText(text);
        valueTextView.setText(value);
        checkBox.setChecked(checked);
        // The divider adds 1px to the measured height, so a layout pass is needed as well as a
        // redraw.
        needDivider = divider;
        requestLayout();
        invalidate();
    }

    public void setChecked(boolean checked, boolean animated) {
        checkBox.setChecked(checked);
        if (!animated) {
            // Puts the box straight into its new look, with no animation.
            checkBox.jumpDrawablesToCurrentState();
        }
    }
}
