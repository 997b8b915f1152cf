/*
 * Pairs a light and a dark icon resource id for one item, both looked up by the same index in the
 * ThemeIconProvider singleton's lists; the no-argument constructor leaves both ids at 0.
 */
package com.tools.Models;

import com.tools.utils.ThemeIconProvider;

public class ThemeIconPair {
    private int itemIndex;
    private int variant;
    private int lightIconRes;
    private int darkIconRes;

    public ThemeIconPair() {

    }

    public ThemeIconPair(int itemIndex, int variant) {
        this.itemIndex = itemIndex;
        this.variant = variant;
        // Unboxing the Integer means a null list entry throws NullPointerException.
        this.lightIconRes = (Integer) ThemeIconProvider.getInstance().getLightIcons().get(itemIndex);
        this.darkIconRes = (Integer) ThemeIconProvider.getInstance().getDarkIcons().get(itemIndex);
    }

    public int getLightIconRes() {
        return lightIconRes;
    }

    public int getDarkIconRes() {
        return darkIconRes;
    }
}
