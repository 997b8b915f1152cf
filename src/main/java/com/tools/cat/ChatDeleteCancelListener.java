/*
 * Negative-button handler for a CategoryFragment prompt; onClick is empty, so the fragment stays
 * as it was.
 */
package com.tools.cat;

import android.content.DialogInterface;

class ChatDeleteCancelListener implements DialogInterface.OnClickListener {
    final CategoryFragment fragment;

    ChatDeleteCancelListener(CategoryFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
