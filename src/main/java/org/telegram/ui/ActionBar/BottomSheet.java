/*
 * A dialog pinned to the bottom of its window on a transparent background; its content is a
 * vertical column inside a scroll view. The builder only records the title, items, icons,
 * listener, custom view and padding flags. create then fills the column in a fixed order: title,
 * one BottomSheetCell per non-null item, then the custom view. Each cell is a row of fixed height
 * with an optional icon, and a tap on it dismisses the sheet before calling the listener with that
 * item's index.
 */
package org.telegram.ui.ActionBar;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.Components.LayoutHelper;

/**
 * A sheet at the bottom of the screen with an optional title and a list of items, or a custom
 * view. Null items are left out but keep their index for the listener.
 */
public class BottomSheet extends Dialog {

    /**
     * Built empty in the constructor and filled only by Builder.create.
     */
    private final LinearLayout containerView;

    protected BottomSheet(Context context) {
        super(context);
        // The platform requires this before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        containerView = new LinearLayout(context);
        containerView.setOrientation(LinearLayout.VERTICAL);
        containerView.setBackgroundColor(Theme.getColor(Theme.key_dialogBackground));
        // The scroll view lets a long list scroll inside the window instead of running past the
        // screen.
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(containerView);
        setContentView(scrollView);
        Window window = getWindow();
        // A transparent window background, so only the column's own color shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setGravity(Gravity.BOTTOM);
        // Full width, with the height following the content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static class BottomSheetCell extends FrameLayout {

        private final TextView textView;
        private final ImageView imageView;

        public BottomSheetCell(Context context, int type) {
            super(context);
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            addView(imageView, LayoutHelper.createFrame(24, 24, Gravity.LEFT | Gravity.CENTER_VERTICAL, 16, 0, 0, 0));
            textView = new TextView(context);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            textView.setTextColor(Theme.getColor(Theme.key_dialogTextBlack));
            textView.setSingleLine(true);
            // Type 1 centres the text; any other type places it at the left, centred vertically.
            // create always passes 0.
            textView.setGravity(type == 1 ? Gravity.CENTER : Gravity.LEFT | Gravity.CENTER_VERTICAL);
            addView(textView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.LEFT, 16, 0, 16, 0));
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The height is always 48dp, whatever the parent offers; the width spec passes through
            // unchanged.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(48), MeasureSpec.EXACTLY));
        }

        public void setTextColor(int color) {
            textView.setTextColor(color);
        }

        public void setTextAndIcon(CharSequence text, int icon) {
            textView.setText(text);
            // With an icon, the text moves to 72dp so it clears the 24dp icon placed at 16dp.
            if (icon != 0) {
                imageView.setImageResource(icon);
                imageView.setVisibility(VISIBLE);
                ((LayoutParams) textView.getLayoutParams()).leftMargin = AndroidUtilities.dp(72);
            } else {
                imageView.setVisibility(GONE);
            }
        }
    }

    public static class Builder {

        private final BottomSheet bottomSheet;
        private CharSequence title;
        private CharSequence[] items;
        private int[] itemIcons;
        private DialogInterface.OnClickListener onClickListener;
        private View customView;
        /**
         * Each of these flags adds 8dp of padding to the column, top and bottom respectively; both
         * are on by default.
         */
        private boolean applyTopPadding = true;
        private boolean applyBottomPadding = true;

        public Builder(Context context) {
            bottomSheet = new BottomSheet(context);
        }

        public Builder setTitle(CharSequence value) {
            title = value;
            return this;
        }

        public Builder setItems(CharSequence[] values, DialogInterface.OnClickListener listener) {
            return setItems(values, null, listener);
        }

        /**
         * Icons are paired with values by index; null icons means no item gets an icon.
         */
        public Builder setItems(CharSequence[] values, int[] icons, DialogInterface.OnClickListener listener) {
            items = values;
            itemIcons = icons;
            onClickListener = listener;
            return this;
        }

        public Builder setCustomView(View view) {
            customView = view;
            return this;
        }

        public Builder setApplyTopPadding(boolean value) {
            applyTopPadding = value;
            return this;
        }

        public Builder setApplyBottomPadding(boolean value) {
            applyBottomPadding = value;
            return this;
        }

        public BottomSheet create() {
            Context context = bottomSheet.getContext();
            LinearLayout container = bottomSheet.containerView;
            // With both flags on, the column gets 8dp above its first row and 8dp below its last.
            container.setPadding(0, applyTopPadding ? AndroidUtilities.dp(8) : 0, 0, applyBottomPadding ? AndroidUtilities.dp(8) : 0);
            if (title != null) {
                TextView titleView = new TextView(context);
                titleView.setText(title);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                titleView.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteGrayText3));
                titleView.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(8), AndroidUtilities.dp(16), AndroidUtilities.dp(8));
                container.addView(titleView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
            }
            if (items != null) {
                for (int a = 0; a < items.length; a++) {
                    // A null item gets no row, but its index is still counted. With {"A", null,
                    // "C"}, a tap on C reports 2.
                    if (items[a] == null) {
                        continue;
                    }
                    BottomSheetCell cell = new BottomSheetCell(context, 0);
                    cell.setTextAndIcon(items[a], itemIcons != null ? itemIcons[a] : 0);
                    cell.setBackground(Theme.getSelectorDrawable(false));
                    // A final copy for the lambda, since a keeps changing through the loop.
                    final int which = a;
                    cell.setOnClickListener(v -> {
                        // The sheet is dismissed first; the listener then gets the sheet and the
                        // item's index.
                        bottomSheet.dismiss();
                        if (onClickListener != null) {
                            onClickListener.onClick(bottomSheet, which);
                        }
                    });
                    container.addView(cell, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 48));
                }
            }
            if (customView != null) {
                // The custom view goes below every item row.
                container.addView(customView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
            }
            return bottomSheet;
        }
    }
}
