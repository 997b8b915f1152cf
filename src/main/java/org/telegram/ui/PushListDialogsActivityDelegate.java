/*
 * Callback for reporting a dialog chosen from a PushList, with its dialog id and a flag.
 */
package org.telegram.ui;

public interface PushListDialogsActivityDelegate {
    void didSelectDialog(PushList push, long dialog_id, boolean param);
}
