/*
 * Linear layout manager for CategoryFragment's list that turns off predictive item animations and
 * otherwise keeps the default vertical layout.
 */
package com.tools.cat;

import android.content.Context;

import org.telegram.messenger.support.widget.LinearLayoutManager;

class NoPredictiveLinearLayout extends LinearLayoutManager {
    final CategoryFragment fragment;

    NoPredictiveLinearLayout(CategoryFragment fragment, Context context){
        super(context);
        this.fragment = fragment;
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
