/*
 * Records the font picked in the editor's spinner in two places.
 */
package com.tools.stickerMaker;

import android.view.View;
import android.widget.AdapterView;

class FontSelectedListener implements AdapterView.OnItemSelectedListener {
    final AddTextDialogClickListener owner;

    FontSelectedListener(AddTextDialogClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // app.getPosition() is what ApplyTextClickListener uses to load the font.
        owner.activity.app.setPosition(position);
        // pageIndex restores this selection when the dialog is opened again.
        owner.activity.pageIndex = position;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
