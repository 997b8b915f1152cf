/*
 * Builds and shows the radar settings dialog: localized labels, a sex radio group, a distance seek
 * bar and a search button, all in one bundled font. The helper listeners write straight into
 * RadarFragment fields: SexCheckedChangeListener sets sexFilter, DistanceSeekBarListener sets
 * radius, and RadarSearchClickListener reads both when search is tapped. Each click builds a new
 * dialog, so every time it opens the sex choice goes back to male and sexFilter goes back to 1.
 */
package com.tools.radar;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.Theme;

class RadarSettingsClickListener implements View.OnClickListener {

    final RadarFragment fragment;

    RadarSettingsClickListener(RadarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // A new Dialog is made on each click, and the window feature is requested before
        // setContentView, as Android requires.
        Dialog dialog = new Dialog(fragment.getParentActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.settings_layout);

        Typeface font = Typeface.createFromAsset(fragment.getParentActivity().getAssets(), "fonts/IRANSansMobile.ttf");
        TextView dialogTitle = (TextView) dialog.findViewById(R.id.radar_dialog_title);
        dialogTitle.setText(LocaleController.getString("Radar", R.string.Radar));
        TextView buttonDone = (TextView) dialog.findViewById(R.id.btn_done);
        buttonDone.setText(LocaleController.getString("OK", R.string.OK));
        // The dialog_title view holds the distance prompt; the dialog's heading is
        // radar_dialog_title.
        TextView sexSelectionText = (TextView) dialog.findViewById(R.id.dialog_title);
        sexSelectionText.setText(LocaleController.getString("SetDistance", R.string.SetDistance));
        dialogTitle.setTextColor(Theme.getColor(Theme.key_actionBarDefaultIcon));
        TextView sexSelectionTitle = (TextView) dialog.findViewById(R.id.sex_select_title);
        sexSelectionTitle.setText(LocaleController.getString("SexSelection", R.string.SexSelection));
        // This view only gets the font below; its text comes from the layout.
        TextView distanceSelectionTitle = (TextView) dialog.findViewById(R.id.radar_sex_text);
        TextView distanceSelectionCount = (TextView) dialog.findViewById(R.id.radar_distance_tv);
        RelativeLayout distanceBackground = (RelativeLayout) dialog.findViewById(R.id.settings_radar_back);
        distanceBackground.setBackgroundColor(Theme.getColor(Theme.key_player_button));
        RadioGroup sexRadioGroup = (RadioGroup) dialog.findViewById(R.id.sex_selection_radio_group);
        RadioButton maleRadio = (RadioButton) dialog.findViewById(R.id.male_radio);
        maleRadio.setText(LocaleController.getString("male", R.string.male));
        RadioButton femaleRadio = (RadioButton) dialog.findViewById(R.id.female_radio);
        femaleRadio.setText(LocaleController.getString("female", R.string.female));
        RadioButton bothRadio = (RadioButton) dialog.findViewById(R.id.both_radio);
        bothRadio.setText(LocaleController.getString("NoMatter", R.string.NoMatter));
        // Male is checked after the listener is attached, so sexFilter follows what is shown.
        sexRadioGroup.setOnCheckedChangeListener(new SexCheckedChangeListener(this));
        sexRadioGroup.check(R.id.male_radio);
        SeekBar distanceSeekBar = (SeekBar) dialog.findViewById(R.id.distance_seekbar);
        // Attaching the listener does not call it, so radius keeps its earlier value until the
        // user moves the bar.
        distanceSeekBar.setOnSeekBarChangeListener(new DistanceSeekBarListener(this, distanceSelectionCount));
        maleRadio.setTypeface(font);
        femaleRadio.setTypeface(font);
        bothRadio.setTypeface(font);
        sexSelectionTitle.setTypeface(font);
        buttonDone.setTypeface(font);
        sexSelectionText.setTypeface(font);
        distanceSelectionCount.setTypeface(font);
        distanceSelectionTitle.setTypeface(font);
        dialogTitle.setTypeface(font);
        RelativeLayout searchButton = (RelativeLayout) dialog.findViewById(R.id.btn_action_radar_search);
        // The dialog is passed on so the search handler can dismiss it after starting the request.
        searchButton.setOnClickListener(new RadarSearchClickListener(this, dialog));
        // The RadarNoSearch flag in the SitoTg_sh preferences picks the path. When it is true,
        // this dialog is shown. When it is false, which is also the default when the key is
        // missing, the fragment's terms dialog is shown and this one never appears.
        SharedPreferences settings = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
        boolean agreeCheckBox = settings.getBoolean("RadarNoSearch", false);
        if (agreeCheckBox) {
            dialog.show();
        } else {
            fragment.showTermsDialog();
        }
    }
}
