/*
 * Click handler for checkbox cells that flips one flag in the host's checked array and animates
 * the box to match.
 */
package com.tools;

import android.view.View;

import org.telegram.ui.Cells.CheckBoxCell;

class CheckBoxClickListener implements View.OnClickListener {
    final CacheStatsFragment host;

    CheckBoxClickListener(CacheStatsFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        CheckBoxCell cell = (CheckBoxCell) v;
        // The cell's tag must be an Integer index inside the bounds of host.checked. A missing tag
        // or a non-Integer tag throws here.
        Integer tag = (Integer) cell.getTag();
        // The array is the single source of truth, and the cell is only redrawn from it. For
        // example, checked[2] false becomes true, and cell 2 then animates to checked.
        host.checked[tag] = !host.checked[tag];
        cell.setChecked(host.checked[tag], true);
    }
}
