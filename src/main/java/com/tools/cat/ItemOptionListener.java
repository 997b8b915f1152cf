/*
 * Handles the choice picked in a category row's option dialog, using the fragment and context held
 * by the ItemOptionsListener that created it. Choice 0 opens a CategoryFragment for that category,
 * and choice 1 deletes the category and then reloads the list.
 */
package com.tools.cat;

import android.content.DialogInterface;
import android.os.Bundle;

/**
 * The option picked for a category row: 0 opens its chats, 1 deletes the category and shows the
 * list again.
 */
class ItemOptionListener implements DialogInterface.OnClickListener {
    final ItemOptionsListener owner;
    final int position;

    ItemOptionListener(ItemOptionsListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        if (which == 0) {
            Bundle args = new Bundle();
            // The position indexes the fragment's categories list as it stands when the option is
            // picked.
            args.putInt("catCode", owner.fragment.categories.get(position).getId());
            args.putString("name", owner.fragment.categories.get(position).getName());
            owner.fragment.presentFragment(new CategoryFragment(args));
        } else if (which == 1) {
            CategoryStore store = new CategoryStore(owner.context);
            store.open();
            store.deleteCategory(owner.fragment.categories.get(position).getId());
            store.close();
            // Reloading from storage takes the deleted category out of the list shown.
            owner.fragment.loadCategories(owner.context);
        }
    }
}
