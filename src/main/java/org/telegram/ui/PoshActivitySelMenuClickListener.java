/*
 * Routes action bar item clicks for the dialog list. The back item opens the drawer in the normal
 * list but closes the fragment in select or multi-select mode. The done item hands
 * selectedDialogIds to multiSelectDelegate and closes the fragment. Every other item runs its
 * action and returns with the fragment still open.
 */
package org.telegram.ui;

import android.os.Bundle;

import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.SharedConfig;
import org.telegram.messenger.UserConfig;
import org.telegram.ui.ActionBar.ActionBar;

class PoshActivitySelMenuClickListener extends ActionBar.ActionBarMenuOnItemClick {
    final PoshActivitySel this$0;

    PoshActivitySelMenuClickListener(PoshActivitySel this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onItemClick(int id) {
        // With onlySelect or multiSelect set, this branch falls through to the finishFragment call
        // at the end.
        if (id == -1) {
            if (!this.this$0.onlySelect && !this.this$0.multiSelect) {
                if (this.this$0.parentLayout != null) {
                    this.this$0.parentLayout.getDrawerLayoutContainer().openDrawer(false);
                }
                return;
            }
        } else if (id == 1) {
            // Flips the app lock and saves it before the passcode button is redrawn from the new
            // state.
            SharedConfig.appLocked = !SharedConfig.appLocked;
            SharedConfig.saveConfig();
            this.this$0.updatePasscodeButton();
            return;
        } else if (id == this.this$0.done_button) {
            // Without a delegate the fragment still closes, and the selection is dropped.
            if (this.this$0.multiSelectDelegate != null) {
                this.this$0.multiSelectDelegate.didSelectDialogs(this.this$0.selectedDialogIds);
            }
        } else {
            if (id == this.this$0.select_all_button) {
                this.this$0.selectAll();
            } else if (id == this.this$0.multi_action_select) {
                this.this$0.showMultiDialogActions();
            } else if (id == 202) {
                this.this$0.openSearchField();
            } else if (id == this.this$0.show_cat) {
                ApplicationLoader.applicationContext.getSharedPreferences("mainconfig", 0);
                this.this$0.showCats(this.this$0.getParentActivity());
            } else if (id == 205) {
                Bundle args = new Bundle();
                args.putInt("user_id", UserConfig.getInstance(this.this$0.currentAccount).getClientUserId());
                this.this$0.presentFragment(new ChatActivity(args));
            } else if (id == 2) {
                this.this$0.presentFragment(new ProxyListActivity());
            } else if (id >= 10 && id < 13) {
                if (this.this$0.getParentActivity() != null) {
                    DialogsActivityDelegate delegate = this.this$0.delegate;
                    LaunchActivity launchActivity = (LaunchActivity) this.this$0.getParentActivity();
                    launchActivity.switchToAccount(id - 10, true);
                    PoshActivitySel fragment = new PoshActivitySel(this.this$0.arguments);
                    fragment.setDelegate(delegate);
                    launchActivity.presentFragment(fragment, false, true);
                }
            }
            return;
        }
        this.this$0.finishFragment();
    }
}
