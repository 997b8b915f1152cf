package org.telegram.ui;

import android.content.Context;

import org.telegram.ui.ActionBar.Theme;

/**
 * Runnable that builds the chat theme resources for the context captured when it was created.
 */
class PushListThemeResourcesRunnable implements Runnable {
    final PushList pushList;
    final Context val$context;

    PushListThemeResourcesRunnable(PushList this$0, Context context) {
        this.pushList = this$0;
        this.val$context = context;
    }

    @Override
    public void run() {
        // The second argument is false here; what it selects depends on Theme.
        Theme.createChatResources(this.val$context, false);
    }
}
