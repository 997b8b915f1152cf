package org.telegram.ui;


/**
 * Holds its ProfileMaker but does nothing when run.
 */
class ProfileMaker$1 implements Runnable {
    final ProfileMaker profileMaker;

    ProfileMaker$1(ProfileMaker profileMaker) {
        this.profileMaker = profileMaker;
    }


    @Override
    public void run() {
    }
}
