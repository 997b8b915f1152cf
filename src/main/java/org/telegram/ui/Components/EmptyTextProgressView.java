/*
 * Stacks a spinner and a text line in one frame and shows one at a time; showProgress and
 * showTextView swap which of them is GONE. setShowAtCenter moves both together by setting their
 * frame gravity and the frame's top padding.
 */
package org.telegram.ui.Components;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;

/**
 * What an empty list shows: a spinner while it loads, then a line of text. It starts with the
 * spinner. The content sits in the centre, or in the upper part when not setShowAtCenter.
 */
public class EmptyTextProgressView extends FrameLayout {

    private final TextView textView;
    private final ProgressBar progressBar;

    public EmptyTextProgressView(Context context) {
        super(context);
        progressBar = new ProgressBar(context);
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(Theme.getColor(Theme.key_progressCircle)));
        addView(progressBar, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        textView.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteGrayText3));
        textView.setGravity(Gravity.CENTER);
        // The text starts hidden, so the spinner is what shows first.
        textView.setVisibility(GONE);
        addView(textView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));
        // This must come after both addView calls, because setShowAtCenter casts each child's
        // layout params, which exist only once the child is added.
        setShowAtCenter(false);
    }

    public void showProgress() {
        textView.setVisibility(GONE);
        progressBar.setVisibility(VISIBLE);
    }

    public void showTextView() {
        progressBar.setVisibility(GONE);
        textView.setVisibility(VISIBLE);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setShowAtCenter(boolean center) {
        int gravity = Gravity.CENTER_HORIZONTAL | (center ? Gravity.CENTER_VERTICAL : Gravity.TOP);
        ((LayoutParams) textView.getLayoutParams()).gravity = gravity;
        ((LayoutParams) progressBar.getLayoutParams()).gravity = gravity;
        // Off-centre, the 80 dp top padding pushes both children down from the top edge.
        setPadding(0, center ? 0 : AndroidUtilities.dp(80), 0, 0);
        // Changing gravity on the params object does not trigger a layout by itself.
        requestLayout();
    }
}
