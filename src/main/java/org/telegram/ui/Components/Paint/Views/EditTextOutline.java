package org.telegram.ui.Components.Paint.Views;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.EditText;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;

/**
 * A text field drawn as a white box with a thin grey outline; the callers set its padding.
 */
public class EditTextOutline extends EditText {

    public EditTextOutline(Context context) {
        super(context);
        GradientDrawable outline = new GradientDrawable();
        outline.setColor(Theme.getColor(Theme.key_windowBackgroundWhite));
        // The 1dp stroke goes through dp() so the outline keeps the same visual width on every
        // screen density.
        outline.setStroke(AndroidUtilities.dp(1), Theme.getColor(Theme.key_windowBackgroundWhiteGrayText3));
        setBackground(outline);
        // The text colour is set here because the field's background comes from the theme rather
        // than the platform style.
        setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteBlackText));
    }
}
