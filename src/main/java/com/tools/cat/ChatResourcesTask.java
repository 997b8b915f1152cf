/*
 * Runnable that, when run, asks Theme to create the chat resources for the held context, with
 * false as the second argument.
 */
package com.tools.cat;

import android.content.Context;

import org.telegram.ui.ActionBar.Theme;

class ChatResourcesTask implements Runnable {
    final CategoryFragment fragment;
    final Context context;

    ChatResourcesTask(CategoryFragment fragment, Context context){
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void run() {
        Theme.createChatResources(context, false);
    }
}
