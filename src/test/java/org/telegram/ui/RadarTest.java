/*
 * Drives the radar screen from the drawer through Robolectric, with a messenger server holding two
 * users and a web service holding location records placed by their distance from the own point.
 * Each test first runs setUp, which seeds both servers, grants the location permission and sets a
 * GPS last-known location, and then calls open. The search helper presses OK on whichever search
 * dialog is showing and waits until the loading dialog closes or a new toast appears. The results
 * helper then lays out the result list and reads its texts. The tests check the uploaded own
 * record, filtering by gender and miles, failure toasts, tapping a result, the settings switch and
 * turning the location on.
 */
package org.telegram.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tools.radar.RadarFragment;
import com.tools.radar.RadarSettingsFragment;
import com.tools.radar.RadarView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.telegram.messenger.R;
import org.telegram.messenger.support.widget.RecyclerView;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.ActionBarLayout;
import org.telegram.ui.ActionBar.ActionBarMenu;
import org.telegram.ui.Cells.TextCheckCell;

import java.util.Arrays;
import java.util.List;

import server.MessengerServer;
import server.WebServiceServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The radar from the drawer, on Robolectric's location provider and the web-service stand-in.
 * The own account stands at LAT, LNG; one degree of latitude is about 111.2 km.
 */
@RunWith(RobolectricTestRunner.class)
public class RadarTest {

    /**
     * The own position; each other record sits north or south of it, its latitude offset by
     * kilometres divided by 111.2, so 12 / 111.2 puts Ann about 12 km north.
     */
    private static final double LAT = 35.7;
    private static final double LNG = 51.4;
    /**
     * The toast text a search ends with when nobody is found, whether the service failed, answered
     * with nothing or no record lay within range.
     */
    private static final String NO_ONE = "کاربری در این فاصله پبدا نشد!";

    private MessengerServer server;
    private WebServiceServer webService;
    private LaunchActivity activity;
    private ActionBarLayout layout;
    private RadarFragment radar;

    @Before
    public void setUp() {
        // User 1, Sam, is the account whose own location the screen uploads, as the first test
        // checks on the web service.
        server = TestApp.resetServer();
        server.addUser(1, "Sam", "Lee", "samuel", false);
        // Ann exists on the messenger side as user 100, so tapping her radar result can open a
        // chat with that id.
        server.addUser(100, "Ann", "Ray", "ann", false);
        webService = WebServiceServer.start();
        // Ann 12 km north (male), Dee 5 km south (female, no user name), Bea 30 km north (female)
        webService.addLocation(100, "Ann", "ann", 1, LAT + 12 / 111.2, LNG, "Tehran");
        // Dee has no user name, which is what makes tapping her result only show a toast.
        webService.addLocation(101, "Dee", null, 2, LAT - 5 / 111.2, LNG, "Karaj");
        webService.addLocation(102, "Bea", "bea", 2, LAT + 30 / 111.2, LNG, "Qom");
        // Granted before the screen opens; the test without a provider still sees the screen ask
        // for the permission on opening.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(LAT);
        here.setLongitude(LNG);
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The last known GPS location is the own point, so every distance is measured from LAT,
        // LNG.
        shadowOf(locationManager()).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    private static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * RadarNoSearch false shows the terms dialog first, while true goes straight to the search
     * dialog. RadarSex 2 is the own gender that later uploads carry.
     */
    private void open(boolean termsAccepted) {
        RuntimeEnvironment.getApplication().getSharedPreferences("SitoTg_sh", Context.MODE_PRIVATE).edit()
                .putBoolean("RadarNoSearch", termsAccepted).putInt("RadarSex", 2).commit();
        // The preferences are committed before the activity starts, so the radar reads them when
        // it opens.
        activity = TestApp.start();
        layout = TestApp.layout(activity);
        // The action bar's back button on the root screen opens the drawer; only its direct
        // children are scanned for the item whose texts include Radar.
        TestApp.find(layout, ActionBar.class).getBackButton().performClick();
        for (View item : children(activity.getDrawerLayoutContainer().getDrawerLayout())) {
            if (TestApp.texts(item).contains("Radar")) {
                item.performClick();
            }
        }
        // Lets the fragment transition finish, so the last fragment is the radar before it is
        // cast.
        TestApp.idle();
        radar = (RadarFragment) layout.getLastFragment();
    }

    /**
     * Throws ClassCastException when the view is not a ViewGroup; only direct children are
     * returned, in index order.
     */
    private static List<View> children(View view) {
        ViewGroup group = (ViewGroup) view;
        View[] children = new View[group.getChildCount()];
        for (int i = 0; i < children.length; i++) {
            children[i] = group.getChildAt(i);
        }
        return Arrays.asList(children);
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** OK on the shown search dialog with this gender button and slider value (miles). */
    private void search(Dialog dialog, int genderButton, int slider, int seekBar, int ok) throws InterruptedException {
        dialog.findViewById(genderButton).performClick();
        ((SeekBar) dialog.findViewById(seekBar)).setProgress(slider);
        // Cleared before each search so results left from an earlier search are not still on the
        // fragment.
        radar.radarResults = null;
        // Counted before OK so that only a toast shown by this search can end the wait.
        int toasts = ShadowToast.shownToastCount();
        dialog.findViewById(ok).performClick();
        // OK closes the search dialog and opens a loading dialog whose window holds a visible
        // RadarView.
        assertFalse(dialog.isShowing());
        Dialog loading = dialog();
        assertTrue(loading.isShowing());
        assertTrue(TestApp.find(loading.getWindow().getDecorView(), RadarView.class).isShown());
        // The wait ends on either outcome: the loading dialog closing after results, or a new
        // toast when the search fails or finds nobody.
        TestApp.await(() -> !loading.isShowing() || ShadowToast.shownToastCount() > toasts);
    }

    private List<String> results() {
        RecyclerView list = TestApp.find(radar.fragmentView, RecyclerView.class);
        // An exact 480 by 800 measure and layout makes the list bind and place its rows without a
        // window. Each result then gives three texts in the list: name, gender text and city.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return TestApp.texts(list);
    }

    @Test
    public void firstUseTakesTheOwnGenderThenUploadsTheLocationAndShowsTheSearch() throws InterruptedException {
        open(false);
        Dialog terms = dialog();
        assertTrue(TestApp.texts(terms.getWindow().getDecorView()).contains("Terms of use"));
        // OK before any gender is picked only shows a toast, and the terms dialog stays open.
        terms.findViewById(R.id.relative_btn_ok).performClick();
        assertEquals("لطفا جنسیت خودتان را انتخاب کنید !", ShadowToast.getTextOfLatestToast());
        assertTrue(terms.isShowing());

        // the third button reads "Female" here
        terms.findViewById(R.id.btn_sexer_unknown).performClick();
        terms.findViewById(R.id.relative_btn_ok).performClick();
        assertFalse(terms.isShowing());
        // Accepting the terms stores RadarNoSearch as true, so later openings skip this dialog.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("SitoTg_sh", 0).getBoolean("RadarNoSearch", false));
        // The search dialog, with seekBar1, follows the terms at once.
        assertNotNull(dialog().findViewById(R.id.seekBar1));
        // The own location is posted in the background, so the test waits until the web service
        // holds record 1.
        TestApp.await(() -> webService.getLocation(1) != null);
        JsonObject own = webService.getLocation(1);
        assertEquals("Sam", own.get("name").getAsString());
        assertEquals("samuel", own.get("username").getAsString());
        // Sex 2 comes from the button pressed in the terms dialog.
        assertEquals(2, own.get("sex").getAsInt());
        assertEquals(LAT, own.get("lat").getAsDouble(), 1e-9);

        // the search after the terms, whose loading dialog is found by the other ids, finds the
        // own record, which has no city
        search(dialog(), R.id.btn_sexer_unknown, 1, R.id.seekBar1, R.id.relative_btn_ok);
        // A slider of 1 mile is about 1.6 km. Only the own record, at distance 0, is within range;
        // Dee, the nearest other, is 5 km away.
        assertEquals(Arrays.asList("Sam", "زن", "نامعلوم"), results());
    }

    @Test
    public void searchFindsThoseWithinTheSliderMilesOfTheShownGender() throws InterruptedException {
        open(true);
        // Male as shown; 10 miles is 16 km: Ann at 12 km, not Bea at 30 km nor Dee (female)
        search(dialog(), R.id.btn_sexer_no, 10, R.id.seekBar1, R.id.relative_btn_ok);
        // One result only, so three texts.
        assertEquals(Arrays.asList("Ann", "مرد", "Tehran"), results());

        // the search's location listener goes once a fix has come
        assertFalse(shadowOf(locationManager()).getLocationUpdateListeners().isEmpty());
        // Delivering a location through the manager is what removes the listener the search
        // registered.
        shadowOf(locationManager()).simulateLocation(locationManager().getLastKnownLocation(LocationManager.GPS_PROVIDER));
        TestApp.idle();
        assertTrue(shadowOf(locationManager()).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void aSearchTheServiceRefusesOrAnswersWithNothingEndsWithAToast() throws InterruptedException {
        open(true);
        // Every search now gets a 500 answer, which must end in the nobody-found toast and not in
        // results.
        webService.endpoint("GET", "/v1/radar/search", request -> WebServiceServer.error(500, "down"));
        search(dialog(), R.id.btn_sexer_no, 10, R.id.seekBar1, R.id.relative_btn_ok);
        // The loading dialog is closed again after the failure.
        assertFalse(dialog().isShowing());
        assertEquals(NO_ONE, ShadowToast.getTextOfLatestToast());

        // A JSON null body, with nothing to list, must end the same way as the error.
        webService.endpoint("GET", "/v1/radar/search", request -> WebServiceServer.json(null));
        // The first menu item opens the other search dialog, whose views carry different ids.
        radar.actionBar.createMenu().getChildAt(0).performClick();
        search(dialog(), R.id.both_radio, 10, R.id.distance_seekbar, R.id.btn_action_radar_search);
        assertFalse(dialog().isShowing());
        assertEquals(NO_ONE, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void locationMenuSearchesAnyOrOneGender() throws InterruptedException {
        open(true);
        // The menu is created once and its first item reused for every search in this test.
        ActionBarMenu menu = radar.actionBar.createMenu();
        menu.getChildAt(0).performClick();
        search(dialog(), R.id.both_radio, 25, R.id.distance_seekbar, R.id.btn_action_radar_search);
        // 25 miles is about 40 km, so all three records are in range. They come nearest first: Dee
        // at 5 km, Ann at 12 km, Bea at 30 km.
        assertEquals(Arrays.asList("Dee", "زن", "Karaj", "Ann", "مرد", "Tehran", "Bea", "زن", "Qom"), results());

        menu.getChildAt(0).performClick();
        search(dialog(), R.id.female_radio, 25, R.id.distance_seekbar, R.id.btn_action_radar_search);
        // Female only drops Ann and keeps the order by distance.
        assertEquals(Arrays.asList("Dee", "زن", "Karaj", "Bea", "زن", "Qom"), results());

        menu.getChildAt(0).performClick();
        // 1 mile is about 1.6 km and the nearest record is 5 km away, so the search ends with the
        // toast.
        search(dialog(), R.id.both_radio, 1, R.id.distance_seekbar, R.id.btn_action_radar_search);
        assertEquals(NO_ONE, ShadowToast.getTextOfLatestToast());

        // male as shown, though any gender was chosen the time before
        menu.getChildAt(0).performClick();
        // The gender button pressed this time decides, not the any-gender choice kept from the
        // search before.
        search(dialog(), R.id.male_radio, 25, R.id.distance_seekbar, R.id.btn_action_radar_search);
        assertEquals(Arrays.asList("Ann", "مرد", "Tehran"), results());
    }

    @Test
    public void aResultOpensItsChatByUserNameOrToastsWithoutOne() throws InterruptedException {
        open(true);
        // Within 10 miles (about 16 km) this button keeps both genders: Dee and Ann, nearest
        // first, and not Bea at 30 km.
        search(dialog(), R.id.btn_sexer_unknown, 10, R.id.seekBar1, R.id.relative_btn_ok);
        assertEquals(Arrays.asList("Dee", "زن", "Karaj", "Ann", "مرد", "Tehran"), results());
        RecyclerView list = TestApp.find(radar.fragmentView, RecyclerView.class);

        View dee = list.getChildAt(0);
        // A tap at the row's centre goes through the list's touch handling, the path by which a
        // result is chosen.
        TestApp.tap(list, dee.getWidth() / 2f, dee.getTop() + dee.getHeight() / 2f);
        // Dee has no user name, so the chat cannot be opened and the radar stays on top.
        assertEquals("این مخاطب قابل دسترسی نیست !", ShadowToast.getTextOfLatestToast());
        assertTrue(layout.getLastFragment() instanceof RadarFragment);

        View ann = list.getChildAt(1);
        TestApp.tap(list, ann.getWidth() / 2f, ann.getTop() + ann.getHeight() / 2f);
        assertTrue(layout.getLastFragment() instanceof ChatActivity);
        // Ann's chat opens with her messenger id, 100, as its user_id argument.
        assertEquals(100, layout.getLastFragment().arguments.getInt("user_id"));
    }

    @Test
    public void settingsSwitchDeletesOrPostsTheOwnLocation() throws InterruptedException {
        // Record 1 already exists, so the visibility switch starts checked.
        webService.addLocation(1, "Sam", "samuel", 2, LAT, LNG, "");
        open(true);
        // Closes the search dialog that open(true) showed, so the action bar can be used.
        dialog().dismiss();
        // The second menu item opens the radar settings fragment.
        radar.actionBar.createMenu().getChildAt(1).performClick();
        RadarSettingsFragment settings = (RadarSettingsFragment) layout.getLastFragment();
        ListView list = TestApp.find(settings.fragmentView, ListView.class);
        // Row 1 is the visibility row; clicks are made on this same instance, so its Switch
        // reflects each toggle.
        TextCheckCell visible = (TextCheckCell) list.getAdapter().getView(1, null, list);
        Switch check = (Switch) visible.getChildAt(1);
        assertEquals("Show me on the radar", ((TextView) visible.getChildAt(0)).getText().toString());
        assertTrue(check.isChecked());

        // Turning the switch off deletes the own record from the web service, done in the
        // background, so the test waits.
        list.performItemClick(visible, 1, 1);
        assertFalse(check.isChecked());
        TestApp.await(() -> webService.getLocation(1) == null);

        // Turning it on posts the record again, with sex 2 taken from the RadarSex value open
        // wrote.
        list.performItemClick(visible, 1, 1);
        assertTrue(check.isChecked());
        TestApp.await(() -> webService.getLocation(1) != null);
        assertEquals(2, webService.getLocation(1).get("sex").getAsInt());
    }

    @Test
    public void noLocationProviderAsksToTurnItOn() {
        // With both GPS and network providers off, the screen has no location source.
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locationManager()).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        open(true);
        // OK on the search dialog with no provider shows the alert asking to turn location on,
        // instead of searching.
        dialog().findViewById(R.id.relative_btn_ok).performClick();
        android.app.AlertDialog gps = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(gps.isShowing());
        assertEquals("Location is off", shadowOf(gps).getTitle().toString());
        // the screen asked for the location permission when it opened
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
        // The positive button opens the system's location source settings.
        gps.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", settings.getAction());
        // No search ran, so the fragment has no results.
        assertNull(radar.radarResults);
    }
}
