/*
 * Handles the action-bar items of CategoryListActivity. Id -1 closes the activity, id 1 opens a
 * dialog for the category-menu preference, and id 2 opens a dialog to name and add a category; any
 * other id is ignored. In the menu dialog, the checkbox listener and the OK listener share one
 * boolean array, so the choice is saved only when OK is pressed. In the add dialog, the EditText
 * is handed to AddCategoryListener, which reads it when the add button is pressed.
 */
package com.tools.cat;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

import java.util.ArrayList;

import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.ActionBar;

class CategoryActionListener extends ActionBar.ActionBarMenuOnItemClick {
    final CategoryListActivity fragment;
    final Context context;

    CategoryActionListener(CategoryListActivity fragment, Context context){
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onItemClick(int id) {
        if (id == -1) {
            fragment.finishFragment();
        } else if (id == 1) {
            // The dialog has a single checkbox, and its index 0 matches the single slot of
            // categoryMenu.
            CharSequence [] items ={context.getResources().getString(R.string.CategoryMenuHide)};
            ArrayList<Integer> selected = new ArrayList<Integer>();

            SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("BaseConfig", Context.MODE_PRIVATE);

            // This holds the value that will be saved. It starts from the stored preference, which
            // is true if unset. It is an array so that both listeners can change and read the same
            // slot.
            final boolean[] categoryMenu={preferences.getBoolean("categoryMenu",true)};

            // The checkbox shows the inverse of the stored flag, so the default stored true shows
            // as unchecked.
            AlertDialog.Builder menuChoice = new AlertDialog.Builder(context)
                    .setTitle(context.getResources().getString(R.string.CategoryMenuTitle))
                    .setMultiChoiceItems(items, new boolean []{!preferences.getBoolean("categoryMenu", true)}, new CategoryMenuChoiceListener(this, categoryMenu))
                    .setPositiveButton(context.getResources().getString(R.string.OK), new SaveCategoryMenuListener(this, preferences, categoryMenu))
                    .setNegativeButton(context.getResources().getString(R.string.Cancel), new MenuCancelListener(this));
            menuChoice.create().show();
        } else if (id == 2) {
            // These padding values are raw pixels, not dp.
            EditText input = new EditText(context);
            input.setPadding(15, 4, 15, 4);

            AlertDialog.Builder catAdd = new AlertDialog.Builder(context)
                    .setTitle(context.getResources().getString(R.string.NewCategory))
                    .setMessage(context.getResources().getString(R.string.EnterCategoryName))
                    .setView(input)
                    .setPositiveButton(context.getResources().getString(R.string.AddCategory), new AddCategoryListener(this, input))
                    .setNegativeButton(context.getResources().getString(R.string.Cancel), new AddCancelListener(this))
                    .setIcon(R.drawable.plus);
            catAdd.show();
        }
    }
}
