/*
 * Base for plain settings pages: createView sets up the action bar with the subclass's title, then
 * lays out a scrolling vertical list and lets the subclass fill it through addRows.
 */
package org.telegram.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.TextSettingsCell;

/**
 * A settings page of the larger program in its plainest form: its title, a back button and the
 * rows of what the program holds for it.
 */
public abstract class SimpleSettingsActivity extends BaseFragment {

    protected SimpleSettingsActivity() {
    }

    protected SimpleSettingsActivity(Bundle args) {
        super(args);
    }

    protected abstract String getTitle();

    /**
     * The default adds no rows, leaving an empty scrolling page.
     */
    protected void addRows(Context context, LinearLayout layout) {
    }

    /**
     * Gets every action bar item id except -1, the back button, which closes the page instead.
     */
    protected void onMenuItemClick(int id) {
    }

    protected TextSettingsCell addRow(LinearLayout layout, String text, String value) {
        TextSettingsCell cell = new TextSettingsCell(layout.getContext());
        // true draws a divider under the row; the cell is returned so callers can adjust it
        // further.
        cell.setTextAndValue(text, value, true);
        layout.addView(cell);
        return cell;
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setTitle(getTitle());
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                if (id == -1) {
                    finishFragment();
                } else {
                    onMenuItemClick(id);
                }
            }
        });
        ScrollView scrollView = new ScrollView(context);
        scrollView.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundGray));
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // ScrollView takes a single child, so every row goes into this one LinearLayout.
        scrollView.addView(linearLayout);
        addRows(context, linearLayout);
        fragmentView = scrollView;
        return fragmentView;
    }
}
