package com.tools.cat;

import android.content.Context;

/**
 * The database helper that UserTableSchema holds for its user table. Nothing in the program opens
 * that table, so the helper is only made.
 */
class DatabaseHelper {

    /**
     * Keeps nothing from the context; the constructor does no work.
     */
    DatabaseHelper(Context context) {
    }
}
