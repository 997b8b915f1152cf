/*
 * OK handler for the category-menu dialog. It writes the value from the shared one-element array
 * to the categoryMenu preference.
 */
package com.tools.cat;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class SaveCategoryMenuListener implements DialogInterface.OnClickListener {
    final CategoryActionListener owner;
    final SharedPreferences preferences;
    final boolean[] checked;

    SaveCategoryMenuListener(CategoryActionListener owner, SharedPreferences preferences, boolean[] checked){
        this.owner = owner;
        this.preferences = preferences;
        this.checked = checked;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // commit() writes synchronously. If the checkbox was never touched, the value read when
        // the dialog opened is written back unchanged.
        preferences.edit().putBoolean("categoryMenu", checked[0]).commit();
    }
}
