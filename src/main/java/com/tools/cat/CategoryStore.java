/*
 * Reads, inserts and deletes rows of the "categories" table through CategoryDbHelper. Callers must
 * call open() first to get the writable handle, run their calls, then call close().
 * CategoryListActivity follows this order for each load.
 */
package com.tools.cat;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class CategoryStore {

    private final CategoryDbHelper helper;
    private SQLiteDatabase db;
    private final String[] columns = {"id", "username"};
    final static boolean enabled = true;

    public CategoryStore(Context context) {
        helper = new CategoryDbHelper(context);
    }

    // Returns a list of categories from a cursor
    private List<category> readCategories(Cursor cursor) {
        List<category> categories = new ArrayList<>();
        if (cursor.getCount() > 0) {
            // The cursor starts before the first row, so moveToNext visits every row. An empty
            // cursor yields an empty list, never null.
            while (cursor.moveToNext()) {
                category c = new category();
                c.setId(cursor.getInt(cursor.getColumnIndex("id")));
                c.setName(cursor.getString(cursor.getColumnIndex("username")));
                categories.add(c);
            }
        }
        return categories;
    }

    public void open() throws SQLException {
        db = helper.getWritableDatabase();
    }
    /**
     * After deleting by id this closes the database handle, so open() must be called again before
     * another insert or query on this store.
     */
    public void deleteCategory(int cat) {
        db.delete("categories", "id= ?", new String[]{String.valueOf(cat)});
        db.close();

    }
    public void insertCategory(category c) {
        ContentValues cv = new ContentValues();
        cv.put("username", c.getName());
        db.insert("categories", null, cv);
    }

    public void close() {
        helper.close();
    }

    public List<category> getAllCategories() {
        // Rows are ordered by id descending, so the most recently inserted category comes first;
        // for example, ids 1, 2, 3 come back as 3, 2, 1.
        Cursor cursor = db.query("categories", columns, null, null, null, null, " id desc");
        List<category> categories = readCategories(cursor);
        cursor.close();
        return categories;
    }
    

}
