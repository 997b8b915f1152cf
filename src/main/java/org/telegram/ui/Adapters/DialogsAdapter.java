package org.telegram.ui.Adapters;

import android.content.Context;
import android.view.ViewGroup;

import org.telegram.messenger.support.widget.RecyclerView;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.Cells.DialogCell;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Dialogs;

import java.util.ArrayList;

/**
 * The chat list of the selected tab, as Dialogs filters it; the list is taken again on each
 * notifyDataSetChanged.
 */
public class DialogsAdapter extends RecyclerListView.SelectionAdapter {

    private final Context mContext;
    private ArrayList<TLRPC.TL_dialog> dialogs;

    public DialogsAdapter(Context context) {
        mContext = context;
        dialogs = new Dialogs().getDialogs();
    }

    public ArrayList<TLRPC.TL_dialog> getDialogsArray() {
        return dialogs;
    }

    public TLRPC.TL_dialog getItem(int position) {
        return position >= 0 && position < dialogs.size() ? dialogs.get(position) : null;
    }

    @Override
    public void notifyDataSetChanged() {
        dialogs = new Dialogs().getDialogs();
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
    }
}
