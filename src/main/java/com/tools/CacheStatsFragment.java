package com.tools;

import android.os.Bundle;

import org.telegram.ui.ActionBar.BaseFragment;

/**
 * Placeholder for the cache statistics screen (issue 15 owns it).
 */
public class CacheStatsFragment extends BaseFragment {

    public CacheStatsFragment(Bundle args) {
        super(args);
    }
}
