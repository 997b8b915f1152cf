package com.tools.tabs;

import org.telegram.ui.ActionBar.BaseFragment;

/**
 * Placeholder for the tabs' show/hide and order screen (issue 6 owns it).
 */
public class TabsSettingsActivity extends BaseFragment {
}
