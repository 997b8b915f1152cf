/*
 * Fills in the owning CacheStatsFragment's per-category cache sizes by scanning each FileLoader
 * media directory with owner.calculateSize and writing each result straight into the owner's
 * fields. After each of the first five scans it checks owner.cancelled and returns at once, so a
 * cancel leaves the earlier sizes set but skips the total and the UI update. Once all six sizes
 * are in, it sums them into totalSize and posts a CacheStatsUpdateRunnable through
 * AndroidUtilities.runOnUIThread.
 */
package com.tools;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLoader;

class CacheSizeRunnable implements Runnable {
    final CacheStatsFragment owner;

    CacheSizeRunnable(CacheStatsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.photoSize = owner.calculateSize(FileLoader.getInstance(owner.currentAccount).checkDirectory(FileLoader.MEDIA_DIR_CACHE), 0);
        // Returning here keeps photoSize as written but never computes totalSize or posts the
        // update.
        if (owner.cancelled) {
            return;
        }
        owner.imageSize = owner.calculateSize(FileLoader.getInstance(owner.currentAccount).checkDirectory(FileLoader.MEDIA_DIR_IMAGE), 0);
        if (owner.cancelled) {
            return;
        }
        owner.videoSize = owner.calculateSize(FileLoader.getInstance(owner.currentAccount).checkDirectory(FileLoader.MEDIA_DIR_VIDEO), 0);
        if (owner.cancelled) {
            return;
        }
        // The audio directory is scanned twice, with types 1 and 2, giving the audio and voice
        // sizes.
        owner.audioSize = owner.calculateSize(FileLoader.getInstance(owner.currentAccount).checkDirectory(FileLoader.MEDIA_DIR_AUDIO), 1);
        if (owner.cancelled) {
            return;
        }
        owner.voiceSize = owner.calculateSize(FileLoader.getInstance(owner.currentAccount).checkDirectory(FileLoader.MEDIA_DIR_AUDIO), 2);
        if (owner.cancelled) {
            return;
        }
        // No cancel check follows this last scan, so once it is reached the total and the UI post
        // always happen.
        owner.documentSize = owner.calculateSize(FileLoader.getInstance(owner.currentAccount).checkDirectory(FileLoader.MEDIA_DIR_DOCUMENT), 0);
        // totalSize is the sum of all six category fields, so both audio passes count toward it
        // separately.
        owner.totalSize = owner.photoSize + owner.videoSize + owner.documentSize + owner.imageSize + owner.audioSize + owner.voiceSize;
        // The update runnable is given this runnable rather than the fragment, so it reaches the
        // sizes through owner.
        AndroidUtilities.runOnUIThread(new CacheStatsUpdateRunnable(this));
    }
}
