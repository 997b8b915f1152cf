/*
 * Builds a screen as a BaseFragment whose createView inflates one layout, finds an edit field, 99
 * numbered labels txt_01 to txt_99 and 99 numbered frames frame_01 to frame_99 by id, and puts a
 * click listener on each frame, on an extra zero frame and on the header bar. Every listener is
 * attached inside createView, and the text field ed plus the labels are instance fields set
 * earlier in that same method, so any listener that reads them finds them assigned. The lambda
 * handlers append their label's text to ed, read at the moment of the tap, so the field grows one
 * label at a time. presentFragment forwards to the parent layout captured in createView, and
 * onFragmentDestroy drops the delegate.
 */
package org.telegram.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.ActionBarLayout;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.LayoutHelper;

/**
 * Screen that shows a keyboard of labelled frames. Tapping a frame appends its label to the edit
 * field; the zero frame deletes the last character and the header copies the text.
 */
public class ProfileHandMaker extends BaseFragment{
    /**
     * Being static, this list is shared by every instance of the class and lives as long as the
     * class stays loaded, not as long as one screen.
     */
    private static ArrayList<BaseFragment> mainFragmentsStack = new ArrayList<>();
    /**
     * Written on each createView call from parentLayout; presentFragment is the only method here
     * that reads it.
     */
    private ActionBarLayout actionBarLayout;

    /**
     * Static, so one flag value is shared across all instances of this screen.
     */
    public static boolean dialogsLoaded;
    private LinearLayout emptyView;
    /**
     * Distinct from the parameter named fragment in presentFragment, which hides this field inside
     * that method.
     */
    private BaseFragment fragment;
    private AlertDialog visibleDialog;

    /**
     * Set to null in onFragmentDestroy so the destroyed fragment stops holding whatever delegate
     * it had.
     */
    private OnlineThemeDelegate delegate;

    /**
     * Declares no methods, so a class can implement it without adding any code.
     */
    public interface OnlineThemeDelegate {
    }


    /**
     * The labels start as null and are filled by id lookups in createView; the handlers read a
     * label only when its frame is tapped, so they see the value from the latest createView call.
     */
    TextView txt_01;
    TextView txt_02;
    TextView txt_03;
    TextView txt_04;
    TextView txt_05;
    TextView txt_06;
    TextView txt_07;
    TextView txt_08;
    TextView txt_09;
    TextView txt_10;
    TextView txt_11;
    TextView txt_12;
    TextView txt_13;
    TextView txt_14;
    TextView txt_15;
    TextView txt_16;
    TextView txt_17;
    TextView txt_18;
    TextView txt_19;
    TextView txt_20;
    TextView txt_21;
    TextView txt_22;
    TextView txt_23;
    TextView txt_24;
    TextView txt_25;
    TextView txt_26;
    TextView txt_27;
    TextView txt_28;
    TextView txt_29;
    TextView txt_30;
    TextView txt_31;
    TextView txt_32;
    TextView txt_33;
    TextView txt_34;
    TextView txt_35;
    TextView txt_36;
    TextView txt_37;
    TextView txt_38;
    TextView txt_39;
    TextView txt_40;
    TextView txt_41;
    TextView txt_42;
    TextView txt_43;
    TextView txt_44;
    TextView txt_45;
    TextView txt_46;
    TextView txt_47;
    TextView txt_48;
    TextView txt_49;
    TextView txt_50;
    TextView txt_51;
    TextView txt_52;
    TextView txt_53;
    TextView txt_54;
    TextView txt_55;
    TextView txt_56;
    TextView txt_57;
    TextView txt_58;
    TextView txt_59;
    TextView txt_60;
    TextView txt_61;
    TextView txt_62;
    TextView txt_63;
    TextView txt_64;
    TextView txt_65;
    TextView txt_66;
    TextView txt_67;
    TextView txt_68;
    TextView txt_69;
    TextView txt_70;
    TextView txt_71;
    TextView txt_72;
    TextView txt_73;
    TextView txt_74;
    TextView txt_75;
    TextView txt_76;
    TextView txt_77;
    TextView txt_78;
    TextView txt_79;
    TextView txt_80;
    TextView txt_81;
    TextView txt_82;
    TextView txt_83;
    TextView txt_84;
    TextView txt_85;
    TextView txt_86;
    TextView txt_87;
    TextView txt_88;
    TextView txt_89;
    TextView txt_90;
    TextView txt_91;
    TextView txt_92;
    TextView txt_93;
    TextView txt_94;
    TextView txt_95;
    TextView txt_96;
    TextView txt_97;
    TextView txt_98;
    TextView txt_99;

    /**
     * Each frame_NN field is bound to R.id.frame_NN, and its click listener appends the text of
     * txt_NN.
     */
    FrameLayout frame_01;
    FrameLayout frame_02;
    FrameLayout frame_03;
    FrameLayout frame_04;
    FrameLayout frame_05;
    FrameLayout frame_06;
    FrameLayout frame_07;
    FrameLayout frame_08;
    FrameLayout frame_09;

    FrameLayout frame_10;
    FrameLayout frame_11;
    FrameLayout frame_12;
    FrameLayout frame_13;
    FrameLayout frame_14;
    FrameLayout frame_15;
    FrameLayout frame_16;
    FrameLayout frame_17;
    FrameLayout frame_18;
    FrameLayout frame_19;
    FrameLayout frame_20;
    FrameLayout frame_21;
    FrameLayout frame_22;
    FrameLayout frame_23;
    FrameLayout frame_24;
    FrameLayout frame_25;
    FrameLayout frame_26;
    FrameLayout frame_27;
    FrameLayout frame_28;
    FrameLayout frame_29;

    FrameLayout frame_30;
    FrameLayout frame_31;
    FrameLayout frame_32;
    FrameLayout frame_33;
    FrameLayout frame_34;
    FrameLayout frame_35;
    FrameLayout frame_36;
    FrameLayout frame_37;
    FrameLayout frame_38;
    FrameLayout frame_39;
    FrameLayout frame_40;
    FrameLayout frame_41;
    FrameLayout frame_42;
    FrameLayout frame_43;
    FrameLayout frame_44;
    FrameLayout frame_45;
    FrameLayout frame_46;
    FrameLayout frame_47;
    FrameLayout frame_48;
    FrameLayout frame_49;
    FrameLayout frame_50;

    FrameLayout frame_51;
    FrameLayout frame_52;
    FrameLayout frame_53;
    FrameLayout frame_54;
    FrameLayout frame_55;
    FrameLayout frame_56;
    FrameLayout frame_57;
    FrameLayout frame_58;
    FrameLayout frame_59;
    FrameLayout frame_60;
    FrameLayout frame_61;
    FrameLayout frame_62;
    FrameLayout frame_63;
    FrameLayout frame_64;
    FrameLayout frame_65;
    FrameLayout frame_66;
    FrameLayout frame_67;
    FrameLayout frame_68;
    FrameLayout frame_69;
    FrameLayout frame_70;

    FrameLayout frame_71;
    FrameLayout frame_72;
    FrameLayout frame_73;
    FrameLayout frame_74;
    FrameLayout frame_75;
    FrameLayout frame_76;
    FrameLayout frame_77;
    FrameLayout frame_78;
    FrameLayout frame_79;
    FrameLayout frame_80;
    FrameLayout frame_81;
    FrameLayout frame_82;
    FrameLayout frame_83;
    FrameLayout frame_84;
    FrameLayout frame_85;
    FrameLayout frame_86;
    FrameLayout frame_87;
    FrameLayout frame_88;
    FrameLayout frame_89;
    FrameLayout frame_90;
    FrameLayout frame_91;
    FrameLayout frame_92;
    FrameLayout frame_93;
    FrameLayout frame_94;
    FrameLayout frame_95;
    FrameLayout frame_96;
    FrameLayout frame_97;
    FrameLayout frame_98;
    FrameLayout frame_99;


    /**
     * The shared output of the keyboard: assigned from R.id.edit in createView and read or changed
     * by the handlers, so its text is the running result of all taps so far.
     */
    EditText ed;



    /**
     * The bundle goes straight to BaseFragment; no method in this class reads arguments from it.
     */
    public ProfileHandMaker(Bundle bundle) {
        super(bundle);
    }

    /**
     * Builds a new view tree on each call and returns it. The order is action bar setup,
     * inflation, theming, label and frame lookups, listeners, and last the attachment of the
     * inflated view under the root.
     */
    @Override
    public View createView(Context context) {


        // A runnable built with this fragment is handed to the UI-thread helper before any view of
        // the screen exists.
        AndroidUtilities.runOnUIThread(new ProfileHandMakerEmptyRunnable(this));

        // The action bar menu is created first; the item-click listener set a few statements below
        // is built with this fragment.
        actionBar.createMenu();
        // presentFragment sends calls to this layout, the one this screen is shown in. Until
        // createView has run, the field is null and presentFragment would throw.
        actionBarLayout = parentLayout;



        actionBar.setBackButtonImage(R.drawable.ic_ab_back);

        // The title is resolved through LocaleController from a key and a resource id, so it
        // follows the app's locale handling rather than a fixed text.
        actionBar.setTitle(LocaleController.getString("profilemaker", R.string.profilemaker));
        actionBar.setAllowOverlayTitle(true);
        actionBar.setActionBarMenuOnItemClick(new ProfileHandMakerBackMenuListener(this));

        // The root is a plain FrameLayout stored in fragmentView; frameLayout is only a typed
        // alias for the same object, which is also what the method returns.
        fragmentView = new FrameLayout(context);
        FrameLayout frameLayout = (FrameLayout) fragmentView;


        // A LinearLayout with no orientation set, so Android lays it out horizontally; it holds
        // the inflated view as its only child. Its context equals the context argument, since
        // frameLayout was built from it.
        LinearLayout layoutContainer = new LinearLayout(frameLayout.getContext());
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent means the root element gets no layout params from its XML
        // attributes, which is why params are set by hand on the next statement.
        View view = inflater.inflate(R.layout.profiletand_activity, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        // ed has to be assigned before any listener below can fire, because every handler reads or
        // changes its text.
        ed  = view.findViewById(R.id.edit);
        // Colors are read from Theme once, while the view is built; nothing in this method reads
        // them again afterwards.
        ed.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteGrayText4));

        // This header is a RelativeLayout inside the inflated layout, separate from the fragment's
        // own actionBar configured above.
        RelativeLayout action_bar = view.findViewById(R.id.action_bar);
        action_bar.setBackgroundColor( Theme.getColor(Theme.key_actionBarDefault));

        // Tapping the header bar copies the text built so far.
        action_bar.setOnClickListener(new ProfileHandMakerCopyClickListener(this, context));


        // Typeface.createFromAsset throws a RuntimeException when the asset cannot be found, so an
        // absent font file stops createView here, before the labels and frames are looked up.
        final Typeface font1 = Typeface.createFromAsset(context.getAssets(),"fonts/byekan.ttf");

        // Only these two texts get the asset font; this method sets no typeface on the numbered
        // labels, which keep what the layout gives them.
        TextView txt_top  = view.findViewById(R.id.txt_toptile);
        final TextView txt_profile = view.findViewById(R.id.txt_profile);

        txt_top.setTypeface(font1);
        // txt_profile takes the chat-name color of the current theme, while txt_top keeps its
        // color from the layout.
        txt_profile.setTextColor(Theme.getColor(Theme.key_chats_name));


        txt_profile.setTypeface(font1);
        // findViewById returns null when an id is not in the inflated layout. These labels are
        // read only when their frame is tapped, so a missing id fails only then.
        txt_01 = view.findViewById(R.id.txt_01); txt_02 = view.findViewById(R.id.txt_02); txt_03 = view.findViewById(R.id.txt_03); txt_04 = view.findViewById(R.id.txt_04); txt_05 = view.findViewById(R.id.txt_05);
        txt_06 = view.findViewById(R.id.txt_06); txt_07 = view.findViewById(R.id.txt_07); txt_08 = view.findViewById(R.id.txt_08); txt_09 = view.findViewById(R.id.txt_09);

        txt_10 = view.findViewById(R.id.txt_10); txt_11 = view.findViewById(R.id.txt_11); txt_12 = view.findViewById(R.id.txt_12); txt_13 = view.findViewById(R.id.txt_13); txt_14 = view.findViewById(R.id.txt_14);
        txt_15 = view.findViewById(R.id.txt_15); txt_16 = view.findViewById(R.id.txt_16); txt_17 = view.findViewById(R.id.txt_17); txt_18 = view.findViewById(R.id.txt_18); txt_19 = view.findViewById(R.id.txt_19);

        txt_20 = view.findViewById(R.id.txt_20); txt_21 = view.findViewById(R.id.txt_21); txt_22 = view.findViewById(R.id.txt_22); txt_23 = view.findViewById(R.id.txt_23); txt_24 = view.findViewById(R.id.txt_24);
        txt_25 = view.findViewById(R.id.txt_25); txt_26 = view.findViewById(R.id.txt_26); txt_27 = view.findViewById(R.id.txt_27); txt_28 = view.findViewById(R.id.txt_28); txt_29 = view.findViewById(R.id.txt_29);

        txt_30 = view.findViewById(R.id.txt_30); txt_31 = view.findViewById(R.id.txt_31); txt_32 = view.findViewById(R.id.txt_32); txt_33 = view.findViewById(R.id.txt_33); txt_34 = view.findViewById(R.id.txt_34);
        txt_35 = view.findViewById(R.id.txt_35); txt_36 = view.findViewById(R.id.txt_36); txt_37 = view.findViewById(R.id.txt_37); txt_38 = view.findViewById(R.id.txt_38); txt_39 = view.findViewById(R.id.txt_39);

        txt_40 = view.findViewById(R.id.txt_40); txt_41 = view.findViewById(R.id.txt_41); txt_42 = view.findViewById(R.id.txt_42); txt_43 = view.findViewById(R.id.txt_43); txt_44 = view.findViewById(R.id.txt_44);
        txt_45 = view.findViewById(R.id.txt_45); txt_46 = view.findViewById(R.id.txt_46); txt_47 = view.findViewById(R.id.txt_47); txt_48 = view.findViewById(R.id.txt_48); txt_49 = view.findViewById(R.id.txt_49);

        txt_50 = view.findViewById(R.id.txt_50); txt_51 = view.findViewById(R.id.txt_51); txt_52 = view.findViewById(R.id.txt_52); txt_53 = view.findViewById(R.id.txt_53); txt_54 = view.findViewById(R.id.txt_54);
        txt_55 = view.findViewById(R.id.txt_55); txt_56 = view.findViewById(R.id.txt_56); txt_57 = view.findViewById(R.id.txt_57); txt_58 = view.findViewById(R.id.txt_58); txt_59 = view.findViewById(R.id.txt_59);

        txt_60 = view.findViewById(R.id.txt_60); txt_61 = view.findViewById(R.id.txt_61); txt_62 = view.findViewById(R.id.txt_62); txt_63 = view.findViewById(R.id.txt_63); txt_64 = view.findViewById(R.id.txt_64);
        txt_65 = view.findViewById(R.id.txt_65); txt_66 = view.findViewById(R.id.txt_66); txt_67 = view.findViewById(R.id.txt_67); txt_68 = view.findViewById(R.id.txt_68); txt_69 = view.findViewById(R.id.txt_69);

        txt_70 = view.findViewById(R.id.txt_70); txt_71 = view.findViewById(R.id.txt_71); txt_72 = view.findViewById(R.id.txt_72); txt_73 = view.findViewById(R.id.txt_73); txt_74 = view.findViewById(R.id.txt_74);
        txt_75 = view.findViewById(R.id.txt_75); txt_76 = view.findViewById(R.id.txt_76); txt_77 = view.findViewById(R.id.txt_77); txt_78 = view.findViewById(R.id.txt_78); txt_79 = view.findViewById(R.id.txt_79);

        txt_80 = view.findViewById(R.id.txt_80); txt_81 = view.findViewById(R.id.txt_81); txt_82 = view.findViewById(R.id.txt_82); txt_83 = view.findViewById(R.id.txt_83); txt_84 = view.findViewById(R.id.txt_84);
        txt_85 = view.findViewById(R.id.txt_85); txt_86 = view.findViewById(R.id.txt_86); txt_87 = view.findViewById(R.id.txt_87); txt_88 = view.findViewById(R.id.txt_88); txt_89 = view.findViewById(R.id.txt_89);

        txt_90 = view.findViewById(R.id.txt_90); txt_91 = view.findViewById(R.id.txt_91); txt_92 = view.findViewById(R.id.txt_92); txt_93 = view.findViewById(R.id.txt_93); txt_94 = view.findViewById(R.id.txt_94);
        txt_95 = view.findViewById(R.id.txt_95); txt_96 = view.findViewById(R.id.txt_96); txt_97 = view.findViewById(R.id.txt_97); txt_98 = view.findViewById(R.id.txt_98); txt_99 = view.findViewById(R.id.txt_99);



        // Unlike the labels, a frame that findViewById cannot find fails at once: the
        // setOnClickListener call on it further down throws a NullPointerException while
        // createView is still running.
        frame_01 = view.findViewById(R.id.frame_01); frame_02 = view.findViewById(R.id.frame_02); frame_03 = view.findViewById(R.id.frame_03); frame_04 = view.findViewById(R.id.frame_04); frame_05 = view.findViewById(R.id.frame_05);
        frame_06 = view.findViewById(R.id.frame_06); frame_07 = view.findViewById(R.id.frame_07); frame_08 = view.findViewById(R.id.frame_08); frame_09 = view.findViewById(R.id.frame_09); frame_10 = view.findViewById(R.id.frame_10);

        frame_11 = view.findViewById(R.id.frame_11); frame_12 = view.findViewById(R.id.frame_12); frame_13 = view.findViewById(R.id.frame_13); frame_14 = view.findViewById(R.id.frame_14); frame_15 = view.findViewById(R.id.frame_15);
        frame_16 = view.findViewById(R.id.frame_16); frame_17 = view.findViewById(R.id.frame_17); frame_18 = view.findViewById(R.id.frame_18); frame_19 = view.findViewById(R.id.frame_19); frame_20 = view.findViewById(R.id.frame_20);

        frame_21 = view.findViewById(R.id.frame_21); frame_22 = view.findViewById(R.id.frame_22); frame_23 = view.findViewById(R.id.frame_23); frame_24 = view.findViewById(R.id.frame_24); frame_25 = view.findViewById(R.id.frame_25);
        frame_26 = view.findViewById(R.id.frame_26); frame_27 = view.findViewById(R.id.frame_27); frame_28 = view.findViewById(R.id.frame_28); frame_29 = view.findViewById(R.id.frame_29); frame_30 = view.findViewById(R.id.frame_30);

        frame_31 = view.findViewById(R.id.frame_31); frame_32 = view.findViewById(R.id.frame_32); frame_33 = view.findViewById(R.id.frame_33); frame_34 = view.findViewById(R.id.frame_34); frame_35 = view.findViewById(R.id.frame_35);
        frame_36 = view.findViewById(R.id.frame_36); frame_37 = view.findViewById(R.id.frame_37); frame_38 = view.findViewById(R.id.frame_38); frame_39 = view.findViewById(R.id.frame_39); frame_40 = view.findViewById(R.id.frame_40);

        frame_41 = view.findViewById(R.id.frame_41); frame_42 = view.findViewById(R.id.frame_42); frame_43 = view.findViewById(R.id.frame_43); frame_44 = view.findViewById(R.id.frame_44); frame_45 = view.findViewById(R.id.frame_45);
        frame_46 = view.findViewById(R.id.frame_46); frame_47 = view.findViewById(R.id.frame_47); frame_48 = view.findViewById(R.id.frame_48); frame_49 = view.findViewById(R.id.frame_49); frame_50 = view.findViewById(R.id.frame_50);

        frame_51 = view.findViewById(R.id.frame_51); frame_52 = view.findViewById(R.id.frame_52); frame_53 = view.findViewById(R.id.frame_53); frame_54 = view.findViewById(R.id.frame_54); frame_55 = view.findViewById(R.id.frame_55);
        frame_56 = view.findViewById(R.id.frame_56); frame_57 = view.findViewById(R.id.frame_57); frame_58 = view.findViewById(R.id.frame_58); frame_59 = view.findViewById(R.id.frame_59); frame_60 = view.findViewById(R.id.frame_60);

        frame_61 = view.findViewById(R.id.frame_61); frame_62 = view.findViewById(R.id.frame_62); frame_63 = view.findViewById(R.id.frame_63); frame_64 = view.findViewById(R.id.frame_64); frame_65 = view.findViewById(R.id.frame_65);
        frame_66 = view.findViewById(R.id.frame_66); frame_67 = view.findViewById(R.id.frame_67); frame_68 = view.findViewById(R.id.frame_68); frame_69 = view.findViewById(R.id.frame_69); frame_70 = view.findViewById(R.id.frame_70);

        frame_71 = view.findViewById(R.id.frame_71); frame_72 = view.findViewById(R.id.frame_72); frame_73 = view.findViewById(R.id.frame_73); frame_74 = view.findViewById(R.id.frame_74); frame_75 = view.findViewById(R.id.frame_75);
        frame_76 = view.findViewById(R.id.frame_76); frame_77 = view.findViewById(R.id.frame_77); frame_78 = view.findViewById(R.id.frame_78); frame_79 = view.findViewById(R.id.frame_79); frame_80 = view.findViewById(R.id.frame_80);

        frame_81 = view.findViewById(R.id.frame_81); frame_82 = view.findViewById(R.id.frame_82); frame_83 = view.findViewById(R.id.frame_83); frame_84 = view.findViewById(R.id.frame_84); frame_85 = view.findViewById(R.id.frame_85);
        frame_86 = view.findViewById(R.id.frame_86); frame_87 = view.findViewById(R.id.frame_87); frame_88 = view.findViewById(R.id.frame_88); frame_89 = view.findViewById(R.id.frame_89); frame_90 = view.findViewById(R.id.frame_90);

        frame_91 = view.findViewById(R.id.frame_91); frame_92 = view.findViewById(R.id.frame_92); frame_93 = view.findViewById(R.id.frame_93); frame_94 = view.findViewById(R.id.frame_94); frame_95 = view.findViewById(R.id.frame_95);
        frame_96 = view.findViewById(R.id.frame_96); frame_97 = view.findViewById(R.id.frame_97); frame_98 = view.findViewById(R.id.frame_98); frame_99 = view.findViewById(R.id.frame_99);


        // The zero frame is only a local variable, not a field; it deletes the last character.
        FrameLayout frame_zero  = view.findViewById(R.id.frame_zero);
        // The listener is built with this fragment; unlike the numbered frames, no label is paired
        // with the zero frame.
        frame_zero.setOnClickListener(new ProfileHandMakerBackspaceClickListener(this));



        // From here down there is one handler per frame. Each appends the text of its label
        // txt_NN to ed, read when tapped.
        frame_01.setOnClickListener(new ProfileHandMakerAppend01ClickListener(this));
        // The lambda captures this, not the current values, so ed and txt_02 are fetched from the
        // fields at tap time. TextView.append adds to the end of the text: if ed holds "ab" and
        // txt_02 shows "c", a tap leaves "abc". getText().toString() keeps the characters only and
        // drops any spans on the label.
        frame_02.setOnClickListener(v -> ed.append(txt_02.getText().toString()));
        frame_03.setOnClickListener(v -> ed.append(txt_03.getText().toString()));
        frame_04.setOnClickListener(v -> ed.append(txt_04.getText().toString()));
        frame_05.setOnClickListener(v -> ed.append(txt_05.getText().toString()));
        // From frame_06 through frame_51 the handlers are listener objects, each constructed with
        // this fragment.
        frame_06.setOnClickListener(new ProfileHandMakerAppend06ClickListener(this));
        frame_07.setOnClickListener(new ProfileHandMakerAppend07ClickListener(this));
        frame_08.setOnClickListener(new ProfileHandMakerAppend08ClickListener(this));
        frame_09.setOnClickListener(new ProfileHandMakerAppend09ClickListener(this));
        frame_10.setOnClickListener(new ProfileHandMakerAppend10ClickListener(this));
        frame_11.setOnClickListener(new ProfileHandMakerAppend11ClickListener(this));
        frame_12.setOnClickListener(new ProfileHandMakerAppend12ClickListener(this));
        frame_13.setOnClickListener(new ProfileHandMakerAppend13ClickListener(this));
        frame_14.setOnClickListener(new ProfileHandMakerAppend14ClickListener(this));
        frame_15.setOnClickListener(new ProfileHandMakerAppend15ClickListener(this));
        frame_16.setOnClickListener(new ProfileHandMakerAppend16ClickListener(this));
        frame_17.setOnClickListener(new ProfileHandMakerAppend17ClickListener(this));
        frame_18.setOnClickListener(new ProfileHandMakerAppend18ClickListener(this));
        frame_19.setOnClickListener(new ProfileHandMakerAppend19ClickListener(this));
        frame_20.setOnClickListener(new ProfileHandMakerAppend20ClickListener(this));
        frame_21.setOnClickListener(new ProfileHandMakerAppend21ClickListener(this));
        frame_22.setOnClickListener(new ProfileHandMakerAppend22ClickListener(this));
        frame_23.setOnClickListener(new ProfileHandMakerAppend23ClickListener(this));
        frame_24.setOnClickListener(new ProfileHandMakerAppend24ClickListener(this));
        frame_25.setOnClickListener(new ProfileHandMakerAppend25ClickListener(this));
        frame_26.setOnClickListener(new ProfileHandMakerAppend26ClickListener(this));
        frame_27.setOnClickListener(new ProfileHandMakerAppend27ClickListener(this));
        frame_28.setOnClickListener(new ProfileHandMakerAppend28ClickListener(this));
        frame_29.setOnClickListener(new ProfileHandMakerAppend29ClickListener(this));
        frame_30.setOnClickListener(new ProfileHandMakerAppend30ClickListener(this));
        frame_31.setOnClickListener(new ProfileHandMakerAppend31ClickListener(this));
        frame_32.setOnClickListener(new ProfileHandMakerAppend32ClickListener(this));
        frame_33.setOnClickListener(new ProfileHandMakerAppend33ClickListener(this));
        frame_34.setOnClickListener(new ProfileHandMakerAppend34ClickListener(this));
        frame_35.setOnClickListener(new ProfileHandMakerAppend35ClickListener(this));
        frame_36.setOnClickListener(new ProfileHandMakerAppend36ClickListener(this));
        frame_37.setOnClickListener(new ProfileHandMakerAppend37ClickListener(this));
        frame_38.setOnClickListener(new ProfileHandMakerAppend38ClickListener(this));
        frame_39.setOnClickListener(new ProfileHandMakerAppend39ClickListener(this));
        frame_40.setOnClickListener(new ProfileHandMakerAppend40ClickListener(this));
        frame_41.setOnClickListener(new ProfileHandMakerAppend41ClickListener(this));
        frame_42.setOnClickListener(new ProfileHandMakerAppend42ClickListener(this));
        frame_43.setOnClickListener(new ProfileHandMakerAppend43ClickListener(this));
        frame_44.setOnClickListener(new ProfileHandMakerAppend44ClickListener(this));
        frame_45.setOnClickListener(new ProfileHandMakerAppend45ClickListener(this));
        frame_46.setOnClickListener(new ProfileHandMakerAppend46ClickListener(this));
        frame_47.setOnClickListener(new ProfileHandMakerAppend47ClickListener(this));
        frame_48.setOnClickListener(new ProfileHandMakerAppend48ClickListener(this));
        frame_49.setOnClickListener(new ProfileHandMakerAppend49ClickListener(this));
        frame_50.setOnClickListener(new ProfileHandMakerAppend50ClickListener(this));
        frame_51.setOnClickListener(new ProfileHandMakerAppend51ClickListener(this));
        // Lambdas resume here and run through frame_95, with the same tap-time reads as the ones
        // for frame_02 to frame_05.
        frame_52.setOnClickListener(v -> ed.append(txt_52.getText().toString()));
        frame_53.setOnClickListener(v -> ed.append(txt_53.getText().toString()));
        frame_54.setOnClickListener(v -> ed.append(txt_54.getText().toString()));
        frame_55.setOnClickListener(v -> ed.append(txt_55.getText().toString()));
        frame_56.setOnClickListener(v -> ed.append(txt_56.getText().toString()));
        frame_57.setOnClickListener(v -> ed.append(txt_57.getText().toString()));
        frame_58.setOnClickListener(v -> ed.append(txt_58.getText().toString()));
        frame_59.setOnClickListener(v -> ed.append(txt_59.getText().toString()));
        frame_60.setOnClickListener(v -> ed.append(txt_60.getText().toString()));
        frame_61.setOnClickListener(v -> ed.append(txt_61.getText().toString()));
        frame_62.setOnClickListener(v -> ed.append(txt_62.getText().toString()));
        frame_63.setOnClickListener(v -> ed.append(txt_63.getText().toString()));
        frame_64.setOnClickListener(v -> ed.append(txt_64.getText().toString()));
        frame_65.setOnClickListener(v -> ed.append(txt_65.getText().toString()));
        frame_66.setOnClickListener(v -> ed.append(txt_66.getText().toString()));
        frame_67.setOnClickListener(v -> ed.append(txt_67.getText().toString()));
        frame_68.setOnClickListener(v -> ed.append(txt_68.getText().toString()));
        frame_69.setOnClickListener(v -> ed.append(txt_69.getText().toString()));
        frame_70.setOnClickListener(v -> ed.append(txt_70.getText().toString()));
        frame_71.setOnClickListener(v -> ed.append(txt_71.getText().toString()));
        frame_72.setOnClickListener(v -> ed.append(txt_72.getText().toString()));
        frame_73.setOnClickListener(v -> ed.append(txt_73.getText().toString()));
        frame_74.setOnClickListener(v -> ed.append(txt_74.getText().toString()));
        frame_75.setOnClickListener(v -> ed.append(txt_75.getText().toString()));
        frame_76.setOnClickListener(v -> ed.append(txt_76.getText().toString()));
        frame_77.setOnClickListener(v -> ed.append(txt_77.getText().toString()));
        frame_78.setOnClickListener(v -> ed.append(txt_78.getText().toString()));
        frame_79.setOnClickListener(v -> ed.append(txt_79.getText().toString()));
        frame_80.setOnClickListener(v -> ed.append(txt_80.getText().toString()));
        frame_81.setOnClickListener(v -> ed.append(txt_81.getText().toString()));
        frame_82.setOnClickListener(v -> ed.append(txt_82.getText().toString()));
        frame_83.setOnClickListener(v -> ed.append(txt_83.getText().toString()));
        frame_84.setOnClickListener(v -> ed.append(txt_84.getText().toString()));
        frame_85.setOnClickListener(v -> ed.append(txt_85.getText().toString()));
        frame_86.setOnClickListener(v -> ed.append(txt_86.getText().toString()));
        frame_87.setOnClickListener(v -> ed.append(txt_87.getText().toString()));
        frame_88.setOnClickListener(v -> ed.append(txt_88.getText().toString()));
        frame_89.setOnClickListener(v -> ed.append(txt_89.getText().toString()));
        frame_90.setOnClickListener(v -> ed.append(txt_90.getText().toString()));
        frame_91.setOnClickListener(v -> ed.append(txt_91.getText().toString()));
        frame_92.setOnClickListener(v -> ed.append(txt_92.getText().toString()));
        frame_93.setOnClickListener(v -> ed.append(txt_93.getText().toString()));
        frame_94.setOnClickListener(v -> ed.append(txt_94.getText().toString()));
        frame_95.setOnClickListener(v -> ed.append(txt_95.getText().toString()));
        // The last four frames, frame_96 to frame_99, go back to listener objects constructed with
        // this fragment.
        frame_96.setOnClickListener(new ProfileHandMakerAppend96ClickListener(this));
        frame_97.setOnClickListener(new ProfileHandMakerAppend97ClickListener(this));
        frame_98.setOnClickListener(new ProfileHandMakerAppend98ClickListener(this));
        frame_99.setOnClickListener(new ProfileHandMakerAppend99ClickListener(this));








        // The container is attached to the root first and the inflated view to the container
        // second. Both calls pass params from LayoutHelper.createFrame, and params given to
        // addView are the ones the child keeps from then on.
        frameLayout.addView(layoutContainer, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        // The inflated view is as wide as the container but only as tall as its content, while the
        // container fills the whole root.
        layoutContainer.addView(view, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        // Returns the root stored in fragmentView, so the field and the return value are the same
        // object.
        return fragmentView;
    }



    @Override
    public boolean onFragmentCreate() {
        // The result of super.onFragmentCreate() is discarded; true is returned in every case, so
        // this method never reports a failed creation.
        super.onFragmentCreate();

        return true;
    }

    @Override
    public void onFragmentDestroy() {
        // super runs first, then the delegate is cleared; after this the fragment holds no
        // delegate, whatever was set before.
        super.onFragmentDestroy();
        delegate = null;
    }

    /**
     * The fragment is presented through the layout taken in createView, the parent's layout. The
     * last two flags are passed as true and false. Calling this before createView throws, because
     * actionBarLayout is still null.
     */
    @Override
    public boolean presentFragment(BaseFragment fragment, boolean removeLast, boolean forceWithoutAnimation) {
        // The fragment argument, not the field of the same name, is what gets presented.
        // removeLast and forceWithoutAnimation pass through unchanged, and the layout's boolean
        // result is returned as is.
        return actionBarLayout.presentFragment(fragment, removeLast, forceWithoutAnimation, true, false);
    }


}
