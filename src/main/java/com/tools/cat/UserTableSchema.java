/*
 * Builds a DatabaseHelper from the given context and keeps it, along with a fixed array of
 * user-table column names.
 */
package com.tools.cat;

import android.content.Context;

public class UserTableSchema {
    static final boolean enabled = true;
    private final DatabaseHelper dbHelper;

    private final String [] columnNames = {"id", "uid", "fname", "lname", "username", "pic", "status", "phone", "uptime", "isupdate", "isspecific", "picup", "statusup", "phoneup", "isonetime"};

    public UserTableSchema (Context context){
        this.dbHelper = new DatabaseHelper(context);
    }
}
