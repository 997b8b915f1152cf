/*
 * Closes the CacheStatsFragment's visible dialog, if one is set, then reports the button click
 * back to that same fragment.
 */
package com.tools;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final CacheStatsFragment fragment;

    DismissDialogClickListener(CacheStatsFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        try {
            if (this.fragment.visibleDialog != null) {
                this.fragment.visibleDialog.dismiss();
            }
        } catch (Throwable ignored) {
        }

        // Runs even when dismiss threw, because the catch above swallows every Throwable.
        this.fragment.onDialogButtonClick();
    }
}
