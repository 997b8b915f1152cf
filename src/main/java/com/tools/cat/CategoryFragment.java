/*
 * Shows the chats of one category in the shared dialog list, driven by the catCode and name passed
 * as arguments. createView hands the base fragment this screen's listeners and helpers, all bound
 * to this instance. getHostDialogs narrows the full chat list to the category's members, and
 * removeFromCategory drops one membership. Each database access opens its own CategoryCounter and
 * closes it before returning.
 */
package com.tools.cat;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import com.tools.tabs.DialogFilter;

import org.telegram.messenger.ApplicationLoader;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.DialogListFragment;

import java.util.ArrayList;

/**
 * The chats of one category (arguments "catCode" and its "name"), opened from the category list.
 * Long press takes a chat out of the category or deletes or leaves it; hidden chats stay hidden.
 */
public class CategoryFragment extends DialogListFragment {

    public Context touchContext;
    public DisplayMetrics displayMetrics;
    public float density;
    public int touchX;
    public int downX;
    public int downY;
    public int upX;
    public int upY;
    /**
     * When set, the delegate receives the chosen dialog; when null, deliverResult simply closes
     * the screen.
     */
    public DialogActionCallback delegate;

    public CategoryFragment(Bundle args) {
        super(args);
    }

    @Override
    public View createView(Context context) {
        return createView(context, arguments.getString("name"), new BackPressListener(this), new NoPredictiveLinearLayout(this, context),
                new CategoryTouchListener(this, context), new SearchItemClickListener(this), new ItemLongClickListener(this), new CategoryScrollListener(this),
                new SearchDelegate(this), new OpenContactsClickListener(this), new CircleOutlineProvider(this), new ListLayoutListener(this),
                new HintCellRefreshDelegate(this), new ChatResourcesTask(this, context));
    }

    @Override
    protected ArrayList<TLRPC.TL_dialog> getHostDialogs() {
        // The category's dialog ids are read once, and the database is closed before the filtering
        // starts.
        CategoryCounter counter = new CategoryCounter(ApplicationLoader.applicationContext);
        counter.open();
        ArrayList<Long> ids = counter.getDialogIds(arguments.getInt("catCode"));
        counter.close();
        // Filters a copy, so the messages controller's own dialog list is left untouched.
        ArrayList<TLRPC.TL_dialog> dialogs = new ArrayList<>(getMessagesController().dialogs);
        // A dialog is kept only if it belongs to the category and is not hidden. The long
        // dialog.id is boxed to a Long, so it matches the ids read from the table.
        dialogs.removeIf(dialog -> !ids.contains(dialog.id) || DialogFilter.getInstance().isHidden(dialog.id));
        return dialogs;
    }

    public void removeFromCategory(int dialogId) {
        CategoryCounter counter = new CategoryCounter(ApplicationLoader.applicationContext);
        counter.open();
        // Only the pairing with this category is deleted; the chat stays in its other categories.
        counter.delete(dialogId, arguments.getInt("catCode"));
        counter.close();
    }

    @Override
    protected DialogInterface.OnClickListener createSelectListener(long dialogId) {
        // Picking a chat is handled by a listener that carries the chosen dialog id.
        return new ChatOpenListener(this, dialogId);
    }

    @Override
    protected void deliverResult(long dialogId, boolean param) {
        // The value of param is passed on to the delegate unchanged.
        if (delegate != null) {
            delegate.onDialogAction(this, dialogId, param);
        } else {
            finishFragment();
        }
    }
}
