/*
 * Shows a dialog list built on DialogListFragment and fed from the messages controller's
 * dialogsFavs rather than the main list. createView hands the base a set of helper objects bound
 * to this fragment and adds one menu item, while setTabs stores the tab bar and position in static
 * fields. A chosen chat goes through deliverResult to the optional delegate, and
 * showMultiDialogActions offers five bulk actions whose taps go to
 * PushListMultiActionClickListener.
 */
package org.telegram.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.util.DisplayMetrics;
import android.view.View;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.BottomSheet;

import java.util.ArrayList;
import java.util.List;

/**
 * The chats moved out of the main list (TabManager), opened from the drawer. Long press moves a
 * chat back to the main list or deletes or leaves it; the menu item runs an action on chats
 * picked in the main list's picker.
 */
public class PushList extends DialogListFragment {

    /**
     * Static, so every PushList writes the same slot: the last setTabs call wins, and the values
     * outlive the fragment that set them.
     */
    public static int slected_tab;
    public static TabLayout tabHost;
    public Context mContext;
    public DisplayMetrics displayMetrics;
    public float vDPI;
    public int touchPositionDP;
    public float downX;
    public float downY;
    public float upX;
    public float upY;
    /**
     * Optional receiver of a chosen chat; when it is left null, deliverResult closes the page
     * instead.
     */
    public PushListDialogsActivityDelegate delegate;

    public PushList(Bundle args) {
        super(args);
    }

    @Override
    public View createView(Context context) {
        // The base DialogListFragment builds the list; each helper passed here holds this fragment
        // so its callbacks can reach back to it.
        View view = createView(context, LocaleController.getString("PushList", R.string.PushList), new PushListMenuClickListener(this), new PushListLayoutManager(this, context),
                new PushListSwipeTouchListener(this, context), new PushListItemClickListener(this), new PushListItemLongClickListener(this), new PushListScrollListener(this),
                new PushListSearchAdapterDelegate(this), new PushListContactsClickListener(this), new PushListOutlineProvider(this), new PushListFloatingLayoutListener(this), new PushListThemeDelegate(this),
                new PushListThemeResourcesRunnable(this, context));
        actionBar.createMenu().addItem(1, R.drawable.ic_more_vert_black_24dp).setOnClickListener(new PushListMoreClickListener(this));
        return view;
    }

    @Override
    protected ArrayList<TLRPC.TL_dialog> getHostDialogs() {
        return getMessagesController().dialogsFavs;
    }

    @Override
    protected void setTabs(TabLayout tabs, int position) {
        tabHost = tabs;
        slected_tab = position;
    }

    @Override
    protected DialogInterface.OnClickListener createSelectListener(long dialogId) {
        return new PushListSelectAlertClickListener(this, dialogId);
    }

    @Override
    protected void deliverResult(long dialogId, boolean param) {
        if (delegate != null) {
            delegate.didSelectDialog(this, dialogId, param);
        } else {
            finishFragment();
        }
    }

    public void showMultiDialogActions() {
        BottomSheet.Builder builder = new BottomSheet.Builder(getParentActivity());
        // The listener gets the tapped index, so this order, 0 Delete through 4 Move to main list,
        // must match what it expects.
        builder.setItems(new CharSequence[]{
                LocaleController.getString("Delete", R.string.Delete),
                LocaleController.getString("MuteNotificationsMenu", R.string.MuteNotificationsMenu),
                LocaleController.getString("UnmuteNotificationsMenu", R.string.UnmuteNotificationsMenu),
                LocaleController.getString("MarkAsRead", R.string.MarkAsRead),
                LocaleController.getString("MoveToMainList", R.string.MoveToMainList)
        }, new PushListMultiActionClickListener(this));
        showDialog(builder.create());
    }

    public void deleteSelectedDialogs(List<Long> dialogIds) {
        for (long dialogId : dialogIds) {
            // Deletes one chat at a time in the list's order; an empty list deletes nothing.
            getMessagesController().deleteDialog(dialogId, 0);
        }
    }

    public void toggleMute(boolean mute, long dialogId) {
        PoshActivitySel.toggleMute(mute, dialogId);
    }

    public void toggleUnMute(boolean unmute, long dialogId) {
        // Inverts its flag, so toggleUnMute(true, id) makes the same call as toggleMute(false,
        // id).
        PoshActivitySel.toggleMute(!unmute, dialogId);
    }
}
