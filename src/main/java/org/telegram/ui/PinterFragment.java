/*
 * Shows an empty gray screen with a back bar, then a passcode prompt as soon as it resumes. The
 * prompt's OK button checks the typed text against the stored passcode. On a match it applies the
 * mode's change to the chat id, re-sorts the dialogs and dismisses the prompt. Any dismissal of
 * the prompt finishes the fragment, so the screen never stays open without it. The static prompt
 * builder is also used by PoshActivitySel, which supplies its own OK listeners.
 */
package org.telegram.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tools.chats.HiddenChats;
import com.tools.settings2.HiddenDialogs;
import com.tools.settings2.PasscodeStore;

import java.util.function.BiFunction;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.LayoutHelper;

/**
 * Asks for the passcode, then locks or unlocks a chat, or hides it from the list or shows it
 * again (the mode), and closes; the list it opened from (prevFragment) shows again.
 */
public class PinterFragment extends BaseFragment {

    /**
     * The mode values index titleKeys and titleIds, so any mode outside 0..3 throws when
     * createView looks up the title.
     */
    public static final int LOCK_FRAGMENT = 0;
    public static final int UNLOCK_FRAGMENT = 1;
    public static final int ADD_EXCLUDE = 2;
    public static final int REMOVE_EXCLUDE = 3;

    /**
     * These two arrays run in parallel and in the order of the mode constants; an entry added to
     * one needs its partner at the same index.
     */
    private static final String[] titleKeys = {"SetLock", "Unlock", "SetHidden", "RemoveFromHidden"};
    private static final int[] titleIds = {R.string.SetLock, R.string.Unlock, R.string.SetHidden, R.string.RemoveFromHidden};

    /**
     * Set by the caller before the fragment is presented; onResume reads it only to choose the
     * hiding path.
     */
    public BaseFragment prevFragment;
    private final int mode;
    private final long dialogId;

    /**
     * The third argument is accepted for the callers' form.
     */
    public PinterFragment(int mode, long dialogId, boolean unused) {
        // The constructor stores only these two values; the boolean is never read.
        this.mode = mode;
        this.dialogId = dialogId;
    }

    @Override
    public View createView(Context context) {
        // The single action-bar click handler finishes the fragment for any item id, including the
        // back button.
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setTitle(LocaleController.getString(titleKeys[mode], titleIds[mode]));
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                finishFragment();
            }
        });
        fragmentView = new FrameLayout(context);
        fragmentView.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundGray));
        return fragmentView;
    }

    /**
     * Hiding goes through the list's own passcode check (PoshActivitySelHideChatClickListener).
     */
    @Override
    public void onResume() {
        // The prompt is shown only while no dialog is up, so resuming again while it shows does
        // not stack a second prompt.
        if (visibleDialog == null) {
            // Hiding a chat opened from PoshActivitySel hands the OK button to that list's hide
            // listener. Every other case, and hiding with any other prevFragment, uses check
            // below.
            showDialog(createPasscodeDialog(getParentActivity(), mode == ADD_EXCLUDE && prevFragment instanceof PoshActivitySel
                    ? (field, dialog) -> new PoshActivitySelHideChatClickListener((PoshActivitySel) prevFragment, field, dialog)
                    : (field, dialog) -> v -> check(field, dialog)));
        }
    }

    @Override
    public void onDialogDismiss(Dialog dialog) {
        // Reached after a successful check dismisses the prompt, and also when the user cancels
        // it, so both paths close the fragment.
        finishFragment();
    }

    private void check(EditText field, Dialog dialog) {
        // An empty or wrong passcode returns without dismissing, which keeps the prompt open for
        // another try.
        if (passcodeMatches(getParentActivity(), field)) {
            // Chat ids are stored as decimal strings; dialog id -1001 becomes "-1001", the same
            // form PoshActivitySel looks up with HiddenDialogs.isLocked.
            String id = String.valueOf(dialogId);
            if (mode == LOCK_FRAGMENT || mode == UNLOCK_FRAGMENT) {
                // One call serves both lock modes: the flag is true for LOCK_FRAGMENT and false
                // for UNLOCK_FRAGMENT.
                HiddenDialogs.setLocked(id, mode == LOCK_FRAGMENT);
            } else if (mode == ADD_EXCLUDE) {
                HiddenChats.addDialog(id);
            } else {
                // Reached by REMOVE_EXCLUDE, the one mode left after the other branches.
                HiddenChats.removeDialog(id);
            }
            // Re-sorting the dialogs makes the lists rebuild with the chat's new locked or hidden
            // state before the prompt closes.
            getMessagesController().sortDialogs(null);
            dialog.dismiss();
        }
    }

    /**
     * Whether the prompt's field holds the passcode; an empty or a wrong one is told in a toast.
     */
    static boolean passcodeMatches(Context context, EditText field) {
        // The comparison is exact, with no trimming, so a trailing space makes an otherwise right
        // passcode wrong.
        String text = field.getText().toString();
        if (text.isEmpty()) {
            Toast.makeText(context, LocaleController.getString("PasscodeRequired", R.string.PasscodeRequired), Toast.LENGTH_SHORT).show();
        } else if (!text.equals(PasscodeStore.getPass())) {
            Toast.makeText(context, LocaleController.getString("PasscodeWrong", R.string.PasscodeWrong), Toast.LENGTH_SHORT).show();
        } else {
            return true;
        }
        return false;
    }

    /**
     * A prompt for the passcode; check makes the OK button's listener from the prompt's field
     * and the prompt.
     */
    static Dialog createPasscodeDialog(Context context, BiFunction<EditText, Dialog, View.OnClickListener> check) {
        Dialog dialog = new Dialog(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(AndroidUtilities.dp(20), AndroidUtilities.dp(16), AndroidUtilities.dp(20), AndroidUtilities.dp(8));
        TextView title = new TextView(context);
        title.setText(LocaleController.getString("PasscodeEmpty", R.string.PasscodeEmpty));
        layout.addView(title);
        EditText field = new EditText(context);
        // Text input with the password variation, so the typed characters are masked.
        field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        layout.addView(field);
        TextView ok = new TextView(context);
        ok.setText(LocaleController.getString("OK", R.string.OK));
        ok.setTextColor(Theme.getColor(Theme.key_dialogTextBlue2));
        ok.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(12), AndroidUtilities.dp(16), AndroidUtilities.dp(12));
        // The listener is built once, before the dialog is shown, and is bound to this field and
        // this dialog.
        ok.setOnClickListener(check.apply(field, dialog));
        LinearLayout.LayoutParams okParams = LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT);
        // The OK button sits at the right edge of the vertical layout, below the field.
        okParams.gravity = Gravity.RIGHT;
        layout.addView(ok, okParams);
        dialog.setContentView(layout);
        return dialog;
    }
}
