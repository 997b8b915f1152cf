/*
 * Click handler for the passcode prompt that hides the selected chat. The text typed in the
 * prompt's field is compared with the stored passcode. Only on a match is the dialog id added to
 * HiddenChats and the list refreshed.
 */
package org.telegram.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.tools.chats.HiddenChats;
import com.tools.settings2.PasscodeStore;

import org.telegram.messenger.R;

class PoshActivitySelHideChatClickListener implements View.OnClickListener {
    final PoshActivitySel this$0;
    final Dialog val$dialog_co;
    final EditText val$st_ed;

    PoshActivitySelHideChatClickListener(PoshActivitySel this$0, EditText editText, Dialog dialog) {
        this.this$0 = this$0;
        this.val$st_ed = editText;
        this.val$dialog_co = dialog;
    }

    @Override
    public void onClick(View view) {
        String pwd = PasscodeStore.getPass().toString();
        // Empty input only shows a toast, and the prompt stays open.
        if (this.val$st_ed.getText().toString().equals("")) {
            Toast.makeText(this.this$0.getParentActivity(), R.string.PasscodeRequired, Toast.LENGTH_SHORT).show();
        } else if (this.val$st_ed.getText().toString().equals(pwd)) {
            // The id is stored as its decimal string, so dialog -42 becomes "-42".
            HiddenChats.addDialog(String.valueOf(this.this$0.selectedDialog));
            // The hidden chats' list is rebuilt at once, not at the next message.
            this.this$0.getMessagesController().sortDialogs(null);
            Toast.makeText(this.this$0.getParentActivity(), R.string.ChatHidden, Toast.LENGTH_SHORT).show();
            if (this.this$0.dialogsAdapter != null) {
                this.this$0.dialogsAdapter.notifyDataSetChanged();
            }
            this.this$0.updateVisibleRows(0);
            // Set so the tab counters are recomputed. The prompt is dismissed only on this success
            // path, so a wrong passcode leaves it open for another try.
            this.this$0.updateTabCounters = true;
            this.val$dialog_co.dismiss();
        } else {
            Toast.makeText(this.this$0.getParentActivity(), R.string.PasscodeWrong, Toast.LENGTH_SHORT).show();
        }
    }
}
