/*
 * List item handler for CategoryListActivity. It shows a dialog with two options, open category
 * and delete. It hands this listener and the tapped position to an ItemOptionListener.
 */
package com.tools.cat;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import org.telegram.messenger.R;

class ItemOptionsListener implements AdapterView.OnItemClickListener {
    final CategoryListActivity fragment;
    final Context context;

    ItemOptionsListener(CategoryListActivity fragment, Context context){
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // The dialog is built on the parent activity, while its labels come from the stored
        // context.
        AlertDialog.Builder dialog = new AlertDialog.Builder(fragment.getParentActivity());
        // The order of the options sets the index the item listener receives: 0 for open and 1 for
        // delete.
        CharSequence[] charSequences = new CharSequence[]{context.getResources().getString(R.string.OpenCategory), context.getResources().getString(R.string.Delete)};
        dialog.setItems(charSequences, new ItemOptionListener(this, position));
        dialog.show();
    }

}
