/*
 * Negative-button handler for the add-category dialog that CategoryActionListener builds; its
 * onClick is empty, so pressing the button only closes the dialog.
 */
package com.tools.cat;

import android.content.DialogInterface;

class AddCancelListener implements DialogInterface.OnClickListener {
    final CategoryActionListener owner;

    AddCancelListener(CategoryActionListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
