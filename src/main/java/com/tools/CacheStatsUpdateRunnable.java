package com.tools;

/**
 * Shows the sizes that the scan measured, on the main thread.
 */
class CacheStatsUpdateRunnable implements Runnable {
    final CacheSizeRunnable sizeRunnable;

    CacheStatsUpdateRunnable(CacheSizeRunnable sizeRunnable) {
        this.sizeRunnable = sizeRunnable;
    }

    @Override
    public void run() {
        // Cleared before updateRows, or the rows would keep reading "Calculating".
        sizeRunnable.owner.calculating = false;
        sizeRunnable.owner.updateRows();
    }
}
