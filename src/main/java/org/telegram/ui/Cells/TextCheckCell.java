/*
 * Toggle row on RowCell, 48dp tall, or 49 with a divider, with the divider starting 16dp in. The
 * name stops 72dp from the right edge to leave room for the switch, which sits 14dp from that
 * edge. The switch is made non-clickable and non-focusable, so touches and focus go to the row
 * itself.
 */
package org.telegram.ui.Cells;

import android.content.Context;
import android.view.Gravity;
import android.widget.Switch;
import android.widget.TextView;

import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.LayoutHelper;

/**
 * A 48dp row with a name and a switch. The switch takes no touches: the list's item click
 * flips the setting and then calls setChecked.
 */
public class TextCheckCell extends RowCell {

    private final TextView textView;
    private final Switch checkBox;

    public TextCheckCell(Context context) {
        super(context, 48, 16);
        setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
        textView = createText(context, 16, Theme.key_windowBackgroundWhiteBlackText);
        textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        addView(textView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.LEFT, 16, 0, 72, 0));
        checkBox = new Switch(context);
        checkBox.setClickable(false);
        checkBox.setFocusable(false);
        addView(checkBox, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL, 0, 0, 14, 0));
    }

    public void setTextAndCheck(String text, boolean checked, boolean divider) {
        textView.setText(text);
        checkBox.setChecked(checked);
        needDivider = divider;
        // needDivider changes RowCell's measured height by 1px, so a layout pass is needed as well
        // as the redraw of the divider.
        requestLayout();
        invalidate();
    }

    public void setChecked(boolean checked) {
        checkBox.setChecked(checked);
    }
}
