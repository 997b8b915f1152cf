package com.tools.downloads;

import android.widget.CompoundButton;

/**
 * Forwards a row's check box change to the adapter's callback with the position fixed at bind
 * time.
 */
class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final DocumentAdapter adapter;
    /**
     * Fixed when the row is bound; a re-bound row needs a new listener to report the right
     * position.
     */
    final int position;

    CheckedChangeListener(DocumentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The adapter's callback is read at each change, not when the listener is made.
        adapter.checkChangeCallback.onItemCheckedChanged(buttonView, isChecked, position);
    }
}
