/*
 * Loading row with a 32dp indeterminate spinner, centred and tinted with the theme's progress
 * colour. onMeasure keeps the parent's width spec but forces the height to exactly 54dp.
 */
package org.telegram.ui.Cells;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.LayoutHelper;

/**
 * A 54dp row with a spinning progress indicator, shown while more rows load.
 */
public class LoadingCell extends FrameLayout {

    private final ProgressBar progressBar;

    public LoadingCell(Context context) {
        super(context);
        progressBar = new ProgressBar(context);
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(Theme.getColor(Theme.key_progressCircle)));
        // Centred in the 54dp row, the 32dp spinner leaves 11dp above and below it.
        addView(progressBar, LayoutHelper.createFrame(32, 32, Gravity.CENTER));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(54), MeasureSpec.EXACTLY));
    }
}
