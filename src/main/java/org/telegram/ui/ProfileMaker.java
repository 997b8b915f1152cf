/*
 * Shows a layout of numbered name variants and can set any one of them as the account's name.
 * createView inflates the layout, sets up the action bar and a submit listener on continue_ly, and
 * stores each variant's views in numbered fields. splitLetters puts a name's code points into
 * list2; each styleLettersN hands letters to styleLetters, which appends them to list mapped into
 * one Unicode alphabet. saveNameN sends change_N's current text with a delegate of the same
 * number. list and list2 only grow here, so a caller must clear them before building a new
 * variant.
 */
package org.telegram.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Components.LayoutHelper;

/**
 * The online name decorator: the typed name is shown in 23 decorated variants, each of which can
 * be copied, shared or saved as the account's name (ProfileMakerSubmitListener does the work).
 */
public class ProfileMaker extends BaseFragment {

    /**
     * Like every view field below, this is null until createView has looked it up in the inflated
     * layout.
     */
    EditText ed_name;
    /** Ticked: the letters of the name are also restyled, one alphabet per variant. */
    CheckBox ch;
    /**
     * Container views found by id in createView; continue_ly is the one given a click listener.
     */
    View main_ly, continue_ly, main_io, scrolla;
    /**
     * Five views with ids change_01a to change_05a, separate from the 23 change_NN text views
     * below.
     */
    View change_01a, change_02a, change_03a, change_04a, change_05a;
    /**
     * Text views of the 23 variants; saveNameN sends change_N's displayed text, so whatever text
     * is set into them is what gets saved.
     */
    TextView change_01, change_02, change_03, change_04, change_05, change_06, change_07, change_08, change_09, change_10, change_11, change_12, change_13, change_14, change_15, change_16, change_17, change_18, change_19, change_20, change_21, change_22, change_23;
    /**
     * Per-variant views, like fr_ and save_ below, numbered 01 to 23 in step with change_01 to
     * change_23 and matched to layout ids of the same names.
     */
    View clip_01, clip_02, clip_03, clip_04, clip_05, clip_06, clip_07, clip_08, clip_09, clip_10, clip_11, clip_12, clip_13, clip_14, clip_15, clip_16, clip_17, clip_18, clip_19, clip_20, clip_21, clip_22, clip_23;
    View fr_01, fr_02, fr_03, fr_04, fr_05, fr_06, fr_07, fr_08, fr_09, fr_10, fr_11, fr_12, fr_13, fr_14, fr_15, fr_16, fr_17, fr_18, fr_19, fr_20, fr_21, fr_22, fr_23;
    View save_01, save_02, save_03, save_04, save_05, save_06, save_07, save_08, save_09, save_10, save_11, save_12, save_13, save_14, save_15, save_16, save_17, save_18, save_19, save_20, save_21, save_22, save_23;
    /** The restyled letters of the variant being built; list2 holds the name's letters. */
    ArrayList<String> list = new ArrayList<>();
    /**
     * splitLetters appends here; like list, nothing in this class clears it, so repeated runs pile
     * up entries.
     */
    ArrayList<String> list2 = new ArrayList<>();
    private LinearLayout emptyView;

    public interface OnlineThemeDelegate {
        public abstract void didSelectDialog(ProfileMaker fragment, long dialogId, boolean param);
    }

    /**
     * Passes args straight to BaseFragment; no views exist until createView runs.
     */
    public ProfileMaker(Bundle args) {
        super(args);
    }

    @Override
    public View createView(Context context) {
        // Hands a ProfileMakerEmptyRunnable to the UI thread before any view is built.
        AndroidUtilities.runOnUIThread(new ProfileMakerEmptyRunnable(this));
        actionBar.createMenu();
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        // Looks the title up by the key "profilemaker", with R.string.profilemaker as the resource
        // id behind it.
        actionBar.setTitle(LocaleController.getString("profilemaker", R.string.profilemaker));
        actionBar.setAllowOverlayTitle(true);
        // Item clicks from this action bar go to ProfileMakerBackMenuListener.
        actionBar.setActionBarMenuOnItemClick(new ProfileMakerBackMenuListener(this));

        // createView returns this same FrameLayout; the inflated layout and the overlay become its
        // two children, in that order.
        fragmentView = new FrameLayout(context);
        FrameLayout frameLayout = (FrameLayout) fragmentView;
        // Inflated with a null parent, so the root's XML layout params are dropped;
        // LayoutHelper.createFrame on the next line supplies match-parent sizing instead.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_profilemaker, null);
        frameLayout.addView(view, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        // findViewById infers each field's type, so for the EditText, CheckBox and TextView fields
        // a layout view of another type throws ClassCastException here; a missing id just leaves
        // the field null until it is used.
        ed_name = view.findViewById(R.id.ed_name);
        ch = view.findViewById(R.id.ch);
        main_ly = view.findViewById(R.id.main_ly);
        continue_ly = view.findViewById(R.id.continue_ly);
        main_io = view.findViewById(R.id.main_io);
        scrolla = view.findViewById(R.id.scrolla);
        change_01a = view.findViewById(R.id.change_01a); change_02a = view.findViewById(R.id.change_02a); change_03a = view.findViewById(R.id.change_03a);
        change_04a = view.findViewById(R.id.change_04a); change_05a = view.findViewById(R.id.change_05a);
        change_01 = view.findViewById(R.id.change_01); change_02 = view.findViewById(R.id.change_02); change_03 = view.findViewById(R.id.change_03); change_04 = view.findViewById(R.id.change_04);
        change_05 = view.findViewById(R.id.change_05); change_06 = view.findViewById(R.id.change_06); change_07 = view.findViewById(R.id.change_07); change_08 = view.findViewById(R.id.change_08);
        change_09 = view.findViewById(R.id.change_09); change_10 = view.findViewById(R.id.change_10); change_11 = view.findViewById(R.id.change_11); change_12 = view.findViewById(R.id.change_12);
        change_13 = view.findViewById(R.id.change_13); change_14 = view.findViewById(R.id.change_14); change_15 = view.findViewById(R.id.change_15); change_16 = view.findViewById(R.id.change_16);
        change_17 = view.findViewById(R.id.change_17); change_18 = view.findViewById(R.id.change_18); change_19 = view.findViewById(R.id.change_19); change_20 = view.findViewById(R.id.change_20);
        change_21 = view.findViewById(R.id.change_21); change_22 = view.findViewById(R.id.change_22); change_23 = view.findViewById(R.id.change_23);
        clip_01 = view.findViewById(R.id.clip_01); clip_02 = view.findViewById(R.id.clip_02); clip_03 = view.findViewById(R.id.clip_03); clip_04 = view.findViewById(R.id.clip_04);
        clip_05 = view.findViewById(R.id.clip_05); clip_06 = view.findViewById(R.id.clip_06); clip_07 = view.findViewById(R.id.clip_07); clip_08 = view.findViewById(R.id.clip_08);
        clip_09 = view.findViewById(R.id.clip_09); clip_10 = view.findViewById(R.id.clip_10); clip_11 = view.findViewById(R.id.clip_11); clip_12 = view.findViewById(R.id.clip_12);
        clip_13 = view.findViewById(R.id.clip_13); clip_14 = view.findViewById(R.id.clip_14); clip_15 = view.findViewById(R.id.clip_15); clip_16 = view.findViewById(R.id.clip_16);
        clip_17 = view.findViewById(R.id.clip_17); clip_18 = view.findViewById(R.id.clip_18); clip_19 = view.findViewById(R.id.clip_19); clip_20 = view.findViewById(R.id.clip_20);
        clip_21 = view.findViewById(R.id.clip_21); clip_22 = view.findViewById(R.id.clip_22); clip_23 = view.findViewById(R.id.clip_23);
        fr_01 = view.findViewById(R.id.fr_01); fr_02 = view.findViewById(R.id.fr_02); fr_03 = view.findViewById(R.id.fr_03); fr_04 = view.findViewById(R.id.fr_04); fr_05 = view.findViewById(R.id.fr_05);
        fr_06 = view.findViewById(R.id.fr_06); fr_07 = view.findViewById(R.id.fr_07); fr_08 = view.findViewById(R.id.fr_08); fr_09 = view.findViewById(R.id.fr_09); fr_10 = view.findViewById(R.id.fr_10);
        fr_11 = view.findViewById(R.id.fr_11); fr_12 = view.findViewById(R.id.fr_12); fr_13 = view.findViewById(R.id.fr_13); fr_14 = view.findViewById(R.id.fr_14); fr_15 = view.findViewById(R.id.fr_15);
        fr_16 = view.findViewById(R.id.fr_16); fr_17 = view.findViewById(R.id.fr_17); fr_18 = view.findViewById(R.id.fr_18); fr_19 = view.findViewById(R.id.fr_19); fr_20 = view.findViewById(R.id.fr_20);
        fr_21 = view.findViewById(R.id.fr_21); fr_22 = view.findViewById(R.id.fr_22); fr_23 = view.findViewById(R.id.fr_23);
        save_01 = view.findViewById(R.id.save_01); save_02 = view.findViewById(R.id.save_02); save_03 = view.findViewById(R.id.save_03); save_04 = view.findViewById(R.id.save_04);
        save_05 = view.findViewById(R.id.save_05); save_06 = view.findViewById(R.id.save_06); save_07 = view.findViewById(R.id.save_07); save_08 = view.findViewById(R.id.save_08);
        save_09 = view.findViewById(R.id.save_09); save_10 = view.findViewById(R.id.save_10); save_11 = view.findViewById(R.id.save_11); save_12 = view.findViewById(R.id.save_12);
        save_13 = view.findViewById(R.id.save_13); save_14 = view.findViewById(R.id.save_14); save_15 = view.findViewById(R.id.save_15); save_16 = view.findViewById(R.id.save_16);
        save_17 = view.findViewById(R.id.save_17); save_18 = view.findViewById(R.id.save_18); save_19 = view.findViewById(R.id.save_19); save_20 = view.findViewById(R.id.save_20);
        save_21 = view.findViewById(R.id.save_21); save_22 = view.findViewById(R.id.save_22); save_23 = view.findViewById(R.id.save_23);
        // The one click listener set in createView; it receives both this fragment and the Context
        // passed in.
        continue_ly.setOnClickListener(new ProfileMakerSubmitListener(this, context));

        emptyView = new LinearLayout(context);
        // Starts GONE, so the overlay neither draws nor receives touches until made visible.
        emptyView.setVisibility(View.GONE);
        // While the overlay is visible, touches that reach it go to
        // ProfileMakerConsumeTouchListener.
        emptyView.setOnTouchListener(new ProfileMakerConsumeTouchListener(this));
        // Added after the inflated layout, so when visible it is drawn on top and gets touches
        // first.
        frameLayout.addView(emptyView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        return fragmentView;
    }

    /**
     * Delegates to the parent activity, so it may only be called while one is attached.
     */
    String getString(int id) {
        return getParentActivity().getString(id);
    }

    /**
     * Starts the intent from the parent activity; the same attached-activity precondition applies.
     */
    void startActivity(Intent intent) {
        getParentActivity().startActivity(intent);
    }

    /**
     * Puts the name's characters into list2, one entry each.
     */
    void splitLetters(String name) {
        // offsetByCodePoints steps over a whole surrogate pair, so a character beyond 0xFFFF
        // becomes one two-char entry rather than two halves; an empty name adds nothing, and "ab"
        // yields ["a", "b"].
        for (int i = 0; i < name.length(); i = name.offsetByCodePoints(i, 1)) {
            // Appends without clearing, so calling this twice with "ab" leaves four entries in
            // list2.
            list2.add(new String(Character.toChars(name.codePointAt(i))));
        }
    }

    /** Circled letters */
    void styleLetters1(ArrayList<String> letters) {
        // Example: "b" and "B" both become 0x24D0 + 1 = 0x24D1, a single char.
        styleLetters(letters, 0x24D0);
    }

    /** Fullwidth letters */
    void styleLetters2(ArrayList<String> letters) {
        // "z" gives 0xFF41 + 25 = 0xFF5A, still a single char.
        styleLetters(letters, 0xFF41);
    }

    /** Parenthesized letters */
    void styleLetters3(ArrayList<String> letters) {
        // "c" gives 0x249C + 2 = 0x249E; case is lost, since input is lowercased first.
        styleLetters(letters, 0x249C);
    }

    /** Bold letters */
    void styleLetters4(ArrayList<String> letters) {
        // The base is past 0xFFFF, so Character.toChars returns a surrogate pair and each styled
        // letter here is a two-char string; "a" gives 0x1D41A itself.
        styleLetters(letters, 0x1D41A);
    }

    /** Bold italic letters */
    void styleLetters5(ArrayList<String> letters) {
        // "e" gives 0x1D482 + 4 = 0x1D486, a two-char string.
        styleLetters(letters, 0x1D482);
    }

    /** Bold script letters */
    void styleLetters6(ArrayList<String> letters) {
        // "k" gives 0x1D4EA + 10 = 0x1D4F4.
        styleLetters(letters, 0x1D4EA);
    }

    /** Bold fraktur letters */
    void styleLetters7(ArrayList<String> letters) {
        styleLetters(letters, 0x1D586);
    }

    /** Sans-serif letters */
    void styleLetters8(ArrayList<String> letters) {
        // "m" gives 0x1D5BA + 12 = 0x1D5C6, two chars in list.
        styleLetters(letters, 0x1D5BA);
    }

    /** Sans-serif bold letters */
    void styleLetters9(ArrayList<String> letters) {
        styleLetters(letters, 0x1D5EE);
    }

    /** Sans-serif italic letters */
    void styleLetters10(ArrayList<String> letters) {
        // "y" gives 0x1D622 + 24 = 0x1D63A.
        styleLetters(letters, 0x1D622);
    }

    /** Sans-serif bold italic letters */
    void styleLetters11(ArrayList<String> letters) {
        styleLetters(letters, 0x1D656);
    }

    /** Monospace letters */
    void styleLetters12(ArrayList<String> letters) {
        // "i" gives 0x1D68A + 8 = 0x1D692.
        styleLetters(letters, 0x1D68A);
    }

    /** Double-struck letters */
    void styleLetters13(ArrayList<String> letters) {
        styleLetters(letters, 0x1D552);
    }

    /** Fraktur letters */
    void styleLetters14(ArrayList<String> letters) {
        // "d" gives 0x1D51E + 3 = 0x1D521.
        styleLetters(letters, 0x1D51E);
    }

    /** Squared capital letters */
    void styleLetters15(ArrayList<String> letters) {
        // A capital-only alphabet; because styleLetters lowercases first, "q" and "Q" both give
        // 0x1F130 + 16 = 0x1F140.
        styleLetters(letters, 0x1F130);
    }

    /** Negative circled capital letters */
    void styleLetters16(ArrayList<String> letters) {
        // "a" and "A" alike give the first code point, 0x1F150.
        styleLetters(letters, 0x1F150);
    }

    /** Negative squared capital letters */
    void styleLetters17(ArrayList<String> letters) {
        styleLetters(letters, 0x1F170);
    }

    /** Circled capital letters */
    void styleLetters18(ArrayList<String> letters) {
        // "b" gives 0x24B6 + 1 = 0x24B7, one char, for either input case.
        styleLetters(letters, 0x24B6);
    }

    /** Fullwidth capital letters */
    void styleLetters19(ArrayList<String> letters) {
        // Below 0x10000, so "Z" gives the single char 0xFF21 + 25 = 0xFF3A.
        styleLetters(letters, 0xFF21);
    }

    /** Bold capital letters */
    void styleLetters20(ArrayList<String> letters) {
        // "n" and "N" both give 0x1D400 + 13 = 0x1D40D.
        styleLetters(letters, 0x1D400);
    }

    /** Sans-serif bold capital letters */
    void styleLetters21(ArrayList<String> letters) {
        styleLetters(letters, 0x1D5D4);
    }

    /** Monospace capital letters */
    void styleLetters22(ArrayList<String> letters) {
        styleLetters(letters, 0x1D670);
    }

    /** Bold fraktur capital letters */
    void styleLetters23(ArrayList<String> letters) {
        // "x" gives 0x1D56C + 23 = 0x1D583, a two-char string.
        styleLetters(letters, 0x1D56C);
    }

    /**
     * Adds each letter to list in the alphabet that starts at the code point of "a"; a Latin
     * letter of either case takes its place in it, any other character stays as typed.
     */
    private void styleLetters(ArrayList<String> letters, int alphabet) {
        for (String letter : letters) {
            // Only charAt(0) is lowercased; a two-char entry such as a surrogate pair fails the
            // length check below and is kept as typed. An empty entry would throw here, but
            // splitLetters never makes one.
            char c = Character.toLowerCase(letter.charAt(0));
            // The offset c - 'a' runs 0 to 25, so results span alphabet to alphabet + 25; "D"
            // lowercases to "d", offset 3. Each call grows list by letters.size() entries.
            list.add(letter.length() == 1 && c >= 'a' && c <= 'z' ? new String(Character.toChars(alphabet + c - 'a')) : letter);
        }
    }

    /**
     * Variant 1 sends change_01's text, and ProfileMakerSaveName01Delegate gets the reply; each
     * saveNameN pairs change_N with delegate N, so a mismatched pair would save one variant but
     * report through another's delegate.
     */
    void saveName1() {
        saveName(change_01, new ProfileMakerSaveName01Delegate(this));
    }

    void saveName2() {
        saveName(change_02, new ProfileMakerSaveName02Delegate(this));
    }

    void saveName3() {
        saveName(change_03, new ProfileMakerSaveName03Delegate(this));
    }

    void saveName4() {
        saveName(change_04, new ProfileMakerSaveName04Delegate(this));
    }

    void saveName5() {
        saveName(change_05, new ProfileMakerSaveName05Delegate(this));
    }

    void saveName6() {
        saveName(change_06, new ProfileMakerSaveName06Delegate(this));
    }

    void saveName7() {
        saveName(change_07, new ProfileMakerSaveName07Delegate(this));
    }

    void saveName8() {
        saveName(change_08, new ProfileMakerSaveName08Delegate(this));
    }

    void saveName9() {
        saveName(change_09, new ProfileMakerSaveName09Delegate(this));
    }

    void saveName10() {
        saveName(change_10, new ProfileMakerSaveName10Delegate(this));
    }

    void saveName11() {
        saveName(change_11, new ProfileMakerSaveName11Delegate(this));
    }

    /**
     * Variant 12: change_12's text, replied to through ProfileMakerSaveName12Delegate.
     */
    void saveName12() {
        saveName(change_12, new ProfileMakerSaveName12Delegate(this));
    }

    void saveName13() {
        saveName(change_13, new ProfileMakerSaveName13Delegate(this));
    }

    void saveName14() {
        saveName(change_14, new ProfileMakerSaveName14Delegate(this));
    }

    void saveName15() {
        saveName(change_15, new ProfileMakerSaveName15Delegate(this));
    }

    void saveName16() {
        saveName(change_16, new ProfileMakerSaveName16Delegate(this));
    }

    void saveName17() {
        saveName(change_17, new ProfileMakerSaveName17Delegate(this));
    }

    void saveName18() {
        saveName(change_18, new ProfileMakerSaveName18Delegate(this));
    }

    void saveName19() {
        saveName(change_19, new ProfileMakerSaveName19Delegate(this));
    }

    void saveName20() {
        saveName(change_20, new ProfileMakerSaveName20Delegate(this));
    }

    void saveName21() {
        saveName(change_21, new ProfileMakerSaveName21Delegate(this));
    }

    void saveName22() {
        saveName(change_22, new ProfileMakerSaveName22Delegate(this));
    }

    /**
     * Variant 23, the last: change_23's text, replied to through ProfileMakerSaveName23Delegate.
     */
    void saveName23() {
        saveName(change_23, new ProfileMakerSaveName23Delegate(this));
    }

    /**
     * Makes the variant's text the account's whole name.
     */
    private void saveName(TextView variant, RequestDelegate delegate) {
        TLRPC.TL_account_updateProfile req = new TLRPC.TL_account_updateProfile();
        // Read at call time, so the text shown then is what is sent; an empty view sends an empty
        // first name.
        req.first_name = variant.getText().toString();
        req.last_name = "";
        // Sent on the fragment's currentAccount; sendRequest returns without waiting, and the
        // delegate is called later with the outcome.
        ConnectionsManager.getInstance(currentAccount).sendRequest(req, delegate);
    }
}
