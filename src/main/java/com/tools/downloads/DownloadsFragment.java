/*
 * Shows the stored downloads list with each file's live load state. createView reads the items
 * from DownloadStore, marks each one as loading if FileLoader is loading its file now, and
 * subscribes to MediaController for those. It then builds the list, a centred empty message, and a
 * storage row under them. MediaController then calls onLoadingFileChanged, which updates the
 * matching rows and redraws them. items and adapter are set only in createView, and that callback
 * reads both.
 */
package com.tools.downloads;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tools.downloads.model.DownloadItem;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLoader;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MediaController;
import org.telegram.messenger.R;
import org.telegram.messenger.support.widget.LinearLayoutManager;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.TextSettingsCell;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.RecyclerListView;

import java.util.ArrayList;

/**
 * The documents tapped in chats, with their load progress: a row's icon starts or stops its
 * load, a tap on the card opens a loaded file, the bin drops the row. The row below the list
 * opens the cache statistics.
 */
public class DownloadsFragment extends BaseFragment implements MediaController.LoadingFileObserver {

    /**
     * Each fragment has its own store, and the store reads preferences again on every getItems
     * call.
     */
    final DownloadStore downloadStore = new DownloadStore();
    ArrayList<DownloadItem> items;
    DocumentAdapter adapter;

    @Override
    public View createView(Context context) {
        AndroidUtilities.runOnUIThread(new EmptyRunnable(this));
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setTitle(LocaleController.getString("Downloads", R.string.Downloads));
        actionBar.setActionBarMenuOnItemClick(new ActionBarBackListener(this));

        // The loading flag is not stored with the items, so it is worked out again here from the
        // current account's file loader.
        items = downloadStore.getItems();
        for (DownloadItem item : items) {
            item.setDownloading(FileLoader.getInstance(currentAccount).isLoadingFile(item.getLocalFileName()));
            if (item.downloading) {
                // Only files that are loading now are watched; a file that is not loading gets no
                // observer here.
                MediaController.getInstance().addLoadingFileObserver2(item.getLocalFileName(), null, this);
            }
        }
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundGray));
        fragmentView = layout;
        FrameLayout listContainer = new FrameLayout(context);
        // A height of 0 with weight 1 gives the list all the height left over after the storage
        // row below.
        layout.addView(listContainer, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 0, 1f));
        RecyclerListView listView = new RecyclerListView(context);
        listView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new DocumentAdapter(context, items, new DocumentClickHandler(this), new CheckChangeHandler(this));
        listView.setAdapter(adapter);
        listContainer.addView(listView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        TextView emptyView = new TextView(context);
        emptyView.setText(LocaleController.getString("NoDownloads", R.string.NoDownloads));
        emptyView.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteGrayText3));
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setOnTouchListener(new ConsumeTouchListener(this));
        // It is added after the list, so it sits on top of it in the frame; setEmptyView below
        // shows it only while the adapter has no rows.
        listContainer.addView(emptyView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        listView.setEmptyView(emptyView);

        // The storage row is outside the list, so it stays at the bottom however many rows there
        // are.
        TextSettingsCell cacheCell = new TextSettingsCell(context);
        cacheCell.setText(LocaleController.getString("StorageUsage", R.string.StorageUsage), false);
        cacheCell.setBackground(Theme.getSelectorDrawable(true));
        cacheCell.setOnClickListener(new OpenFragmentClickListener(this));
        layout.addView(cacheCell, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        return fragmentView;
    }

    /**
     * Shows the row's progress; once the load has ended, its row no longer shows it loading.
     */
    @Override
    public void onLoadingFileChanged(String fileName, boolean loading) {
        // Every row whose file name matches is updated, not just the first, and each one is
        // redrawn by its own index.
        for (int a = 0; a < items.size(); a++) {
            if (items.get(a).getLocalFileName().equals(fileName)) {
                items.get(a).setDownloading(loading);
                adapter.notifyItemChanged(a);
            }
        }
    }
}
