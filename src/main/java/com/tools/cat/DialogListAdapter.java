/*
 * Supplies chat rows to a RecyclerListView from one of several dialog lists, chosen by a mode
 * number. Each call to getItemCount, getItemViewType and getItem re-fetches the list through
 * getDialogs2. Rows therefore follow the current contents of MessagesController, Dialogs,
 * DialogFilter or DialogCache. While more dialogs can still be loaded, one extra footer row of
 * view type 1 follows the chats.
 */
package com.tools.cat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tools.DialogCache;
import com.tools.tabs.DialogFilter;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.UserConfig;
import org.telegram.messenger.support.widget.RecyclerView;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.Cells.PushDialogCell;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Dialogs;

public class DialogListAdapter extends RecyclerListView.SelectionAdapter {

    private int cachedCount;
    private final int currentAccount = UserConfig.selectedAccount;
    /**
     * Static, so every instance shares it, and the mode of the most recently constructed adapter
     * applies to all of them.
     */
    private static int mode;
    private Context context;
    private long selectedDialogId;

    public DialogListAdapter(Context context,int mode) {
        this.context = context;
        DialogListAdapter.mode = mode;
    }
    /**
     * Maps mode to a list. Modes 0 and 5 both give dialogsGroups, modes 1 and 2 build a new
     * Dialogs on each call, and mode 12 filters the full dialogs list with DialogFilter. Values
     * with no branch return null.
     */
    private ArrayList<TLRPC.TL_dialog> getDialogs2() {
    	if(mode == 0) {
    		return MessagesController.getInstance(currentAccount).dialogsGroups;
    	}else if (mode == 1) {
    	
    		return new Dialogs().getDialogs();
    		
    	}else if (mode == 2) {
    		return new Dialogs().getDialogs();
    	}
    	else if(mode == 3) {
			return MessagesController.getInstance(currentAccount).dialogsAll;
		}
    	else if(mode == 4) {
			return MessagesController.getInstance(currentAccount).dialogsUsers;
		}
    	else if(mode == 5) {
			return MessagesController.getInstance(currentAccount).dialogsGroups;
		}
    	else if(mode == 6) {
			return MessagesController.getInstance(currentAccount).dialogsMegaGroups;
		}
    	else if(mode == 7) {
			return MessagesController.getInstance(currentAccount).dialogsChannels;
		}
    	else if(mode == 8) {
			return MessagesController.getInstance(currentAccount).dialogsBots;
		}
    	else if(mode == 9) {
			return MessagesController.getInstance(currentAccount).dialogsFavs;
		}
    	else if(mode == 10) {
			return MessagesController.getInstance(currentAccount).dialogsPosh;
		}
    	else if(mode == 12) {
			return DialogFilter.filterDialogs(MessagesController.getInstance(currentAccount).dialogs, true);	
			}
    	else if(mode == 13) {
			return DialogCache.cachedDialogs;
		}
		return null;
	}

	/**
	 * Positions outside the list, including the footer row, give null instead of throwing.
	 */
	public TLRPC.TL_dialog getItem(int position) {
		 ArrayList<TLRPC.TL_dialog> dialogs = getDialogs2();
        if (position >= 0 && position < dialogs.size()) {
            return dialogs.get(position);
        }
        return null;
    }

    public void setOpenedDialogId(long id) {
        selectedDialogId = id;
    }

    /**
     * Compares the count saved by the last getItemCount call with a freshly computed one, and that
     * fresh call also updates cachedCount. The result is true when the two differ or when the
     * saved count is 1.
     */
    public boolean isLoadingFooter() {
        int current = cachedCount;
        return current != getItemCount() || current == 1;
    }

    @Override
    public int getItemCount() {
        // For example, 10 dialogs with dialogsEndReached false give 11 rows, row 10 being the
        // footer. 0 dialogs while loadingDialogs is set give 0 rows rather than a lone footer.
        int count = getDialogs2().size();
        if (count == 0 && MessagesController.getInstance(currentAccount).loadingDialogs) {
            return 0;
        }
        if (!MessagesController.getInstance(currentAccount).dialogsEndReached) {
            count++;
        }
        cachedCount = count;
        return count;
    }

    @Override
    public int getItemViewType(int i) {
        // Only the index just past the last dialog is the footer, matching the extra row
        // getItemCount adds.
        if (i == getDialogs2().size()) {
            return 1;
        }
        return 0;
    }

    @Override
    public boolean isEnabled(RecyclerView.ViewHolder holder) {
        return holder.getItemViewType() != 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder.getItemViewType() == 0) {
            PushDialogCell cell = (PushDialogCell) holder.itemView;
            // Every row but the last draws a separator; whenever a footer is shown, it is that
            // last row.
            cell.useSeparator = (i != getItemCount() - 1);
            TLRPC.TL_dialog dialog = getItem(i);
            // The opened chat is highlighted only in mode 0 on tablets, using the id stored
            // through setOpenedDialogId.
            if (mode == 0 && AndroidUtilities.isTablet()) {
                cell.setDialogSelected(dialog.id == selectedDialogId);
            }
            cell.setDialog(dialog, i, mode);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = null;
        // Both view types use a PushDialogCell. The footer's cell is never bound, because
        // onBindViewHolder handles type 0 only.
        if (i == 0) {
            view = new PushDialogCell(context, false);
        } else if (i == 1) {
            view = new PushDialogCell(context, false);
        }
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new RecyclerListView.Holder(view);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        // Each chat row is refreshed when it is reattached.
        if (view instanceof PushDialogCell) {
            ((PushDialogCell) view).checkCurrentDialogIndex();
        }
    }
}
