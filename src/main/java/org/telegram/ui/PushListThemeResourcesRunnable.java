/*
 * Runnable that builds the chat theme resources for the stored context, passing false as the
 * second argument; the thread it runs on is chosen by whoever posts it.
 */
package org.telegram.ui;

import android.content.Context;

import org.telegram.ui.ActionBar.Theme;

class PushListThemeResourcesRunnable implements Runnable {
    final PushList pushList;
    final Context context;

    PushListThemeResourcesRunnable(PushList pushList, Context context) {
        this.pushList = pushList;
        this.context = context;
    }

    @Override
    public void run() {
        Theme.createChatResources(this.context, false);
    }
}
