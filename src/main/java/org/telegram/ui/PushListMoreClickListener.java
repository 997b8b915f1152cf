/*
 * Click handler that asks PushList to show its menu of actions that apply to several dialogs at
 * once.
 */
package org.telegram.ui;

import android.view.View;

class PushListMoreClickListener implements View.OnClickListener {
    final PushList pushList;

    PushListMoreClickListener(PushList pushList) {
        this.pushList = pushList;
    }

    @Override
    public void onClick(View v) {
        this.pushList.showMultiDialogActions();
    }
}
