package org.telegram.ui.Adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import org.telegram.messenger.support.widget.RecyclerView;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.Cells.DialogCell;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Dialogs;
import org.telegram.ui.DialogsA;

import java.util.ArrayList;

/**
 * The chat list of the selected tab, as Dialogs filters it (or DialogsA's favourites), narrowed
 * to a category and ordered unread first when set; the list is taken again on each
 * notifyDataSetChanged.
 */
public class DialogsAdapter extends RecyclerListView.SelectionAdapter {

    private final Context mContext;
    private ArrayList<TLRPC.TL_dialog> dialogs;
    /** The chats a picker selected; their rows show selected. */
    public ArrayList<Long> selectedDialogs = new ArrayList<>();
    public boolean favoritesOnly;
    /** When set, only these chats show: the chats of a category. */
    public ArrayList<Long> categoryDialogs;
    public boolean unreadFirst;

    public DialogsAdapter(Context context) {
        mContext = context;
        // Loaded with all options off. Options set later apply only at the next
        // notifyDataSetChanged.
        dialogs = loadDialogs();
    }

    private ArrayList<TLRPC.TL_dialog> loadDialogs() {
        ArrayList<TLRPC.TL_dialog> list;
        if (favoritesOnly) {
            DialogsA.selectedTaba = 0;
            list = new DialogsA().getDialogsA();
        } else {
            list = new Dialogs().getDialogs();
        }
        // Drops every chat whose id is not in categoryDialogs.
        if (categoryDialogs != null) {
            list.removeIf(dialog -> !categoryDialogs.contains(dialog.id));
        }
        if (unreadFirst) {
            // Unread, or marked unread, sorts first. List.sort is stable, so the earlier order
            // holds within each group.
            list.sort((a, b) -> Boolean.compare(b.unread_count > 0 || b.unread_mark, a.unread_count > 0 || a.unread_mark));
        }
        return list;
    }

    /**
     * Selects the chat, or takes it back; the row shows which.
     */
    public void addOrRemoveSelectedDialog(long dialogId, View cell) {
        // The long boxes to Long, so this removes by value, not by index. It returns false when
        // the id was absent, and then the id is added.
        if (!selectedDialogs.remove(dialogId)) {
            selectedDialogs.add(dialogId);
        }
        if (cell instanceof DialogCell) {
            ((DialogCell) cell).setChecked(selectedDialogs.contains(dialogId));
        }
    }

    public ArrayList<TLRPC.TL_dialog> getDialogsArray() {
        return dialogs;
    }

    public TLRPC.TL_dialog getItem(int position) {
        // Gives null for any position out of range instead of throwing.
        return position >= 0 && position < dialogs.size() ? dialogs.get(position) : null;
    }

    @Override
    public void notifyDataSetChanged() {
        dialogs = loadDialogs();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dialogs.size();
    }

    @Override
    public boolean isEnabled(RecyclerView.ViewHolder holder) {
        return true;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerListView.Holder(new DialogCell(mContext));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((DialogCell) holder.itemView).setDialog(dialogs.get(position));
        ((DialogCell) holder.itemView).setChecked(selectedDialogs.contains(dialogs.get(position).id));
    }
}
