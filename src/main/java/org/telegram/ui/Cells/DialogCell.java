/*
 * A 72dp chat-list row that shows one dialog, looked up by id in the account's MessagesController.
 * setDialog stores the id and calls update, which reads the dialog, its user or chat, and its last
 * message again and fills the four text views and the avatar. Nothing else is cached in the row,
 * so calling update again after the controller changes brings the row up to date. Times are shaped
 * by formatDate, which depends on the day and on a stored setting.
 */
package org.telegram.ui.Cells;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

import com.tools.utils.PersianCalendar;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.ImageReceiver;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.UserConfig;
import org.telegram.messenger.UserObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.AvatarDrawable;
import org.telegram.ui.Components.BackupImageView;
import org.telegram.ui.Components.LayoutHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * One row of the chat list: avatar, name, time and text of the last message, unread count.
 */
public class DialogCell extends RowCell {

    private final BackupImageView avatarImage;
    private final AvatarDrawable avatarDrawable = new AvatarDrawable();
    private final TextView nameTextView;
    private final TextView timeTextView;
    private final TextView messageTextView;
    private final TextView counterTextView;
    /**
     * Taken when the row is created; the row always reads from this account.
     */
    private final int currentAccount = UserConfig.selectedAccount;
    /**
     * A positive lower 32 bits means a user; zero or negative means a chat. See update.
     */
    private long currentDialogId;

    public DialogCell(Context context) {
        super(context, 72, 0);
        setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
        avatarImage = new BackupImageView(context);
        avatarImage.setRoundRadius(AndroidUtilities.dp(26));
        addView(avatarImage, LayoutHelper.createFrame(52, 52, Gravity.LEFT | Gravity.CENTER_VERTICAL, 10, 0, 0, 0));
        nameTextView = createText(context, 17, Theme.key_chats_name);
        nameTextView.getPaint().setFakeBoldText(true);
        addView(nameTextView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT, 72, 10, 64, 0));
        timeTextView = createText(context, 13, Theme.key_chats_date);
        addView(timeTextView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT, 0, 12, 14, 0));
        messageTextView = createText(context, 15, Theme.key_chats_message);
        addView(messageTextView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT, 72, 0, 48, 10));
        counterTextView = createText(context, 13, Theme.key_chats_unreadCounterText);
        counterTextView.setGravity(Gravity.CENTER);
        counterTextView.setMinWidth(AndroidUtilities.dp(22));
        counterTextView.setPadding(AndroidUtilities.dp(6), 0, AndroidUtilities.dp(6), 0);
        // The corner radius of 11dp is half the 22dp badge height, so the ends are fully rounded.
        counterTextView.setBackground(createCounterBackground());
        addView(counterTextView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, 22, Gravity.BOTTOM | Gravity.RIGHT, 0, 0, 14, 10));
    }

    private static GradientDrawable createCounterBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(AndroidUtilities.dp(11));
        drawable.setColor(Theme.getColor(Theme.key_chats_unreadCounter));
        return drawable;
    }

    public void setDialog(TLRPC.TL_dialog dialog) {
        currentDialogId = dialog.id;
        // update does not read mask, so 0 simply reloads the whole row.
        update(0);
    }

    /**
     * A row selected in a picker shows on a grey background.
     */
    public void setChecked(boolean checked) {
        setBackgroundColor(Theme.getColor(checked ? Theme.key_windowBackgroundGray : Theme.key_windowBackgroundWhite));
    }

    public long getDialogId() {
        return currentDialogId;
    }

    /**
     * The id of the last message shown in the row, or 0 when there is none.
     */
    public int getMessageId() {
        // Looked up fresh on each call, so it reflects the controller's current last message.
        MessageObject message = MessagesController.getInstance(currentAccount).dialogMessage.get(currentDialogId);
        return message != null ? message.getId() : 0;
    }

    public ImageReceiver getAvatarImage() {
        return avatarImage.getImageReceiver();
    }

    public boolean isPointInsideAvatar(float x, float y) {
        // Compares against the avatar's bounds in this cell's coordinates, edges included.
        return x >= avatarImage.getLeft() && x <= avatarImage.getRight() && y >= avatarImage.getTop() && y <= avatarImage.getBottom();
    }

    /**
     * Reads the dialog, its peer and its last message again and shows them.
     */
    public void update(int mask) {
        MessagesController controller = MessagesController.getInstance(currentAccount);
        TLRPC.TL_dialog dialog = controller.dialogs_dict.get(currentDialogId);
        // For example, -100 is read as chat 100. A user or chat that is not loaded leaves the name
        // empty, and the avatar gets a null info.
        int lowerId = (int) currentDialogId;
        if (lowerId > 0) {
            TLRPC.User user = controller.getUser(lowerId);
            nameTextView.setText(user != null ? UserObject.getUserName(user) : "");
            avatarDrawable.setInfo(user);
        } else {
            TLRPC.Chat chat = controller.getChat(-lowerId);
            nameTextView.setText(chat != null ? chat.title : "");
            avatarDrawable.setInfo(chat);
        }
        // No image location is given, so the avatar always shows the drawable's initials
        // placeholder.
        avatarImage.setImage(null, "50_50", avatarDrawable);
        MessageObject message = controller.dialogMessage.get(currentDialogId);
        messageTextView.setText(message != null ? message.messageText : "");
        // A date of 0, or no dialog in the map, leaves the time empty.
        timeTextView.setText(dialog != null && dialog.last_message_date != 0 ? formatDate(dialog.last_message_date) : "");
        int unread = dialog != null ? dialog.unread_count : 0;
        // A dialog marked unread with a count of 0 still shows the badge, with no number in it.
        if (unread > 0 || dialog != null && dialog.unread_mark) {
            counterTextView.setText(unread > 0 ? String.valueOf(unread) : "");
            counterTextView.setVisibility(VISIBLE);
        } else {
            counterTextView.setVisibility(GONE);
        }
    }

    /**
     * Today's messages show the time, older ones the date: the Solar Hijri day and month while the
     * "ShamsiRow" setting is on.
     */
    private static String formatDate(int date) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        // The date is in seconds. Multiplying by 1000L keeps the product in long, since a value
        // such as 1,600,000,000 times 1000 overflows int.
        then.setTimeInMillis(date * 1000L);
        // Same day means same year and same day of the year, both in the device's time zone.
        boolean today = now.get(Calendar.YEAR) == then.get(Calendar.YEAR) && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
        // The setting defaults to true, so older dates are shown on the Solar Hijri calendar
        // unless the setting was turned off.
        if (!today && ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", 0).getBoolean("ShamsiRow", true)) {
            return new PersianCalendar(then).getDayAndMonth().trim();
        }
        // Today's messages show 24-hour time. Older ones, with the setting off, show the day
        // number and the short English month name, because of Locale.US.
        return new SimpleDateFormat(today ? "HH:mm" : "d MMM", Locale.US).format(new Date(date * 1000L));
    }
}
