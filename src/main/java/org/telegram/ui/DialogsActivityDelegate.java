/*
 * Callback receiving the PoshActivitySel, selected dialog ids, a message and a flag.
 */
package org.telegram.ui;

import java.util.ArrayList;

public interface DialogsActivityDelegate {
    void didSelectDialogs(PoshActivitySel fragment, ArrayList<Long> dids, CharSequence message, boolean param);
}
