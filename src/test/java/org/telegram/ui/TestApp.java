package org.telegram.ui;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.tools.AppSettings;
import com.tools.settings2.PasscodeStore;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.SharedConfig;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.helper.extra.ProxySharedPresences;
import org.telegram.messenger.support.widget.RecyclerView;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.helper.BlockedUtil;
import org.telegram.ui.Cells.DialogCell;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.ActionBarLayout;

import server.MessengerServer;
import server.WebServiceServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers: a fresh server and controller, the started app, views found by class, taps.
 */
public final class TestApp {

    /**
     * Also drops the preferences the stores keep and the channel check's request queue (whose
     * answers the looper's reset dropped) from an earlier test's application, and empties the web
     * service stand-in, which the proxy addresses point at.
     */
    public static MessengerServer resetServer() {
        // Robolectric makes a new application for each test, but statics stay loaded across the
        // tests of a class, so these are nulled or set again here.
        clearStatic(PasscodeStore.class, "prefs");
        clearStatic(ProxySharedPresences.class, "instance");
        clearStatic(BlockedUtil.class, "queue");
        DialogsActivty.pref = null;
        // Cleared so a seed set by an earlier test does not carry over to the servers reset below.
        System.clearProperty("messenger.seed");
        System.clearProperty("service.seed");
        WebServiceServer webService = WebServiceServer.start();
        webService.reset();
        DialogsActivty.Reset(webService.url() + "v1/proxy/?ts1=");
        MessengerServer server = MessengerServer.getInstance(0);
        server.reset();
        // Account 0 is the one every test uses. It starts with no current user.
        MessagesController.getInstance(0).cleanup();
        UserConfig.getInstance(0).setCurrentUser(null);
        Dialogs.selectedTab = 6;
        Dialogs.IsHiddenMain = true;
        UserConfig.selectedAccount = 0;
        SharedConfig.appLocked = false;
        // Runs after the statics and preferences above are reset, so it reads this test's state.
        AppSettings.reload();
        org.telegram.ui.ActionBar.Theme.loadPlusSettings();
        return server;
    }

    /**
     * Private statics are reached by reflection. A renamed field fails at once rather than leaving
     * an earlier test's state in place.
     */
    private static void clearStatic(Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A user, a bot, a basic group, a supergroup and a channel, the channel newest. */
    public static void seedOneOfEach(MessengerServer server) {
        server.addUser(100, "Ann", "Lee", "ann", false);
        server.addUser(101, "Helper", null, "helper_bot", true);
        server.addChat(10, "Team", "group");
        server.addChat(20, "Club", "supergroup");
        server.addChat(30, "News", "channel");
        // Dates rise by one per message, so the channel's post (1005) is newest. Messages of chat
        // 10 go to dialog -10.
        server.addMessage(100, 100, "hi", true).date = 1000;
        server.addMessage(100, 0, "hello", false).date = 1001;
        server.addMessage(101, 101, "ready", true).date = 1002;
        server.addMessage(-10, 100, "meeting", false).date = 1003;
        server.addMessage(-20, 100, "welcome", false).date = 1004;
        server.addMessage(-30, 0, "post", true).date = 1005;
    }

    public static LaunchActivity start() {
        // setup() runs create, start and resume. idle() then runs what they posted.
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds, as when an answer of the web service
     * stand-in is on its way; fails after five seconds.
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // The deadline uses the wall clock, since idle() runs due work without moving
        // Robolectric's paused clock. The 10 ms sleep lets other threads answer.
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
        }
    }

    /**
     * As await, with the clock moved on 40 ms each step, for posts that are delayed on the main
     * thread or on a library's own thread.
     */
    public static void awaitTicking(BooleanSupplier condition) throws InterruptedException {
        await(() -> {
            // Each step moves the looper clock 40 ms and runs what falls due, so delayed posts
            // fire within the five seconds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
            return condition.getAsBoolean();
        });
    }

    /**
     * Holds a press on the view past the long-press time, then lifts it.
     */
    public static void longPress(View view, float x, float y) {
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        // Time passes between down and up so the posted long-press check runs. Without it the up
        // would count as a click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 50));
        // The up keeps the down time, so both events belong to one gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /**
     * Clicks the shown text: a row of its list, or the view that takes the click.
     */
    public static void click(Dialog dialog, String text) {
        click(dialog.getWindow().getDecorView(), text);
    }

    public static void click(View root, String text) {
        // Idles first so a dialog or list posted by the last step is built before the search.
        idle();
        View view = findText(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" shown");
        }
        // Climbs to the first clickable ancestor, but stops at a list row, whose click goes
        // through the list.
        while (!view.isClickable() && !(view.getParent() instanceof AbsListView)) {
            view = (View) view.getParent();
        }
        if (view.getParent() instanceof AbsListView) {
            AbsListView list = (AbsListView) view.getParent();
            int position = list.getPositionForView(view);
            // performItemClick reaches the list's item listener, which performClick on the row
            // would not.
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
        idle();
    }

    public static View findText(View view, String text) {
        // The whole text must match and the view must be shown. The first match, depth-first,
        // wins.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static ActionBarLayout layout(LaunchActivity activity) {
        return find(activity.getWindow().getDecorView(), ActionBarLayout.class);
    }

    public static <T extends View> T find(View view, Class<T> type) {
        // Returns the first shown view of the type, depth-first. The root itself counts.
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void tap(View view, float x, float y) {
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up's event time is 50 ms after the down, well inside the long-press timeout, so it
        // reads as a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Opens the drawer and taps its row with the given text; returns the screen it shows. */
    public static BaseFragment openFromDrawer(LaunchActivity activity, String text) {
        ViewGroup drawer = (ViewGroup) activity.getDrawerLayoutContainer().getDrawerLayout();
        // Only direct TextView children of the drawer are matched.
        for (int i = 0; i < drawer.getChildCount(); i++) {
            View item = drawer.getChildAt(i);
            if (item instanceof TextView && text.equals(((TextView) item).getText().toString())) {
                item.performClick();
                idle();
                return layout(activity).getLastFragment();
            }
        }
        throw new AssertionError("no drawer row " + text);
    }

    /** Runs the action bar's menu item. */
    public static void menu(BaseFragment fragment, int id) {
        // Calls the menu listener directly, so the item need not be on screen.
        fragment.actionBar.actionBarMenuOnItemClick.onItemClick(id);
        idle();
    }

    /** The ids of the chats, in order. */
    public static List<Long> ids(List<TLRPC.TL_dialog> dialogs) {
        ArrayList<Long> ids = new ArrayList<>();
        for (TLRPC.TL_dialog dialog : dialogs) {
            ids.add(dialog.id);
        }
        return ids;
    }

    /** The row of a chat list that shows the chat. */
    public static View dialogRow(RecyclerView list, long dialogId) {
        // Only rows laid out now are searched. Use row() first for one off screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (child instanceof DialogCell && ((DialogCell) child).getDialogId() == dialogId) {
                return child;
            }
        }
        throw new AssertionError("no row of " + dialogId);
    }

    /** Scrolls the list until the row shows, and returns its view. */
    public static View row(RecyclerView list, int position) {
        // 200 steps of 40 px reach rows up to 8000 px away.
        for (int tries = 0; tries < 200; tries++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                View child = list.getChildAt(i);
                // A row counts only when it lies fully inside the list.
                if (list.getChildAdapterPosition(child) == position && child.getTop() >= 0 && child.getBottom() <= list.getHeight()) {
                    return child;
                }
            }
            int first = list.getChildCount() > 0 ? list.getChildAdapterPosition(list.getChildAt(0)) : 0;
            // At or above the first shown position (partly hidden at the top) it scrolls up, else
            // down.
            list.scrollBy(0, position <= first ? -40 : 40);
            idle();
        }
        throw new AssertionError("row " + position + " does not show");
    }

    /** A ListView row as its adapter draws it, tapped through the list's click listener. */
    public static View clickListRow(ListView list, int position) {
        // The row is built fresh from the adapter with no convertView, so it need not be on
        // screen. Its id is passed as the position.
        View view = list.getAdapter().getView(position, null, list);
        list.performItemClick(view, position, position);
        idle();
        return view;
    }

    /** The texts of the visible text views under the view (a view in a hidden group is not visible), in order. */
    public static List<String> texts(View view) {
        ArrayList<String> texts = new ArrayList<>();
        // A hidden view ends the walk there, so texts inside a hidden group are left out.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // Switches and check boxes are left out so their labels don't join the row's. Empty texts
        // are left out too, and a TextView's children aren't walked.
        if (view instanceof TextView && !(view instanceof CompoundButton) && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    public static boolean checked(View view) {
        // True when any CompoundButton under the view is checked, false when there is none.
        if (view instanceof CompoundButton) {
            return ((CompoundButton) view).isChecked();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (checked(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Taps every enabled check row of the list: each tap must change one stored key (two at most,
     * for a row that keeps a key's copy) and flip what the row shows when drawn again.
     */
    public static void assertTogglesFlip(ListView list, String prefsName) {
        android.content.SharedPreferences prefs = org.telegram.messenger.ApplicationLoader.applicationContext.getSharedPreferences(prefsName, 0);
        int toggles = 0;
        for (int position = 0; position < list.getAdapter().getCount(); position++) {
            View view = list.getAdapter().getView(position, null, list);
            // Disabled rows and rows without a switch are skipped. Rows are tapped in order and
            // left flipped.
            if (!list.getAdapter().isEnabled(position) || !hasSwitch(view)) {
                continue;
            }
            boolean before = checked(view);
            // A snapshot of every key before the tap.
            java.util.Map<String, ?> old = new java.util.HashMap<>(prefs.getAll());
            list.performItemClick(view, position, position);
            idle();
            int changed = 0;
            for (java.util.Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
                // A key added by the tap counts, since old.get gives null. A key removed by the
                // tap is not counted.
                if (!entry.getValue().equals(old.get(entry.getKey()))) {
                    changed++;
                }
            }
            // A row that writes its key and a copy of it changes 2.
            org.junit.Assert.assertTrue("row " + position + " changed " + changed + " keys", changed >= 1 && changed <= 2);
            org.junit.Assert.assertNotEquals("row " + position, before, checked(list.getAdapter().getView(position, null, list)));
            toggles++;
        }
        // A list with no switch rows fails, rather than passing with nothing checked.
        org.junit.Assert.assertTrue(toggles > 0);
    }

    private static boolean hasSwitch(View view) {
        if (view instanceof CompoundButton) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasSwitch(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
