/*
 * Holds one tab's details and, when built, turns two variant strings into lists of drawable
 * resource ids: selectedIconVariant fills one list and iconVariant the other. Each list gets seven
 * ids in one fixed order, so index i names the same tab kind in both lists. The string only
 * chooses between the two drawable sets, so passing "selected" as iconVariant also yields the
 * selected set.
 */
package com.tools.Models;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

import org.telegram.messenger.R;

public class TabItem {
    private int tabId;
    private String title;
    private int position;
    private int count;
    private Drawable icon;
    private ArrayList<Integer> selectedIconIds;
    private ArrayList<Integer> iconIds;

    public TabItem(int tabId, String title, int position, int count, Drawable icon, String selectedIconVariant, String iconVariant) {
        this.tabId = tabId;
        this.title = title;
        this.position = position;
        this.count = count;
        this.icon = icon;
        selectedIconIds = buildIconIds(selectedIconVariant);
        iconIds = buildIconIds(iconVariant);
    }

    // Only "selected" has its own icon set; every other variant uses the default one
    private ArrayList<Integer> buildIconIds(String iconVariant) {
        ArrayList<Integer> iconIds = new ArrayList<>();
        // A null variant throws NullPointerException here, because a switch on a String calls its
        // hashCode.
        switch (iconVariant) {
            case "selected":
                iconIds.add(R.drawable.tab_category_selected);
                iconIds.add(R.drawable.tab_filter_selected);
                iconIds.add(R.drawable.tab_personal_selected);
                iconIds.add(R.drawable.tab_groups_selected);
                iconIds.add(R.drawable.tab_newsletters_selected);
                iconIds.add(R.drawable.tab_bots_selected);
                iconIds.add(R.drawable.tab_channels_selected);
                break;

            case "grey":
            case "blue":
            default:
                iconIds.add(R.drawable.tab_category);
                iconIds.add(R.drawable.tab_filter);
                iconIds.add(R.drawable.tab_personal);
                iconIds.add(R.drawable.tab_groups);
                iconIds.add(R.drawable.tab_newsletters);
                iconIds.add(R.drawable.tab_bots);
                iconIds.add(R.drawable.tab_channels);
                break;
        }
        return iconIds;
    }

    /**
     * Returns the stored list itself, so a change made by one caller is seen by every later
     * caller.
     */
    public ArrayList<Integer> getSelectedIconIds() {
        return selectedIconIds;
    }

    public ArrayList<Integer> getIconIds() {
        return iconIds;
    }
}
