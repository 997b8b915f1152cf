/*
 * Flips one entry of a shared boolean array when a checkbox cell is clicked, then shows the new
 * state on the cell with animation.
 */
package com.tools;

import android.view.View;

import org.telegram.ui.Cells.CheckBoxCell;

class CheckBoxToggleListener implements View.OnClickListener {
    final SettingsClickListener settings;
    final boolean[] checkedStates;

    CheckBoxToggleListener(SettingsClickListener settings, boolean[] checkedStates) {
        this.settings = settings;
        this.checkedStates = checkedStates;
    }

    @Override
    public void onClick(View view) {
        CheckBoxCell checkBoxCell = (CheckBoxCell) view;
        // The cell's tag is the array index, so it must be a non-null Integer within the array's
        // bounds or this line or the next throws.
        int intValue = ((Integer) checkBoxCell.getTag()).intValue();
        this.checkedStates[intValue] = !this.checkedStates[intValue];
        checkBoxCell.setChecked(this.checkedStates[intValue], true);
    }
}
