/*
 * Shows a settings list and the in-app status toasts it configures. onFragmentCreate numbers
 * seventeen rows in order from rowCounter and registers for notificationsSettingsUpdated.
 * createView then builds a full-screen ListView whose adapter and click listener are handed this
 * fragment, and onFragmentDestroy unregisters. The static showStatusNotification turns a user
 * status or typing update into one of six status kinds and checks the matching flag in the
 * "SitoTg_sh" preferences. It then passes the text to showStatusToast, which places and styles the
 * toast from those preferences and Theme values. Settings updates and an OK picker result both
 * redraw the list.
 */
package com.tools.settings;

import com.tools.tabs.FavoriteDialogs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.UserConfig;
import org.telegram.messenger.UserObject;
import org.telegram.messenger.R;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;

public class NotificationSettingsFragment extends BaseFragment implements NotificationCenter.NotificationCenterDelegate {

    /**
     * Set only in createView; the notification and activity-result handlers redraw it with
     * invalidateViews, so they rely on the view having been created.
     */
    ListView listView;

    /**
     * List positions of rows. Only the seventeen assigned in onFragmentCreate receive a value
     * there; the rest declared without an initializer keep Java's default of 0.
     */
    int spacerRowA;
    int allDialogsGroupHeaderRow;
    int answeringRow;
    int editTextRow;
    int spacerRowE;
    int spacerRowF;
    int spacerRowG;
    int spacerRowH;
    int spacerRowI;
    /**
     * Starts at -1, a value no list position can take.
     */
    int rowCount = -1;
    int spareRowK;
	int shadowRow1;
	int shadowRow3;
	int shadowRow4;
	int shadowRow2;
	int spareRowP;
	int spareRowQ;
	int spareRowR;
    int spacerRowS;
	int spareRowT;
	int spareRowU;
	int spareRowV;
	int spareRowW;
	int spareRowX;
	int spareRowY;
	int spareRowZ;
	int spareRowAa;
	int spareRowAb;
	int spareRowAc;
	int spareRowAd;
	int spareRowAe;
	int spareRowAf;
	int spareRowAg;
	int swipeRow;
    int voiceDoneRow;
	int typingToastRow;
	int onlineToastRow;
	int offlineToastRow;
	int recordingRoundRow;
	int recordingAudioRow;
	int sendFileToastRow;
	int hidenTypeRow;
	int channelCountTypeRow;
    int hiddenMenuRow;
    int toastPaddingRow;
	int toastTextSizeRow;
    int hiddenNumberRow;
    int setPasswordRow;
    int managePasswordRow;
    int hiddenKeyRow;
    int hiddenHelpRow;
    int deleteHelpRow;
    int editHelpRow;
    int allDialogsHeaderRow;
	int fontsRow;
    int messageNotificationsHeaderRow;
    /** Headers and notes of the tab and hidden-chat rows, which this screen does not show. */
    int privacyHeaderRow = -1, voiceChangerHeaderRow = -1, notificationSettingsHeaderRow = -1, otherSettingsHeaderRow = -1, helpHiddenRow = -1, gifAsVideoDetailRow = -1;
    private boolean hasLoaded = false;
    /**
     * Captured once when the fragment is built, so the observer is removed from the same account's
     * NotificationCenter it was added to, even if the selected account changes meanwhile.
     */
    protected int currentAccount = UserConfig.selectedAccount;
	/**
	 * Next free row position, starting at 0; each assignment in onFragmentCreate takes its value
	 * and advances it, so after one call it is 17.
	 */
	int rowCounter;

    /**
     * Shows a sample toast using the stored position and size settings.
     */
    final void showNotificationToast() {
        // Uses the same path as real status toasts, so the sample reflects the current position,
        // bottom flag, padding and text size.
        showStatusToast("اعلان تست");
    }

    /**
     * Shows another user's status as a toast, when the status toasts are on, this kind of status
     * is on and, with "only favourites", the user is a favourite.
     */
    public static void showStatusNotification(TLRPC.User user, TLObject update) {
        // Status toasts read all their settings from the "SitoTg_sh" preferences.
        SharedPreferences prefs = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Context.MODE_PRIVATE);
        // && binds tighter than ||, so this returns when toasts are off (the default) or when
        // "onlyFav" is on and the user is not a favourite; with onlyFav off, isFavorite is never
        // called.
        if (!prefs.getBoolean("ActiveNotification", false) || prefs.getBoolean("onlyFav", false) && !FavoriteDialogs.getInstance().isFavorite(user.id)) {
            return;
        }
        // Index into the three parallel arrays below: 0 typing, 1 online, 2 offline, 3 round video
        // recording, 4 audio recording, 5 file upload.
        int kind;
        if (update instanceof TLRPC.TL_updateUserStatus) {
            kind = ((TLRPC.TL_updateUserStatus) update).online ? 1 : 2;
        } else {
            // Anything that is not a status update is cast to a typing update, so callers must
            // pass one of these two types; any other throws ClassCastException.
            TLRPC.SendMessageAction action = ((TLRPC.TL_updateUserTyping) update).action;
            // Unlisted actions, plain typing among them, give 0. Example: an upload-document
            // action gives 5, so the "senFileToast" flag is checked and StatusSendingFile is
            // formatted with the user's name.
            kind = action instanceof TLRPC.TL_sendMessageRecordRoundAction ? 3 : action instanceof TLRPC.TL_sendMessageRecordAudioAction ? 4 : action instanceof TLRPC.TL_sendMessageUploadDocumentAction ? 5 : 0;
        }
        String[] keys = {"showTypingToast", "showOnlineToastNotificationRow", "showOfillineToastNotificationRow", "showRecordingRoundRow", "RecordingAudio", "senFileToast"};
        String[] texts = {"StatusTyping", "StatusOnline", "StatusOffline", "StatusRecordingRound", "StatusRecordingAudio", "StatusSendingFile"};
        int[] textIds = {R.string.StatusTyping, R.string.StatusOnline, R.string.StatusOffline, R.string.StatusRecordingRound, R.string.StatusRecordingAudio, R.string.StatusSendingFile};
        // Each per-kind flag defaults to true, so a kind that was never switched off is shown.
        if (prefs.getBoolean(keys[kind], true)) {
            showStatusToast(LocaleController.formatString(texts[kind], textIds[kind], UserObject.getUserName(user)));
        }
    }

    /**
     * A toast at the stored position, bottom flag, padding and text size. The flags read here
     * other than the position keys are not used.
     */
    static void showStatusToast(String text) {
        SharedPreferences mPrefs = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Context.MODE_PRIVATE);

        boolean plusInAppSnackbar = mPrefs.getBoolean("ActiveNotification", false);
        boolean showOfillineToastNotificationRow = mPrefs.getBoolean("showOfillineToastNotificationRow", true);
        boolean showOnlineToastNotificationRow = mPrefs.getBoolean("showOnlineToastNotificationRow", true);
        boolean showTypingToast = mPrefs.getBoolean("showTypingToast", true);
        boolean showRecordingRoundRow = mPrefs.getBoolean("showRecordingRoundRow", true);
        boolean showRecordingAudioToast = mPrefs.getBoolean("RecordingAudio", true);
        boolean plusToastNotificationBottom = mPrefs.getBoolean("NotifInBottom", false);
        // Position 0 is left, 1 (the default) centre, and any other value right.
        int plusToastNotificationPositionSetting = mPrefs.getInt("oastNotificationPosition", 1);

        Toast toast = Toast.makeText(ApplicationLoader.applicationContext, text, Toast.LENGTH_LONG);
        // Horizontal and vertical gravity are OR-ed. Example: position 0 with "NotifInBottom" on
        // gives LEFT|BOTTOM; position 2 with it off gives RIGHT|TOP.
        int gravity =  (plusToastNotificationPositionSetting == 0 ? Gravity.LEFT : (plusToastNotificationPositionSetting == 1 ? Gravity.CENTER : Gravity.RIGHT)) | (plusToastNotificationBottom ? Gravity.BOTTOM : Gravity.TOP);
        // The y offset is Theme.plusToastNotificationPadding converted from dp to pixels, counted
        // from the chosen top or bottom edge.
        toast.setGravity(gravity, 0, AndroidUtilities.dp(Theme.plusToastNotificationPadding));

        // Since Android 11 a text toast has no view of its own, so it gets one: the text in a
        // layout, which the lines below style.
        ViewGroup toastView = (ViewGroup) toast.getView();
        if (toastView == null) {
            toastView = new FrameLayout(ApplicationLoader.applicationContext);
            TextView textView = new TextView(ApplicationLoader.applicationContext);
            textView.setText(text);
            textView.setTextColor(Color.WHITE);
            // Added as the first child so the child-0 check below styles this text too.
            toastView.addView(textView);
            toast.setView(toastView);
        }
        toastView.setBackgroundColor(Color.TRANSPARENT); // remove background
        toastView.setPadding(AndroidUtilities.dp(1), 0, AndroidUtilities.dp(1), 0);
        // If the first child is not a TextView, only the container is restyled and the message
        // keeps its own size and background.
        if (toastView.getChildAt(0) instanceof TextView) {
            TextView toastMessageView = (TextView) (toastView.getChildAt(0));
            toastMessageView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Theme.plusToastNotificationSize); // set text size
            toastMessageView.setBackgroundColor(Color.TRANSPARENT); // remove background
            toastMessageView.setPadding(AndroidUtilities.dp(1), 0, AndroidUtilities.dp(1), 0);
        }


        // Set after the transparent colour above, so this drawable is the background that shows: 4
        // dp rounded corners filled with black at alpha 0x88 in ARGB.
        GradientDrawable toastBackgroundColor = new GradientDrawable();
        toastBackgroundColor.setCornerRadius(AndroidUtilities.dp(4)); // set shape corner radius
        toastBackgroundColor.setColor(0x88000000); // set color
        toastView.setBackgroundDrawable(toastBackgroundColor); // set shape

        //send the toast with configured parameters
        toast.show();
    }

    @Override
    public View createView(Context context) {
        // The back arrow pairs with BackMenuItemListener set below, which closes the fragment on
        // item id -1.
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setAllowOverlayTitle(true);
        actionBar.setTitle(LocaleController.getString("NotficationSetting", R.string.NotficationSetting));
        actionBar.setActionBarMenuOnItemClick(new BackMenuItemListener(this));

        // fragmentView is the BaseFragment field that createView returns.
        fragmentView = new FrameLayout(context);
        FrameLayout frameLayout = (FrameLayout) fragmentView;

        listView = new ListView(context);
        listView.setDivider(null);
        listView.setDividerHeight(0);
        listView.setVerticalScrollBarEnabled(false);
        frameLayout.addView(listView);
        // addView has already given the list FrameLayout.LayoutParams, which is why this cast
        // holds; the size change must come after addView.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) listView.getLayoutParams();
        layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
        listView.setLayoutParams(layoutParams);

		// Adapter and click listener receive this fragment itself rather than copies of the row
		// positions.
		SettingsAdapter adapter = new SettingsAdapter(this, context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new SettingsClickListener2(this));
        
        return fragmentView;
    }

    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        // Only this id is registered in onFragmentCreate; invalidateViews rebinds the visible rows
        // so they show the updated settings.
        if (id == NotificationCenter.notificationsSettingsUpdated) {
            listView.invalidateViews();
        }
    }

    @Override
    public void onActivityResultFragment(int requestCode, int resultCode, Intent data) {
        // Cancelled pickers are ignored; on OK the result intent is read directly.
        if (resultCode == Activity.RESULT_OK) {
            // A null URI is the picker's silent choice and leaves name null.
            Uri ringtone = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
            String name = null;
            if (ringtone != null) {
                Ringtone rng = RingtoneManager.getRingtone(getParentActivity(), ringtone);
                if (rng != null) {
                    // The system default notification sound gets the localized default label
                    // instead of the ringtone's own title.
                    if (ringtone.equals(Settings.System.DEFAULT_NOTIFICATION_URI)) {
                        name = LocaleController.getString("SoundDefault", R.string.SoundDefault);
                    } else {
                        name = rng.getTitle(getParentActivity());
                    }
                    // Stopped right after its title is read; the Ringtone object is only used to
                    // get the name.
                    rng.stop();
                }
            }
            SharedPreferences preferences =  ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.commit();

            // Redraws the visible rows after the picker result.
            listView.invalidateViews();
        }
    }

	/**
	 * Positions are handed out in the order of these lines, so moving a line changes the
	 * positions. Example: swipeRow gets 0, shadowRow1 2, typingToastRow 3 and shadowRow4 16.
	 * rowCounter is not reset, so a second call would continue from 17.
	 */
	@Override
    public boolean onFragmentCreate() {
        swipeRow = rowCounter++;
		voiceDoneRow = rowCounter++;
		shadowRow1 = rowCounter++;
		typingToastRow = rowCounter++;
		onlineToastRow = rowCounter++;
		offlineToastRow = rowCounter++;
		recordingRoundRow = rowCounter++;
		recordingAudioRow = rowCounter++;
		sendFileToastRow = rowCounter++;
		shadowRow2 = rowCounter++;
		hidenTypeRow = rowCounter++;
		shadowRow3 = rowCounter++;
		channelCountTypeRow = rowCounter++;
		hiddenMenuRow = rowCounter++;
		toastPaddingRow = rowCounter++;
		toastTextSizeRow = rowCounter++;
		shadowRow4 = rowCounter++;
		
        // Registered with the same account and id that onFragmentDestroy removes.
        NotificationCenter.getInstance(currentAccount).addObserver(this, NotificationCenter.notificationsSettingsUpdated);

        return super.onFragmentCreate();
    }

    @Override
    public void onFragmentDestroy() {
        super.onFragmentDestroy();
        // Pairs with the registration in onFragmentCreate, so no further settings update reaches
        // this fragment once it is destroyed.
        NotificationCenter.getInstance(currentAccount).removeObserver(this, NotificationCenter.notificationsSettingsUpdated);
    }
}
