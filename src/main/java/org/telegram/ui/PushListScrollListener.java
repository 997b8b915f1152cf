/*
 * Scroll listener for the PushList list. It hides the keyboard when the user starts dragging
 * search results, loads more rows as the end of the list nears, and hides or shows the floating
 * button by scroll direction. Paging goes to the search adapter while a search with text is shown,
 * and to MessagesController otherwise. Direction comes from comparing the first visible position
 * and its top with the values PushList stored on the previous call.
 */
package org.telegram.ui;

import android.view.View;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.support.widget.RecyclerView;

class PushListScrollListener extends RecyclerView.OnScrollListener {
    final PushList pushList;

    PushListScrollListener(PushList pushList) {
        this.pushList = pushList;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // State 1 is RecyclerView's dragging state, so the keyboard is hidden only when the user
        // starts a drag over search results.
        if (newState == 1 && this.pushList.searching && this.pushList.searchWas) {
            AndroidUtilities.hideKeyboard(this.pushList.getParentActivity().getCurrentFocus());
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int firstVisibleItem = this.pushList.layoutManager.findFirstVisibleItemPosition();
        // Both ends of the visible range are counted, so first 3 and last 9 give 7.
        int visibleItemCount = Math.abs(this.pushList.layoutManager.findLastVisibleItemPosition() - firstVisibleItem) + 1;
        int totalItemCount = recyclerView.getAdapter().getItemCount();
        if (this.pushList.searching && this.pushList.searchWas) {
            // More search messages load only when the very last row is visible and the search
            // adapter has not reached its end, and dialog paging is then skipped by the return.
            if (visibleItemCount > 0 && this.pushList.layoutManager.findLastVisibleItemPosition() == totalItemCount - 1 && !this.pushList.dialogsSearchAdapter.isMessagesSearchEndReached()) {
                this.pushList.dialogsSearchAdapter.loadMoreSearchMessages();
            }
            return;
        }
        // Prefetch starts when the last visible row is within 10 of the end of the dialogs array,
        // so with size 50 it starts once row 40 is visible.
        if (visibleItemCount > 0 && this.pushList.layoutManager.findLastVisibleItemPosition() >= this.pushList.getDialogsArray().size() - 10) {
            // The local holds the inverse of dialogsEndReached, so loading runs while either local
            // or server dialogs remain, and the flag passed on is true only when local dialogs
            // remain.
            boolean dialogsEndReached = !MessagesController.getInstance(this.pushList.currentAccount).dialogsEndReached;
            if (dialogsEndReached || !MessagesController.getInstance(this.pushList.currentAccount).serverDialogsEndReached) {
                MessagesController.getInstance(this.pushList.currentAccount).loadDialogs(-1, 100, dialogsEndReached);
            }
        }
        // 8 is View.GONE, so direction is tracked only while the button is not gone.
        if (this.pushList.floatingButton.getVisibility() != 8) {
            boolean goingDown;
            boolean changed = true;
            View topChild = recyclerView.getChildAt(0);
            int firstViewTop = 0;
            if (topChild != null) {
                firstViewTop = topChild.getTop();
            }
            // When the first item is the same, direction comes from its top moving up, and a shift
            // of at most 1 px counts as no change; for example, prevTop 20 and top 19 give a delta
            // of 1, which is ignored.
            if (this.pushList.prevPosition == firstVisibleItem) {
                int topDelta = this.pushList.prevTop - firstViewTop;
                goingDown = firstViewTop < this.pushList.prevTop;
                if (Math.abs(topDelta) <= 1) {
                    changed = false;
                }
            } else {
                // When the first item changes, a larger index means the list scrolled down.
                changed = true;
                goingDown = firstVisibleItem > this.pushList.prevPosition;
            }
            // scrollUpdated lets the button move only after an earlier call has stored
            // prevPosition and prevTop.
            if (changed && this.pushList.scrollUpdated) {
                this.pushList.hideFloatingButton(goingDown);
            }
            // These values are kept on PushList for the next call's comparison.
            this.pushList.prevPosition = firstVisibleItem;
            this.pushList.prevTop = firstViewTop;
            this.pushList.scrollUpdated = true;
        }
    }
}
