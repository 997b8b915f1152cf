/*
 * Builds a menu screen from an inflated layout that offers an online and a manual profile maker.
 * createView styles the inflated rows with bundled fonts and theme colours and wires two click
 * handlers, each opening a new maker screen. The handlers call presentFragment, whose override
 * forwards to the parent layout captured at the start of createView, so that capture must happen
 * before any tap. A hidden empty-state overlay is also stacked over the menu, and
 * onFragmentDestroy drops the delegate reference.
 */
package org.telegram.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

/**
 * Menu screen that opens either the online or the manual profile maker.
 */
public class ProfileIndex extends BaseFragment {

    /**
     * Overlay built in createView with two grey hint texts, added above the menu and left GONE.
     */
    private LinearLayout emptyView;
    /**
     * Progress spinner created in createView and kept hidden.
     */
    private ProgressBar progressView;
    private AlertDialog visibleDialog;
    private ProgressDialog ProgressView;
    private BaseFragment fragment;
    public static boolean dialogsLoaded;

    /**
     * Callback type for the delegate field, which is cleared in onFragmentDestroy.
     */
    public interface OnlineThemeDelegate {
        void didSelectDialog(ProfileIndex fragment, long dialog_id, boolean param);
    }

    private ActionBarLayout actionBarLayout;
    private OnlineThemeDelegate delegate;

    public ProfileIndex(Bundle args) {
        super(args);
    }

    @Override
    public View createView(Context context) {

        AndroidUtilities.runOnUIThread(new Runnable() {
            @Override
            public void run() {
            }
        });

        actionBar.createMenu();

        // Fragments opened from this screen go through this layout, so it must exist before
        // presentFragment runs: the layout this screen is shown in.
        actionBarLayout = parentLayout;

        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setTitle(BuildVars.DEBUG_VERSION ? LocaleController.getString("profilemaker", R.string.profilemaker) : LocaleController.getString("profilemaker", R.string.profilemaker));
        actionBar.setAllowOverlayTitle(true);
        // The clicked id is ignored, so the back button or any menu item closes this screen.
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                finishFragment();
            }
        });

        // The frame is stored in fragmentView and returned at the end of this method.
        fragmentView = new FrameLayout(context);
        FrameLayout frameLayout = (FrameLayout) fragmentView;

        LinearLayout LL_main = new LinearLayout(frameLayout.getContext());
        LayoutInflater Inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view_LL_main;
        // Inflating with a null root drops the root's XML layout params, so the next line sets
        // params explicitly.
        view_LL_main = Inflater.inflate(R.layout.activity_profileindex, null);
        view_LL_main.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));


        // Fonts
        Typeface font_byekan = Typeface.createFromAsset(context.getAssets(), "fonts/byekan.ttf");
        // createFromAsset throws a RuntimeException if either font file is missing from assets,
        // and the fonts are reloaded on every createView call.
        Typeface font_light_iransans= Typeface.createFromAsset(context.getAssets(), "fonts/IRANSansMobile_Light.ttf");


        // TextView
        TextView txt_profilemaker = view_LL_main.findViewById(R.id.txt_profilemaker);
        // Every id looked up here must exist in activity_profileindex, or the first call made on
        // the missing view throws NullPointerException.
        TextView txt_msg_profilemaker = view_LL_main.findViewById(R.id.txt_msg_profilemaker);
        TextView txt_telbot = view_LL_main.findViewById(R.id.txt_telbot);
        TextView txt_channel = view_LL_main.findViewById(R.id.txt_channel);
        // Theme.getColor resolves colours by string key, so each recreation picks up the current
        // theme.
        txt_profilemaker.setTextColor(Theme.getColor("windowBackgroundWhiteBlueHeader"));

        // RelativeLayout
        RelativeLayout profile_online = view_LL_main.findViewById(R.id.profile_online);
        RelativeLayout profile_manual = view_LL_main.findViewById(R.id.profile_manual);
        RelativeLayout RL_telbot = view_LL_main.findViewById(R.id.RL_telbot);
        RelativeLayout RL_channel = view_LL_main.findViewById(R.id.RL_channel);
        ((RelativeLayout) view_LL_main.findViewById(R.id.passlock)).setBackgroundColor(Theme.getColor("player_button"));
        RL_channel.setBackgroundColor(Theme.getColor("player_button"));
        RL_telbot.setBackgroundColor(Theme.getColor("player_button"));



        // ImageView

        ImageView imageView_profile = view_LL_main.findViewById(R.id.imageView_profile);

        // Set Fonts

        txt_profilemaker.setTypeface(font_byekan);
        txt_telbot.setTypeface(font_byekan);
        txt_channel.setTypeface(font_byekan);
        txt_msg_profilemaker.setTypeface(font_light_iransans);

        // The profile image is hidden, so the layout draws without its space.
        imageView_profile.setVisibility(View.GONE);


        // set OnClick

        profile_online.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presentFragment(new ProfileMaker(null));
            }
        });
        profile_manual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presentFragment(new ProfileHandMaker(null));
            }
        });

        // LL_main fills the frame and acts as the container that holds the inflated menu.
        frameLayout.addView(LL_main, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        // These params replace the ones set after inflation, so the menu spans the full width at its
        // natural height inside LL_main.
        LL_main.addView(view_LL_main, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));


        // Added to the frame after LL_main, so when made visible it is drawn over the menu.
        emptyView = new LinearLayout(context);
        emptyView.setOrientation(LinearLayout.VERTICAL);
        emptyView.setVisibility(View.GONE);
        emptyView.setGravity(Gravity.CENTER);
        frameLayout.addView(emptyView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        // Returning true consumes every touch, so taps on the visible overlay never reach the menu
        // rows beneath it.
        emptyView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        TextView textView = new TextView(context);
        textView.setText(LocaleController.getString("NoChats", R.string.NoChats));
        // A fixed opaque grey is used here, independent of the theme.
        textView.setTextColor(0xff959595);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        emptyView.addView(textView, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TextView textView2 = new TextView(context);
        String help = LocaleController.getString("NoChatsHelp", R.string.NoChatsHelp);
        // On large tablets each newline becomes a space, so "line one\nline two" shows as "line
        // one line two" on a single wider line.
        if (AndroidUtilities.isTablet() && !AndroidUtilities.isSmallTablet()) {
            help = help.replace('\n', ' ');
        }
        textView2.setText(help);
        textView2.setTextColor(0xff959595);
        textView2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        textView2.setGravity(Gravity.CENTER);
        // dp converts density-independent pixels to device pixels for the current screen density.
        textView2.setPadding(AndroidUtilities.dp(8), AndroidUtilities.dp(6), AndroidUtilities.dp(8), 0);
        textView2.setLineSpacing(AndroidUtilities.dp(2), 1);
        emptyView.addView(textView2, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        progressView = new ProgressBar(context);
        progressView.setVisibility(View.GONE);

        return fragmentView;
    }

    @Override
    public boolean onFragmentCreate() {
        // Returning true lets the fragment proceed to be shown.
        super.onFragmentCreate();

        return true;
    }

    @Override
    public void onFragmentDestroy() {
        super.onFragmentDestroy();

        // Cleared after the base teardown so this screen no longer holds its delegate.
        delegate = null;
    }

    /**
     * Routes through the layout taken in createView. Calling this before createView has run throws
     * NullPointerException.
     */
    @Override
    public boolean presentFragment(BaseFragment fragment, boolean removeLast, boolean forceWithoutAnimation) {
        return actionBarLayout.presentFragment(fragment, removeLast, forceWithoutAnimation, true, false);
    }

    /**
     * Static, so one list is shared by every instance of this class.
     */
    private static ArrayList<BaseFragment> mainFragmentsStack = new ArrayList<>();

}
