/*
 * Confirm handler that deletes the entry for chatId through a CategoryCounter, which is opened
 * just before and closed just after the delete. It then closes the fragment.
 */
package com.tools.cat;

import android.content.DialogInterface;

class ChatDeleteListener implements DialogInterface.OnClickListener {
    final CategoryFragment fragment;
    final int chatId;

    ChatDeleteListener(CategoryFragment fragment, int chatId){
        this.fragment = fragment;
        this.chatId = chatId;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The fragment's parent activity supplies the context for the counter.
        CategoryCounter categoryCounter = new CategoryCounter(fragment.getParentActivity());
        categoryCounter.open();
        categoryCounter.delete(chatId);
        categoryCounter.close();
        fragment.finishFragment();
    }
}
