/*
 * Positive-button handler of the add-category dialog. It reads the name typed into the dialog's
 * EditText and shows a toast if the name is empty. Otherwise it stores a new category and asks the
 * owning activity to reload its categories.
 */
package com.tools.cat;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;

class AddCategoryListener implements DialogInterface.OnClickListener {
    final CategoryActionListener owner;
    final EditText nameInput;

    AddCategoryListener(CategoryActionListener owner, EditText nameInput) {
        this.owner = owner;
        this.nameInput = nameInput;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Only a zero-length name is rejected, so a name made only of spaces passes this check and
        // is stored.
        if (nameInput.getText().toString().length()<1){
            Toast.makeText(owner.context, LocaleController.getString("PleaseInsertAName", R.string.PleaseInsertAName), Toast.LENGTH_SHORT).show();
        } else {
            // The store is opened before the insert and closed after it, and the reload runs only
            // after the store is closed.
            CategoryStore categoryStore = new CategoryStore(owner.context);
            categoryStore.open();
            category cat = new category();
            cat.setName(nameInput.getText().toString());
            categoryStore.insertCategory(cat);
            categoryStore.close();
            owner.fragment.loadCategories(owner.context);
        }
    }
}
