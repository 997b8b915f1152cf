/*
 * Writes change records into one SQLite table, one row per UserUpdateRecord. The helper creates
 * the table when the database is first opened at version 1. addRecord copies the record's fields
 * into columns, storing the boolean as 0 or 1, and opens and closes the database on each call.
 */
package com.tools.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tools.Models.UserUpdateRecord;

/**
 * The record of other users' profile changes, one row a change, in the app's database
 * user_updates.db.
 */
public class UserUpdateStore extends SQLiteOpenHelper {

    public static final String TABLE = "user_updates";

    public UserUpdateStore(Context context) {
        super(context, "user_updates.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLite assigns id on insert; is_new holds 0 or 1 and date holds whatever text the record
        // gives.
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, user_id INTEGER, is_new INTEGER, value TEXT, type INTEGER, date TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void addRecord(UserUpdateRecord record) {
        ContentValues values = new ContentValues();
        values.put("user_id", record.getUserId());
        values.put("is_new", record.isNew() ? 1 : 0);
        values.put("value", record.getValue());
        values.put("type", record.getType());
        values.put("date", record.getDate());
        // The row id returned by insert, or -1 on failure, is discarded, so a failed write goes
        // unnoticed by the caller.
        getWritableDatabase().insert(TABLE, null, values);
        // Closes the database this helper opened for the insert, so the next addRecord opens it
        // again.
        close();
    }
}
