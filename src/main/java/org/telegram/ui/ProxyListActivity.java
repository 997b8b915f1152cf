/*
 * Builds a one-row settings page about the stored proxy: getTitle supplies the header, and addRows
 * reads the stored address and port, checks the live connection state and adds a single cell.
 */
package org.telegram.ui;

import android.content.Context;
import android.widget.LinearLayout;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.helper.extra.ProxySharedPresences;
import org.telegram.ui.Cells.TextSettingsCell;

/**
 * The proxy server the anti-filter stored, and whether the connection runs through it.
 */
public class ProxyListActivity extends SimpleSettingsActivity {

    @Override
    protected String getTitle() {
        return LocaleController.getString("ProxySettings", R.string.ProxySettings);
    }

    @Override
    protected void addRows(Context context, LinearLayout linearLayout) {
        TextSettingsCell cell = new TextSettingsCell(context);
        String address = ProxySharedPresences.getProxyAddress(context);
        // An empty stored address shows only the no-proxy label, and the connection state is not
        // read at all.
        if (address.isEmpty()) {
            cell.setText(LocaleController.getString("NoProxy", R.string.NoProxy), false);
        } else {
            // Only the exact connected-to-proxy state counts; every other state of the current
            // account shows as not connected.
            boolean connected = ConnectionsManager.getInstance(currentAccount).getConnectionState() == ConnectionsManager.ConnectionStateConnectedToProxy;
            // The text joins address and port with a colon, so host with port 1080 reads
            // host:1080; false leaves off the divider under this only row.
            cell.setTextAndValue(address + ":" + ProxySharedPresences.getProxyPort(context), connected ? LocaleController.getString("ProxyConnected", R.string.ProxyConnected) : LocaleController.getString("ProxyNotConnected", R.string.ProxyNotConnected), false);
        }
        linearLayout.addView(cell);
    }
}
