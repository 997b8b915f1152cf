/*
 * Drives the anti-filter panel of the launch screen under Robolectric against a local
 * MessengerServer and WebServiceServer, and checks the power button, the panel menu, the proxy
 * settings list and the update prompt. setUp builds a fresh messenger server and web service
 * before each test. startApp must run before panel or openPanelMenu, because both read the
 * fragment it stores. A proxy handed out by the web service is checked in three places: the
 * messenger server's recorded proxy, ProxySharedPresences, and the rows of ProxyListActivity.
 */
package org.telegram.ui;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Process;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tools.FontSettingsFragment;
import com.tools.config.ConfigSwitch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.telegram.messenger.R;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.helper.ProxyService;
import org.telegram.tgnet.helper.extra.ProxySharedPresences;
import org.telegram.ui.ActionBar.ActionBarLayout;

import java.util.Arrays;

import server.MessengerServer;
import server.WebServiceServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AntiFilterTest {

    /**
     * Expected txt_active text once the panel is active; it is compared with equals, so any change
     * to the shown string makes the waits that use it time out.
     */
    private static final String ACTIVE = "ضد فیلتر فعال است";

    private MessengerServer server;
    private WebServiceServer webService;
    private Application application;
    private LaunchActivity activity;
    /**
     * The top fragment of the activity's layout right after start, cast to PoshActivitySel; the
     * cast throws if startup leaves another fragment on top.
     */
    private PoshActivitySel fragment;

    @Before
    public void setUp() {
        server = TestApp.resetServer();
        // A new web service for each test; its url() is the prefix of every address the tests
        // register with DialogsActivty.
        webService = WebServiceServer.start();
        application = RuntimeEnvironment.getApplication();
    }

    private void startApp() {
        activity = TestApp.start();
        fragment = (PoshActivitySel) TestApp.layout(activity).getLastFragment();
    }

    /**
     * Searches only the panel fragment's own view, so it works only after startApp and returns
     * null for ids outside that view.
     */
    private <T extends View> T panel(int id) {
        return fragment.fragmentView.findViewById(id);
    }

    /**
     * Clicks power_menu and returns the dialog Robolectric last recorded as shown, which relies on
     * the click opening the menu straight away.
     */
    private Dialog openPanelMenu() {
        panel(R.id.power_menu).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void powerButtonTakesTheNextAddressThatAnswersStoresItsProxyAndTurnsActive() throws Exception {
        // Reset puts a v1/nothing address first and add appends v1/proxy; only the web service's
        // proxy route is given a proxy, so the panel must move on to the second address to become
        // active.
        DialogsActivty.Reset(webService.url() + "v1/nothing/?ts1=");
        DialogsActivty.add(webService.url() + "v1/proxy/?ts1=");
        webService.addProxy("10.0.0.7", 1080, "ann", "secret", 3600);
        startApp();
        TextView txtActive = panel(R.id.txt_active);
        assertEquals("Anti-filter is off", txtActive.getText().toString());

        panel(R.id.power).performClick();
        TestApp.await(() -> ACTIVE.equals(txtActive.getText().toString()));
        assertEquals("ann:secret@10.0.0.7:1080", server.getProxy());
        assertEquals(5, ConnectionsManager.getInstance(0).getConnectionState());
        Context context = application;
        // The port comes back as the string "1080", matching how setProxyData is given it in the
        // settings test.
        assertEquals(Arrays.asList("10.0.0.7", "1080", "ann", "secret"), Arrays.asList(ProxySharedPresences.getProxyAddress(context),
                ProxySharedPresences.getProxyPort(context), ProxySharedPresences.getProxyUserName(context), ProxySharedPresences.getProxyPassword(context)));
        // An active panel swaps the power button for image_to_zome and leaves the bob_power_green
        // spinner without an animation; the error test checks the opposite end state.
        assertEquals(View.GONE, panel(R.id.power).getVisibility());
        assertEquals(View.VISIBLE, panel(R.id.image_to_zome).getVisibility());
        assertNull(panel(R.id.bob_power_green).getAnimation());

        openPanelMenu().findViewById(R.id.proxy_list).performClick();
        ActionBarLayout layout = TestApp.layout(activity);
        assertTrue(layout.getLastFragment() instanceof ProxyListActivity);
        // The list row shows only host:port, without user and password, followed by the connection
        // status line.
        assertEquals(Arrays.asList("10.0.0.7:1080", "Connected through it"), TestApp.texts(layout.getLastFragment().fragmentView));
    }

    @Test
    public void anAddressAddedAfterARestartKeepsTheStoredOnes() {
        // Stores two addresses in the addresspx2 preferences, each followed by a % separator;
        // clearing DialogsActivty.pref next makes add reread them, so c must come after a and b
        // rather than replace them.
        application.getSharedPreferences("addresspx2", Context.MODE_PRIVATE).edit().putString("usernames", "http://a.example/%http://b.example/%").commit();
        DialogsActivty.pref = null;
        DialogsActivty.add("http://c.example/");
        assertEquals(Arrays.asList("http://a.example/", "http://b.example/", "http://c.example/"), DialogsActivty.getDomains());
    }

    @Test
    public void aServiceThatAnswersWithAnErrorLeavesThePanelInactive() throws Exception {
        // With no Reset call, the domain list holds only this web service's v1/proxy address, and
        // no proxy is added here, so the request cannot yield one.
        assertEquals(Arrays.asList(webService.url() + "v1/proxy/?ts1="), DialogsActivty.getDomains());
        startApp();
        panel(R.id.power).performClick();
        View spinner = panel(R.id.bob_power_green);
        // The spinner must be animating right after the click; the wait for its animation to clear
        // marks the end of the attempt.
        assertTrue(spinner.getAnimation() != null);
        TestApp.await(() -> spinner.getAnimation() == null);
        assertEquals("Anti-filter is off", ((TextView) panel(R.id.txt_active)).getText().toString());
        assertEquals(View.VISIBLE, panel(R.id.power).getVisibility());
        assertNull(server.getProxy());
        assertEquals("", ProxySharedPresences.getProxyAddress(application));
    }

    @Test
    public void panelMenuOpensTheProxyListAndTheSettingsOrRestartsTheApp() {
        startApp();
        ActionBarLayout layout = TestApp.layout(activity);
        Dialog menu = openPanelMenu();
        menu.findViewById(R.id.proxy_list).performClick();
        // Choosing an item dismisses the menu, so each later step reopens it through
        // openPanelMenu.
        assertFalse(menu.isShowing());
        assertTrue(layout.getLastFragment() instanceof ProxyListActivity);
        assertEquals(Arrays.asList("No proxy server yet"), TestApp.texts(layout.getLastFragment().fragmentView));
        // Popping the pushed screen puts the panel fragment back on top, so the next menu opens
        // from it again.
        layout.getLastFragment().finishFragment();

        openPanelMenu().findViewById(R.id.proxy_setting).performClick();
        assertTrue(layout.getLastFragment() instanceof AppSettingProxy);
        layout.getLastFragment().finishFragment();

        openPanelMenu().findViewById(R.id.restart).performClick();
        Intent restart = shadowOf(application).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), restart.getComponent().getClassName());
        // A restart has to do three things: start LaunchActivity, set FLAG_ACTIVITY_CLEAR_TASK,
        // and kill the app's own process.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void settingsShowTheFontRowAndTheToggleStopsAndStartsTheProxy() {
        // Stores the proxy and applies it to the connection before start, so the Use proxy toggle
        // starts on and the first click turns it off.
        ProxySharedPresences.setProxyData(application, "10.0.0.7", "1080", "ann", "secret", true, 0);
        ConnectionsManager.getInstance(0).setProxySettings("10.0.0.7", 1080, "ann", "secret");
        startApp();
        ActionBarLayout layout = TestApp.layout(activity);
        AppSettingProxy settings = new AppSettingProxy();
        fragment.presentFragment(settings);
        TestApp.idle();
        ListView list = settings.listView;
        // Four rows: position 0 is the Font row and position 2 the Use proxy toggle; the other two
        // are not checked.
        assertEquals(4, list.getCount());
        assertEquals(Arrays.asList("Font", "Default font"), TestApp.texts(list.getChildAt(0)));
        assertEquals("Use proxy", TestApp.texts(list.getChildAt(2)).get(0));

        ShadowApplication shadowApplication = shadowOf(application);
        // performItemClick gets the row view, position 2 and id 2; turning the toggle off is
        // expected to write useproxy false, stop ProxyService and clear the server's proxy.
        list.performItemClick(list.getChildAt(2), 2, 2);
        assertFalse(application.getSharedPreferences("SitoTg_sh", 0).getBoolean("useproxy", true));
        assertEquals(ProxyService.class.getName(), shadowApplication.getNextStoppedService().getComponent().getClassName());
        assertNull(server.getProxy());
        assertEquals(3, ConnectionsManager.getInstance(0).getConnectionState());

        // The second click only asks to start ProxyService, and Robolectric does not run a started
        // service by itself, so the test builds it from the captured intent and calls startCommand
        // before the server sees the proxy again.
        list.performItemClick(list.getChildAt(2), 2, 2);
        Intent start = shadowApplication.getNextStartedService();
        assertEquals(ProxyService.class.getName(), start.getComponent().getClassName());
        Robolectric.buildService(ProxyService.class, start).create().startCommand(0, 1);
        assertEquals("ann:secret@10.0.0.7:1080", server.getProxy());

        list.performItemClick(list.getChildAt(0), 0, 0);
        assertTrue(layout.getLastFragment() instanceof FontSettingsFragment);
    }

    @Test
    public void updatePromptOpensTheNewVersionOrTurnsTheSwitchOff() throws Exception {
        // The web service offers a newer version with a download link; starting the app must raise
        // the update prompt.
        webService.setVersion(2, "https://download.example/app.apk");
        startApp();
        TestApp.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.idle();
        Intent open = shadowOf(application).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://download.example/app.apk", open.getDataString());
        // Accepting opens the link as an ACTION_VIEW intent and leaves ConfigSwitch enabled, while
        // declining below turns it off.
        assertTrue(ConfigSwitch.isEnabled());

        // Clearing the recorded dialog makes the next wait see the prompt from the second start,
        // not the one already answered.
        ShadowAlertDialog.reset();
        startApp();
        TestApp.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestApp.idle();
        assertFalse(ConfigSwitch.isEnabled());
    }
}
