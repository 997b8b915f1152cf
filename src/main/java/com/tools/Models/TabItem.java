package com.tools.Models;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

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
        // Both lists hold seven entries in the same order, so one index can pick the selected and
        // the plain icon of the same tab.
        selectedIconIds = buildIconIds(selectedIconVariant);
        iconIds = buildIconIds(iconVariant);
    }

    // Only "selected" has its own icon set; every other variant uses the default one
    private ArrayList<Integer> buildIconIds(String iconVariant) {
        ArrayList<Integer> iconIds = new ArrayList<>();
        // A null variant throws NullPointerException here, because switching on a String calls
        // hashCode.
        switch (iconVariant) {
            case "selected":
                iconIds.add(2131231507);
                iconIds.add(2131231503);
                iconIds.add(2131231505);
                iconIds.add(2131231512);
                iconIds.add(2131231509);
                iconIds.add(2131231516);
                iconIds.add(2131231498);
                break;

            case "grey":
            case "blue":
            default:
                iconIds.add(2131231508);
                iconIds.add(2131231504);
                iconIds.add(2131231506);
                iconIds.add(2131231513);
                iconIds.add(2131231510);
                iconIds.add(2131231517);
                iconIds.add(2131231499);
                break;
        }
        return iconIds;
    }

    /**
     * The stored list itself is returned, so callers that change it change this item's icons.
     */
    public ArrayList<Integer> getSelectedIconIds() {
        return selectedIconIds;
    }

    public ArrayList<Integer> getIconIds() {
        return iconIds;
    }
}
