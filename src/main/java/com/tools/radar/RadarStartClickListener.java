/*
 * Starts a radar search when OK is pressed in the search settings dialog. It opens a loading
 * dialog with a sweeping RadarView, advances a stored search counter, picks the gendered or
 * ungendered request by sexFilter and closes the settings dialog. The loading dialog is stored on
 * the fragment because the result callbacks dismiss it.
 */
package com.tools.radar;

import android.app.Dialog;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import org.telegram.messenger.R;

class RadarStartClickListener implements View.OnClickListener{

    final RadarFragment fragment;
    final Dialog dialog;

    RadarStartClickListener(RadarFragment fragment, Dialog searchDialog){
        this.fragment = fragment;
        this.dialog = searchDialog;
    }

    @Override
    public void onClick(View v) {
        // Each press replaces the fragment's loading dialog with a new one.
        fragment.loadingDialog = new Dialog(fragment.getParentActivity());

        // loading dialog
        fragment.loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // ColorDrawable(0) is fully transparent, so only the layout's own content is drawn.
        fragment.loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        fragment.loadingDialog.setContentView(R.layout.loading_dialog);

        Typeface typefaceToast = Typeface.createFromAsset(fragment.getParentActivity().getAssets(), "fonts/IRANSansMobile.ttf");

        TextView loadingText = (TextView) fragment.loadingDialog.findViewById(R.id.txt_dialog_message);
        RadarView mRadarView = (RadarView) fragment.loadingDialog.findViewById(R.id.radarView);
        mRadarView.startSweep();
        mRadarView.setShowGrid(true);

        loadingText.setTypeface(typefaceToast);
        fragment.loadingDialog.show();

        // The counter is stored as a string; createView resets it to "0" so the parse sees a
        // number, and each press adds 1.
        int loginCount = Integer.valueOf(LoginCountStore.getLoginCount());
        LoginCountStore.setLoginCount(String.valueOf(loginCount+1));

        // The requests send this kilometre value.
        float radiusKm = fragment.milesToKm(fragment.radius);

        Log.i("TappsellCount", String.valueOf(loginCount+1));

        // The counter runs 1, 2, 3 and is then stored as "0": a stored "2" becomes "3" and is
        // reset right away. Both branches send the same request.
        if (loginCount + 1 == 3) {
            LoginCountStore.setLoginCount("0");

            // sexFilter 3 means no preference and uses the ungendered query; 1 and 2 go through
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

        // The settings dialog closes as soon as the request is queued; the reply arrives later on
        // the UI thread.
        dialog.dismiss();
    }
}
