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
 * Screen that shows a grid of numbered frames. Tapping a frame puts that frame's number into the
 * edit field, replacing whatever text was there.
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
     * Each Fram_NN field is bound to R.id.frame_NN, and its click listener writes the string "NN"
     * without the leading zero. For example, Fram_07 writes "7" and Fram_32 writes "32".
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


        AndroidUtilities.runOnUIThread(new Runnable() {
            @Override
            public void run() {

            }
        });

        // The menu is created before the item-click callback is set, so the back button's id -1 is
        // delivered to the callback below.
        actionBar.createMenu();
        // presentFragment sends calls to this layout. Until createView has run, the field is null
        // and presentFragment would throw.
        actionBarLayout = new ActionBarLayout(context);



        actionBar.setBackButtonImage(R.drawable.ic_ab_back);

        actionBar.setTitle(LocaleController.getString("profilemaker", R.string.profilemaker));
        actionBar.setAllowOverlayTitle(true);
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                // The id -1 is the back button set on the next line up. Any other menu id is
                // ignored here.
                if (id == -1) {
                    finishFragment();
                }
            }
        });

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

        // ed has to be assigned before any listener below can fire, because every handler calls
        // ed.setText.
        ed  = view.findViewById(R.id.edit);
        // The theme color is read once, when the view is built. A later theme change only shows
        // after the view is created again.
        ed.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteGrayText4));

        RelativeLayout action_bar = view.findViewById(R.id.action_bar);
        // Like the text color above, the bar background uses the current theme color at build time
        // and is not updated afterwards.
        action_bar.setBackgroundColor( Theme.getColor(Theme.key_actionBarDefault));

        // Tapping the header bar gives the same result as tapping Fram_32: the field is set to
        // "32".
        action_bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // This plain assignment replaces the earlier value, so repeated taps never add up.
                program = "32";


                // setText replaces the whole content of the field. The user sees only the most
                // recent choice.
                ed.setText(program);

            }
        });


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
        // findViewById returns null when an id is not in the inflated layout. These text fields
        // are only stored, so a missing id does not fail here.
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


        // The zero frame is only a local variable, not a field, and it writes "0". Together with
        // Fram_01 to Fram_99, the values cover 0 to 99.
        FrameLayout frame_zero  = view.findViewById(R.id.frame_zero);
        frame_zero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // As with every frame handler, the value is a decimal string with no leading zero.
                program = "0";
                ed.setText(program);
            }
        });



        // From here down there is one handler per frame. Each handler sets program to its own
        // number and then copies that value into ed. To change what a frame produces, change both
        // the string here and the matching view id.
        Fram_01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For example, Fram_01 gives "1", not "01".
                program = "1";
                ed.setText(program);
            }
        });

        Fram_02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "2";
                ed.setText(program);
            }
        });

        Fram_03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "3";
                ed.setText(program);

            }
        });

        Fram_04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "4";
                ed.setText(program);
            }
        });

        Fram_05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "5";
                ed.setText(program);

            }
        });

        Fram_06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "6";
                ed.setText(program);

            }
        });

        Fram_07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "7";
                ed.setText(program);
            }
        });

        Fram_08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "8";
                ed.setText(program);
            }
        });

        Fram_09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "9";
                ed.setText(program);

            }
        });

        // Starting at Fram_10, the written value has two digits and matches the field suffix
        // exactly.
        Fram_10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "10";
                ed.setText(program);
            }
        });

        Fram_11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "11";
                ed.setText(program);
            }
        });

        Fram_12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "12";
                ed.setText(program);
            }
        });

        Fram_13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "13";
                ed.setText(program);
            }
        });

        Fram_14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "14";
                ed.setText(program);
            }
        });

        Fram_15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "15";
                ed.setText(program);
            }
        });

        Fram_16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "16";
                ed.setText(program);
            }
        });

        Fram_17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "17";
                ed.setText(program);
            }
        });

        Fram_18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "18";
                ed.setText(program);
            }
        });

        Fram_19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "19";
                ed.setText(program);
            }
        });

        Fram_20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "20";
                ed.setText(program);
            }
        });

        Fram_21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "21";
                ed.setText(program);
            }
        });

        Fram_22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "22";
                ed.setText(program);
            }
        });

        Fram_23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "23";
                ed.setText(program);
            }
        });

        Fram_24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "24";
                ed.setText(program);
            }
        });

        Fram_25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "25";
                ed.setText(program);
            }
        });

        Fram_26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "26";
                ed.setText(program);
            }
        });

        Fram_27.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "27";
                ed.setText(program);
            }
        });

        Fram_28.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "28";
                ed.setText(program);
            }
        });

        Fram_29.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "29";
                ed.setText(program);
            }
        });

        Fram_30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "30";
                ed.setText(program);
            }
        });

        Fram_31.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "31";
                ed.setText(program);
            }
        });

        // Fram_32 writes the same value as the header bar handler. Keep the two in step if this
        // value changes.
        Fram_32.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "32";
                ed.setText(program);
            }
        });

        Fram_33.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "33";
                ed.setText(program);
            }
        });

        Fram_34.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "34";
                ed.setText(program);
            }
        });

        Fram_35.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "35";
                ed.setText(program);
            }
        });

        Fram_36.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "36";
                ed.setText(program);
            }
        });

        Fram_37.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "37";
                ed.setText(program);
            }
        });

        Fram_38.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "38";
                ed.setText(program);
            }
        });

        Fram_39.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "39";
                ed.setText(program);
            }
        });

        Fram_40.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "40";
                ed.setText(program);
            }
        });

        Fram_41.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "41";
                ed.setText(program);
            }
        });

        Fram_42.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "42";
                ed.setText(program);
            }
        });

        Fram_43.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "43";
                ed.setText(program);
            }
        });

        Fram_44.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "44";
                ed.setText(program);
            }
        });

        Fram_45.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "45";
                ed.setText(program);
            }
        });

        Fram_46.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "46";
                ed.setText(program);
            }
        });

        Fram_47.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "47";
                ed.setText(program);
            }
        });

        Fram_48.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "48";
                ed.setText(program);
            }
        });

        Fram_49.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "49";
                ed.setText(program);
            }
        });

        Fram_50.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "50";
                ed.setText(program);
            }
        });

        Fram_51.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "51";
                ed.setText(program);
            }
        });

        Fram_52.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "52";
                ed.setText(program);
            }
        });

        Fram_53.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "53";
                ed.setText(program);
            }
        });

        Fram_54.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "54";
                ed.setText(program);
            }
        });

        Fram_55.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "55";
                ed.setText(program);
            }
        });

        Fram_56.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "56";
                ed.setText(program);
            }
        });

        Fram_57.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "57";
                ed.setText(program);
            }
        });

        Fram_58.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "58";
                ed.setText(program);
            }
        });

        Fram_59.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "59";
                ed.setText(program);
            }
        });

        Fram_60.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "60";
                ed.setText(program);
            }
        });

        Fram_61.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "61";
                ed.setText(program);
            }
        });

        Fram_62.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "62";
                ed.setText(program);
            }
        });

        Fram_63.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "63";
                ed.setText(program);
            }
        });

        Fram_64.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "64";
                ed.setText(program);
            }
        });

        Fram_65.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "65";
                ed.setText(program);
            }
        });

        Fram_66.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "66";
                ed.setText(program);
            }
        });

        Fram_67.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "67";
                ed.setText(program);
            }
        });

        Fram_68.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "68";
                ed.setText(program);
            }
        });

        Fram_69.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "69";
                ed.setText(program);
            }
        });

        Fram_70.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "70";
                ed.setText(program);
            }
        });

        Fram_71.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "71";
                ed.setText(program);
            }
        });

        Fram_72.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "72";
                ed.setText(program);
            }
        });

        Fram_73.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "73";
                ed.setText(program);
            }
        });

        Fram_74.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "74";
                ed.setText(program);
            }
        });

        Fram_75.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "75";
                ed.setText(program);
            }
        });

        Fram_76.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "76";
                ed.setText(program);
            }
        });

        Fram_77.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "77";
                ed.setText(program);
            }
        });

        Fram_78.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "78";
                ed.setText(program);
            }
        });

        Fram_79.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "79";
                ed.setText(program);
            }
        });

        Fram_80.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "80";
                ed.setText(program);
            }
        });

        Fram_81.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "81";
                ed.setText(program);
            }
        });

        Fram_82.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "82";
                ed.setText(program);
            }
        });

        Fram_83.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "83";
                ed.setText(program);
            }
        });

        Fram_84.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "84";
                ed.setText(program);
            }
        });

        Fram_85.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "85";
                ed.setText(program);
            }
        });

        Fram_86.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "86";
                ed.setText(program);
            }
        });

        Fram_87.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "87";
                ed.setText(program);
            }
        });

        Fram_88.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "88";
                ed.setText(program);
            }
        });

        Fram_89.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "89";
                ed.setText(program);
            }
        });

        Fram_90.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "90";
                ed.setText(program);
            }
        });

        Fram_91.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "91";
                ed.setText(program);
            }
        });

        Fram_92.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "92";
                ed.setText(program);
            }
        });

        Fram_93.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "93";
                ed.setText(program);
            }
        });

        Fram_94.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "94";
                ed.setText(program);
            }
        });

        Fram_95.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "95";
                ed.setText(program);
            }
        });

        Fram_96.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "96";
                ed.setText(program);
            }
        });

        Fram_97.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "97";
                ed.setText(program);
            }
        });

        Fram_98.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "98";
                ed.setText(program);
            }
        });

        // This is the last numbered frame, so 99 is the largest value a tap can produce.
        Fram_99.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                program = "99";
                ed.setText(program);
            }
        });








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
     * The fragment is presented through the layout built in createView rather than the parent's
     * layout. The last two flags are passed as true and false. Calling this before createView
     * throws, because actionBarLayout is still null.
     */
    @Override
    public boolean presentFragment(BaseFragment fragment, boolean removeLast, boolean forceWithoutAnimation) {
        return actionBarLayout.presentFragment(fragment, removeLast, forceWithoutAnimation, true, false);
    }


}
