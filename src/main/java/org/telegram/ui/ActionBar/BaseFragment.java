/*
 * Base for the screens in an ActionBarLayout stack: subclasses override the empty hooks to build
 * views, take part in the life cycle and answer the back key. setParentLayout ties the fragment to
 * a layout and drops its views whenever that layout changes. The fragment holds at most one
 * dialog. Navigation calls such as presenting, preview and finishing go to the layout, and do
 * nothing or return false while the fragment is not attached. Account data comes from the account
 * index captured when the fragment is made.
 */
package org.telegram.ui.ActionBar;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.R;
import org.telegram.messenger.UserConfig;

/**
 * One screen of the fragment stack. The layout creates its action bar, asks createView for its
 * content once, and forwards the activity's life cycle to the fragment on top.
 */
public class BaseFragment {

    /**
     * Built by createView on the first show. It is null before that, and again after clearViews or
     * a change of layout.
     */
    public View fragmentView;
    public ActionBarLayout parentLayout;
    public ActionBar actionBar;
    public Bundle arguments;
    /**
     * Captured at construction, so a later switch of the selected account does not change which
     * account this fragment uses.
     */
    public int currentAccount = UserConfig.selectedAccount;
    /**
     * showDialog replaces it and onFragmentDestroy dismisses it.
     */
    public Dialog visibleDialog;

    public BaseFragment() {
    }

    public BaseFragment(Bundle args) {
        arguments = args;
    }

    /**
     * A null result leaves the screen with only its action bar.
     */
    public View createView(Context context) {
        return null;
    }

    /**
     * Returning false makes presentFragment refuse the fragment.
     */
    public boolean onFragmentCreate() {
        return true;
    }

    public void onFragmentDestroy() {
        if (visibleDialog != null && visibleDialog.isShowing()) {
            visibleDialog.dismiss();
        }
        visibleDialog = null;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * true lets the layout close this fragment on the back key; false keeps it open.
     */
    public boolean onBackPressed() {
        return true;
    }

    public void onActivityResultFragment(int requestCode, int resultCode, Intent data) {
    }

    public ThemeDescription[] getThemeDescriptions() {
        return null;
    }

    void setParentLayout(ActionBarLayout layout) {
        // Views built for another layout are dropped, but attaching to the same layout keeps them.
        // An action bar is made only while attached, so a null layout leaves both fields null.
        if (parentLayout != layout) {
            parentLayout = layout;
            fragmentView = null;
            actionBar = null;
        }
        if (actionBar == null && layout != null) {
            actionBar = new ActionBar(layout.getContext());
        }
    }

    /**
     * Drops the views so that the next time the fragment shows, createView builds them again.
     */
    void clearViews() {
        fragmentView = null;
        // A fresh action bar, since the old one may still sit in a container from the last show.
        actionBar = parentLayout != null ? new ActionBar(parentLayout.getContext()) : null;
    }

    public MessagesController getMessagesController() {
        return MessagesController.getInstance(currentAccount);
    }

    public Activity getParentActivity() {
        return parentLayout != null ? parentLayout.parentActivity : null;
    }

    /**
     * Does nothing while the fragment is not attached.
     */
    public void startActivityForResult(Intent intent, int requestCode) {
        if (getParentActivity() != null) {
            getParentActivity().startActivityForResult(intent, requestCode);
        }
    }

    public boolean presentFragment(BaseFragment fragment) {
        return parentLayout != null && parentLayout.presentFragment(fragment);
    }

    public boolean presentFragment(BaseFragment fragment, boolean removeLast) {
        return parentLayout != null && parentLayout.presentFragment(fragment, removeLast);
    }

    public boolean presentFragment(BaseFragment fragment, boolean removeLast, boolean forceWithoutAnimation) {
        return parentLayout != null && parentLayout.presentFragment(fragment, removeLast, forceWithoutAnimation, true, false);
    }

    /**
     * Shows the fragment over this one while a press lasts; finishPreviewFragment closes it.
     */
    public boolean presentFragmentAsPreview(BaseFragment fragment) {
        // Pushed without animation and with the preview flag set, so movePreviewFragment can move
        // it.
        return parentLayout != null && parentLayout.presentFragment(fragment, false, true, true, true);
    }

    public void movePreviewFragment(float dy) {
        if (parentLayout != null) {
            parentLayout.movePreviewFragment(dy);
        }
    }

    public void finishPreviewFragment() {
        if (parentLayout != null) {
            parentLayout.finishPreviewFragment();
        }
    }

    public void finishFragment() {
        if (parentLayout != null) {
            parentLayout.closeLastFragment(this);
        }
    }

    /**
     * Shows the dialog as this fragment's only one; a dialog already shown is dismissed first.
     */
    public Dialog showDialog(Dialog dialog) {
        if (dialog == null || getParentActivity() == null) {
            return null;
        }
        if (visibleDialog != null && visibleDialog.isShowing()) {
            visibleDialog.dismiss();
        }
        visibleDialog = dialog;
        // The dismiss listener runs after the assignment, so dismissing an older dialog would
        // arrive once the newer one is stored. The identity check keeps that from clearing the
        // newer dialog.
        dialog.setOnDismissListener(d -> {
            onDialogDismiss(dialog);
            if (visibleDialog == dialog) {
                visibleDialog = null;
            }
        });
        dialog.show();
        return dialog;
    }

    public void onDialogDismiss(Dialog dialog) {
    }

    /**
     * Asks the question under the app's name: OK runs onConfirm, Cancel only closes it.
     */
    public void showConfirmDialog(String message, DialogInterface.OnClickListener onConfirm) {
        // The dialog appears only while attached, since showDialog returns null without a parent
        // activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity());
        builder.setTitle(LocaleController.getString("AppName", R.string.AppName));
        builder.setMessage(message);
        builder.setPositiveButton(LocaleController.getString("OK", R.string.OK), onConfirm);
        builder.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), null);
        showDialog(builder.create());
    }
}
