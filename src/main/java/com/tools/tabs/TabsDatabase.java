/*
 * Keeps four lists of chat ids in a local SQLite database: favourites, hidden, pushed and shared,
 * each a table with an autoincrement id and a chat_id column. Each add method inserts one row, the
 * remove methods delete every row with the given chat_id, and each get method returns the stored
 * chat_ids of one table. The add, remove and get methods each open the database through the helper
 * and, on their normal path, close it again before returning. No table has a unique constraint, so
 * adding the same chat id twice stores two rows.
 */
package com.tools.tabs;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class TabsDatabase extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "favourites";

    // Tables
    private static final String TABLE_FAVOURITES = "tbl_favs";
    private static final String TABLE_HIDDEN = "tbl_hidden";
    private static final String TABLE_PUSHED = "tbl_poush";
    private static final String TABLE_SHARED = "tbl_share";

    private static final String KEY_ID = "id";
    private static final String KEY_CID = "chat_id";
    // Database Version
    private static final int DATABASE_VERSION = 1;


    /**
     * Only records name and version; the tables are created by onCreate the first time
     * getReadableDatabase or getWritableDatabase opens a database file that does not yet exist.
     */
    public TabsDatabase(Context context) {
        super(context, TabsDatabase.DATABASE_NAME, null, TabsDatabase.DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String CREATE_TABLE_FAVOURITES = "CREATE TABLE " + TABLE_FAVOURITES + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + KEY_CID + " INTEGER)";
        db.execSQL(CREATE_TABLE_FAVOURITES);
        String CREATE_TABLE_HIDDEN = "CREATE TABLE " + TABLE_HIDDEN + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + KEY_CID + " INTEGER)";
        db.execSQL(CREATE_TABLE_HIDDEN);
        String CREATE_TABLE_PUSHED = "CREATE TABLE " + TABLE_PUSHED + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + KEY_CID + " INTEGER)";
        db.execSQL(CREATE_TABLE_PUSHED);
        String CREATE_TABLE_SHARED = "CREATE TABLE " + TABLE_SHARED + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + KEY_CID + " INTEGER)";
        db.execSQL(CREATE_TABLE_SHARED);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Runs when the stored version is lower than DATABASE_VERSION: every table and its rows
        // are dropped and then recreated empty, so raising the version discards all saved chat
        // ids.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_FAVOURITES);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_HIDDEN);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_PUSHED);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SHARED);
        onCreate(db);
    }

    /**
     * Returns a new list of every favourite chat_id, with no ORDER BY, so in whatever order SQLite
     * yields them; an empty table gives an empty list. An exception during the query is swallowed
     * and the ids read so far are returned, so a failure looks like a shorter or empty list.
     */
    public ArrayList<Long> getFavourites() {
        ArrayList<Long> chat_ids = null;
        Cursor cursor = null;
        SQLiteDatabase db = this.getReadableDatabase();
        try {


            chat_ids = new ArrayList<>();
            // Selects only chat_id, so column index 0 in getLong below is that column.
            cursor = db.query(TABLE_FAVOURITES, new String[]{KEY_CID}, null, null, null, null, null, null);
            // moveToFirst is false for an empty result, which skips the loop and leaves the list
            // empty.
            if (cursor.moveToFirst()) {
                do {
                    chat_ids.add(cursor.getLong(0));

                } while (cursor.moveToNext());
            }
            db.close();
        } catch (Exception e) {

        }
        // cursor stays null when the query itself threw, hence the check; closing in its own try
        // keeps a close failure from affecting the returned list.
        try {
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {

        }

        return chat_ids;
    }

    /**
     * Inserts one row without checking for an existing one, so a repeated id is stored again and
     * getFavourites then returns it twice.
     */
    public void addFavourite(Long chat_id) {
        // Create and/or open the database for writing
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_CID, chat_id);

        // Insert a new record into the favourites table.
        db.insert(TABLE_FAVOURITES, null, values);

        db.close();
    }

    /**
     * Same read pattern as getFavourites, applied to the hidden table.
     */
    public ArrayList<Long> getHidden() {
        ArrayList<Long> chat_ids = null;
        Cursor cursor = null;
        SQLiteDatabase db = this.getReadableDatabase();
        try {

            chat_ids = new ArrayList<>();
            cursor = db.query(TABLE_HIDDEN, new String[]{KEY_CID}, null, null, null, null, null, null);
            if (cursor.moveToFirst()) {
                do {
                    chat_ids.add(cursor.getLong(0));
                } while (cursor.moveToNext());
            }
            db.close();
        } catch (Exception e) {

        }
        try {
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {

        }
        return chat_ids;
    }

    /**
     * Deletes every favourites row whose chat_id equals the argument, bound as a string parameter;
     * after addFavourite(42) twice, removeFavourite(42) removes both rows. An id that is not
     * stored deletes nothing.
     */
    public void removeFavourite(Long chat_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_FAVOURITES, KEY_CID + " = ?", new String[]{String.valueOf(chat_id)});
        db.close();
    }

    /**
     * Same read pattern as getFavourites, applied to the shared table.
     */
    public ArrayList<Long> getShared() {
        ArrayList<Long> chat_ids = null;
        Cursor cursor = null;
        SQLiteDatabase db = this.getReadableDatabase();
        try {

            chat_ids = new ArrayList<>();
            cursor = db.query(TABLE_SHARED, new String[]{KEY_CID}, null, null, null, null, null, null);
            if (cursor.moveToFirst()) {
                do {
                    chat_ids.add(cursor.getLong(0));
                } while (cursor.moveToNext());
            }
            db.close();
        } catch (Exception e) {

        }
        try {
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {

        }

        return chat_ids;
    }

    /**
     * Like addFavourite but into the hidden table, so duplicates are likewise possible.
     */
    public void addHidden(Long chat_id) {
        // Create and/or open the database for writing
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_CID, chat_id);

        db.insert(TABLE_HIDDEN, null, values);

        db.close();
    }

    /**
     * Same read pattern as getFavourites, applied to the pushed table.
     */
    public ArrayList<Long> getPushed() {
        ArrayList<Long> chat_ids = null;
        Cursor cursor = null;
        SQLiteDatabase db = this.getReadableDatabase();
        try {


            chat_ids = new ArrayList<>();
            cursor = db.query(TABLE_PUSHED, new String[]{KEY_CID}, null, null, null, null, null, null);
            if (cursor.moveToFirst()) {
                do {
                    chat_ids.add(cursor.getLong(0));
                } while (cursor.moveToNext());
            }
            db.close();
        } catch (Exception e) {

        }
        try {
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {

        }

        return chat_ids;
    }

    /**
     * Like addFavourite but into the shared table.
     */
    public void addShared(Long chat_id) {
        // Create and/or open the database for writing
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_CID, chat_id);

        db.insert(TABLE_SHARED, null, values);

        db.close();
    }

    /**
     * Removes all hidden rows for this chat_id, duplicates included.
     */
    public void removeHidden(Long chat_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_HIDDEN, KEY_CID + " = ?", new String[]{String.valueOf(chat_id)});
        db.close();
    }

    /**
     * Like addFavourite but into the pushed table.
     */
    public void addPushed(Long chat_id) {
        // Create and/or open the database for writing
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_CID, chat_id);

        db.insert(TABLE_PUSHED, null, values);

        db.close();
    }

    /**
     * Removes all pushed rows for this chat_id, duplicates included.
     */
    public void removePushed(Long chat_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_PUSHED, KEY_CID + " = ?", new String[]{String.valueOf(chat_id)});
        db.close();
    }

}
