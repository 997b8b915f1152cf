/*
 * Opens a second SQLite database, "TeleX", separate from the categories one. It creates a
 * "catchats" table that links each dialog_id to a catCode, with isChannel, isGroup and isHidden
 * integer flags that default to 0.
 */
package com.tools.cat;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class ChatCatDbHelper extends SQLiteOpenHelper {

	//Version
	private static final int DATABASE_VERSION = 8;
	// Database Name
	private static final String DATABASE_NAME = "TeleX";


	ChatCatDbHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}              

	public void onCreate(SQLiteDatabase db) {
		try {
			db.execSQL(
					"CREATE TABLE \"catchats\" (\"id\" INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL  UNIQUE , \"dialog_id\" INTEGER NOT NULL , \"catCode\" INTEGER  NOT NULL , \"isChannel\" INTEGER NOT NULL  DEFAULT 0, \"isGroup\" INTEGER NOT NULL  DEFAULT 0, \"isHidden\" INTEGER NOT NULL  DEFAULT 0)");
		} catch (SQLException e) {
			e.printStackTrace();
		}

	}
	/**
	 * Upgrading re-runs onCreate. A CREATE on an existing "catchats" table throws, and that
	 * SQLException is caught and printed, so the existing rows stay in place.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drop older table if existed
		db.execSQL("DROP TABLE IF EXISTS " + "main");

		// Create tables again
		onCreate(db);

	}
}
