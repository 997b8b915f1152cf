package org.telegram.ui;

public abstract interface ProfileMaker$OnlineThemeDelegate {
    /**
     * Called with the fragment where the choice was made and the chosen dialog id.
     */
    public abstract void didSelectDialog(ProfileMaker fragment, long dialogId, boolean param);
}
