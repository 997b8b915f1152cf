package com.tools.downloads;

/**
 * Running it does nothing; the fragment reference is only stored.
 */
class EmptyRunnable implements Runnable {
    final DownloadsFragment fragment;

    EmptyRunnable(DownloadsFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void run() {

    }

}
