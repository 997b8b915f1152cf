package com.tools.utils;

import com.tools.Models.TabItem;

import java.util.ArrayList;

/**
 * The tab icons by tab position: light icons are TabItem's selected set, dark icons its plain set.
 */
public class ThemeIconProvider {

    private static ThemeIconProvider instance;

    /**
     * One TabItem serves both lists.
     */
    private final TabItem tabItem = new TabItem(0, null, 0, 0, null, "selected", "default");

    /**
     * Made on first use and kept for the process.
     */
    public static ThemeIconProvider getInstance() {
        if (instance == null) {
            instance = new ThemeIconProvider();
        }
        return instance;
    }

    public ArrayList<Integer> getLightIcons() {
        return tabItem.getSelectedIconIds();
    }

    public ArrayList<Integer> getDarkIcons() {
        return tabItem.getIconIds();
    }
}
