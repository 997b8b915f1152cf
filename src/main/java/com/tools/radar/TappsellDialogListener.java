/*
 * Click handler that, like the settings search button, shows a loading dialog with a sweeping
 * radar view, raises the stored search counter and starts a nearby request on RadarFragment. It
 * then dismisses the dialog it was given. It works on the fragment directly rather than through a
 * settings listener.
 */
package com.tools.radar;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.Theme;

class TappsellDialogListener implements View.OnClickListener {
    final RadarFragment fragment;
    final Dialog dialog;

    TappsellDialogListener(RadarFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The loading dialog is stored on the fragment so it stays reachable after this handler
        // returns; any earlier loadingDialog reference is overwritten.
        fragment.loadingDialog = new Dialog(fragment.getParentActivity());
        // FEATURE_NO_TITLE must be requested before setContentView or the
        // framework throws.
        fragment.loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        fragment.loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        fragment.loadingDialog.setContentView(R.layout.loading_dialog);
        Typeface font = Typeface.createFromAsset(fragment.getParentActivity().getAssets(), "fonts/IRANSansMobile.ttf");
        TextView progressTitle = (TextView) fragment.loadingDialog.findViewById(R.id.dialog_title);
        progressTitle.setText(LocaleController.getString("PleaseWait", R.string.PleaseWait));
        RadarView progressRadar = (RadarView) fragment.loadingDialog.findViewById(R.id.radar_view);
        progressRadar.startSweep();
        progressRadar.setShowGrid(true);
        progressTitle.setTypeface(font);
        progressTitle.setTextColor(Theme.getColor(Theme.key_actionBarDefaultIcon));
        fragment.loadingDialog.show();
        // The counter string must be a whole number, or Integer.valueOf throws
        // NumberFormatException. Example: a stored "0" becomes 1 and "1" is saved.
        int searchCount = Integer.valueOf(LoginCountStore.getLoginCount());
        searchCount = searchCount + 1;
        LoginCountStore.setLoginCount(String.valueOf(searchCount));
        // The request sends the chosen radius in kilometres.
        fragment.milesToKm(fragment.radius);
        Log.i("TappsellCount", String.valueOf(searchCount));
        // the stored counter starts over after the third search
        if (searchCount == 3) {
            LoginCountStore.setLoginCount("0");
            // sexFilter 3 means either sex and calls requestNearbyAnyGender; values 1 and 2 use
            // requestNearby.
            if (fragment.sexFilter == 3) {
                fragment.requestNearbyAnyGender();
            } else {
                fragment.requestNearby();
            }
        } else {
            if (fragment.sexFilter == 3) {
                fragment.requestNearbyAnyGender();
            } else {
                fragment.requestNearby();
            }
        }
        // The dialog passed in is closed after the request starts, leaving the loading dialog in
        // view.
        dialog.dismiss();
    }
}
