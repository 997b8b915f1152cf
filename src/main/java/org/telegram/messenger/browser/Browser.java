/*
 * Opens a link in whichever app handles a view intent for it. A null context or link does nothing,
 * and a start failure is logged instead of thrown.
 */
package org.telegram.messenger.browser;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.telegram.messenger.FileLog;

/**
 * Opens links in the device's browser.
 */
public class Browser {

    public static void openUrl(Context context, String url) {
        if (context == null || url == null) {
            return;
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            FileLog.e(e);
        }
    }
}
