/*
 * Linear layout manager for the fragment's list that turns off predictive item animations.
 */
package com.tools;

import android.content.Context;

import org.telegram.messenger.support.widget.LinearLayoutManager;

class NoPredictiveLayoutManager extends LinearLayoutManager {
    final MainTabsFragment fragment;

    NoPredictiveLayoutManager(MainTabsFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }
    @Override
    public boolean supportsPredictiveItemAnimations() {
        // Returning false makes RecyclerView skip its pre-layout pass and animate adapter changes
        // without predicting positions.
        return false;
    }
}
