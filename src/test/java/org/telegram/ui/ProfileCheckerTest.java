package org.telegram.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tools.profilechecker.ProfileCheckerFragment;
import com.tools.storage.UserUpdateStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.support.widget.RecyclerView;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.ActionBarLayout;

import java.util.ArrayList;
import java.util.List;

import server.MessengerServer;
import server.WebServiceServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Each test gets a freshly seeded messenger server and a newly started web service before the
 * activity starts.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileCheckerTest {

    private MessengerServer server;
    private WebServiceServer webService;
    private LaunchActivity activity;
    private ActionBarLayout layout;

    @Before
    public void setUp() {
        server = TestApp.resetServer();
        TestApp.seedOneOfEach(server);
        webService = WebServiceServer.start();
        activity = TestApp.start();
        layout = TestApp.layout(activity);
    }

    /**
     * The action bar's back button on the root screen opens the drawer. The idle lets the
     * presented fragment become the last one. If no item has this text, the cast below fails.
     */
    private ProfileCheckerFragment openFromDrawer() {
        TestApp.find(layout, ActionBar.class).getBackButton().performClick();
        ViewGroup drawer = (ViewGroup) activity.getDrawerLayoutContainer().getDrawerLayout();
        for (int i = 0; i < drawer.getChildCount(); i++) {
            View item = drawer.getChildAt(i);
            if (item instanceof TextView && "Profile checker".equals(((TextView) item).getText().toString())) {
                item.performClick();
            }
        }
        TestApp.idle();
        return (ProfileCheckerFragment) layout.getLastFragment();
    }

    /**
     * Taps the view's centre in window coordinates through the decor view, so hit-testing runs
     * through the whole view tree as it would for a finger.
     */
    private void tapThroughWindow(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        TestApp.tap(activity.getWindow().getDecorView(), at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
    }

    private void clickDialogButton(int which) {
        // The latest AlertDialog is used, and it must still be showing. A missing confirm dialog
        // then fails here and is not mistaken for an older one.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(which).performClick();
        TestApp.idle();
    }

    @Test
    public void listsTheOwnUsersRecordsAndARowOpensItsUsersProfile() throws InterruptedException {
        int self = server.getSelfId();
        // Three records belong to the own account and one to self + 1. Only the own three may be
        // listed, including the one for id 999.
        webService.addProfile(self, 100, "Ann Lee", "2024-01-02", "1");
        webService.addProfile(self, 101, "Helper", "2024-01-03", "0");
        webService.addProfile(self, 999, "Gone", "2024-01-04", "0");
        webService.addProfile(self + 1, 100, "Someone else's", "2024-01-05", "1");
        ProfileCheckerFragment checker = openFromDrawer();
        RecyclerView list = TestApp.find(checker.fragmentView, RecyclerView.class);
        // Rows arrive asynchronously; the wait ends only when exactly the three own records are
        // laid out.
        TestApp.await(() -> list.getChildCount() == 3);

        List<String> texts = TestApp.texts(checker.fragmentView);
        // The last argument of addProfile chooses each row's status text: "1" and "0" give
        // different strings.
        assertTrue(texts.containsAll(List.of("Ann Lee", "2024-01-02", "ذخیره شد!", "Helper", "2024-01-03", "خیر", "Gone")));
        assertFalse(texts.contains("Someone else's"));
        assertFalse(texts.contains("Nothing here yet"));

        // Child 1 is the Helper record (id 101), so the tap must open that user's profile.
        tapThroughWindow(list.getChildAt(1));
        assertTrue(layout.getLastFragment() instanceof ProfileActivity);
        assertEquals("Helper", TestApp.find(layout, ActionBar.class).getTitle().toString());
        assertTrue(TestApp.texts(layout.getLastFragment().fragmentView).contains("@helper_bot"));
    }

    @Test
    public void anEmptyAnswerShowsTheEmptyState() throws InterruptedException {
        ProfileCheckerFragment checker = openFromDrawer();
        // With no records added, the service answers with an empty list, which must show the empty
        // state.
        TestApp.await(() -> TestApp.texts(checker.fragmentView).contains("Nothing here yet"));
    }

    @Test
    public void anAnswerWithNothingInItShowsTheEmptyStateWithAToast() throws InterruptedException {
        // A JSON null body must give the same empty state as an empty list, plus a toast.
        webService.endpoint("GET", "/v1/profiles", request -> WebServiceServer.json(null));
        ProfileCheckerFragment checker = openFromDrawer();
        TestApp.await(() -> TestApp.texts(checker.fragmentView).contains("Nothing here yet"));
        assertEquals("فعلا چت رومی وجود ندارد.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anErrorStatusHidesTheSpinnerAndTellsOfTheError() throws InterruptedException {
        webService.endpoint("GET", "/v1/profiles", request -> WebServiceServer.error(500, "down"));
        ProfileCheckerFragment checker = openFromDrawer();
        TestApp.await(() -> "خطا در دریافت اطلاعات !".equals(ShadowToast.getTextOfLatestToast()));
        // find returns null once the ProgressBar has left the view tree, so this checks that the
        // spinner was removed, not just hidden.
        assertNull(TestApp.find(checker.fragmentView, ProgressBar.class));
    }

    @Test
    public void trashAsksFirstNoKeepsTheRecordsOkDeletesThemAndCloses() throws InterruptedException {
        int self = server.getSelfId();
        webService.addProfile(self, 100, "Ann Lee", "2024-01-02", "1");
        ProfileCheckerFragment checker = openFromDrawer();
        TestApp.await(() -> TestApp.texts(checker.fragmentView).contains("Ann Lee"));
        // The trash button is item 4 of the action bar menu.
        View trash = checker.actionBar.createMenu().getItem(4);

        trash.performClick();
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(checker, layout.getLastFragment());
        // Cancelling leaves the checker on top and the record on the service.
        assertEquals(1, webService.getProfiles(self).size());

        trash.performClick();
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        // Confirming returns to PoshActivitySel at once. The delete on the service finishes later,
        // hence the await.
        assertTrue(layout.getLastFragment() instanceof PoshActivitySel);
        TestApp.await(() -> webService.getProfiles(self).isEmpty());
    }

    @Test
    public void withTheFeatureOffOpeningDeletesTheRecordsAndTellsSo() throws InterruptedException {
        int self = server.getSelfId();
        webService.addProfile(self, 100, "Ann Lee", "2024-01-02", "1");
        // commit writes synchronously, so the ProfileChecker flag is already false when the
        // fragment reads it on opening.
        activity.getSharedPreferences("SitoTg_sh", Context.MODE_PRIVATE).edit().putBoolean("ProfileChecker", false).commit();
        ProfileCheckerFragment checker = openFromDrawer();
        assertEquals("پروفایل چکر برای شما فعال نیست لطفا به تنطیمات برنامه بروید.", ShadowToast.getTextOfLatestToast());
        TestApp.await(() -> webService.getProfiles(self).isEmpty());
        assertFalse(TestApp.texts(checker.fragmentView).contains("Ann Lee"));
    }

    /** The store's records as "user_id type value", oldest first. */
    private static List<String> storedRecords() {
        ArrayList<String> records = new ArrayList<>();
        try (Cursor cursor = new UserUpdateStore(RuntimeEnvironment.getApplication()).getReadableDatabase()
                .rawQuery("SELECT user_id, type, value FROM user_updates ORDER BY id", null)) {
            while (cursor.moveToNext()) {
                records.add(cursor.getInt(0) + " " + cursor.getInt(1) + " " + cursor.getString(2));
            }
        }
        return records;
    }

    @Test
    public void aContactsNameChangeReportedByTheServerIsRecordedOnce() {
        int[] posted = new int[1];
        // Counts the mainUserInfoChanged posts on account 0. One server change must post exactly
        // once.
        NotificationCenter.getInstance(0).addObserver((id, account, args) -> posted[0]++, NotificationCenter.mainUserInfoChanged);
        server.changeUserName(100, "Anna", "Lee", "ann");
        // A name change is stored as type 2, with first and last name joined by a space.
        assertEquals(List.of("100 2 Anna Lee"), storedRecords());
        assertEquals(1, posted[0]);
        assertEquals("Anna", MessagesController.getInstance(0).getUser(100).first_name);
    }

    @Test
    public void userNamePhoneAndPhotoChangesHaveTheirTypesAndTheOwnAccountsAreSkipped() {
        // Only the user name differs from the seed, so only a type 1 record follows. Phone is type
        // 4, and photo is type 3 with a null value.
        server.changeUserName(100, "Ann", "Lee", "ann2");
        server.changeUserPhone(100, "15559999");
        server.changeUserPhoto(100, 77);
        // A change to the own account leaves no record, so only three records are expected.
        server.changeUserName(server.getSelfId(), "Me", "Again", null);
        assertEquals(List.of("100 1 ann2", "100 4 15559999", "100 3 null"), storedRecords());
        assertEquals(77, MessagesController.getInstance(0).getUser(100).photo.photo_id);
    }
}
