package com.tools.tabs;

/**
 * Placeholder for the favourite chats store (issue 6 owns it): no chat is a favourite yet.
 */
public class FavoriteDialogs {

    private static final FavoriteDialogs instance = new FavoriteDialogs();

    public static FavoriteDialogs getInstance() {
        return instance;
    }

    public boolean isFavorite(long dialogId) {
        return false;
    }
}
