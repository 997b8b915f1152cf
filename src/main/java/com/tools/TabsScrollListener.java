/*
 * Reacts to scrolling of the tabs fragment's list, reading and updating state kept on
 * MainTabsFragment. During a search that has results, it loads more search messages at the end of
 * the list. Otherwise it loads more dialogs near the end and hides or shows the floating button by
 * scroll direction.
 */
package com.tools;

import android.view.View;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.support.widget.RecyclerView;

class TabsScrollListener extends RecyclerView.OnScrollListener {

    final MainTabsFragment tabs;

    TabsScrollListener(MainTabsFragment tabs) {
        this.tabs = tabs;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // State 1 is dragging, so the keyboard closes as soon as the user starts to drag the
        // search results.
        if (newState == 1 && tabs.searching && tabs.searchWas) {
            AndroidUtilities.hideKeyboard(tabs.getParentActivity().getCurrentFocus());
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int firstVisibleItem = tabs.layoutManager.findFirstVisibleItemPosition();
        // For example, a first visible row of 3 and a last of 9 give 7 visible rows.
        int visibleItemCount = Math.abs(tabs.layoutManager.findLastVisibleItemPosition() - firstVisibleItem) + 1;
        int totalItemCount = recyclerView.getAdapter().getItemCount();
        if (tabs.searching && tabs.searchWas) {
            if (visibleItemCount > 0 && tabs.layoutManager.findLastVisibleItemPosition() == totalItemCount - 1 && !tabs.dialogsSearchAdapter.isMessagesSearchEndReached()) {
                tabs.dialogsSearchAdapter.loadMoreSearchMessages();
            }
        } else {
            // load more dialogs when close to the end of the list
            if (visibleItemCount > 0) {
                // Within ten rows of the end, for example 50 dialogs with row 40 the last visible,
                // 100 more are requested: from cache until the cache end is reached, then from the
                // server until it has no more.
                if (tabs.layoutManager.findLastVisibleItemPosition() >= tabs.getDialogsArray().size() - 10) {
                    boolean fromCache = !MessagesController.getInstance(tabs.currentAccount).dialogsEndReached;
                    if (fromCache || !MessagesController.getInstance(tabs.currentAccount).serverDialogsEndReached) {
                        MessagesController.getInstance(tabs.currentAccount).loadDialogs(-1, 100, fromCache);
                    }
                }
            }
            if (tabs.floatingButton.getVisibility() != View.GONE) {
                View topChild = recyclerView.getChildAt(0);
                int firstViewTop = 0;
                if (topChild != null) {
                    firstViewTop = topChild.getTop();
                }
                boolean goingDown;
                boolean changed = true;
                // If the first item is the same, its top offset gives the direction, and a move of
                // one pixel or less counts as no change; otherwise the first item's index decides.
                if (tabs.prevPosition == firstVisibleItem) {
                    int topDelta = tabs.prevTop - firstViewTop;
                    goingDown = firstViewTop < tabs.prevTop;
                    changed = Math.abs(topDelta) > 1;
                } else {
                    goingDown = firstVisibleItem > tabs.prevPosition;
                }
                // Hiding waits for scrollUpdated, which is set only after this block has stored a
                // starting position and offset.
                if (changed && tabs.scrollUpdated) {
                    tabs.hideFloatingButton(goingDown);
                }
                tabs.prevPosition = firstVisibleItem;
                tabs.prevTop = firstViewTop;
                tabs.scrollUpdated = true;
            }
        }
    }
}
