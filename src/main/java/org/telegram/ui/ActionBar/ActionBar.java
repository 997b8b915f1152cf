/*
 * Builds a fixed-height top bar as a FrameLayout. A vertical title and subtitle column fills the
 * bar, a back button is added on the left the first time its image is set, and a menu is created
 * on the right on first request. Presses go through onItemClick to the listener set with
 * setActionBarMenuOnItemClick. The back button sends -1, unless a search field is open, in which
 * case it closes the search. The menu's search item reports its visibility back here so the title
 * can hide. Item backgrounds take the color in effect when they are created.
 */
package org.telegram.ui.ActionBar;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.Components.LayoutHelper;

/**
 * A fragment's top bar: back button, title and subtitle, and a menu of items on the right. Every
 * press reaches the ActionBarMenuOnItemClick, the back button with id -1.
 */
public class ActionBar extends FrameLayout {

    /**
     * The handler is empty by default, so a subclass overrides only onItemClick.
     */
    public static class ActionBarMenuOnItemClick {
        public void onItemClick(int id) {
        }
    }

    private ImageView backButtonImageView;
    private final LinearLayout titleLayout;
    private final TextView titleTextView;
    private final TextView subtitleTextView;
    private ActionBarMenu menu;
    /**
     * Set from within this package. While it is null, the search methods below do nothing and
     * isSearchFieldVisible returns false.
     */
    ActionBarMenuItem searchItem;
    /**
     * Pressed-state color, read each time createItemBackground runs. Drawables made earlier keep
     * the old color.
     */
    private int itemsBackgroundColor;
    public ActionBarMenuOnItemClick actionBarMenuOnItemClick;

    public ActionBar(Context context) {
        super(context);
        setBackgroundColor(Theme.getColor(Theme.key_actionBarDefault));
        itemsBackgroundColor = Theme.getColor(Theme.key_actionBarDefaultSelector);
        titleLayout = new LinearLayout(context);
        titleLayout.setOrientation(LinearLayout.VERTICAL);
        titleLayout.setGravity(Gravity.CENTER_VERTICAL);
        // Starts with a 16 left margin. setBackButtonImage widens it once a back button exists.
        addView(titleLayout, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.LEFT, 16, 0, 0, 0));
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Theme.getColor(Theme.key_actionBarDefaultTitle));
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        titleTextView.setSingleLine(true);
        titleTextView.setEllipsize(TextUtils.TruncateAt.END);
        titleLayout.addView(titleTextView);
        subtitleTextView = new TextView(context);
        subtitleTextView.setTextColor(Theme.getColor(Theme.key_actionBarDefaultSubtitle));
        subtitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        subtitleTextView.setSingleLine(true);
        // Stays hidden until setSubtitle gets non-empty text.
        subtitleTextView.setVisibility(GONE);
        titleLayout.addView(subtitleTextView);
    }

    public static int getCurrentActionBarHeight() {
        return AndroidUtilities.dp(56);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is always forced to 56 dp, whatever the parent allows. The width is measured
        // as the parent asks.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getCurrentActionBarHeight(), MeasureSpec.EXACTLY));
    }

    public void setBackButtonImage(int resource) {
        // The button is built only on the first call. Later calls just swap its image.
        if (backButtonImageView == null) {
            backButtonImageView = new ImageView(getContext());
            backButtonImageView.setScaleType(ImageView.ScaleType.CENTER);
            backButtonImageView.setBackground(createItemBackground());
            backButtonImageView.setOnClickListener(v -> {
                // Back closes an open search field first, and that press never reaches the
                // listener.
                if (isSearchFieldVisible()) {
                    closeSearchField();
                } else {
                    onItemClick(-1);
                }
            });
            // The title column is then pushed to 72 dp from the left, so it starts past the
            // 54-wide button.
            addView(backButtonImageView, LayoutHelper.createFrame(54, 54, Gravity.LEFT | Gravity.CENTER_VERTICAL));
            ((LayoutParams) titleLayout.getLayoutParams()).leftMargin = AndroidUtilities.dp(72);
        }
        backButtonImageView.setImageResource(resource);
    }

    public View getBackButton() {
        return backButtonImageView;
    }

    public void setTitle(CharSequence value) {
        titleTextView.setText(value);
    }

    public CharSequence getTitle() {
        return titleTextView.getText();
    }

    public void setSubtitle(CharSequence value) {
        subtitleTextView.setText(value);
        // Null or empty text hides the line, which leaves the title alone in the vertically
        // centred column.
        subtitleTextView.setVisibility(TextUtils.isEmpty(value) ? GONE : VISIBLE);
    }

    public void setSubtitleColor(int color) {
        subtitleTextView.setTextColor(color);
    }

    /**
     * The title here always lies beside the menu, never under it, so there is nothing to allow.
     */
    public void setAllowOverlayTitle(boolean value) {
    }

    public void setItemsBackgroundColor(int color, boolean isActionMode) {
        // Colors for action mode are ignored. Only the normal color is stored, and only
        // backgrounds created afterwards use it.
        if (!isActionMode) {
            itemsBackgroundColor = color;
        }
    }

    Drawable createItemBackground() {
        StateListDrawable drawable = new StateListDrawable();
        // Only the pressed state has a color. In any other state the drawable draws nothing.
        drawable.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(itemsBackgroundColor));
        return drawable;
    }

    public ActionBarMenu createMenu() {
        // The menu is created and added once. Repeated calls return the same menu.
        if (menu == null) {
            menu = new ActionBarMenu(getContext(), this);
            addView(menu, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.MATCH_PARENT, Gravity.RIGHT));
        }
        return menu;
    }

    public void setActionBarMenuOnItemClick(ActionBarMenuOnItemClick listener) {
        actionBarMenuOnItemClick = listener;
    }

    void onItemClick(int id) {
        // Presses are dropped while no listener is set.
        if (actionBarMenuOnItemClick != null) {
            actionBarMenuOnItemClick.onItemClick(id);
        }
    }

    /**
     * While the search field is open it covers the title and the back button closes it first.
     */
    void onSearchFieldVisibilityChanged(boolean visible) {
        // GONE takes the title column out of layout while searching. It comes back when the field
        // closes.
        titleLayout.setVisibility(visible ? GONE : VISIBLE);
    }

    public boolean isSearchFieldVisible() {
        return searchItem != null && searchItem.isSearchFieldVisible();
    }

    public void openSearchField(String text) {
        if (searchItem != null) {
            searchItem.openSearch(text);
        }
    }

    public void closeSearchField() {
        if (searchItem != null) {
            searchItem.closeSearch();
        }
    }
}
