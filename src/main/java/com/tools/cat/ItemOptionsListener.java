package com.tools.cat;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens a two-option dialog for the tapped category row.
 */
class ItemOptionsListener implements AdapterView.OnItemClickListener {
    final CategoryListActivity fragment;
    final Context context;

    ItemOptionsListener(CategoryListActivity fragment, Context context){
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(fragment.getParentActivity());
        CharSequence[] charSequences = new CharSequence[]{context.getResources().getString(2131822342), context.getResources().getString(2131821257)};
        // The row position is passed on so the chosen option can act on that row.
        dialog.setItems(charSequences, new ItemOptionListener(this, i));
        dialog.show();
    }

}
