/*
 * Saves a row's checkbox state and copies it into both the fragment's item list and the adapter's
 * list, each indexed by the position captured at bind time.
 */
package com.tools.downloads;

import android.util.Log;
import android.widget.CompoundButton;

import com.tools.downloads.model.DownloadItem;

class CheckChangeHandler implements CheckChangeCallback {

    final DownloadsFragment fragment;

    CheckChangeHandler(DownloadsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemCheckedChanged(CompoundButton buttonView, boolean isChecked, int position) {
        Log.v("jjj", "you check"+position+" "+isChecked);
        // Stored as 1 for checked and 0 for unchecked under the item's key, before the in-memory
        // copies change.
        fragment.downloadStore.saveChecked(fragment.items.get(position).key, isChecked ? 1 : 0);
        fragment.items.get(position).setChecked(isChecked);
        ((DownloadItem) fragment.adapter.items.get(position)).setChecked(isChecked);
    }

}
