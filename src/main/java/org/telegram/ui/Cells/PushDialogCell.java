package org.telegram.ui.Cells;

import android.content.Context;

import org.telegram.tgnet.TLRPC;

/**
 * A chat row of the lists DialogListAdapter fills: the chat list's row, with the divider below
 * when useSeparator is set and the selected look for the chat opened beside the list.
 */
public class PushDialogCell extends DialogCell {

    public boolean useSeparator;

    public PushDialogCell(Context context, boolean needCheck) {
        super(context);
    }

    public void setDialogSelected(boolean selected) {
        setChecked(selected);
    }

    public void setDialog(TLRPC.TL_dialog dialog, int index, int type) {
        // The divider follows useSeparator at each bind, so set the field before rows are bound.
        needDivider = useSeparator;
        setDialog(dialog);
    }

    /**
     * A row shown again shows its chat as it is now.
     */
    public void checkCurrentDialogIndex() {
        update(0);
    }
}
