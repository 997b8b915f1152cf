package com.tools.downloads;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.tools.downloads.model.DownloadItem;

import org.telegram.messenger.ApplicationLoader;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The downloads list in preferences: the items, newest first, each one's checked flag by its key
 * and its state (1 started, 0 stopped) by its document id.
 */
public class DownloadStore {

    private final SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("downloads", Context.MODE_PRIVATE);

    public ArrayList<DownloadItem> getItems() {
        // A missing list reads as "[]", so a new store gives no items.
        ArrayList<DownloadItem> items = new ArrayList<>(Arrays.asList(new Gson().fromJson(preferences.getString("items", "[]"), DownloadItem[].class)));
        for (DownloadItem item : items) {
            // checked is transient in DownloadItem, so it is absent from the JSON and restored
            // from its own key.
            item.setChecked(preferences.getInt("checked" + item.key, 0) == 1);
        }
        return items;
    }

    /**
     * Puts the item first, in place of one with the same key, in state 1.
     */
    public void add(DownloadItem item) {
        ArrayList<DownloadItem> items = getItems();
        // The old entry is dropped first, so only one item is kept per key.
        items.removeIf(other -> other.key.equals(item.key));
        items.add(0, item);
        preferences.edit().putString("items", new Gson().toJson(items)).apply();
        // State is stored by document id, not by key.
        saveState(item.getId(), 1);
    }

    public void saveState(String id, int state) {
        preferences.edit().putInt("state" + id, state).apply();
    }

    public void saveChecked(String key, int checked) {
        preferences.edit().putInt("checked" + key, checked).apply();
    }

    /**
     * Drops the item of the key with its checked flag and the state kept by its id.
     */
    public void removeKey(String key) {
        ArrayList<DownloadItem> items = getItems();
        // State keys come from the ids of the items with this key, so they are collected before
        // those items are dropped.
        SharedPreferences.Editor editor = preferences.edit().remove("checked" + key);
        for (DownloadItem item : items) {
            if (item.key.equals(key)) {
                editor.remove("state" + item.getId());
            }
        }
        items.removeIf(item -> item.key.equals(key));
        // One editor applies every removal and the new list together.
        editor.putString("items", new Gson().toJson(items)).apply();
    }
}
