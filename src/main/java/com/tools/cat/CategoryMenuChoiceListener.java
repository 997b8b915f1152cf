package com.tools.cat;

import android.content.DialogInterface;

/**
 * Checkbox handler for the category-menu dialog. It writes into the shared array the value that
 * SaveCategoryMenuListener saves when OK is pressed.
 */
class CategoryMenuChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    final CategoryActionListener owner;
    final boolean[] checked;

    CategoryMenuChoiceListener(CategoryActionListener owner, boolean[] checked){
        this.owner = owner;
        this.checked = checked;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i, boolean b) {
        // The stored preference is the inverse of the checkbox state
        if(b){
            // Ticking the box stores false, and unticking it stores true.
            checked[0]=false;
        } else {
            checked[0]=true;
        }
    }
}
