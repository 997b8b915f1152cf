/*
 * Click handler for a passcode dialog that guards a chat. It compares the EditText's text with
 * PasscodeStore's passcode. On a match it opens a ChatActivity, built from the captured Bundle, on
 * the owning PoshActivitySel and then dismisses the dialog. Empty text or a wrong passcode only
 * shows a toast, and the dialog stays open.
 */
package org.telegram.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.tools.settings2.PasscodeStore;

import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.R;

class PoshActivitySelOpenLockedChatClickListener implements View.OnClickListener {
    final PoshActivitySel this$0;
    final Bundle val$args;
    final Dialog val$dialog_co;
    final EditText val$st_ed;

    PoshActivitySelOpenLockedChatClickListener(PoshActivitySel this$0, EditText editText, Bundle bundle, Dialog dialog) {
        this.this$0 = this$0;
        this.val$st_ed = editText;
        this.val$args = bundle;
        this.val$dialog_co = dialog;
    }

    @Override
    public void onClick(View view) {
        // The chat opens only when the entered text matches the stored passcode
        String pwd = PasscodeStore.getPass().toString();
        // Empty input is tested first, so an empty field gets the PasscodeRequired toast instead
        // of PasscodeWrong.
        if (this.val$st_ed.getText().toString().equals("")) {
            Toast.makeText(this.this$0.getParentActivity(), R.string.PasscodeRequired, Toast.LENGTH_SHORT).show();
        } else if (this.val$st_ed.getText().toString().equals(pwd)) {
            // When searchString is set, closeChats is posted before the new ChatActivity is
            // pushed; otherwise it is pushed directly. In both branches checkCanOpenChat must
            // accept the Bundle first.
            if (this.this$0.searchString != null) {
                if (MessagesController.getInstance(this.this$0.currentAccount).checkCanOpenChat(this.val$args, this.this$0)) {
                    NotificationCenter.getInstance(this.this$0.currentAccount).postNotificationName(NotificationCenter.closeChats, new Object[0]);
                    this.this$0.presentFragment(new ChatActivity(this.val$args));
                }
            } else if (MessagesController.getInstance(this.this$0.currentAccount).checkCanOpenChat(this.val$args, this.this$0)) {
                this.this$0.presentFragment(new ChatActivity(this.val$args));
            }
            // Reached after any matching passcode, so the dialog closes even when checkCanOpenChat
            // refused and no chat was opened.
            this.val$dialog_co.dismiss();
        } else {
            Toast.makeText(this.this$0.getParentActivity(), R.string.PasscodeWrong, Toast.LENGTH_SHORT).show();
        }
    }
}
