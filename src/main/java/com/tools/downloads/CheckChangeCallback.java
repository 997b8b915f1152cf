/*
 * Reports a row's checked-state change together with that row's position.
 */
package com.tools.downloads;

import android.widget.CompoundButton;

interface CheckChangeCallback {
    void onItemCheckedChanged(CompoundButton buttonView, boolean isChecked, int position);
}
