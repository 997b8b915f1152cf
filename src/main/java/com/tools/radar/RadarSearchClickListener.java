/*
 * Runs the search chosen in the settings dialog. It shows a loading dialog with a sweeping radar
 * view, raises a stored search counter, and starts one of two nearby requests on the radar
 * fragment depending on the sex filter. All shared state lives on RadarFragment, reached through
 * the settings listener's fragment field. The settings dialog is dismissed only after the request
 * has started.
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

class RadarSearchClickListener implements View.OnClickListener {
    final RadarSettingsClickListener fragment;
    final Dialog dialog;

    RadarSearchClickListener(RadarSettingsClickListener fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The loading dialog is stored on the fragment so it stays reachable after this handler
        // returns; any earlier loadingDialog reference is overwritten.
        fragment.fragment.loadingDialog = new Dialog(fragment.fragment.getParentActivity());
        // FEATURE_NO_TITLE must come before setContentView.
        fragment.fragment.loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        fragment.fragment.loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        fragment.fragment.loadingDialog.setContentView(R.layout.loading_dialog);
        Typeface font = Typeface.createFromAsset(fragment.fragment.getParentActivity().getAssets(), "fonts/IRANSansMobile.ttf");
        TextView progressTitle = (TextView) fragment.fragment.loadingDialog.findViewById(R.id.dialog_title);
        RadarView progressRadar = (RadarView) fragment.fragment.loadingDialog.findViewById(R.id.radar_view);
        progressRadar.startSweep();
        progressRadar.setShowGrid(true);
        progressTitle.setTypeface(font);
        progressTitle.setText(LocaleController.getString("PleaseWait", R.string.PleaseWait));
        progressTitle.setTextColor(Theme.getColor(Theme.key_actionBarDefaultIcon));
        fragment.fragment.loadingDialog.show();
        // The counter is stored as a string, and Integer.valueOf throws NumberFormatException if
        // it is not a whole number. Example: a stored "2" becomes 3 and "3" is saved, then the
        // check below writes "0".
        int searchCount = Integer.valueOf(LoginCountStore.getLoginCount());
        searchCount = searchCount + 1;
        LoginCountStore.setLoginCount(String.valueOf(searchCount));
        // The request sends the slider's radius in kilometres.
        fragment.fragment.milesToKm(fragment.fragment.radius);
        Log.i("TappsellCount", String.valueOf(searchCount));
        // the stored counter starts over after the third search
        if (searchCount == 3) {
            LoginCountStore.setLoginCount("0");
            // sexFilter 3 is the either-sex choice set by SexCheckedChangeListener and calls
            // requestNearbyAnyGender; values 1 and 2 use requestNearby.
            if (fragment.fragment.sexFilter == 3) {
                fragment.fragment.requestNearbyAnyGender();
            } else {
                fragment.fragment.requestNearby();
            }
        } else {
            if (fragment.fragment.sexFilter == 3) {
                fragment.fragment.requestNearbyAnyGender();
            } else {
                fragment.fragment.requestNearby();
            }
        }

        // Dismissing the settings dialog last leaves only the loading dialog on screen.
        dialog.dismiss();
    }
}
