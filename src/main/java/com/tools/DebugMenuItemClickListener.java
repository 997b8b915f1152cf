/*
 * Answers long presses in the settings list. Presses on any row but the version row are left
 * unhandled. The first press on the version row shows a short toast, and later presses build a
 * dialog whose two items are handled by DebugMenuActionListener.
 */
package com.tools;

import android.view.View;
import android.widget.Toast;

import org.telegram.messenger.FileLog;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.Components.RecyclerListView;

class DebugMenuItemClickListener implements RecyclerListView.OnItemLongClickListener {
    /**
     * Counts long presses on the version row for this listener's lifetime and is never reset, so
     * every press after the first opens the menu.
     */
    private int clickCount;
    final SettingsActivity fragment;

    DebugMenuItemClickListener(SettingsActivity settingsActivity) {
        this.fragment = settingsActivity;
        this.clickCount = 0;
    }

    // Long-pressing the version row a second time opens the debug menu
    @Override
    public boolean onItemClick(View view, int i) {
        if (i != this.fragment.versionRow) {
            // Returning false reports the press as not consumed.
            return false;
        }
        this.clickCount++;
        if (this.clickCount < 2) {
            try {
                // Duration 0 is Toast.LENGTH_SHORT; a failure while showing the toast is only
                // logged, and the press still counts as handled.
                Toast.makeText(this.fragment.getParentActivity(), "¯\\_(ツ)_/¯", 0).show();
            } catch (Exception e) {
                FileLog.e(e);
            }
            return true;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getParentActivity());
        builder.setTitle(LocaleController.getString("DebugMenu", R.string.DebugMenu));
        CharSequence[] items = new CharSequence[]{LocaleController.getString("DebugMenuImportContacts", R.string.DebugMenuImportContacts), LocaleController.getString("DebugMenuReloadContacts", R.string.DebugMenuReloadContacts)};
        builder.setItems(items, new DebugMenuActionListener(this));
        builder.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), null);
        this.fragment.showDialog(builder.create());
        return true;
    }
}
