/*
 * Supplies the hidden-dialogs variant of DialogListFragment. createView hands the base view its
 * title and a set of listeners, each bound to this fragment, and getHostDialogs points it at the
 * hidden dialogs. A chosen dialog goes to delegate or, when there is none, the screen closes.
 */
package com.tools;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.DialogListFragment;

import java.util.ArrayList;

/**
 * The hidden chats (DialogFilter), shown after the passcode. Long press unhides a chat or deletes
 * or leaves it.
 */
public class MainTabsFragment extends DialogListFragment {

    public Context appContext;
    public DisplayMetrics displayMetrics;
    public float density;
    public int touchX;
    public int downX;
    public int downY;
    public int upX;
    public int upY;
    public DialogSelectListener delegate;

    public MainTabsFragment(Bundle args) {
        super(args);
    }

    @Override
    public View createView(Context context) {
        // Each listener gets this fragment, and ChatResourcesTask also gets the context, so they
        // can read and change the fragment's state.
        return createView(context, LocaleController.getString("HiddenKey", R.string.HiddenKey), new BackMenuListener(this), new NoPredictiveLayoutManager(this, context),
                new TabSwipeTouchListener(this, context), new SearchResultClickListener(this), new DialogEntryHolder(this), new TabsScrollListener(this),
                new SearchDelegate(this), new ContactsButtonListener(this), new CircleOutlineProvider(this), new LayoutListener(this), new ThemeColorDelegate(this),
                new ChatResourcesTask(this, context));
    }

    @Override
    protected ArrayList<TLRPC.TL_dialog> getHostDialogs() {
        // Returns the controller's own list field, so the view works on the current hidden
        // dialogs.
        return getMessagesController().dialogsHiddenOnly;
    }

    @Override
    protected DialogInterface.OnClickListener createSelectListener(long dialogId) {
        // Each dialog gets its own listener, which holds that dialog's id.
        return new DialogClickListener(this, dialogId);
    }

    @Override
    protected void deliverResult(long dialogId, boolean param) {
        // Without a delegate there is nowhere to pass the result, so the screen just closes.
        if (delegate != null) {
            delegate.onDialogSelected(this, dialogId, param);
        } else {
            finishFragment();
        }
    }
}
