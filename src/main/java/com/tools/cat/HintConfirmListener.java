/*
 * OK handler for the hint-removal prompt shown by SearchDelegate; its onClick is empty.
 */
package com.tools.cat;

import android.content.DialogInterface;

class HintConfirmListener implements DialogInterface.OnClickListener {
    final SearchDelegate owner;

    HintConfirmListener(SearchDelegate owner){
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
