package com.tools.cat;

import android.content.Context;

import java.util.ArrayList;

import org.telegram.messenger.R;

/**
 * CategoryAdapter over an empty list of categories.
 */
class CategoryListAdapter extends CategoryAdapter {

    /**
     * Starts with no categories, shown in tab_item rows.
     */
    CategoryListAdapter(Context context) {
        super(context, R.layout.tab_item, new ArrayList<>());
    }
}
