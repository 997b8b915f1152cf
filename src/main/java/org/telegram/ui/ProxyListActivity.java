package org.telegram.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.helper.extra.ProxySharedPresences;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.TextSettingsCell;

/**
 * The proxy server the anti-filter stored, and whether the connection runs through it.
 */
public class ProxyListActivity extends BaseFragment {

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setTitle(LocaleController.getString("ProxySettings", R.string.ProxySettings));
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                if (id == -1) {
                    finishFragment();
                }
            }
        });
        ScrollView scrollView = new ScrollView(context);
        scrollView.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundGray));
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(linearLayout);
        TextSettingsCell cell = new TextSettingsCell(context);
        String address = ProxySharedPresences.getProxyAddress(context);
        if (address.isEmpty()) {
            cell.setText(LocaleController.getString("NoProxy", R.string.NoProxy), false);
        } else {
            boolean connected = ConnectionsManager.getInstance(currentAccount).getConnectionState() == ConnectionsManager.ConnectionStateConnectedToProxy;
            cell.setTextAndValue(address + ":" + ProxySharedPresences.getProxyPort(context), connected ? LocaleController.getString("ProxyConnected", R.string.ProxyConnected) : LocaleController.getString("ProxyNotConnected", R.string.ProxyNotConnected), false);
        }
        linearLayout.addView(cell);
        fragmentView = scrollView;
        return fragmentView;
    }
}
