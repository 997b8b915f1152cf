/*
 * Runnable whose run body is empty, so running it has no effect.
 */
package org.telegram.ui;


class ProfileMakerEmptyRunnable implements Runnable {
    final ProfileMaker profileMaker;

    ProfileMakerEmptyRunnable(ProfileMaker profileMaker) {
        this.profileMaker = profileMaker;
    }


    @Override
    public void run() {
    }
}
