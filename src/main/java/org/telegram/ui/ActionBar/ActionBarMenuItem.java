/*
 * A single action bar item: a frame holding a centred icon. addSubItem creates a popup menu on
 * first use, and each choice in it reaches the action bar's onItemClick with the sub item's id.
 * setIsSearchField instead creates an edit text inside the parent action bar and registers this
 * item as its searchItem. openSearch and closeSearch show or hide that field, tell the action bar
 * and call the listener. Text changes reach the listener only while the field is visible.
 */
package org.telegram.ui.ActionBar;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.Components.LayoutHelper;

/**
 * One action bar item: an icon that may open a list of sub items, or a search field laid over
 * the action bar's title.
 */
public class ActionBarMenuItem extends FrameLayout {

    /**
     * Every hook is empty by default, so a subclass overrides only the ones it needs.
     * canCollapseSearch returns true so that closeSearch goes ahead.
     */
    public static class ActionBarMenuItemSearchListener {
        public void onSearchExpand() {
        }

        public boolean canCollapseSearch() {
            return true;
        }

        public void onSearchCollapse() {
        }

        public void onTextChanged(EditText editText) {
        }
    }

    private final ActionBarMenu parentMenu;
    private final ImageView iconView;
    private EditText searchField;
    private ActionBarMenuItemSearchListener listener;
    /**
     * Null until the first addSubItem, and hasSubItems reports exactly that.
     */
    private PopupMenu popupMenu;

    public ActionBarMenuItem(Context context, ActionBarMenu menu) {
        super(context);
        parentMenu = menu;
        iconView = new ImageView(context);
        iconView.setScaleType(ImageView.ScaleType.CENTER);
        addView(iconView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
    }

    public void setIcon(int resId) {
        iconView.setImageResource(resId);
    }

    public ActionBarMenuItem addSubItem(int id, CharSequence text) {
        if (popupMenu == null) {
            popupMenu = new PopupMenu(getContext(), this);
            // Returning true marks the click as handled.
            popupMenu.setOnMenuItemClickListener(menuItem -> {
                parentMenu.parentActionBar.onItemClick(menuItem.getItemId());
                return true;
            });
        }
        // The order is the menu's current size, so items keep the order in which they were added:
        // the first gets 0, the second 1.
        popupMenu.getMenu().add(Menu.NONE, id, popupMenu.getMenu().size(), text);
        return this;
    }

    boolean hasSubItems() {
        return popupMenu != null;
    }

    void toggleSubMenu() {
        // Needs popupMenu to exist; the menu's click handler calls this only after hasSubItems has
        // returned true.
        popupMenu.show();
    }

    public ActionBarMenuItem setIsSearchField(boolean value) {
        // A second call, or passing false, leaves an existing field in place.
        if (value && searchField == null) {
            searchField = new EditText(getContext());
            searchField.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            searchField.setTextColor(Theme.getColor(Theme.key_actionBarDefaultSearch));
            searchField.setSingleLine(true);
            searchField.setBackground(null);
            searchField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            // Stays hidden until openSearch.
            searchField.setVisibility(GONE);
            searchField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The visibility check means the text cleared in closeSearch, after the field
                    // is hidden, never reaches the listener as a change.
                    if (listener != null && searchField.getVisibility() == VISIBLE) {
                        listener.onTextChanged(searchField);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            // The field is added to the action bar, not to this item, so it can lie over the title
            // rather than inside the item's own width.
            parentMenu.parentActionBar.addView(searchField, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, 48, Gravity.LEFT | Gravity.CENTER_VERTICAL, 72, 0, 48, 0));
            parentMenu.parentActionBar.searchItem = this;
        }
        return this;
    }

    boolean isSearchField() {
        return searchField != null;
    }

    public ActionBarMenuItem setActionBarMenuItemSearchListener(ActionBarMenuItemSearchListener listener) {
        this.listener = listener;
        return this;
    }

    public EditText getSearchField() {
        return searchField;
    }

    boolean isSearchFieldVisible() {
        return searchField != null && searchField.getVisibility() == VISIBLE;
    }

    void openSearch(String text) {
        // Returns early if the field is already open, so onSearchExpand fires once per opening.
        if (searchField == null || isSearchFieldVisible()) {
            return;
        }
        searchField.setVisibility(VISIBLE);
        parentMenu.parentActionBar.onSearchFieldVisibilityChanged(true);
        if (listener != null) {
            listener.onSearchExpand();
        }
        // With null text the field keeps its contents, which are empty after closeSearch. Given
        // "cat", the cursor is placed at 3, so typing goes on at the end.
        if (text != null) {
            searchField.setText(text);
            searchField.setSelection(text.length());
        }
    }

    /**
     * Closes the field unless the listener refuses; the text is cleared before onSearchCollapse.
     */
    void closeSearch() {
        // && binds tighter than ||, so this returns when the field is hidden, or when a listener
        // exists and refuses.
        if (!isSearchFieldVisible() || listener != null && !listener.canCollapseSearch()) {
            return;
        }
        searchField.setVisibility(GONE);
        searchField.setText("");
        parentMenu.parentActionBar.onSearchFieldVisibilityChanged(false);
        AndroidUtilities.hideKeyboard(searchField);
        if (listener != null) {
            listener.onSearchCollapse();
        }
    }
}
