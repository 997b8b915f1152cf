/*
 * Runnable that calls hideFloatingButton(false) on the owning PoshActivitySel and then smoothly
 * scrolls its listView to position 0.
 */
package org.telegram.ui;

class PoshActivitySelScrollToTopRunnable implements Runnable {
    final PoshActivitySel activity;

    PoshActivitySelScrollToTopRunnable(final PoshActivitySel activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.hideFloatingButton(false);
        activity.listView.smoothScrollToPosition(0);
    }
}
