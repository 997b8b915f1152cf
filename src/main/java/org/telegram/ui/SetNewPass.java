/*
 * Shows a screen with two text fields for entering and confirming a new passcode. createView
 * inflates the layout, applies a bold bundled font and theme colours, and attaches a submit
 * handler. On tap, the handler reads both fields, checks them in a fixed order, and shows a toast
 * for the first failed check. When both fields match, it stores the value with
 * PasscodeStore.setPass and closes the screen.
 */
package org.telegram.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.BuildVars;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.ActionBarLayout;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.LayoutHelper;

import com.tools.settings2.PasscodeStore;

public class SetNewPass extends BaseFragment {

    private LinearLayout emptyView;
    private ProgressBar progressView;
    /**
     * Fields assigned in createView and read by the submit handler at tap time; txt_03 holds the
     * entry and txt_04 the confirmation.
     */
    EditText txt_03;
    EditText txt_04;
    private AlertDialog visibleDialog;
    private ProgressDialog ProgressView;
    private BaseFragment fragment;
    public static boolean dialogsLoaded;

    public interface OnlineThemeDelegate {
        void didSelectDialog(SetNewPass fragment, long dialog_id, boolean param);
    }

    private ActionBarLayout actionBarLayout;
    private OnlineThemeDelegate delegate;

    public SetNewPass(Bundle args) {
        super(args);
    }

    @Override
    public View createView(final Context context) {

        AndroidUtilities.runOnUIThread(new Runnable() {
            @Override
            public void run() {
            }
        });

        actionBar.createMenu();

        // Screens opened from here go on the layout this screen is shown in.
        actionBarLayout = parentLayout;

        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setTitle(BuildVars.DEBUG_VERSION ? LocaleController.getString("SetNewPassword", R.string.SetNewPassword) : LocaleController.getString("SetNewPassword", R.string.SetNewPassword));
        actionBar.setAllowOverlayTitle(true);
        // Any menu click, including the back button, closes the screen without saving.
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                finishFragment();
            }
        });

        fragmentView = new FrameLayout(context);
        FrameLayout frameLayout = (FrameLayout) fragmentView;

        LinearLayout LL_main = new LinearLayout(frameLayout.getContext());
        LayoutInflater Inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view_LL_main;
        // With a null root the XML root's layout params are ignored, so params are set on the next
        // line.
        view_LL_main = Inflater.inflate(R.layout.actibity_setnewpass, null);
        view_LL_main.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));


        // Fonts
        Typeface font_bold_iransans = Typeface.createFromAsset(context.getAssets(), "fonts/IRANSansMobile_Bold.ttf");
        Typeface.createFromAsset(context.getAssets(), "fonts/IRANSansMobile_Light.ttf");


        // TextView
        TextView txt_title = view_LL_main.findViewById(R.id.txt_title);
        // Title and both input fields take the theme's player_button colour, looked up at creation
        // time.
        txt_title.setTextColor(Theme.getColor("player_button"));
        TextView txt_msg = view_LL_main.findViewById(R.id.txt_msg);
        txt_03 = view_LL_main.findViewById(R.id.txt_03);
        txt_04 = view_LL_main.findViewById(R.id.txt_04);

        txt_03.setTextColor(Theme.getColor("player_button"));
        txt_04.setTextColor(Theme.getColor("player_button"));

        // RelativeLayout
        RelativeLayout RL_submit = view_LL_main.findViewById(R.id.profile_online);
        RelativeLayout passlock = view_LL_main.findViewById(R.id.passlock);
        passlock.setBackgroundColor(Theme.getColor("player_button"));

        // Set Fonts

        txt_title.setTypeface(font_bold_iransans);
        txt_msg.setTypeface(font_bold_iransans);
        txt_03.setTypeface(font_bold_iransans);
        txt_04.setTypeface(font_bold_iransans);


        // set OnClick

        RL_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields must be filled, at least 5 characters long and identical
                String pas1 = txt_03.getText().toString();
                String pas2 = txt_04.getText().toString();
                // Checks run in order: empty in either field, then pas1 shorter than 5, then
                // equality. For example "abcd"/"abcd" shows CharPassword, "abcde"/"abcdf" shows
                // ConfirmPassword, and "abcde"/"abcde" is saved.
                if (pas1.equals("")||pas2.equals("")) {
                    Toast.makeText(context, R.string.NoPassword, Toast.LENGTH_SHORT).show();
                }else if(pas1.length()<5){
                    Toast.makeText(context, R.string.CharPassword, Toast.LENGTH_SHORT).show();
                }else if (pas1.equals(pas2)){
                    // Saving happens before the toast and close; every failure path leaves the
                    // screen open so the user can correct the input.
                    PasscodeStore.setPass(pas1);
                    Toast.makeText(context, R.string.SetNewPassOk, Toast.LENGTH_SHORT).show();
                    finishFragment();
                }else {
                    Toast.makeText(context, R.string.ConfirmPassword, Toast.LENGTH_SHORT).show();
                }
            }
        });

        frameLayout.addView(LL_main, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        // These params replace the ones set after inflation.
        LL_main.addView(view_LL_main, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));


        return fragmentView;
    }

    @Override
    public boolean onFragmentCreate() {
        // Returning true lets the fragment be shown.
        super.onFragmentCreate();

        return true;
    }

    @Override
    public void onFragmentDestroy() {
        super.onFragmentDestroy();

        // Cleared after the base teardown so the screen releases its delegate.
        delegate = null;
    }

    @Override
    public boolean presentFragment(BaseFragment fragment, boolean removeLast, boolean forceWithoutAnimation) {
        // Forwards to the layout captured in createView, so calling this earlier throws
        // NullPointerException.
        return actionBarLayout.presentFragment(fragment, removeLast, forceWithoutAnimation, true, false);
    }

    /**
     * Static, so one list is shared by all instances.
     */
    private static ArrayList<BaseFragment> mainFragmentsStack = new ArrayList<>();

}
