/*
 * Tests the profile name makers reached from the drawer. setUp opens the drawer with the action
 * bar's back button and taps "Profile maker", which leaves a ProfileIndex on top. The online maker
 * turns a name into 23 text variants, each with copy, share and save controls. The manual maker
 * builds text from tapped frames. Taps go through the window at the centre of a TextView found by
 * its text, and openMaker fills in the name form and submits it.
 */
package org.telegram.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.ActionBarLayout;

import java.util.HashSet;

import server.MessengerServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileMakerTest {

    private MessengerServer server;
    private LaunchActivity activity;
    private ActionBarLayout layout;
    private ProfileIndex index;

    @Before
    public void setUp() {
        server = TestApp.resetServer();
        activity = TestApp.start();
        layout = TestApp.layout(activity);
        TestApp.find(layout, ActionBar.class).getBackButton().performClick();
        tapText(activity.getDrawerLayoutContainer().getDrawerLayout(), "Profile maker");
        index = (ProfileIndex) layout.getLastFragment();
    }

    /**
     * Depth-first search that returns the first TextView whose whole text matches, or null if none
     * does.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int a = 0; view instanceof ViewGroup && a < ((ViewGroup) view).getChildCount(); a++) {
            View found = findText(((ViewGroup) view).getChildAt(a), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A touch on the middle of the text, through the window as a finger gives it. */
    private void tapText(View root, String text) {
        View view = findText(root, text);
        // Idles first so the view has been laid out and its window position and size are valid.
        TestApp.idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        TestApp.tap(activity.getWindow().getDecorView(), at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
    }

    /**
     * Assumes something has been copied, since it reads the primary clip without checking that it
     * exists.
     */
    private String clipboard() {
        return ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    /**
     * Fills the name field and the styled-letters checkbox before pressing continue, which builds
     * the variants from these values.
     */
    private ProfileMaker openMaker(String name, boolean styled) {
        tapText(index.fragmentView, "Online maker");
        ProfileMaker maker = (ProfileMaker) layout.getLastFragment();
        maker.ed_name.setText(name);
        maker.ch.setChecked(styled);
        maker.continue_ly.performClick();
        return maker;
    }

    @Test
    public void drawerOpensTheMenuWhoseEntriesOpenBothMakers() {
        assertTrue(index.fragmentView.isShown());
        tapText(index.fragmentView, "Online maker");
        assertTrue(layout.getLastFragment() instanceof ProfileMaker);
        assertTrue(layout.getLastFragment().fragmentView.isShown());
        activity.onBackPressed();
        assertSame(index, layout.getLastFragment());
        tapText(index.fragmentView, "Manual maker");
        assertTrue(layout.getLastFragment() instanceof ProfileHandMaker);
        assertTrue(layout.getLastFragment().fragmentView.isShown());
    }

    @Test
    public void aScreenPresentedFromTheMenuGoesOnTheShownStack() {
        ProfileHandMaker hand = new ProfileHandMaker(null);
        // presentFragment on the menu pushes onto the activity's visible stack, and finishFragment
        // pops back to the menu.
        assertTrue(index.presentFragment(hand, false, true));
        assertSame(hand, layout.getLastFragment());
        assertTrue(hand.fragmentView.isShown());
        hand.finishFragment();
        assertSame(index, layout.getLastFragment());
        assertTrue(index.fragmentView.isShown());
    }

    @Test
    public void emptyNameOnlyShowsItsToast() {
        // An empty name only shows the toast: the form stays visible and the results scroll view
        // stays hidden.
        ProfileMaker maker = openMaker("", false);
        assertEquals("Please enter a name", ShadowToast.getTextOfLatestToast());
        assertTrue(maker.main_ly.isShown());
        assertFalse(maker.scrolla.isShown());
    }

    @Test
    public void nameGivesTwentyThreeVariantsEachCopiedWithItsBorder() {
        ProfileMaker maker = openMaker("Ann", false);
        assertFalse(maker.main_ly.isShown());
        TextView[] variants = {maker.change_01, maker.change_02, maker.change_03, maker.change_04, maker.change_05,
                maker.change_06, maker.change_07, maker.change_08, maker.change_09, maker.change_10, maker.change_11,
                maker.change_12, maker.change_13, maker.change_14, maker.change_15, maker.change_16, maker.change_17,
                maker.change_18, maker.change_19, maker.change_20, maker.change_21, maker.change_22, maker.change_23};
        HashSet<String> texts = new HashSet<>();
        for (TextView variant : variants) {
            assertTrue(variant.isShown());
            assertTrue(variant.getText().toString().contains("Ann"));
            texts.add(variant.getText().toString());
        }
        // All 23 texts are distinct and each contains the name.
        assertEquals(23, texts.size());

        maker.clip_02.performClick();
        assertEquals(maker.change_02.getText().toString(), clipboard());
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());
        // unticked, a copy reads the field as it is now
        maker.ed_name.setText("Bo");
        maker.clip_23.performClick();
        assertEquals(maker.change_23.getText().toString().replace("Ann", "Bo"), clipboard());
    }

    @Test
    public void styledLettersGiveEachVariantItsOwnAlphabetCopiedAsSubmitted() {
        // When the styled box is ticked, the variants use the screen's own letter forms. Copies
        // keep the shown text even after the field changes to "zz".
        ProfileMaker maker = openMaker("ab1", true);
        assertEquals("\u2582\u2583\u2584\u2585\u2586\u2587\u2588\u2593\u2592\u2591\u24d0\u24d11\u2591\u2592\u2593\u2588\u2587\u2586\u2585\u2584\u2583\u2582",
                maker.change_01.getText().toString());
        // the 4th variant has its own letters, not the 1st one's
        assertEquals("\u25d4\u035c\u0361\u25d4 \ud835\udc1a\ud835\udc1b1 \u25d4\u035c\u0361\u25d4", maker.change_04.getText().toString());
        maker.ed_name.setText("zz");
        maker.clip_04.performClick();
        assertEquals(maker.change_04.getText().toString(), clipboard());
        maker.clip_19.performClick();
        assertEquals(maker.change_19.getText().toString(), clipboard());
    }

    @Test
    public void shareSendsTheVariantThroughAChooser() {
        ProfileMaker maker = openMaker("Ann", false);
        // Sharing wraps a text/plain send in a chooser. The text is the variant followed by the
        // fixed "Made with the profile maker" line.
        maker.fr_05.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertEquals(maker.change_05.getText() + "\nMade with the profile maker", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void saveMakesTheVariantTheAccountsNameAndCloses() {
        ProfileMaker maker = openMaker("Ann", false);
        String variant = maker.change_02.getText().toString();
        maker.save_02.performClick();
        // Asks the fake server for the current user to confirm the save: first_name becomes the
        // variant, last_name becomes empty, and the maker closes back to the menu.
        TLRPC.User self = (TLRPC.User) server.handle(new TLRPC.TL_users_getSelf());
        assertEquals(variant, self.first_name);
        assertEquals("", self.last_name);
        assertEquals("Name saved", ShadowToast.getTextOfLatestToast());
        assertSame(index, layout.getLastFragment());
    }

    @Test
    public void handMakerBuildsDeletesAndCopiesTheText() {
        tapText(index.fragmentView, "Manual maker");
        ProfileHandMaker hand = (ProfileHandMaker) layout.getLastFragment();
        View header = hand.fragmentView.findViewById(org.telegram.messenger.R.id.action_bar);
        // The action bar acts as the copy button. With no text built yet it only toasts.
        header.performClick();
        assertEquals("There is no text to copy", ShadowToast.getTextOfLatestToast());

        hand.frame_01.performClick();
        hand.frame_02.performClick();
        hand.frame_99.performClick();
        String built = hand.txt_01.getText().toString() + hand.txt_02.getText() + hand.txt_99.getText();
        assertEquals(built, hand.ed.getText().toString());
        // Pressing frame_zero leaves only the first two characters of the built text.
        hand.fragmentView.findViewById(org.telegram.messenger.R.id.frame_zero).performClick();
        assertEquals(built.substring(0, 2), hand.ed.getText().toString());

        header.performClick();
        assertEquals(built.substring(0, 2), clipboard());
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());

        // Leaving with the back button detaches the manual maker, so its parentLayout becomes
        // null.
        TestApp.find(layout, ActionBar.class).getBackButton().performClick();
        assertSame(index, layout.getLastFragment());
        assertNull(hand.parentLayout);
    }
}
