/*
 * Callback that reports a chosen dialog id, the tabs fragment and a flag.
 */
package com.tools;

public interface DialogSelectListener {
    void onDialogSelected(MainTabsFragment fragment, long dialog_id, boolean param);
}
