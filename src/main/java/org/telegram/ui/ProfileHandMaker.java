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
     * This list is static, so every instance of this screen shares the same list.
     */
    private static ArrayList<BaseFragment> mainFragmentsStack = new ArrayList<>();
    private ActionBarLayout actionBarLayout;

    /**
     * This flag is public and static, so any code can read or change it, and the value is shared
     * by all instances.
     */
    public static boolean dialogsLoaded;
    private LinearLayout emptyView;
    private BaseFragment fragment;
    private AlertDialog visibleDialog;

    /**
     * This is cleared in onFragmentDestroy so the destroyed screen does not keep a reference to
     * it.
     */
    private OnlineThemeDelegate delegate;

    public interface OnlineThemeDelegate {
    }


    /**
     * Each txt_NN field is bound to the view with id R.id.txt_NN in createView. Keep the number in
     * the field name and the number in the id the same.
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
     * Each Fram_NN field is bound to R.id.frame_NN, and its click listener appends the text of
     * txt_NN.
     */
    FrameLayout Fram_01;
    FrameLayout Fram_02;
    FrameLayout Fram_03;
    FrameLayout Fram_04;
    FrameLayout Fram_05;
    FrameLayout Fram_06;
    FrameLayout Fram_07;
    FrameLayout Fram_08;
    FrameLayout Fram_09;

    FrameLayout Fram_10;
    FrameLayout Fram_11;
    FrameLayout Fram_12;
    FrameLayout Fram_13;
    FrameLayout Fram_14;
    FrameLayout Fram_15;
    FrameLayout Fram_16;
    FrameLayout Fram_17;
    FrameLayout Fram_18;
    FrameLayout Fram_19;
    FrameLayout Fram_20;
    FrameLayout Fram_21;
    FrameLayout Fram_22;
    FrameLayout Fram_23;
    FrameLayout Fram_24;
    FrameLayout Fram_25;
    FrameLayout Fram_26;
    FrameLayout Fram_27;
    FrameLayout Fram_28;
    FrameLayout Fram_29;

    FrameLayout Fram_30;
    FrameLayout Fram_31;
    FrameLayout Fram_32;
    FrameLayout Fram_33;
    FrameLayout Fram_34;
    FrameLayout Fram_35;
    FrameLayout Fram_36;
    FrameLayout Fram_37;
    FrameLayout Fram_38;
    FrameLayout Fram_39;
    FrameLayout Fram_40;
    FrameLayout Fram_41;
    FrameLayout Fram_42;
    FrameLayout Fram_43;
    FrameLayout Fram_44;
    FrameLayout Fram_45;
    FrameLayout Fram_46;
    FrameLayout Fram_47;
    FrameLayout Fram_48;
    FrameLayout Fram_49;
    FrameLayout Fram_50;

    FrameLayout Fram_51;
    FrameLayout Fram_52;
    FrameLayout Fram_53;
    FrameLayout Fram_54;
    FrameLayout Fram_55;
    FrameLayout Fram_56;
    FrameLayout Fram_57;
    FrameLayout Fram_58;
    FrameLayout Fram_59;
    FrameLayout Fram_60;
    FrameLayout Fram_61;
    FrameLayout Fram_62;
    FrameLayout Fram_63;
    FrameLayout Fram_64;
    FrameLayout Fram_65;
    FrameLayout Fram_66;
    FrameLayout Fram_67;
    FrameLayout Fram_68;
    FrameLayout Fram_69;
    FrameLayout Fram_70;

    FrameLayout Fram_71;
    FrameLayout Fram_72;
    FrameLayout Fram_73;
    FrameLayout Fram_74;
    FrameLayout Fram_75;
    FrameLayout Fram_76;
    FrameLayout Fram_77;
    FrameLayout Fram_78;
    FrameLayout Fram_79;
    FrameLayout Fram_80;
    FrameLayout Fram_81;
    FrameLayout Fram_82;
    FrameLayout Fram_83;
    FrameLayout Fram_84;
    FrameLayout Fram_85;
    FrameLayout Fram_86;
    FrameLayout Fram_87;
    FrameLayout Fram_88;
    FrameLayout Fram_89;
    FrameLayout Fram_90;
    FrameLayout Fram_91;
    FrameLayout Fram_92;
    FrameLayout Fram_93;
    FrameLayout Fram_94;
    FrameLayout Fram_95;
    FrameLayout Fram_96;
    FrameLayout Fram_97;
    FrameLayout Fram_98;
    FrameLayout Fram_99;


    /**
     * Every click listener reads this field when the click happens, not when the listener is
     * created. It must therefore be assigned in createView before any frame can be tapped.
     */
    EditText ed;



    /**
     * The bundle goes straight to BaseFragment. This class reads no arguments from it.
     */
    public ProfileHandMaker(Bundle bundle) {
        super(bundle);
    }

    /**
     * Builds a new view tree on each call. All view fields are reassigned here, so any references
     * from an earlier call are replaced.
     */
    @Override
    public View createView(Context context) {


        AndroidUtilities.runOnUIThread(new ProfileHandMakerEmptyRunnable(this));

        // The menu is created before the item-click callback is set, so the back button's id -1 is
        // delivered to the callback below.
        actionBar.createMenu();
        // presentFragment sends calls to this layout, the one this screen is shown in. Until
        // createView has run, the field is null and presentFragment would throw.
        actionBarLayout = parentLayout;



        actionBar.setBackButtonImage(R.drawable.ic_ab_back);

        actionBar.setTitle(LocaleController.getString("profilemaker", R.string.profilemaker));
        actionBar.setAllowOverlayTitle(true);
        actionBar.setActionBarMenuOnItemClick(new ProfileHandMakerBackMenuListener(this));

        // fragmentView is the root that BaseFragment shows. It is returned at the end of this
        // method once the inflated layout has been added to it.
        fragmentView = new FrameLayout(context);
        FrameLayout frameLayout = (FrameLayout) fragmentView;


        LinearLayout layoutContainer = new LinearLayout(frameLayout.getContext());
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with a null parent, so layout parameters from the XML root are
        // not applied. That is why match-parent parameters are set right after.
        View view = inflater.inflate(R.layout.profiletand_activity, null);
        // These parameters are replaced when the view is added to layoutContainer near the end of
        // this method. There it gets match-parent width and wrap-content height.
        view.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        // ed has to be assigned before any listener below can fire, because every handler reads or
        // changes its text.
        ed  = view.findViewById(R.id.edit);
        // The theme color is read once, when the view is built. A later theme change only shows
        // after the view is created again.
        ed.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteGrayText4));

        RelativeLayout action_bar = view.findViewById(R.id.action_bar);
        // Like the text color above, the bar background uses the current theme color at build time
        // and is not updated afterwards.
        action_bar.setBackgroundColor( Theme.getColor(Theme.key_actionBarDefault));

        // Tapping the header bar copies the text built so far.
        action_bar.setOnClickListener(new ProfileHandMakerCopyClickListener(this, context));


        // The font is loaded from the app assets on every createView call. If the asset path does
        // not exist in the package, Typeface.createFromAsset throws, and the screen is not built.
        final Typeface font1 = Typeface.createFromAsset(context.getAssets(),"fonts/byekan.ttf");

        TextView txt_top  = view.findViewById(R.id.txt_toptile);
        // This is final because it was meant for use from inner classes. Here it is only styled.
        final TextView txt_profile = view.findViewById(R.id.txt_profile);

        txt_top.setTypeface(font1);
        // The name color comes from the theme, while the font comes from the asset loaded above.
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



        // Unlike the text fields, every frame gets a click listener below. A frame id missing from
        // the layout would therefore throw a NullPointerException while the view is being built.
        Fram_01 = view.findViewById(R.id.frame_01); Fram_02 = view.findViewById(R.id.frame_02); Fram_03 = view.findViewById(R.id.frame_03); Fram_04 = view.findViewById(R.id.frame_04); Fram_05 = view.findViewById(R.id.frame_05);
        Fram_06 = view.findViewById(R.id.frame_06); Fram_07 = view.findViewById(R.id.frame_07); Fram_08 = view.findViewById(R.id.frame_08); Fram_09 = view.findViewById(R.id.frame_09); Fram_10 = view.findViewById(R.id.frame_10);

        Fram_11 = view.findViewById(R.id.frame_11); Fram_12 = view.findViewById(R.id.frame_12); Fram_13 = view.findViewById(R.id.frame_13); Fram_14 = view.findViewById(R.id.frame_14); Fram_15 = view.findViewById(R.id.frame_15);
        Fram_16 = view.findViewById(R.id.frame_16); Fram_17 = view.findViewById(R.id.frame_17); Fram_18 = view.findViewById(R.id.frame_18); Fram_19 = view.findViewById(R.id.frame_19); Fram_20 = view.findViewById(R.id.frame_20);

        Fram_21 = view.findViewById(R.id.frame_21); Fram_22 = view.findViewById(R.id.frame_22); Fram_23 = view.findViewById(R.id.frame_23); Fram_24 = view.findViewById(R.id.frame_24); Fram_25 = view.findViewById(R.id.frame_25);
        Fram_26 = view.findViewById(R.id.frame_26); Fram_27 = view.findViewById(R.id.frame_27); Fram_28 = view.findViewById(R.id.frame_28); Fram_29 = view.findViewById(R.id.frame_29); Fram_30 = view.findViewById(R.id.frame_30);

        Fram_31 = view.findViewById(R.id.frame_31); Fram_32 = view.findViewById(R.id.frame_32); Fram_33 = view.findViewById(R.id.frame_33); Fram_34 = view.findViewById(R.id.frame_34); Fram_35 = view.findViewById(R.id.frame_35);
        Fram_36 = view.findViewById(R.id.frame_36); Fram_37 = view.findViewById(R.id.frame_37); Fram_38 = view.findViewById(R.id.frame_38); Fram_39 = view.findViewById(R.id.frame_39); Fram_40 = view.findViewById(R.id.frame_40);

        Fram_41 = view.findViewById(R.id.frame_41); Fram_42 = view.findViewById(R.id.frame_42); Fram_43 = view.findViewById(R.id.frame_43); Fram_44 = view.findViewById(R.id.frame_44); Fram_45 = view.findViewById(R.id.frame_45);
        Fram_46 = view.findViewById(R.id.frame_46); Fram_47 = view.findViewById(R.id.frame_47); Fram_48 = view.findViewById(R.id.frame_48); Fram_49 = view.findViewById(R.id.frame_49); Fram_50 = view.findViewById(R.id.frame_50);

        Fram_51 = view.findViewById(R.id.frame_51); Fram_52 = view.findViewById(R.id.frame_52); Fram_53 = view.findViewById(R.id.frame_53); Fram_54 = view.findViewById(R.id.frame_54); Fram_55 = view.findViewById(R.id.frame_55);
        Fram_56 = view.findViewById(R.id.frame_56); Fram_57 = view.findViewById(R.id.frame_57); Fram_58 = view.findViewById(R.id.frame_58); Fram_59 = view.findViewById(R.id.frame_59); Fram_60 = view.findViewById(R.id.frame_60);

        Fram_61 = view.findViewById(R.id.frame_61); Fram_62 = view.findViewById(R.id.frame_62); Fram_63 = view.findViewById(R.id.frame_63); Fram_64 = view.findViewById(R.id.frame_64); Fram_65 = view.findViewById(R.id.frame_65);
        Fram_66 = view.findViewById(R.id.frame_66); Fram_67 = view.findViewById(R.id.frame_67); Fram_68 = view.findViewById(R.id.frame_68); Fram_69 = view.findViewById(R.id.frame_69); Fram_70 = view.findViewById(R.id.frame_70);

        Fram_71 = view.findViewById(R.id.frame_71); Fram_72 = view.findViewById(R.id.frame_72); Fram_73 = view.findViewById(R.id.frame_73); Fram_74 = view.findViewById(R.id.frame_74); Fram_75 = view.findViewById(R.id.frame_75);
        Fram_76 = view.findViewById(R.id.frame_76); Fram_77 = view.findViewById(R.id.frame_77); Fram_78 = view.findViewById(R.id.frame_78); Fram_79 = view.findViewById(R.id.frame_79); Fram_80 = view.findViewById(R.id.frame_80);

        Fram_81 = view.findViewById(R.id.frame_81); Fram_82 = view.findViewById(R.id.frame_82); Fram_83 = view.findViewById(R.id.frame_83); Fram_84 = view.findViewById(R.id.frame_84); Fram_85 = view.findViewById(R.id.frame_85);
        Fram_86 = view.findViewById(R.id.frame_86); Fram_87 = view.findViewById(R.id.frame_87); Fram_88 = view.findViewById(R.id.frame_88); Fram_89 = view.findViewById(R.id.frame_89); Fram_90 = view.findViewById(R.id.frame_90);

        Fram_91 = view.findViewById(R.id.frame_91); Fram_92 = view.findViewById(R.id.frame_92); Fram_93 = view.findViewById(R.id.frame_93); Fram_94 = view.findViewById(R.id.frame_94); Fram_95 = view.findViewById(R.id.frame_95);
        Fram_96 = view.findViewById(R.id.frame_96); Fram_97 = view.findViewById(R.id.frame_97); Fram_98 = view.findViewById(R.id.frame_98); Fram_99 = view.findViewById(R.id.frame_99);


        // The zero frame is only a local variable, not a field; it deletes the last character.
        FrameLayout frame_zero  = view.findViewById(R.id.frame_zero);
        frame_zero.setOnClickListener(new ProfileHandMakerBackspaceClickListener(this));



        // From here down there is one handler per frame. Each appends the text of its label
        // txt_NN to ed, read when tapped.
        Fram_01.setOnClickListener(new ProfileHandMakerAppend01ClickListener(this));
        Fram_02.setOnClickListener(v -> ed.append(txt_02.getText().toString()));
        Fram_03.setOnClickListener(v -> ed.append(txt_03.getText().toString()));
        Fram_04.setOnClickListener(v -> ed.append(txt_04.getText().toString()));
        Fram_05.setOnClickListener(v -> ed.append(txt_05.getText().toString()));
        Fram_06.setOnClickListener(new ProfileHandMakerAppend06ClickListener(this));
        Fram_07.setOnClickListener(new ProfileHandMakerAppend07ClickListener(this));
        Fram_08.setOnClickListener(new ProfileHandMakerAppend08ClickListener(this));
        Fram_09.setOnClickListener(new ProfileHandMakerAppend09ClickListener(this));
        Fram_10.setOnClickListener(new ProfileHandMakerAppend10ClickListener(this));
        Fram_11.setOnClickListener(new ProfileHandMakerAppend11ClickListener(this));
        Fram_12.setOnClickListener(new ProfileHandMakerAppend12ClickListener(this));
        Fram_13.setOnClickListener(new ProfileHandMakerAppend13ClickListener(this));
        Fram_14.setOnClickListener(new ProfileHandMakerAppend14ClickListener(this));
        Fram_15.setOnClickListener(new ProfileHandMakerAppend15ClickListener(this));
        Fram_16.setOnClickListener(new ProfileHandMakerAppend16ClickListener(this));
        Fram_17.setOnClickListener(new ProfileHandMakerAppend17ClickListener(this));
        Fram_18.setOnClickListener(new ProfileHandMakerAppend18ClickListener(this));
        Fram_19.setOnClickListener(new ProfileHandMakerAppend19ClickListener(this));
        Fram_20.setOnClickListener(new ProfileHandMakerAppend20ClickListener(this));
        Fram_21.setOnClickListener(new ProfileHandMakerAppend21ClickListener(this));
        Fram_22.setOnClickListener(new ProfileHandMakerAppend22ClickListener(this));
        Fram_23.setOnClickListener(new ProfileHandMakerAppend23ClickListener(this));
        Fram_24.setOnClickListener(new ProfileHandMakerAppend24ClickListener(this));
        Fram_25.setOnClickListener(new ProfileHandMakerAppend25ClickListener(this));
        Fram_26.setOnClickListener(new ProfileHandMakerAppend26ClickListener(this));
        Fram_27.setOnClickListener(new ProfileHandMakerAppend27ClickListener(this));
        Fram_28.setOnClickListener(new ProfileHandMakerAppend28ClickListener(this));
        Fram_29.setOnClickListener(new ProfileHandMakerAppend29ClickListener(this));
        Fram_30.setOnClickListener(new ProfileHandMakerAppend30ClickListener(this));
        Fram_31.setOnClickListener(new ProfileHandMakerAppend31ClickListener(this));
        Fram_32.setOnClickListener(new ProfileHandMakerAppend32ClickListener(this));
        Fram_33.setOnClickListener(new ProfileHandMakerAppend33ClickListener(this));
        Fram_34.setOnClickListener(new ProfileHandMakerAppend34ClickListener(this));
        Fram_35.setOnClickListener(new ProfileHandMakerAppend35ClickListener(this));
        Fram_36.setOnClickListener(new ProfileHandMakerAppend36ClickListener(this));
        Fram_37.setOnClickListener(new ProfileHandMakerAppend37ClickListener(this));
        Fram_38.setOnClickListener(new ProfileHandMakerAppend38ClickListener(this));
        Fram_39.setOnClickListener(new ProfileHandMakerAppend39ClickListener(this));
        Fram_40.setOnClickListener(new ProfileHandMakerAppend40ClickListener(this));
        Fram_41.setOnClickListener(new ProfileHandMakerAppend41ClickListener(this));
        Fram_42.setOnClickListener(new ProfileHandMakerAppend42ClickListener(this));
        Fram_43.setOnClickListener(new ProfileHandMakerAppend43ClickListener(this));
        Fram_44.setOnClickListener(new ProfileHandMakerAppend44ClickListener(this));
        Fram_45.setOnClickListener(new ProfileHandMakerAppend45ClickListener(this));
        Fram_46.setOnClickListener(new ProfileHandMakerAppend46ClickListener(this));
        Fram_47.setOnClickListener(new ProfileHandMakerAppend47ClickListener(this));
        Fram_48.setOnClickListener(new ProfileHandMakerAppend48ClickListener(this));
        Fram_49.setOnClickListener(new ProfileHandMakerAppend49ClickListener(this));
        Fram_50.setOnClickListener(new ProfileHandMakerAppend50ClickListener(this));
        Fram_51.setOnClickListener(new ProfileHandMakerAppend51ClickListener(this));
        Fram_52.setOnClickListener(v -> ed.append(txt_52.getText().toString()));
        Fram_53.setOnClickListener(v -> ed.append(txt_53.getText().toString()));
        Fram_54.setOnClickListener(v -> ed.append(txt_54.getText().toString()));
        Fram_55.setOnClickListener(v -> ed.append(txt_55.getText().toString()));
        Fram_56.setOnClickListener(v -> ed.append(txt_56.getText().toString()));
        Fram_57.setOnClickListener(v -> ed.append(txt_57.getText().toString()));
        Fram_58.setOnClickListener(v -> ed.append(txt_58.getText().toString()));
        Fram_59.setOnClickListener(v -> ed.append(txt_59.getText().toString()));
        Fram_60.setOnClickListener(v -> ed.append(txt_60.getText().toString()));
        Fram_61.setOnClickListener(v -> ed.append(txt_61.getText().toString()));
        Fram_62.setOnClickListener(v -> ed.append(txt_62.getText().toString()));
        Fram_63.setOnClickListener(v -> ed.append(txt_63.getText().toString()));
        Fram_64.setOnClickListener(v -> ed.append(txt_64.getText().toString()));
        Fram_65.setOnClickListener(v -> ed.append(txt_65.getText().toString()));
        Fram_66.setOnClickListener(v -> ed.append(txt_66.getText().toString()));
        Fram_67.setOnClickListener(v -> ed.append(txt_67.getText().toString()));
        Fram_68.setOnClickListener(v -> ed.append(txt_68.getText().toString()));
        Fram_69.setOnClickListener(v -> ed.append(txt_69.getText().toString()));
        Fram_70.setOnClickListener(v -> ed.append(txt_70.getText().toString()));
        Fram_71.setOnClickListener(v -> ed.append(txt_71.getText().toString()));
        Fram_72.setOnClickListener(v -> ed.append(txt_72.getText().toString()));
        Fram_73.setOnClickListener(v -> ed.append(txt_73.getText().toString()));
        Fram_74.setOnClickListener(v -> ed.append(txt_74.getText().toString()));
        Fram_75.setOnClickListener(v -> ed.append(txt_75.getText().toString()));
        Fram_76.setOnClickListener(v -> ed.append(txt_76.getText().toString()));
        Fram_77.setOnClickListener(v -> ed.append(txt_77.getText().toString()));
        Fram_78.setOnClickListener(v -> ed.append(txt_78.getText().toString()));
        Fram_79.setOnClickListener(v -> ed.append(txt_79.getText().toString()));
        Fram_80.setOnClickListener(v -> ed.append(txt_80.getText().toString()));
        Fram_81.setOnClickListener(v -> ed.append(txt_81.getText().toString()));
        Fram_82.setOnClickListener(v -> ed.append(txt_82.getText().toString()));
        Fram_83.setOnClickListener(v -> ed.append(txt_83.getText().toString()));
        Fram_84.setOnClickListener(v -> ed.append(txt_84.getText().toString()));
        Fram_85.setOnClickListener(v -> ed.append(txt_85.getText().toString()));
        Fram_86.setOnClickListener(v -> ed.append(txt_86.getText().toString()));
        Fram_87.setOnClickListener(v -> ed.append(txt_87.getText().toString()));
        Fram_88.setOnClickListener(v -> ed.append(txt_88.getText().toString()));
        Fram_89.setOnClickListener(v -> ed.append(txt_89.getText().toString()));
        Fram_90.setOnClickListener(v -> ed.append(txt_90.getText().toString()));
        Fram_91.setOnClickListener(v -> ed.append(txt_91.getText().toString()));
        Fram_92.setOnClickListener(v -> ed.append(txt_92.getText().toString()));
        Fram_93.setOnClickListener(v -> ed.append(txt_93.getText().toString()));
        Fram_94.setOnClickListener(v -> ed.append(txt_94.getText().toString()));
        Fram_95.setOnClickListener(v -> ed.append(txt_95.getText().toString()));
        Fram_96.setOnClickListener(new ProfileHandMakerAppend96ClickListener(this));
        Fram_97.setOnClickListener(new ProfileHandMakerAppend97ClickListener(this));
        Fram_98.setOnClickListener(new ProfileHandMakerAppend98ClickListener(this));
        Fram_99.setOnClickListener(new ProfileHandMakerAppend99ClickListener(this));








        // The container fills the fragment root. The order of these two lines matters: the
        // container is attached first, and then the inflated view is added inside it.
        frameLayout.addView(layoutContainer, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        // Wrap-content height lets the inflated view take only the height its content needs inside
        // the container.
        layoutContainer.addView(view, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        // This returns the same root that was assigned to fragmentView above, so BaseFragment and
        // the caller hold one tree.
        return fragmentView;
    }



    /**
     * Returning true lets the fragment be created. Nothing is set up here beyond the base class.
     */
    @Override
    public boolean onFragmentCreate() {
        super.onFragmentCreate();

        return true;
    }

    @Override
    public void onFragmentDestroy() {
        super.onFragmentDestroy();
        // The base cleanup runs first, and then the delegate reference is dropped.
        delegate = null;
    }

    /**
     * The fragment is presented through the layout taken in createView, the parent's layout. The
     * last two flags are passed as true and false. Calling this before createView throws, because
     * actionBarLayout is still null.
     */
    @Override
    public boolean presentFragment(BaseFragment fragment, boolean removeLast, boolean forceWithoutAnimation) {
        return actionBarLayout.presentFragment(fragment, removeLast, forceWithoutAnimation, true, false);
    }


}
