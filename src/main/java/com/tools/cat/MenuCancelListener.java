/*
 * Cancel handler for the category-menu dialog; onClick is empty, so the choice held in the shared
 * array is not written.
 */
package com.tools.cat;

import android.content.DialogInterface;

class MenuCancelListener implements DialogInterface.OnClickListener {
    final CategoryActionListener owner;

    MenuCancelListener(CategoryActionListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
