/*
 * A fragment listing MessagesController.blockedUsers. onFragmentCreate subscribes to
 * blockedUsersDidLoad and asks for the list to load; each such notification redraws the whole
 * list. The adapter and the click listener read the controller's list directly, so the rows always
 * reflect its current contents. A tap asks for confirmation and then calls unblockUser. The
 * observer is removed in onFragmentDestroy.
 */
package org.telegram.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.R;
import org.telegram.messenger.support.widget.LinearLayoutManager;
import org.telegram.messenger.support.widget.RecyclerView;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.ProfileSearchCell;
import org.telegram.ui.Components.EmptyTextProgressView;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.RecyclerListView;

/**
 * The users the account blocked; a tap on one unblocks it after a confirmation.
 */
public class BlockedUsersActivity extends BaseFragment implements NotificationCenter.NotificationCenterDelegate {

    private RecyclerListView listView;

    @Override
    public boolean onFragmentCreate() {
        // Subscribing before the load request means a reply that comes back quickly is not missed.
        NotificationCenter.getInstance(currentAccount).addObserver(this, NotificationCenter.blockedUsersDidLoad);
        MessagesController.getInstance(currentAccount).loadBlockedUsers();
        return super.onFragmentCreate();
    }

    @Override
    public void onFragmentDestroy() {
        super.onFragmentDestroy();
        // Removes the observer that onFragmentCreate added, so a destroyed fragment gets no more
        // notifications.
        NotificationCenter.getInstance(currentAccount).removeObserver(this, NotificationCenter.blockedUsersDidLoad);
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setTitle(LocaleController.getString("BlockedUsers", R.string.BlockedUsers));
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                // -1 is the back button set just above.
                if (id == -1) {
                    finishFragment();
                }
            }
        });
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
        fragmentView = frameLayout;
        // Captured by the adapter and the click listener below, which read controller.blockedUsers
        // live rather than from a copy.
        MessagesController controller = MessagesController.getInstance(currentAccount);
        listView = new RecyclerListView(context);
        listView.setLayoutManager(new LinearLayoutManager(context));
        listView.setAdapter(new RecyclerListView.SelectionAdapter() {
            @Override
            public boolean isEnabled(RecyclerView.ViewHolder holder) {
                return true;
            }

            @Override
            public int getItemCount() {
                return controller.blockedUsers.size();
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ProfileSearchCell cell = new ProfileSearchCell(context);
                cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerListView.Holder(cell);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((ProfileSearchCell) holder.itemView).setData(controller.getUser(controller.blockedUsers.get(position)));
            }
        });
        listView.setOnItemClickListener((view, position) -> {
            // The id is read when the user taps, so the confirmation unblocks that user even if
            // the list changes before the button is pressed.
            int userId = controller.blockedUsers.get(position);
            AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity());
            builder.setTitle(LocaleController.getString("AppName", R.string.AppName));
            builder.setMessage(LocaleController.getString("AreYouSureUnblockContact", R.string.AreYouSureUnblockContact));
            // Only the positive button unblocks; Cancel just closes the dialog.
            builder.setPositiveButton(LocaleController.getString("UnblockContact", R.string.UnblockContact), (dialog, which) -> controller.unblockUser(userId));
            builder.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), null);
            showDialog(builder.create());
        });
        frameLayout.addView(listView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        EmptyTextProgressView emptyView = new EmptyTextProgressView(context);
        emptyView.setText(LocaleController.getString("NoBlocked", R.string.NoBlocked));
        emptyView.setShowAtCenter(true);
        emptyView.showTextView();
        frameLayout.addView(emptyView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        // The list shows emptyView instead of rows whenever the adapter has no items.
        listView.setEmptyView(emptyView);
        return fragmentView;
    }

    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        // listView is null until createView has run, so notifications that arrive before then are
        // ignored.
        if (listView != null) {
            listView.getAdapter().notifyDataSetChanged();
        }
    }
}
