/*
 * Opens the SQLite database "TeleX4" at schema version 8. On first creation it builds a single
 * "categories" table with an autoincrement id and a username text column.
 */
package com.tools.cat;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class CategoryDbHelper extends SQLiteOpenHelper {

	// Database Version
	private static final int DATABASE_VERSION = 8;
	// Database Name
	private static final String DATABASE_NAME = "TeleX4";


	CategoryDbHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}              

	public void onCreate(SQLiteDatabase db) {
		try {
			db.execSQL(
					"CREATE TABLE \"categories\" (\"id\" INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL  UNIQUE , \"username\" TEXT )");
		} catch (SQLException e) {
			e.printStackTrace();
		}

	}
	/**
	 * On a version bump onCreate runs again. If "categories" already exists, the CREATE throws,
	 * and the SQLException is caught and only printed.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drop older table if existed
		db.execSQL("DROP TABLE IF EXISTS " + "main"); // drop previous tables

		// Create tables again
		onCreate(db);

	}
}
