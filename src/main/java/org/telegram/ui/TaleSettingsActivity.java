/*
 * Runs a settings screen as a ListView whose rows are numbered in onFragmentCreate and drawn by
 * TaleSettingsListAdapter. A tap goes through onRowClick, which matches the position against the
 * row fields: switch rows flip a boolean in the SitoTg_sh preferences, choice rows store an option
 * index there, and link rows open other fragments, two of them behind withPasscode. The screen
 * listens for notificationsSettingsUpdated from onFragmentCreate until onFragmentDestroy and
 * redraws its rows when it arrives.
 */
package org.telegram.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.tools.AppSettings;
import com.tools.FontSettingsFragment;
import com.tools.TagSettingsFragment;
import com.tools.settings2.HiddenDialogs;
import com.tools.settings2.PasscodeStore;
import com.tools.tabs.TabsSettingsFragment;
import com.tools.utils.NotificationToggler;

import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.R;
import org.telegram.messenger.UserObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Cells.TextCheckCell;

import java.util.ArrayList;

/**
 * The tools' own settings, opened from the drawer: toggles kept in "SitoTg_sh", the voice
 * changer and hidden-key choices, the answering machine and the entries to the tools' screens.
 * TaleSettingsListAdapter draws the rows placed in onFragmentCreate; a row left at -1
 * is not shown.
 */
public class TaleSettingsActivity extends BaseFragment implements NotificationCenter.NotificationCenterDelegate {

    /**
     * Next free position; once onFragmentCreate has run it equals the number of rows, 39.
     */
    int rowCount;
    /**
     * Every row field starts at -1, a position ListView never reports, so onRowClick matches
     * nothing before the rows are numbered.
     */
    int messageSectionRow = -1, securitySectionRow = -1, groupSectionRow = -1, setNewRowTheme = -1, AnswerMachineRow = -1;
    int empty01 = -1, empty02 = -1, empty03 = -1, empty04 = -1, empty05 = -1;
    int VoiceDoneRow = -1, PaintingRow = -1, ProfileCheckerRow = -1, SwipeRow = -1, StickerDoneRow = -1, ShamsiRow = -1, HidenTypeRow = -1;
    int channelConutTypeRow = -1, HiddeMenuRow = -1, rtlConutTypeRow = -1, ActiveAnswer = -1, hidenNumberRow = -1, noAddeRow = -1, noDelleRow = -1, noEditeRow = -1;
    int groupPopupNotificationRow = -1, HiddenKeyRow = -1;
    int setFontSelect = -1, TabSetting = -1, niceWriterSetting = -1, ChanneleManager = -1, NotificationToastRow = -1, setNewPasswordRow = -1, listSecurityRow = -1;
    int EditBox = -1;
    int HiddenHelpRow = -1, ProfileCheckerHelpRow = -1, noDellHelpRow = -1, noEditlHelpRow = -1;

    ListView listView;

    @Override
    public boolean onFragmentCreate() {
        // Positions follow this order from 0: messageSectionRow is 0, setFontSelect 1, and so on
        // up to empty05 at 38; moving a line changes which position, and so which tap, each field
        // maps to.
        messageSectionRow = rowCount++;
        setFontSelect = rowCount++;
        TabSetting = rowCount++;
        niceWriterSetting = rowCount++;
        ChanneleManager = rowCount++;
        NotificationToastRow = rowCount++;
        ShamsiRow = rowCount++;
        SwipeRow = rowCount++;
        PaintingRow = rowCount++;
        VoiceDoneRow = rowCount++;
        StickerDoneRow = rowCount++;
        HidenTypeRow = rowCount++;
        channelConutTypeRow = rowCount++;
        rtlConutTypeRow = rowCount++;
        hidenNumberRow = rowCount++;
        noAddeRow = rowCount++;
        ProfileCheckerRow = rowCount++;
        ProfileCheckerHelpRow = rowCount++;
        empty01 = rowCount++;
        groupSectionRow = rowCount++;
        groupPopupNotificationRow = rowCount++;
        empty02 = rowCount++;
        securitySectionRow = rowCount++;
        setNewPasswordRow = rowCount++;
        listSecurityRow = rowCount++;
        HiddenKeyRow = rowCount++;
        HiddeMenuRow = rowCount++;
        HiddenHelpRow = rowCount++;
        empty03 = rowCount++;
        setNewRowTheme = rowCount++;
        noDelleRow = rowCount++;
        noDellHelpRow = rowCount++;
        noEditeRow = rowCount++;
        noEditlHelpRow = rowCount++;
        empty04 = rowCount++;
        AnswerMachineRow = rowCount++;
        ActiveAnswer = rowCount++;
        EditBox = rowCount++;
        empty05 = rowCount++;
        // Registered here and removed in onFragmentDestroy, so updates arrive for the fragment's
        // whole life, even before createView builds the list.
        NotificationCenter.getInstance(currentAccount).addObserver(this, NotificationCenter.notificationsSettingsUpdated);
        return super.onFragmentCreate();
    }

    @Override
    public void onFragmentDestroy() {
        super.onFragmentDestroy();
        NotificationCenter.getInstance(currentAccount).removeObserver(this, NotificationCenter.notificationsSettingsUpdated);
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setAllowOverlayTitle(true);
        actionBar.setTitle(LocaleController.getString("TaleSettings", R.string.TaleSettings));
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                if (id == -1) {
                    finishFragment();
                }
            }
        });

        fragmentView = new FrameLayout(context);
        listView = new ListView(context);
        // No ListView divider, so any separation between rows comes from the row views themselves.
        listView.setDivider(null);
        listView.setDividerHeight(0);
        listView.setVerticalScrollBarEnabled(false);
        ((FrameLayout) fragmentView).addView(listView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        listView.setAdapter(new TaleSettingsListAdapter(this, context));
        // Passes on the tapped row's view as well as its position, so switch rows can update their
        // check mark at once.
        listView.setOnItemClickListener((parent, view, position, id) -> onRowClick(view, position));
        return fragmentView;
    }

    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        // listView is null until createView runs, yet the observer is live from onFragmentCreate
        // on.
        if (id == NotificationCenter.notificationsSettingsUpdated && listView != null) {
            // invalidateViews redraws the visible rows so they pick up the changed settings.
            listView.invalidateViews();
        }
    }

    /**
     * Each toggle flips the key the adapter reads, from the same default.
     */
    void onRowClick(View view, int position) {
        // Positions that match no branch, such as section headers, help text and spacer rows, do
        // nothing.
        if (position == VoiceDoneRow) {
            toggle(view, "VoiceDoneRow", true);
        } else if (position == PaintingRow) {
            toggle(view, "PaintingRow", true);
        } else if (position == ProfileCheckerRow) {
            // The stored key here is ProfileChecker, not the field's name as with the other
            // switches.
            toggle(view, "ProfileChecker", true);
        } else if (position == SwipeRow) {
            toggle(view, "SwipeRow", true);
        } else if (position == StickerDoneRow) {
            // Defaults differ per key: an unset StickerDoneRow reads false, so the first tap
            // stores true.
            toggle(view, "StickerDoneRow", false);
        } else if (position == ShamsiRow) {
            toggle(view, "ShamsiRow", true);
        } else if (position == HidenTypeRow) {
            toggle(view, "HidenTypeRow", false);
        } else if (position == channelConutTypeRow) {
            toggle(view, "channelConutTypeRow", true);
        } else if (position == HiddeMenuRow) {
            toggle(view, "HiddeMenuRow", false);
        } else if (position == rtlConutTypeRow) {
            toggle(view, "rtlConutTypeRow", false);
        } else if (position == hidenNumberRow) {
            toggle(view, "hidenNumberRow", false);
        } else if (position == noAddeRow) {
            toggle(view, "noAddeRow", true);
        } else if (position == noDelleRow) {
            toggle(view, "noDelleRow", false);
        } else if (position == noEditeRow) {
            toggle(view, "noEditeRow", false);
        } else if (position == ActiveAnswer) {
            // This switch does not use toggle: it reads PasscodeStore and writes through
            // NotificationToggler instead of SitoTg_sh.
            boolean enabled = !PasscodeStore.isAnsweringMachineEnabled();
            NotificationToggler.setEnabled(enabled);
            // Guarded cast, so a row view of another type is left unchanged.
            if (view instanceof TextCheckCell) {
                ((TextCheckCell) view).setChecked(enabled);
            }
        } else if (position == groupPopupNotificationRow) {
            // Six voice options; the tapped index, 0 to 5, is stored under voicechanger.
            choose("PopupNotification1", R.string.PopupNotification1, "voicechanger", new CharSequence[]{
                    LocaleController.getString("voicechanger1", R.string.voicechanger1), LocaleController.getString("voicechanger2", R.string.voicechanger2),
                    LocaleController.getString("voicechanger3", R.string.voicechanger3), LocaleController.getString("voicechanger4", R.string.voicechanger4),
                    LocaleController.getString("voicechanger5", R.string.voicechanger5), LocaleController.getString("voicechanger6", R.string.voicechanger6)});
        } else if (position == HiddenKeyRow) {
            // Two options: the eyeIcon label is stored as 0 and NewChatIcon as 1, under
            // HiddenKeyRow.
            choose("KeyShowHidden", R.string.KeyShowHidden, "HiddenKeyRow", new CharSequence[]{
                    LocaleController.getString("eyeIcon", R.string.eyeIcon), LocaleController.getString("NewChatIcon", R.string.NewChatIcon)});
        } else if (position == setFontSelect) {
            presentFragment(new FontSettingsFragment());
        } else if (position == TabSetting) {
            presentFragment(new TabsSettingsFragment());
        } else if (position == niceWriterSetting) {
            // Two classes share the simple name NotificationSettingsFragment, so both are written
            // with their full package names.
            presentFragment(new com.tools.NotificationSettingsFragment());
        } else if (position == ChanneleManager) {
            presentFragment(new TagSettingsFragment());
        } else if (position == NotificationToastRow) {
            presentFragment(new com.tools.settings.NotificationSettingsFragment());
        } else if (position == setNewPasswordRow) {
            // With a passcode already set, the user must enter it before choosing a new one.
            withPasscode(() -> presentFragment(new SetNewPass(null)));
        } else if (position == listSecurityRow) {
            // The locked-chat list opens only after a correct passcode, or SetNewPass opens
            // instead when none is set.
            withPasscode(this::showLockedChats);
        }
    }

    private void toggle(View view, String key, boolean defaultValue) {
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Context.MODE_PRIVATE);
        // Negates the stored value, or the default when the key is unset; an unset key with
        // default true becomes false.
        boolean enabled = !preferences.getBoolean(key, defaultValue);
        // commit writes synchronously, so the value is stored before AppSettings.reload runs.
        preferences.edit().putBoolean(key, enabled).commit();
        AppSettings.reload();
        if (view instanceof TextCheckCell) {
            ((TextCheckCell) view).setChecked(enabled);
        }
    }

    /**
     * A list of options whose index is stored as the key's int.
     */
    private void choose(String titleKey, int titleId, String key, CharSequence[] items) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity());
        builder.setTitle(LocaleController.getString(titleKey, titleId));
        // The stored int is the item's index, so reordering the items changes the meaning of
        // values already saved.
        builder.setItems(items, (dialog, which) -> {
            ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Context.MODE_PRIVATE).edit().putInt(key, which).commit();
            // Redraws the rows so the new choice shows at once.
            listView.invalidateViews();
        });
        // A null listener means Cancel just closes the dialog and stores nothing.
        builder.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), null);
        showDialog(builder.create());
    }

    /**
     * With no passcode set ("default") SetNewPass opens; otherwise onMatch runs once the passcode
     * is entered.
     */
    private void withPasscode(Runnable onMatch) {
        // In this case onMatch is skipped, and the caller's action does not run until a passcode
        // exists.
        if (PasscodeStore.getPass().equals("default")) {
            presentFragment(new SetNewPass(null));
            return;
        }
        // createPasscodeDialog gets a factory that, given the input field and the dialog, returns
        // the click listener that checks the entry.
        showDialog(PinterFragment.createPasscodeDialog(getParentActivity(), (field, dialog) -> v -> {
            // A wrong passcode leaves the dialog open and onMatch unrun; a match closes the dialog
            // first, then runs onMatch.
            if (PinterFragment.passcodeMatches(getParentActivity(), field)) {
                dialog.dismiss();
                onMatch.run();
            }
        }));
    }

    /**
     * The security list: the chats locked behind the passcode; a tap on one unlocks it.
     */
    private void showLockedChats() {
        ArrayList<String> ids = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        MessagesController controller = MessagesController.getInstance(currentAccount);
        // Ids are joined by '-', and empty pieces from a leading, trailing or doubled '-' are
        // skipped; '5-7-' yields 5 and 7.
        for (String id : PasscodeStore.getSecurityListMain().split("-")) {
            if (id.isEmpty()) {
                continue;
            }
            // Each id is looked up as both a user and a chat; parseInt throws
            // NumberFormatException on a piece that is not an int.
            TLRPC.User user = controller.getUser(Integer.parseInt(id));
            TLRPC.Chat chat = controller.getChat(Integer.parseInt(id));
            // ids and names grow together, so a tapped index in names maps back to its id.
            ids.add(id);
            // The label falls back from user name to chat title to the raw id, so an unknown id
            // still shows.
            names.add(user != null ? UserObject.getUserName(user) : chat != null ? chat.title : id);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity());
        builder.setTitle(LocaleController.getString("securitylist", R.string.securitylist));
        // A tap unlocks that chat through HiddenDialogs.setLocked(id, false); with no stored ids
        // the list is empty and only Cancel remains.
        builder.setItems(names.toArray(new CharSequence[0]), (dialog, which) -> HiddenDialogs.setLocked(ids.get(which), false));
        builder.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), null);
        showDialog(builder.create());
    }
}
