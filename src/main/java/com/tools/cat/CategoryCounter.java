package com.tools.cat;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/**
 * The chats put in categories: ChatCatDbHelper's catchats table, one row per chat and category.
 * A chatobject carries a row: its chat count is the dialog id, its message count the category id.
 */
public class CategoryCounter {

    private final ChatCatDbHelper helper;
    /**
     * Null until open(); every query below needs open() first.
     */
    private SQLiteDatabase db;

    public CategoryCounter(Context context) {
        helper = new ChatCatDbHelper(context);
    }

    public void open() {
        db = helper.getWritableDatabase();
    }

    public void close() {
        // Closing the helper ends db as well, so open() must be called again before further use.
        helper.close();
    }

    /**
     * A chat already in the category is not put in twice.
     */
    public void insertChat(chatobject chat) {
        String[] args = {String.valueOf(chat.getChatCount()), String.valueOf(chat.getMessageCount())};
        // The chat is counted first, so it is stored at most once per category.
        if (DatabaseUtils.queryNumEntries(db, "catchats", "dialog_id = ? AND catCode = ?", args) == 0) {
            ContentValues values = new ContentValues();
            values.put("dialog_id", chat.getChatCount());
            values.put("catCode", chat.getMessageCount());
            db.insert("catchats", null, values);
        }
    }

    public int countChats(int catCode) {
        // queryNumEntries returns a long; the count is narrowed to int.
        return (int) DatabaseUtils.queryNumEntries(db, "catchats", "catCode = ?", new String[]{String.valueOf(catCode)});
    }

    public ArrayList<Long> getDialogIds(int catCode) {
        ArrayList<Long> ids = new ArrayList<>();
        // The cursor is closed even if reading fails. A category with no chats gives an empty
        // list.
        try (Cursor cursor = db.query("catchats", new String[]{"dialog_id"}, "catCode = ?", new String[]{String.valueOf(catCode)}, null, null, null)) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getLong(0));
            }
        }
        return ids;
    }

    /**
     * Takes the chat out of every category.
     */
    public void delete(int dialogId) {
        db.delete("catchats", "dialog_id = ?", new String[]{String.valueOf(dialogId)});
    }

    /**
     * Takes the chat out of the one category.
     */
    public void delete(int dialogId, int catCode) {
        db.delete("catchats", "dialog_id = ? AND catCode = ?", new String[]{String.valueOf(dialogId), String.valueOf(catCode)});
    }
}
