package com.tools.tabs;

import org.telegram.messenger.ApplicationLoader;

/**
 * The favourite chats, by dialog id, in TabsDatabase's favourites table.
 */
public class FavoriteDialogs {

    private static final FavoriteDialogs instance = new FavoriteDialogs();

    public static FavoriteDialogs getInstance() {
        return instance;
    }

    private static TabsDatabase database() {
        // A new helper is made on every call, so no database handle is held between calls.
        return new TabsDatabase(ApplicationLoader.applicationContext);
    }

    public boolean isFavorite(long dialogId) {
        return database().getFavourites().contains(dialogId);
    }

    public void setFavorite(long dialogId, boolean favorite) {
        if (favorite) {
            addFavorite(dialogId);
        } else {
            removeFavorite(dialogId);
        }
    }

    /**
     * The table takes a chat twice, so one already there is not added again.
     */
    public void addFavorite(Long dialogId) {
        // The check and the add are two separate database calls.
        if (!isFavorite(dialogId)) {
            database().addFavourite(dialogId);
        }
    }

    public void removeFavorite(long dialogId) {
        database().removeFavourite(dialogId);
    }
}
