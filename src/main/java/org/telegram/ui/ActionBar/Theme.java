/*
 * Keeps one fixed set of default colours, keyed by the string constants below, and hands them out
 * through getColor, which gives opaque black for any key without an entry. The three static blocks
 * run in the order they appear: first the colour map is filled, then the divider paint reads its
 * colour from it, then loadPlusSettings reads the stored tab and toast settings. That last step
 * uses ApplicationLoader.applicationContext, so the context must be set before this class is first
 * touched. getThemedDrawable and getSelectorDrawable build drawables from the same colours.
 */
package org.telegram.ui.ActionBar;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import java.util.HashMap;

import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;

/**
 * The app's colours, looked up by key; an unknown key gives black.
 */
public class Theme {

    /**
     * Each key's value is its own name; the keys serve as map keys here and as
     * ThemeDescription.currentKey on screens.
     */
    public static final String key_windowBackgroundWhite = "windowBackgroundWhite";
    public static final String key_windowBackgroundGray = "windowBackgroundGray";
    public static final String key_windowBackgroundGrayShadow = "windowBackgroundGrayShadow";
    public static final String key_windowBackgroundWhiteBlackText = "windowBackgroundWhiteBlackText";
    public static final String key_windowBackgroundWhiteGrayText3 = "windowBackgroundWhiteGrayText3";
    public static final String key_windowBackgroundWhiteGrayText4 = "windowBackgroundWhiteGrayText4";
    public static final String key_windowBackgroundWhiteBlueText3 = "windowBackgroundWhiteBlueText3";
    public static final String key_windowBackgroundWhiteBlueHeader = "windowBackgroundWhiteBlueHeader";
    public static final String key_actionBarDefault = "actionBarDefault";
    public static final String key_actionBarDefaultIcon = "actionBarDefaultIcon";
    public static final String key_actionBarDefaultTitle = "actionBarDefaultTitle";
    public static final String key_actionBarDefaultSubtitle = "actionBarDefaultSubtitle";
    public static final String key_actionBarDefaultSelector = "actionBarDefaultSelector";
    public static final String key_actionBarDefaultSearch = "actionBarDefaultSearch";
    public static final String key_listSelector = "listSelector";
    public static final String key_divider = "divider";
    public static final String key_progressCircle = "progressCircle";
    public static final String key_dialogBackground = "dialogBackground";
    public static final String key_dialogTextBlack = "dialogTextBlack";
    public static final String key_dialogTextBlue2 = "dialogTextBlue2";
    public static final String key_player_button = "player_button";
    public static final String key_chats_name = "chats_name";
    public static final String key_chats_message = "chats_message";
    public static final String key_chats_date = "chats_date";
    public static final String key_chats_unreadCounter = "chats_unreadCounter";
    public static final String key_chats_unreadCounterText = "chats_unreadCounterText";
    public static final String key_chats_menuBackground = "chats_menuBackground";
    public static final String key_chats_menuTopBackground = "chats_menuTopBackground";
    public static final String key_chats_menuName = "chats_menuName";
    public static final String key_chats_menuItemText = "chats_menuItemText";
    public static final String key_avatar_text = "avatar_text";
    /**
     * The avatar background keys, and the two verified keys below, are never put into
     * defaultColors, so getColor returns 0xff000000 for them.
     */
    public static final String key_avatar_backgroundRed = "avatar_backgroundRed";
    public static final String key_avatar_backgroundOrange = "avatar_backgroundOrange";
    public static final String key_avatar_backgroundViolet = "avatar_backgroundViolet";
    public static final String key_avatar_backgroundGreen = "avatar_backgroundGreen";
    public static final String key_avatar_backgroundCyan = "avatar_backgroundCyan";
    public static final String key_avatar_backgroundBlue = "avatar_backgroundBlue";
    public static final String key_avatar_backgroundPink = "avatar_backgroundPink";
    public static final String key_chats_verifiedBackground = "chats_verifiedBackground";
    public static final String key_chats_verifiedCheck = "chats_verifiedCheck";

    /**
     * The only source of colours. It is filled once by the static block below, and no method in
     * this class writes to it afterwards.
     */
    private static final HashMap<String, Integer> defaultColors = new HashMap<>();

    static {
        defaultColors.put(key_windowBackgroundWhite, 0xffffffff);
        defaultColors.put(key_windowBackgroundGray, 0xfff0f0f0);
        defaultColors.put(key_windowBackgroundGrayShadow, 0xff000000);
        defaultColors.put(key_windowBackgroundWhiteBlackText, 0xff222222);
        defaultColors.put(key_windowBackgroundWhiteGrayText3, 0xff999999);
        defaultColors.put(key_windowBackgroundWhiteGrayText4, 0xff808080);
        defaultColors.put(key_windowBackgroundWhiteBlueText3, 0xff3a8ccf);
        defaultColors.put(key_windowBackgroundWhiteBlueHeader, 0xff3e89c8);
        defaultColors.put(key_actionBarDefault, 0xff527da3);
        defaultColors.put(key_actionBarDefaultIcon, 0xffffffff);
        defaultColors.put(key_actionBarDefaultTitle, 0xffffffff);
        defaultColors.put(key_actionBarDefaultSubtitle, 0xffd5e8f7);
        defaultColors.put(key_actionBarDefaultSelector, 0xff406d94);
        defaultColors.put(key_actionBarDefaultSearch, 0xffffffff);
        // The alpha byte is 0x0f, which is 15 of 255 or about 6% opaque black, so a pressed row
        // darkens only slightly.
        defaultColors.put(key_listSelector, 0x0f000000);
        defaultColors.put(key_divider, 0xffd9d9d9);
        defaultColors.put(key_progressCircle, 0xff527da3);
        defaultColors.put(key_dialogBackground, 0xffffffff);
        defaultColors.put(key_dialogTextBlack, 0xff222222);
        defaultColors.put(key_dialogTextBlue2, 0xff3a8ccf);
        defaultColors.put(key_player_button, 0xff527da3);
        defaultColors.put(key_chats_name, 0xff222222);
        defaultColors.put(key_chats_message, 0xff8f8f8f);
        defaultColors.put(key_chats_date, 0xff999999);
        defaultColors.put(key_chats_unreadCounter, 0xff4ecc5e);
        defaultColors.put(key_chats_unreadCounterText, 0xffffffff);
        defaultColors.put(key_chats_menuBackground, 0xffffffff);
        defaultColors.put(key_chats_menuTopBackground, 0xff4f81ab);
        defaultColors.put(key_chats_menuName, 0xffffffff);
        defaultColors.put(key_chats_menuItemText, 0xff444444);
        defaultColors.put(key_avatar_text, 0xffffffff);
    }

    // Tab menu toggles of the admin (10) and unmuted (11) tabs.
    public static boolean plusShowAllInAdminTab;
    public static boolean plusShowUnmutedFirst;

    /** The 1px line under list rows. */
    public static final Paint dividerPaint = new Paint();
    // Paints and drawables of the chat rows that a screen's theme descriptions name.
    public static final Paint dialogs_namePaint = new Paint();
    public static final Paint dialogs_onlinePaint = new Paint();
    public static final Paint dialogs_offlinePaint = new Paint();
    public static Drawable dialogs_verifiedDrawable;
    public static Drawable dialogs_verifiedCheckDrawable;
    public static Drawable avatar_photoDrawable;
    public static Drawable avatar_broadcastDrawable;

    static {
        // This block must come after the one that fills defaultColors. Java runs static
        // initialisers in source order, so placed earlier it would read an empty map and get
        // black.
        dividerPaint.setColor(getColor(key_divider));
        // The width is 1 in paint units, meaning pixels rather than dp, which keeps the line one
        // pixel thick on any density.
        dividerPaint.setStrokeWidth(1);
    }

    /** The tab strip and status toast settings, as the settings screens store them. */
    public static int plusTabsHeight;
    public static int plusTabsTextSize;
    public static int chatsTabsTextSize;
    public static int plusToastNotificationPadding;
    public static int plusToastNotificationSize;
    public static boolean plusVerticalQuickBar;
    public static boolean plusHideUsersTab, plusHideGroupsTab, plusHideSuperGroupsTab, plusHideChannelsTab, plusHideBotsTab, plusHideFavsTab;

    static {
        // Runs once when the class loads; later calls to loadPlusSettings refresh the same fields.
        loadPlusSettings();
    }

    /**
     * Can be called again after a settings screen writes new values. The fields are read from
     * three preference files: "plusconfig", "theme" and "SitoTg_sh".
     */
    public static void loadPlusSettings() {
        SharedPreferences plusConfig = ApplicationLoader.applicationContext.getSharedPreferences("plusconfig", 0);
        plusTabsHeight = plusConfig.getInt("tabsHeight", 48);
        plusTabsTextSize = plusConfig.getInt("tabsTextSize", 14);
        // Depends on the line before: with no stored "chatsTabsTextSize" it falls back to
        // plusTabsTextSize. For example, a stored tabsTextSize of 16 gives 16 here.
        chatsTabsTextSize = ApplicationLoader.applicationContext.getSharedPreferences("theme", 0).getInt("chatsTabsTextSize", plusTabsTextSize);
        plusToastNotificationPadding = plusConfig.getInt("toastNotificationPadding", 0);
        plusToastNotificationSize = plusConfig.getInt("toastNotificationSize", 14);
        plusVerticalQuickBar = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", 0).getBoolean("verticalQuickBarxx", false);
    }

    /**
     * There is one built-in theme, so the answer is always the localised "Default" string.
     */
    public static String getCurrentThemeName() {
        return LocaleController.getString("Default", R.string.Default);
    }

    /**
     * A key missing from the map, or null (HashMap accepts a null key and returns null), falls
     * back to opaque black. The null check also keeps the Integer from being unboxed when it is
     * null.
     */
    public static int getColor(String key) {
        Integer color = defaultColors.get(key);
        return color != null ? color : 0xff000000;
    }

    /**
     * The resource's drawable, tinted with the colour of the given key.
     */
    public static Drawable getThemedDrawable(Context context, int resId, String key) {
        // mutate() gives this drawable its own state. Without it, the colour filter would also
        // tint every other drawable loaded from the same resource, since they share constant
        // state.
        Drawable drawable = context.getResources().getDrawable(resId).mutate();
        // MULTIPLY scales each channel by the key colour. White parts of the icon take the colour
        // exactly, and transparent parts stay transparent.
        drawable.setColorFilter(new PorterDuffColorFilter(getColor(key), PorterDuff.Mode.MULTIPLY));
        return drawable;
    }

    /**
     * A background that darkens while pressed; with whiteBackground the rest state is white,
     * otherwise transparent.
     */
    public static Drawable getSelectorDrawable(boolean whiteBackground) {
        StateListDrawable drawable = new StateListDrawable();
        // StateListDrawable uses the first state that matches. The pressed entry must be added
        // before the empty state set, because the empty set matches every state.
        drawable.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(getColor(key_listSelector)));
        // A colour of 0 is fully transparent, so the rows behind show through when the row is not
        // pressed.
        drawable.addState(new int[0], new ColorDrawable(whiteBackground ? getColor(key_windowBackgroundWhite) : 0));
        return drawable;
    }

    /**
     * The chat screen draws its messages with plain views and the colours above, so it has no
     * resources to build beforehand.
     */
    public static void createChatResources(Context context, boolean fontsOnly) {
    }
}
