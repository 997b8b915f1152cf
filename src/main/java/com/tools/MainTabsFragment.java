package com.tools;

import android.os.Bundle;

import org.telegram.ui.ActionBar.BaseFragment;

/**
 * Placeholder for the passcode-guarded chat list (issue 8 writes it).
 */
public class MainTabsFragment extends BaseFragment {

    public MainTabsFragment(Bundle args) {
        super(args);
    }
}
