/*
 * Builds a list of seven ThemeIconPair models for the tab bar once, each pairing an index 0 to 6
 * with a string resource, and turns them into TabLayout tabs. The list is cached in a static field
 * after the first getTabModels call and reused afterwards.
 */
package com.tools.settings2;

import android.support.design.widget.TabLayout;

import com.tools.Models.ThemeIconPair;

import java.util.ArrayList;

import org.telegram.messenger.R;

public class TabConfig {

    private static ArrayList<ThemeIconPair> tabModels;

    public static ArrayList<ThemeIconPair> getTabModels() {
        if (tabModels != null) {
            return tabModels;
        }
        tabModels = new ArrayList<>();
        tabModels.add(new ThemeIconPair(0, R.string.cat));
        tabModels.add(new ThemeIconPair(1, R.string.FilterDx));
        tabModels.add(new ThemeIconPair(2, R.string.Personal));
        tabModels.add(new ThemeIconPair(3, R.string.Groups));
        tabModels.add(new ThemeIconPair(4, R.string.Newsletters));
        tabModels.add(new ThemeIconPair(5, R.string.Bots));
        tabModels.add(new ThemeIconPair(6, R.string.Channels));
        return tabModels;
    }

	    /**
	     * Reads the static list directly, so getTabModels or createTabs must have run first;
	     * otherwise tabModels is null. Valid positions are 0 to 6.
	     */
	    public static int getTabTitle(int position) {
	        return tabModels.get(position).getLightIconRes();
	    }
	    
	    public static int getTabIcon(int position) {
	        return tabModels.get(position).getDarkIconRes();
	    }

    public static ArrayList<TabLayout.Tab> createTabs(TabLayout tabLayout) {
        ArrayList<TabLayout.Tab> tabs = new ArrayList<>();
        ArrayList<ThemeIconPair> models = getTabModels();
        for (int i = 0; i < models.size(); i++) {
            // Each tab gets only an icon, from getDarkIconRes, the same value getTabIcon returns.
            // Tabs are both added to the layout and returned in order.
            TabLayout.Tab tab = tabLayout.newTab().setIcon(models.get(i).getDarkIconRes());
            tabs.add(tab);
            tabLayout.addTab(tab);
        }
        return tabs;
    }
}
