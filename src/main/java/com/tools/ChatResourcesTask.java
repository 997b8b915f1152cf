/*
 * Runnable that builds the shared chat theme resources for the given context when it runs.
 */
package com.tools;

import android.content.Context;

import org.telegram.ui.ActionBar.Theme;

class ChatResourcesTask implements Runnable {
    final MainTabsFragment fragment;
    final Context context;

    ChatResourcesTask(MainTabsFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void run() {
        // The fragment reference is held but not read here; only the context is passed to Theme.
        Theme.createChatResources(context, false);
    }
}
