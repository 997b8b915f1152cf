package org.telegram.ui.Components;

import android.content.Context;

/**
 * The platform's number wheel; a value set from outside its range is clamped to the range, as
 * a stored setting may lie outside a newer range.
 */
public class NumberPicker extends android.widget.NumberPicker {

    public NumberPicker(Context context) {
        super(context);
    }

    @Override
    public void setValue(int value) {
        // A value outside the range is clamped to the nearest end. With a range of 0..10, 15
        // becomes 10 and -3 becomes 0.
        super.setValue(Math.max(getMinValue(), Math.min(getMaxValue(), value)));
    }
}
