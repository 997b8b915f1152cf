/*
 * Keeps ten app flags as static fields loaded from the "SitoTg_sh" shared preferences. The static
 * initializer fills them when the class is first used. reload() reads every key again, so a value
 * written elsewhere takes effect once it is called.
 */
package com.tools;

import android.content.SharedPreferences;

import org.telegram.messenger.ApplicationLoader;

/**
 * The settings cache: the app's flags from the "SitoTg_sh" preferences, one field for each key,
 * read again by reload() after a settings screen writes one of them.
 */
public class AppSettings {

    public static boolean voiceChanger;
    public static boolean showGifAsVideo;
    public static boolean copyTransmitterName;
    public static boolean showDateToast;
    public static boolean useFrontSpeakerOnSensor;
    public static boolean showExactMembersAndViews;
    public static boolean confirmBeforeSendVoice;
    public static boolean confirmBeforeSendSticker;
    public static boolean showDirectShareForMyMessages;
    public static boolean autoSyncContacts;

    static {
        // Runs once at class load, so even the first read of a field sees the stored value rather
        // than Java's default false.
        reload();
    }

    /**
     * Each getBoolean default applies only when the key was never written; e.g. on a fresh install
     * showGifAsVideo reads true and voiceChanger reads false.
     */
    public static void reload() {
        // Mode 0 is MODE_PRIVATE.
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", 0);
        voiceChanger = preferences.getBoolean("voice_changer", false);
        showGifAsVideo = preferences.getBoolean("show_gif_as_video", true);
        copyTransmitterName = preferences.getBoolean("copy_transmitter_name", false);
        showDateToast = preferences.getBoolean("show_date_toast", true);
        useFrontSpeakerOnSensor = preferences.getBoolean("use_front_speaker_on_sensor", false);
        showExactMembersAndViews = preferences.getBoolean("show_exact_members_and_views", true);
        confirmBeforeSendVoice = preferences.getBoolean("confirm_before_send_voice", false);
        confirmBeforeSendSticker = preferences.getBoolean("confirm_before_send_sticker", true);
        showDirectShareForMyMessages = preferences.getBoolean("show_direct_share_for_my_messages", false);
        autoSyncContacts = preferences.getBoolean("auto_sync_contacts", true);
    }
}
