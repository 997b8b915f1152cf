package com.tools;

import org.telegram.ui.ActionBar.BaseFragment;

/**
 * Placeholder for the font picker, which issue 9 writes; AppSettingProxy's font row opens it.
 */
public class FontSettingsFragment extends BaseFragment {
}
