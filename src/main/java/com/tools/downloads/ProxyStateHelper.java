package com.tools.downloads;

import android.content.Context;
import android.content.Intent;

import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.helper.ProxyService;

/**
 * Turns the anti-filter on or off for the connection.
 */
public class ProxyStateHelper {

    /**
     * On starts ProxyService, which puts the connection through the stored proxy; off takes the
     * connection off the proxy at once.
     */
    public static void setProxyEnabled(boolean enabled) {
        Context context = ApplicationLoader.applicationContext;
        if (enabled) {
            // Enabling only starts the service; the proxy is set up there.
            context.startService(new Intent(context, ProxyService.class));
        } else {
            // An empty address with port 0 clears the proxy for the selected account only.
            ConnectionsManager.getInstance(UserConfig.selectedAccount).setProxySettings("", 0, "", "");
        }
    }
}
