package org.telegram.ui;

class PoshActivitySel$3 implements Runnable {
    final PoshActivitySel activity;

    PoshActivitySel$3(final PoshActivitySel activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        // Shows the floating button again, then scrolls the list back to the top.
        activity.hideFloatingButton(false);
        activity.listView.smoothScrollToPosition(0);
    }
}
