/*
 * Alert button handler that reports the stored dialog id to the fragment as the picked result.
 * Both flags passed are false.
 */
package com.tools;

import android.content.DialogInterface;

class DialogClickListener implements DialogInterface.OnClickListener {
    final MainTabsFragment fragment;
    final long dialogId;

    DialogClickListener(MainTabsFragment fragment, long dialogId){
        this.fragment = fragment;
        this.dialogId = dialogId;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The button index is ignored, so any button using this listener selects the same dialog.
        fragment.didSelectResult(dialogId, false, false);
    }
}
