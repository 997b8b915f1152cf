/*
 * Reacts to scrolling of the fragment's list. It pages in more search messages or more dialogs as
 * the end comes near, and hides or shows the floating button according to scroll direction. The
 * listener holds no state of its own: the last first-visible position, its top offset and the
 * scrollUpdated flag are kept on the fragment between callbacks.
 */
package com.tools.cat;

import android.view.View;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.support.widget.RecyclerView;

class CategoryScrollListener extends RecyclerView.OnScrollListener {
	final CategoryFragment fragment;

	CategoryScrollListener(CategoryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		// The keyboard is hidden when the user drags over search results.
		if (newState == RecyclerView.SCROLL_STATE_DRAGGING && fragment.searching && fragment.searchWas) {
			AndroidUtilities.hideKeyboard(fragment.getParentActivity().getCurrentFocus());
		}
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		int totalItemCount;
		int visibleItemCount;
		int firstVisibleItem = fragment.layoutManager.findFirstVisibleItemPosition();
		// The count is taken from the first and last visible indexes, so first 3 and last 9 give
		// 7. When the list is empty, both indexes are -1 and the count comes out as 1.
		visibleItemCount = Math.abs(fragment.layoutManager.findLastVisibleItemPosition() - firstVisibleItem) + 1;
		totalItemCount = recyclerView.getAdapter().getItemCount();

		// While search results are shown, only paging search messages matters. The return skips
		// dialog loading and the button logic.
		if (fragment.searching && fragment.searchWas) {
			if (visibleItemCount > 0) {
				if (fragment.layoutManager.findLastVisibleItemPosition() == totalItemCount - 1 && !fragment.dialogsSearchAdapter.isMessagesSearchEndReached()) {
					fragment.dialogsSearchAdapter.loadMoreSearchMessages();
				}
			}
			return;
		}

		if (visibleItemCount > 0) {
			// Loading starts ten rows before the end, so with 150 dialogs it begins once index 140
			// is visible. fromCache stays true until the local end is reached; after that, loading
			// goes to the server until serverDialogsEndReached.
			if (fragment.layoutManager.findLastVisibleItemPosition() >= fragment.getDialogsArray().size() - 10) {
				boolean fromCache = !MessagesController.getInstance(fragment.currentAccount).dialogsEndReached;
				if (fromCache || !MessagesController.getInstance(fragment.currentAccount).serverDialogsEndReached) {
					MessagesController.getInstance(fragment.currentAccount).loadDialogs(-1, 100, fromCache);
				}
			}
		}

		// Scroll direction is tracked only while the button exists.
		if (fragment.floatingButton.getVisibility() != View.GONE) {

			View topChild = recyclerView.getChildAt(0);
			int firstViewTop = 0;
			if (topChild != null) {
				firstViewTop = topChild.getTop();
			}

			boolean goingDown;
			boolean changed = true;
			// When the first item is unchanged, direction comes from its top offset. For example,
			// prevTop 0 and a new top of -5 give top 5, goingDown true and changed true. A shift
			// of 1 px or less counts as no movement.
			if (fragment.prevPosition == firstVisibleItem) {
				final int top = fragment.prevTop - firstViewTop;
				goingDown = firstViewTop < fragment.prevTop;
				changed = Math.abs(top) > 1;
			} else {
				// When a different item is now first, comparing indexes gives the direction.
				goingDown = firstVisibleItem > fragment.prevPosition;
			}
			// While scrollUpdated is false, the call only records a baseline and does not move the
			// button.
			if (changed && fragment.scrollUpdated) {
				fragment.hideFloatingButton(goingDown);
			}
			fragment.prevPosition = firstVisibleItem;
			fragment.prevTop = firstViewTop;
			fragment.scrollUpdated = true;
		}
	}
}
