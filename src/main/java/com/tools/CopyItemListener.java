/*
 * Copies one entry of a dialog's item list, chosen by the tapped index, through the fragment held
 * by the owning click listener.
 */
package com.tools;

import android.content.DialogInterface;

import java.util.ArrayList;

class CopyItemListener implements DialogInterface.OnClickListener{
    final InfoClickListener owner;
    final ArrayList items;
    CopyItemListener(InfoClickListener owner, ArrayList items){
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.owner.activity.copyText(this.items.get(i).toString());
    }
}
