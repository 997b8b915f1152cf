package org.telegram.ui.ActionBar;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import org.telegram.messenger.AndroidUtilities;

/**
 * The row of items on the right of an action bar; items are found again by their id.
 */
public class ActionBarMenu extends LinearLayout {

    protected final ActionBar parentActionBar;

    public ActionBarMenu(Context context, ActionBar actionBar) {
        super(context);
        parentActionBar = actionBar;
        setOrientation(HORIZONTAL);
    }

    public ActionBarMenuItem addItem(int id, int icon) {
        return addItemWithWidth(id, icon, AndroidUtilities.dp(48));
    }

    /**
     * A press on an item with sub items opens them, on a search item opens the search field,
     * and on any other item reaches the action bar's listener with the item's id.
     */
    public ActionBarMenuItem addItemWithWidth(int id, int icon, int width) {
        ActionBarMenuItem item = new ActionBarMenuItem(getContext(), this);
        // getItem finds an item by this tag through findViewWithTag, which compares with equals,
        // so an Integer id matches by value. With duplicate ids, only one of the items is found.
        item.setTag(id);
        // An icon of 0 leaves the item without an icon.
        if (icon != 0) {
            item.setIcon(icon);
        }
        item.setBackground(parentActionBar.createItemBackground());
        item.setOnClickListener(view -> {
            // Sub items come first: an item with both sub items and a search field opens its sub
            // items.
            if (item.hasSubItems()) {
                item.toggleSubMenu();
            } else if (item.isSearchField()) {
                item.openSearch(null);
            } else {
                parentActionBar.onItemClick(id);
            }
        });
        addView(item, new LayoutParams(width, LayoutParams.MATCH_PARENT));
        return item;
    }

    public ActionBarMenuItem getItem(int id) {
        View view = findViewWithTag(id);
        // Returns null when no view has the id or the view is not a menu item.
        return view instanceof ActionBarMenuItem ? (ActionBarMenuItem) view : null;
    }
}
