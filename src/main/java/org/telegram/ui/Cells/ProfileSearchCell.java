/*
 * Search-result row built on RowCell at 64dp with no divider inset: a round 48dp avatar on the
 * left, a name near the top and a grey status line near the bottom. setData stores the object and
 * calls update, which reads it by type. A TLRPC.User or TLRPC.Chat fills the name, the avatar
 * drawable and an "@name" status. Any other object, null included, leaves the name and avatar
 * drawable as they were and clears the status. setStatus can overwrite the status line, but the
 * next update replaces it again.
 */
package org.telegram.ui.Cells;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.UserObject;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.AvatarDrawable;
import org.telegram.ui.Components.BackupImageView;
import org.telegram.ui.Components.LayoutHelper;

/**
 * A search result: a user's or a chat's avatar, name and user name.
 */
public class ProfileSearchCell extends RowCell {

    private final BackupImageView avatarImage;
    private final AvatarDrawable avatarDrawable = new AvatarDrawable();
    private final TextView nameTextView;
    private final TextView statusTextView;
    private TLObject currentObject;

    public ProfileSearchCell(Context context) {
        super(context, 64, 0);
        setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
        avatarImage = new BackupImageView(context);
        // A 24dp radius on a 48dp image makes the avatar a circle.
        avatarImage.setRoundRadius(AndroidUtilities.dp(24));
        addView(avatarImage, LayoutHelper.createFrame(48, 48, Gravity.LEFT | Gravity.CENTER_VERTICAL, 12, 0, 0, 0));
        nameTextView = createText(context, 17, Theme.key_chats_name);
        addView(nameTextView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT, 72, 10, 16, 0));
        statusTextView = createText(context, 14, Theme.key_windowBackgroundWhiteGrayText3);
        addView(statusTextView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT, 72, 0, 16, 10));
    }

    public void setData(TLObject object) {
        currentObject = object;
        // update never reads its mask, so any value redraws everything from currentObject.
        update(0);
    }

    public void update(int mask) {
        String username = null;
        if (currentObject instanceof TLRPC.User) {
            TLRPC.User user = (TLRPC.User) currentObject;
            nameTextView.setText(UserObject.getUserName(user));
            avatarDrawable.setInfo(user);
            username = user.username;
        } else if (currentObject instanceof TLRPC.Chat) {
            TLRPC.Chat chat = (TLRPC.Chat) currentObject;
            nameTextView.setText(chat.title);
            avatarDrawable.setInfo(chat);
            username = chat.username;
        }
        // A null or empty user name gives an empty line rather than a lone "@"; for example the
        // user name "name" shows as "@name".
        statusTextView.setText(TextUtils.isEmpty(username) ? "" : "@" + username);
        // No remote image location is passed, so the view shows the avatarDrawable that setInfo
        // just filled.
        avatarImage.setImage(null, "50_50", avatarDrawable);
    }

    /**
     * Shows the text in place of the user name, as the contacts list shows a contact's state.
     */
    public void setStatus(CharSequence status) {
        statusTextView.setText(status);
    }
}
