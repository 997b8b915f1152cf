/*
 * Minimal chat screen. onFragmentCreate turns the arguments into dialogId, registers for
 * messagesDidLoad and myPaint, and asks MessagesController for 50 messages tagged with this
 * screen's classGuid. When the matching messagesDidLoad arrives, the list is replaced and
 * reversed, and the adapter draws each message as one TextView bubble through bindMessage. The
 * action bar has back and an attach button that opens the sticker maker. A long press on a message
 * offers a details screen, and a tap on a document message records and starts its download. The
 * observers added at creation are removed in onFragmentDestroy.
 */
package org.telegram.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tools.downloads.DownloadStore;
import com.tools.downloads.model.DownloadItem;
import com.tools.MessageDetailsFragment;
import com.tools.stickerMaker.SelectedImgActivity;
import com.tools.stickerMaker.Start_Up;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLoader;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.R;
import org.telegram.messenger.UserObject;
import org.telegram.messenger.support.widget.LinearLayoutManager;
import org.telegram.messenger.support.widget.RecyclerView;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.helper.BlockedUtil;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.RecyclerListView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A chat, opened with "user_id" or "chat_id": its title and its messages, oldest at the top.
 */
public class ChatActivity extends BaseFragment implements NotificationCenter.NotificationCenterDelegate {

    /**
     * Shared by all instances; each new instance pre-increments it, so the first screen gets 1,
     * the next 2, and so on.
     */
    private static int lastClassGuid;
    private static final int attach_sticker = 1;

    /**
     * Passed with each loadMessages call and compared with args[2] of messagesDidLoad, so only
     * loads asked for by this screen are applied.
     */
    private final int classGuid = ++lastClassGuid;
    private final ArrayList<MessageObject> messages = new ArrayList<>();
    /**
     * Positive for a user chat and the negated chat id otherwise; it is never 0 once
     * onFragmentCreate goes on.
     */
    private long dialogId;
    private RecyclerListView chatListView;
    private RecyclerListView.SelectionAdapter chatAdapter;

    public ChatActivity(Bundle args) {
        super(args);
    }

    @Override
    public boolean onFragmentCreate() {
        int userId = arguments.getInt("user_id");
        int chatId = arguments.getInt("chat_id");
        // user_id wins when both are given. A missing key reads as 0, so user_id 5 gives 5, while
        // chat_id 7 alone gives -7.
        dialogId = userId != 0 ? userId : -chatId;
        if (dialogId == 0) {
            // Returning before the observers are added leaves nothing to register, load or remove
            // for a screen with neither id.
            return false;
        }
        NotificationCenter.getInstance(currentAccount).addObserver(this, NotificationCenter.messagesDidLoad);
        NotificationCenter.getInstance(currentAccount).addObserver(this, NotificationCenter.myPaint);
        // The result is taken in didReceivedNotification, which checks args[2] against classGuid.
        MessagesController.getInstance(currentAccount).loadMessages(dialogId, 50, 0, classGuid);
        BlockedUtil.startBlockProcess(arguments, this, MessagesController.getInstance(currentAccount).getChat(chatId));
        return super.onFragmentCreate();
    }

    @Override
    public void onFragmentDestroy() {
        super.onFragmentDestroy();
        // These must match the two notifications added in onFragmentCreate, or the center would
        // keep calling a destroyed screen.
        NotificationCenter.getInstance(currentAccount).removeObserver(this, NotificationCenter.messagesDidLoad);
        NotificationCenter.getInstance(currentAccount).removeObserver(this, NotificationCenter.myPaint);
    }

    @Override
    public View createView(Context context) {
        MessagesController controller = MessagesController.getInstance(currentAccount);
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        // The sign of dialogId picks the source: a user's name for positive ids, and otherwise the
        // chat's title with the sign removed. An unknown id gives an empty title.
        if (dialogId > 0) {
            TLRPC.User user = controller.getUser((int) dialogId);
            actionBar.setTitle(user != null ? UserObject.getUserName(user) : "");
        } else {
            TLRPC.Chat chat = controller.getChat((int) -dialogId);
            actionBar.setTitle(chat != null ? chat.title : "");
        }
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                if (id == -1) {
                    finishFragment();
                } else if (id == attach_sticker) {
                    openStickerMaker();
                }
            }
        });
        // The item id is attach_sticker, which onItemClick routes to openStickerMaker.
        actionBar.createMenu().addItem(attach_sticker, R.drawable.ic_ab_attach);

        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundGray));
        fragmentView = frameLayout;
        chatListView = new RecyclerListView(context);
        chatListView.setLayoutManager(new LinearLayoutManager(context));
        chatListView.setPadding(0, AndroidUtilities.dp(4), 0, AndroidUtilities.dp(4));
        // There is one view type: every row is a FrameLayout whose only child is the message
        // TextView, and onBindViewHolder depends on that shape.
        chatAdapter = new RecyclerListView.SelectionAdapter() {
            @Override
            public boolean isEnabled(RecyclerView.ViewHolder holder) {
                return true;
            }

            @Override
            public int getItemCount() {
                return messages.size();
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView textView = new TextView(context);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                textView.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteBlackText));
                textView.setPadding(AndroidUtilities.dp(10), AndroidUtilities.dp(6), AndroidUtilities.dp(10), AndroidUtilities.dp(6));
                FrameLayout row = new FrameLayout(context);
                // The 48dp far margin keeps bubbles from spanning the whole width; bindMessage
                // mirrors the side margins for outgoing messages.
                row.addView(textView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.LEFT, 8, 3, 48, 3));
                return new RecyclerListView.Holder(row);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Child 0 is the TextView built in onCreateViewHolder; position indexes messages
                // in the same oldest-first order.
                bindMessage((TextView) ((FrameLayout) holder.itemView).getChildAt(0), messages.get(position));
            }
        };
        chatListView.setAdapter(chatAdapter);
        // a message's long-press menu: "Details" lists its fields
        chatListView.setOnItemLongClickListener((view, position) -> {
            // The position is looked up in the same list the adapter shows, so it matches the
            // pressed row.
            MessageObject message = messages.get(position);
            AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity());
            builder.setItems(new CharSequence[]{LocaleController.getString("MessageDetails", R.string.MessageDetails)}, (dialog, which) -> {
                // The details screen gets this chat's arguments and the pressed message.
                MessageDetailsFragment details = new MessageDetailsFragment(arguments);
                details.setMessage(message);
                presentFragment(details);
            });
            showDialog(builder.create());
            return true;
        });
        frameLayout.addView(chatListView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        TextView emptyView = new TextView(context);
        emptyView.setText(LocaleController.getString("NoMessages", R.string.NoMessages));
        emptyView.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteGrayText3));
        emptyView.setGravity(Gravity.CENTER);
        frameLayout.addView(emptyView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        // messages stays empty until the first matching messagesDidLoad, so this view is what
        // shows at first.
        chatListView.setEmptyView(emptyView);
        // Since the list is stored oldest first, the last index is the newest message;
        // didReceivedNotification scrolls there again after each load.
        chatListView.smoothScrollToPosition(messages.size() - 1);
        return fragmentView;
    }

    /**
     * Outgoing messages sit on the right; in groups an incoming message starts with its sender.
     */
    private void bindMessage(TextView textView, MessageObject message) {
        // A message with a document shows its file line, after any caption, in place of the plain
        // text.
        CharSequence text = message.getDocument() != null ? getDocumentText(message) : message.messageText;
        // A negative dialogId means a chat, not a user. Only incoming messages from a sender found
        // in MessagesController get the prefix; for example, "hi" from a user named Sam becomes
        // "Sam: hi".
        if (dialogId < 0 && !message.isOut()) {
            TLRPC.User from = MessagesController.getInstance(currentAccount).getUser(message.getFromId());
            if (from != null) {
                text = UserObject.getUserName(from) + ": " + text;
            }
        }
        textView.setText(text);
        // Rows are recycled, so the listener must be cleared for plain messages, or a view last
        // bound to a document would still start that download on tap.
        textView.setOnClickListener(message.getDocument() != null ? v -> downloadDocument(message) : null);
        // Outgoing bubbles use a fixed colour that is not from the theme; incoming ones use the
        // theme's white background.
        textView.setBackgroundColor(message.isOut() ? 0xffe2f7cb : Theme.getColor(Theme.key_windowBackgroundWhite));
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) textView.getLayoutParams();
        // Gravity and margins are rewritten on every bind, also because of recycling. Outgoing
        // bubbles get right gravity with 48dp left and 8dp right margins, and incoming ones the
        // mirror image.
        params.gravity = message.isOut() ? Gravity.RIGHT : Gravity.LEFT;
        params.leftMargin = AndroidUtilities.dp(message.isOut() ? 48 : 8);
        params.rightMargin = AndroidUtilities.dp(message.isOut() ? 8 : 48);
        // Setting the params again makes the changed gravity and margins take effect in the next
        // layout.
        textView.setLayoutParams(params);
    }

    // Documents: the message shows the file's name and size, and a tap on it records the file in
    // the downloads list and starts loading it.

    private CharSequence getDocumentText(MessageObject message) {
        // The file line is the document's name followed by its formatted size in parentheses.
        String document = message.getDocumentName() + " (" + AndroidUtilities.formatFileSize(message.getDocument().size) + ")";
        // A non-empty caption comes first, with the file line on the line below it; an empty
        // caption leaves only the file line.
        return message.messageText.length() > 0 ? message.messageText + "\n" + document : document;
    }

    private void downloadDocument(MessageObject message) {
        // Each tap adds another entry to the downloads list; nothing here checks whether the file
        // is already in it.
        new DownloadStore().add(new DownloadItem(message.getDocument(), message.getDocumentName()));
        FileLoader.getInstance(currentAccount).loadFile(message.getDocument(), true, 0);
    }

    // Attach: the sticker maker makes a sticker for this chat; once it is sent (myPaint) the chat
    // loads its messages again.

    private void openStickerMaker() {
        // The chat id is put in a static field before the activity starts, so the sticker maker, a
        // separate activity, gets it from there.
        SelectedImgActivity.lastTime = dialogId;
        getParentActivity().startActivity(new Intent(getParentActivity(), Start_Up.class));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        // The reload uses the same classGuid, so its result is taken by the messagesDidLoad branch
        // below.
        if (id == NotificationCenter.myPaint) {
            MessagesController.getInstance(currentAccount).loadMessages(dialogId, 50, 0, classGuid);
        }
        // args[2] must equal this screen's guid and args[1] holds the messages; loads for other
        // screens are ignored.
        if (id == NotificationCenter.messagesDidLoad && (Integer) args[2] == classGuid) {
            // Each load replaces everything shown rather than merging with it.
            messages.clear();
            messages.addAll((ArrayList<MessageObject>) args[1]);
            // Reversed so the oldest message is first and the newest last, which the scroll to the
            // final index relies on; this expects the loaded list to come newest first.
            Collections.reverse(messages);
            // chatAdapter is null until createView runs. A load that arrives earlier only fills
            // messages, and the adapter created later shows them.
            if (chatAdapter != null) {
                chatAdapter.notifyDataSetChanged();
                chatListView.smoothScrollToPosition(messages.size() - 1);
            }
        }
    }
}
