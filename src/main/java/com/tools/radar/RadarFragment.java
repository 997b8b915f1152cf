/*
 * Shows the radar screen, a list of nearby users found from the current account's location,
 * together with dialogs that collect the user's own gender, a gender filter and a search radius.
 * createView shows the terms dialog on first use and the search settings dialog after that.
 * Listener classes in this package write radius and sexFilter, and RadarStartClickListener opens
 * loadingDialog and calls requestNearby or requestNearbyAnyGender, whose callbacks fill
 * recyclerView. After the terms are accepted, checkExitStatus queries the server and, through
 * ExitCheckCallback, may call uploadLocation. Each request builds its own Retrofit client on
 * Global.urlMain.
 */
package com.tools.radar;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v13.app.ActivityCompat;
import org.telegram.messenger.support.widget.LinearLayoutManager;
import org.telegram.messenger.support.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.telegram.api.Radar;
import org.telegram.api.RecyclerItemClickListene;
import org.telegram.api.WebService;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.BuildVars;
import org.telegram.messenger.Global;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.ActionBarMenu;
import org.telegram.ui.ActionBar.ActionBarMenuItem;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.LayoutHelper;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RadarFragment extends BaseFragment {

    private static ArrayList<BaseFragment> openFragments = new ArrayList<>();
    /**
     * Created in createView; the result callbacks give it a new adapter after each non-empty
     * search.
     */
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    /**
     * Rebuilt by the result callbacks for each non-empty reply from the parent activity and
     * radarResults.
     */
    RadarResultsAdapter adapter;
    private RadarDataListener subscription;
    private LinearLayout emptyLayout;
    /**
     * Holds the last non-empty result list; an empty reply leaves the previous list in place.
     */
    public List<Radar> radarResults;
    /**
     * Created visible in createView and set to GONE by the result callbacks on every outcome.
     */
    ProgressBar progressBar;
    /**
     * Must be set before a search callback runs, because both result callbacks dismiss it;
     * RadarStartClickListener creates it on each search.
     */
    Dialog loadingDialog;
    /**
     * Search radius in miles, 5 by default, overwritten with the seek bar's integer progress and
     * converted by milesToKm whenever a request is built.
     */
    float radius = 5;
    /**
     * Default 3. In the search dialogs 1, 2 and 3 mean male, female and no preference; while the
     * terms dialog is open the same field holds the user's own gender, with 3 meaning none chosen.
     */
    int sexFilter = 3;

    public RadarFragment(Bundle args) {
        super(args);
    }

    /**
     * Multiplies in double precision and narrows back to float, e.g. the default 5 miles gives
     * 8.0467 km.
     */
    public float milesToKm(float miles){
        double one_mile_in_km = 1.60934;
        double km = miles * one_mile_in_km;

        return (float)km;
    }

    /**
     * Posts the device position with the account's first name, id, locality, stored gender and
     * username; RadarListCallback receives the reply.
     */
    public void uploadLocation (){
        // callbackExecutor makes Retrofit deliver callbacks through
        // AndroidUtilities.runOnUIThread, so the callbacks may change views directly.
        Retrofit retrofitMain = new Retrofit.Builder().baseUrl(Global.urlMain)
                .addConverterFactory(GsonConverterFactory.create()).callbackExecutor(AndroidUtilities::runOnUIThread).build();

        WebService webServiceMain = retrofitMain.create(WebService.class);

        // The current user is dereferenced without a check, so a logged-in account is required.
        TLRPC.User user = UserConfig.getInstance(currentAccount).getCurrentUser();
        int userId = user.id;

        LocationService locationService = new LocationService(getParentActivity());

        // Without a location provider nothing is sent, and the GPS dialog is shown instead.
        if (locationService.hasProvider()) {

            Log.i("MyLogUser", String.valueOf(user.username));
            // A null username, or one shorter than 4 characters, ends the method silently; "abc"
            // is skipped and "abcd" is sent.
            if (user.username != null) {
                if (user.username.length() < 4) {
                    return;
                }

                // RadarSex holds the gender chosen in the terms dialog, 1 or 2, and 1 is used when
                // it was never stored.
                Call<List<Radar>> call = webServiceMain.postLocation(locationService.latitude,
                        locationService.longitude, user.first_name, userId, locationService.getLocalityName(getParentActivity()), ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Context.MODE_PRIVATE).getInt("RadarSex", 1), user.username);

                call.enqueue(
                        new RadarListCallback(this)
                );
            }
        }
        else
        {
            locationService.showGpsDialog();
        }
    }

    /**
     * Searches for nearby users filtered by sexFilter.
     */
    public void requestNearby (){
        Retrofit retrofitSeven = new Retrofit.Builder().baseUrl(Global.urlMain)
                .addConverterFactory(GsonConverterFactory.create()).callbackExecutor(AndroidUtilities::runOnUIThread).build();

        WebService webServiceSeven = retrofitSeven.create(WebService.class);

        TLRPC.User user = UserConfig.getInstance(currentAccount).getCurrentUser();
        int userId = user.id;

        LocationService locationService = new LocationService(getParentActivity());

        if (locationService.hasProvider()) {

            // The service takes the radius in kilometres.
            Call<List<Radar>> call = webServiceSeven.getLocation(locationService.latitude,
                    locationService.longitude, milesToKm(radius), sexFilter);

            // RadarResultCallback dismisses loadingDialog, so this runs after
            // RadarStartClickListener has created it; sexFilter is 1 or 2 here because the value 3
            // is routed to requestNearbyAnyGender.
            call.enqueue(
                    new RadarResultCallback(this)
            );
        }
        else
        {
            locationService.showGpsDialog();
        }
    }

    /**
     * Same flow as requestNearby, but the query carries no gender; RadarStartClickListener uses it
     * when sexFilter is 3, and NoGenderResultCallback handles the reply.
     */
    public void requestNearbyAnyGender (){
        Retrofit retrofitSeven = new Retrofit.Builder().baseUrl(Global.urlMain)
                .addConverterFactory(GsonConverterFactory.create()).callbackExecutor(AndroidUtilities::runOnUIThread).build();

        WebService webServiceSeven = retrofitSeven.create(WebService.class);

        TLRPC.User user = UserConfig.getInstance(currentAccount).getCurrentUser();
        int userId = user.id;

        LocationService locationService = new LocationService(getParentActivity());

        if (locationService.hasProvider()) {

            // The radius goes through the same miles-to-kilometres conversion as in requestNearby.
            Call<List<Radar>> call = webServiceSeven.getLocationNoSex(locationService.latitude,
                    locationService.longitude, milesToKm(radius));

            call.enqueue(
                    new NoGenderResultCallback(this)
            );
        }
        else
        {
            locationService.showGpsDialog();
        }
    }

    @Override
    public View createView(Context context)
    {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);

        // Both branches set the same title, so debug and release builds show the same text.
        if (BuildVars.DEBUG_VERSION) {
            actionBar.setTitle(LocaleController.getString("Radar", R.string.Radar));
        } else {
            actionBar.setTitle(LocaleController.getString("Radar", R.string.Radar));
        }

        actionBar.setAllowOverlayTitle(true);
        // Action bar item clicks that reach this listener close the fragment.
        actionBar.setActionBarMenuOnItemClick(new MenuBackListener(this));

        // Uses the search settings layout; this dialog is shown on each visit after the terms have
        // been accepted.
        Dialog gpsDialog = new Dialog(getParentActivity());

        gpsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        gpsDialog.setCancelable(true);
        gpsDialog.setContentView(R.layout.search_settings_dialog);

        // The typeface is loaded from the app assets each time a dialog is built.
        Typeface typefaceToast = Typeface.createFromAsset(getParentActivity().getAssets(),"fonts/IRANSansMobile.ttf");

        TextView txtTitle = (TextView) gpsDialog.findViewById(R.id.txt_dialog_title);
        txtTitle.setText(LocaleController.getString("Radar", R.string.Radar));

        TextView btnOk = (TextView) gpsDialog.findViewById(R.id.btn_ok);
        btnOk.setText(LocaleController.getString("OKAgree", R.string.OKAgree));

        TextView messageTv = (TextView) gpsDialog.findViewById(R.id.txt_dialog_message);

        txtTitle.setTextColor(Theme.getColor(Theme.key_actionBarDefaultIcon));

        TextView sexTitle = (TextView) gpsDialog.findViewById(R.id.txt_gender_title);
        sexTitle.setText(LocaleController.getString("SexSelection", R.string.SexSelection));

        TextView sliderTitle = (TextView) gpsDialog.findViewById(R.id.txt_slider_title);
        TextView distance = (TextView) gpsDialog.findViewById(R.id.txt_distance_number);

        RelativeLayout header = (RelativeLayout) gpsDialog.findViewById(R.id.dialog_relative);
        header.setBackgroundColor(Theme.getColor(Theme.key_player_button));

        RadioGroup sexRadioGroup = (RadioGroup) gpsDialog.findViewById(R.id.radio_sexer_group);
        RadioButton rbSexerNo = (RadioButton) gpsDialog.findViewById(R.id.btn_sexer_no);
        rbSexerNo.setText(LocaleController.getString("male", R.string.male));
        RadioButton rbSexerFemale = (RadioButton) gpsDialog.findViewById(R.id.btn_sexer_female);
        rbSexerFemale.setText(LocaleController.getString("female", R.string.female));
        RadioButton rbSexerUnknown = (RadioButton) gpsDialog.findViewById(R.id.btn_sexer_unknown);
        rbSexerUnknown.setText(LocaleController.getString("NoMatter", R.string.NoMatter));

        // The preselected button sets sexFilter to what it shows.
        sexRadioGroup.setOnCheckedChangeListener(new DialogGenderListener(this));
        sexRadioGroup.check(R.id.btn_sexer_no);

        SeekBar seekBar = (SeekBar) gpsDialog.findViewById(R.id.seekBar1);
        // DistanceBarListener writes the slider's progress into radius and into the label beside
        // it.
        seekBar.setOnSeekBarChangeListener(new DistanceBarListener(this,  distance));

        rbSexerNo.setTypeface(typefaceToast);
        rbSexerFemale.setTypeface(typefaceToast);
        rbSexerUnknown.setTypeface(typefaceToast);
        sexTitle.setTypeface(typefaceToast);
        btnOk.setTypeface(typefaceToast);
        messageTv.setTypeface(typefaceToast);
        distance.setTypeface(typefaceToast);
        sliderTitle.setTypeface(typefaceToast);
        txtTitle.setTypeface(typefaceToast);

        RelativeLayout okButton = (RelativeLayout) gpsDialog.findViewById(R.id.relative_btn_ok);
        // TappsellDialogListener handles the OK press of this dialog.
        okButton.setOnClickListener(new TappsellDialogListener(this, gpsDialog));

        SharedPreferences sharedPreference = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Context.MODE_PRIVATE);
        // RadarNoSearch is written by TermsAcceptListener once a gender is picked; the false
        // default means a fresh install sees the terms dialog first.
        boolean isShown = sharedPreference.getBoolean("RadarNoSearch", false);

        if (!isShown) {
            showTermsDialog();
        } else {
            gpsDialog.show();
        }

        FrameLayout frameLayout = new FrameLayout(context);
        layoutManager = new LinearLayoutManager(context);

        // createView returns this frame at the end, so the list and the empty layout must be added
        // to it.
        fragmentView = frameLayout;

        recyclerView = new RecyclerView(context);

        recyclerView.setLayoutManager(layoutManager);
        // The top padding is 5 raw pixels, not dp.
        recyclerView.setPadding(0, 5, 0, 0);
        // -1 is MATCH_PARENT, so the list fills the frame in both directions.
        frameLayout.addView(recyclerView, LayoutHelper.createFrame(-1, -1.0f));

        // add top menu
        ActionBarMenu menu = actionBar.createMenu();
        // Both menu items use id 5; each gets its behaviour from the click listener set directly
        // on it below.
        final ActionBarMenuItem locationDetection = menu.addItem(5, R.drawable.ic_location_menu);
        final ActionBarMenuItem button = menu.addItem(5, R.drawable.ic_forward);
        button.setOnClickListener(new PresentFragmentClickListener(this));

        locationDetection.setOnClickListener(new RadarSettingsClickListener(this));

        // Taps on list rows reach UserItemClickListener through RecyclerItemClickListene.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListene(context, recyclerView, new UserItemClickListener(this, context)));

        // Starts hidden and sits above the list in the same frame; ConsumeTouchListener handles
        // touches on it.
        emptyLayout = new LinearLayout(context);
        emptyLayout.setOrientation(LinearLayout.VERTICAL);
        emptyLayout.setVisibility(View.GONE);
        emptyLayout.setGravity(Gravity.CENTER);
        frameLayout.addView(emptyLayout, LayoutHelper.createFrame(-1, -1.0f));
        emptyLayout.setOnTouchListener(new ConsumeTouchListener(this));

        TextView textView = new TextView(context);
        textView.setText(LocaleController.getString("NoChats", R.string.NoChats));
        textView.setTextColor(0xff959595);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        emptyLayout.addView(textView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        TextView textView2 = new TextView(context);
        String help = LocaleController.getString("NoChatsHelp", R.string.NoChatsHelp);
        // On large tablets the help text's newlines become spaces.
        if (AndroidUtilities.isTablet() && !AndroidUtilities.isSmallTablet()) {
            help = help.replace('\n', ' ');
        }
        textView2.setText(help);
        textView2.setTextColor(0xff959595);
        textView2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        textView2.setGravity(Gravity.CENTER);
        textView2.setPadding(AndroidUtilities.dp(8), AndroidUtilities.dp(6), AndroidUtilities.dp(8), 0);
        textView2.setLineSpacing(AndroidUtilities.dp(2), 1.0f);
        emptyLayout.addView(textView2, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        progressBar = new ProgressBar(context);
        progressBar.setVisibility(View.VISIBLE);

        // Asks for fine location with request code 1; the call returns at once, and the view is
        // built whether or not the user grants it.
        ActivityCompat.requestPermissions(getParentActivity(),
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                1);

        // Resets the counter that RadarStartClickListener advances on each search, so each visit
        // starts from "0" and the parse there sees a number.
        LoginCountStore.setLoginCount("0");

        return fragmentView;
    }

    /**
     * Collects the user's own gender before the first search. The listener is attached before the
     * first button is checked, so sexFilter becomes 3 (nothing chosen), and TermsAcceptListener
     * refuses to continue until male or female is picked.
     */
    public void showTermsDialog() {
        Dialog gpsDialog = new Dialog(getParentActivity());

        gpsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        gpsDialog.setCancelable(true);
        gpsDialog.setContentView(R.layout.terms_dialog);

        Typeface typefaceToast = Typeface.createFromAsset(getParentActivity().getAssets(),"fonts/IRANSansMobile.ttf");

        TextView txtTitle = (TextView) gpsDialog.findViewById(R.id.txt_dialog_title);
        txtTitle.setText(LocaleController.getString("TermsOfUse", R.string.TermsOfUse));

        TextView btnOk = (TextView) gpsDialog.findViewById(R.id.btn_ok);
        btnOk.setText(LocaleController.getString("OKAgree", R.string.OKAgree));
        TextView messageTv = (TextView) gpsDialog.findViewById(R.id.txt_dialog_message);
        messageTv.setText(LocaleController.getString("TermsOfUseRadar", R.string.TermsOfUseRadar));
        TextView sexTitle = (TextView) gpsDialog.findViewById(R.id.txt_gender_title);
        sexTitle.setText(LocaleController.getString("SexSelection", R.string.SexSelection));

        RelativeLayout header = (RelativeLayout) gpsDialog.findViewById(R.id.dialog_relative);
        header.setBackgroundColor(Theme.getColor(Theme.key_player_button));

        RadioGroup sexRadioGroup = (RadioGroup) gpsDialog.findViewById(R.id.radio_sexer_group);
        RadioButton rbSexerNo = (RadioButton) gpsDialog.findViewById(R.id.btn_sexer_no);
        // The labels differ from the search dialog: btn_sexer_no is the not-selected choice,
        // btn_sexer_female is male and btn_sexer_unknown is female, and TermsGenderListener maps
        // them to 3, 1 and 2.
        rbSexerNo.setText(LocaleController.getString("NoSelected", R.string.NoSelected));
        RadioButton rbSexerFemale = (RadioButton) gpsDialog.findViewById(R.id.btn_sexer_female);
        rbSexerFemale.setText(LocaleController.getString("male", R.string.male));
        RadioButton rbSexerUnknown = (RadioButton) gpsDialog.findViewById(R.id.btn_sexer_unknown);
        rbSexerUnknown.setText(LocaleController.getString("female", R.string.female));

        sexRadioGroup.setOnCheckedChangeListener(new TermsGenderListener(this));
        sexRadioGroup.check(R.id.btn_sexer_no);

        btnOk.setTypeface(typefaceToast);
        messageTv.setTypeface(typefaceToast);
        rbSexerNo.setTypeface(typefaceToast);
        rbSexerFemale.setTypeface(typefaceToast);
        rbSexerUnknown.setTypeface(typefaceToast);
        sexTitle.setTypeface(typefaceToast);
        txtTitle.setTypeface(typefaceToast);

        RelativeLayout okButton = (RelativeLayout) gpsDialog.findViewById(R.id.relative_btn_ok);
        // TermsAcceptListener stores the choice and opens the search settings dialog.
        okButton.setOnClickListener(new TermsAcceptListener(this, gpsDialog));

        gpsDialog.show();
    }

    /**
     * Sends the account id to checkIsExitLocation; ExitCheckCallback calls uploadLocation when the
     * last returned name is "not_available".
     */
    public void checkExitStatus(){
        Calendar calendar = Calendar.getInstance();
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);

            Retrofit retrofitMain = new Retrofit.Builder().baseUrl(Global.urlMain)
                    .addConverterFactory(GsonConverterFactory.create()).callbackExecutor(AndroidUtilities::runOnUIThread).build();

            WebService webServiceMain = retrofitMain.create(WebService.class);

            TLRPC.User user = UserConfig.getInstance(currentAccount).getCurrentUser();
            int userId = user.id;


            Call<List<Radar>> call = webServiceMain.checkIsExitLocation(userId);

            call.enqueue(
                    new ExitCheckCallback(this)
            );
    }

    /**
     * Uses the same layout as the dialog in createView, but keeps the layout's own texts, uses
     * SearchGenderListener and DistanceSeekListener, and starts the search directly through
     * RadarStartClickListener.
     */
    public void showSearchSettingsDialog()
    {
        Dialog searchDialog = new Dialog(getParentActivity());

        searchDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        searchDialog.setCancelable(true);
        searchDialog.setContentView(R.layout.search_settings_dialog);

        Typeface typefaceToast = Typeface.createFromAsset(getParentActivity().getAssets(),"fonts/IRANSansMobile.ttf");

        TextView txtTitle = (TextView) searchDialog.findViewById(R.id.txt_dialog_title);
        TextView btnOk = (TextView) searchDialog.findViewById(R.id.btn_ok);
        TextView messageTv = (TextView) searchDialog.findViewById(R.id.txt_dialog_message);
        TextView sexTitle = (TextView) searchDialog.findViewById(R.id.txt_gender_title);
        TextView sliderTitle = (TextView) searchDialog.findViewById(R.id.txt_slider_title);
        TextView distance = (TextView) searchDialog.findViewById(R.id.txt_distance_number);

        RelativeLayout header = (RelativeLayout) searchDialog.findViewById(R.id.dialog_relative);
        header.setBackgroundColor(Theme.getColor(Theme.key_player_button));

        RadioGroup sexRadioGroup = (RadioGroup) searchDialog.findViewById(R.id.radio_sexer_group);
        RadioButton rbSexerNo = (RadioButton) searchDialog.findViewById(R.id.btn_sexer_no);
        RadioButton rbSexerFemale = (RadioButton) searchDialog.findViewById(R.id.btn_sexer_female);
        RadioButton rbSexerUnknown = (RadioButton) searchDialog.findViewById(R.id.btn_sexer_unknown);

        // The preselection fires no change event; TermsAcceptListener, the only caller, then sets
        // sexFilter to 1 to match it.
        sexRadioGroup.check(R.id.btn_sexer_no);
        sexRadioGroup.setOnCheckedChangeListener(new SearchGenderListener(this));

        SeekBar seekBar = (SeekBar) searchDialog.findViewById(R.id.seekBar1);
        seekBar.setOnSeekBarChangeListener(new DistanceSeekListener(this, distance));

        rbSexerNo.setTypeface(typefaceToast);
        rbSexerFemale.setTypeface(typefaceToast);
        rbSexerUnknown.setTypeface(typefaceToast);
        sexTitle.setTypeface(typefaceToast);
        btnOk.setTypeface(typefaceToast);
        messageTv.setTypeface(typefaceToast);
        txtTitle.setTextColor(Theme.getColor(Theme.key_actionBarDefaultIcon));
        distance.setTypeface(typefaceToast);
        sliderTitle.setTypeface(typefaceToast);
        txtTitle.setTypeface(typefaceToast);

        RelativeLayout okButton = (RelativeLayout) searchDialog.findViewById(R.id.relative_btn_ok);
        // RadarStartClickListener opens the loading dialog, sends the search and dismisses this
        // dialog.
        okButton.setOnClickListener(new RadarStartClickListener(this, searchDialog));

        searchDialog.show();
    }

    @Override
    public boolean onFragmentCreate()
    {
        // Reports success after the base setup, so the fragment is created.
        super.onFragmentCreate();
        return true;
    }

    @Override
    public void onFragmentDestroy()
    {
        super.onFragmentDestroy();
        // Releases the subscription reference when the fragment is destroyed.
        subscription = null;
    }

    @Override
    public boolean presentFragment(final BaseFragment fragment, final boolean removeLast, boolean forceWithoutAnimation)
    {
        // Delegates to the layout that shows this fragment.
        return parentLayout.presentFragment(fragment, removeLast, forceWithoutAnimation, true, false);
    }
}
