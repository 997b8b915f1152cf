package org.telegram.tgnet.helper;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.helper.extra.ProxySharedPresences;

/**
 * The anti-filter: while it runs, the connection goes through the proxy stored in
 * ProxySharedPresences.
 */
public class ProxyService extends Service {

    public static Context getMyApplicationContext() {
        return ApplicationLoader.applicationContext;
    }

    /**
     * The signed-in user's id, by which the web service knows this client.
     */
    public static int getCurrentUserClientID() {
        return UserConfig.getInstance(UserConfig.selectedAccount).getClientUserId();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String address = ProxySharedPresences.getProxyAddress(this);
        // An empty address means no proxy: the port is then 0 and the stored port is never parsed.
        // A stored port that is not a number throws NumberFormatException here.
        int port = address.isEmpty() ? 0 : Integer.parseInt(ProxySharedPresences.getProxyPort(this));
        ConnectionsManager.getInstance(UserConfig.selectedAccount).setProxySettings(address, port, ProxySharedPresences.getProxyUserName(this), ProxySharedPresences.getProxyPassword(this));
        // START_STICKY asks the system to start the service again after killing it, so the stored
        // proxy is applied again on restart.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Nothing binds to this service; it only runs while started.
        return null;
    }
}
