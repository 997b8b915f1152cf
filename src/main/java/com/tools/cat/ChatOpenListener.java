/*
 * Dialog button handler that passes the stored chatId to the fragment's didSelectResult.
 */
package com.tools.cat;

import android.content.DialogInterface;

class ChatOpenListener implements DialogInterface.OnClickListener {
    final CategoryFragment fragment;
    final long chatId;

    ChatOpenListener(CategoryFragment fragment, long chatId){
        this.fragment = fragment;
        this.chatId = chatId;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Both flags are false here, while the search click path passes true as the first flag.
        fragment.didSelectResult(chatId, false, false);
    }
}
