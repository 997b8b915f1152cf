/*
 * Shows a list of details about one message, which the caller must hand in through setMessage
 * before onFragmentCreate runs. onFragmentCreate reads chat_id, user_id and enc_id from the
 * arguments, looks up the chat, sender and inline bot in MessagesController, and gives each row
 * shown its index. createView then builds a RecyclerListView backed by InfoAdapter, with item
 * click and long-click listeners that are each given this fragment. copyText is the helper that
 * puts a value on the clipboard and confirms it with a toast.
 */
package com.tools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import java.util.ArrayList;

import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.ChatObject;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.R;
import org.telegram.messenger.support.widget.LinearLayoutManager;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.ThemeDescription;
import org.telegram.ui.Components.EmptyTextProgressView;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.RecyclerListView;

public class MessageDetailsFragment extends BaseFragment implements NotificationCenter.NotificationCenterDelegate {
    /**
     * Number of rows in the list; each row field below holds an index from 0 to rowCount-1, or -1
     * when that row is left out.
     */
    int rowCount;
    int documentRow;
    int idRow;
    /**
     * Looked up only when the message has a via_bot_id; stays null if the controller has no such
     * user.
     */
    TLRPC.User viaBotUser;
    int viaBotRow;
    int editDateRow;
    int dateRow;
    int fromRow;
    int forwardedRow;
    int chatRow;
    int captionRow;
    /**
     * Sender found by from_id; when it is null, isBot stays false and no bot row is added.
     */
    TLRPC.User fromUser;
    int headerRow;
    ArrayList<String> textValues;
    private long dialogId;
    private int userId;
    private int chatId;


    TLRPC.Chat chat;
    private TLRPC.EncryptedChat encryptedChat;
    private RecyclerListView listView;
    private TLRPC.User user;
    private EmptyTextProgressView emptyView;

    int documentNameRow;
    int replyRow;
    int messageRow;
    MessageObject message;
    int botRow;
    InfoAdapter adapter;
    boolean isBot;
    boolean isChannel;
    boolean isMegagroup;
    boolean messageExpanded = false;

    /**
     * Stays 0 when the bot name comes only from via_bot_name, so it is set only for a resolved bot
     * user with a username.
     */
    long viaBotId = 0;
    String viaBotName = null;


    public MessageDetailsFragment(Bundle args) {
        super(args);
    }


    /**
     * Must be called before onFragmentCreate, which dereferences message with no null check.
     */
    public void setMessage(MessageObject message) {
        this.message = message;
    }




    /**
     * The localized Yes and No values are never copied, so rows showing them do nothing. A null t
     * throws before the try block, and any clipboard or toast failure is swallowed without a
     * toast.
     */
    @SuppressLint("WrongConstant")
    void copyText(String t) {
        if (t.equals(LocaleController.getString("No", R.string.No)) || t.equals(LocaleController.getString("Yes", R.string.Yes))) {
            return;
        }
        try {
            // Below API 11 only the older text clipboard exists; later levels set a plain-text
            // ClipData.
            if (Build.VERSION.SDK_INT < 11) {
                android.text.ClipboardManager clipboard = (android.text.ClipboardManager) ApplicationLoader.applicationContext.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(t);
            } else {
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) ApplicationLoader.applicationContext.getSystemService(Context.CLIPBOARD_SERVICE);
                android.content.ClipData clip = android.content.ClipData.newPlainText("label", t);
                clipboard.setPrimaryClip(clip);
            }
            Toast.makeText(getParentActivity(), LocaleController.formatString("Copied", R.string.Copied, t), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            return;
        }
    }




    /**
     * Builds a FrameLayout that holds the empty view and, added after it and so drawn on top, the
     * list; both use the same full-frame layout.
     */
    @SuppressLint("WrongConstant")
    @Override
    public View createView(Context context) {

        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setAllowOverlayTitle(true);
        actionBar.setTitle(LocaleController.getString("MessageDetails", R.string.MessageDetails));

        // The menu listener closes this fragment when it gets item id -1.
        actionBar.setActionBarMenuOnItemClick(new MessageDetailsMenuClickListener(this));

        // Created here and kept in a field so onResume can refresh it; it is null until this
        // method has run.
        adapter = new InfoAdapter(this, context);

        fragmentView = new FrameLayout(context);
        FrameLayout frameLayout = (FrameLayout) fragmentView;

        emptyView = new EmptyTextProgressView(context);
        emptyView.setText(LocaleController.getString("NoResult", R.string.NoResult));
        emptyView.showTextView();
        emptyView.setShowAtCenter(true);
        frameLayout.addView(emptyView, LayoutHelper.createFrame(-1, -1.0F));


        listView = new RecyclerListView(context);
        listView.setEmptyView(emptyView);
        listView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        listView.setVerticalScrollBarEnabled(false);
        listView.setAdapter(adapter);

        frameLayout.addView(listView, LayoutHelper.createFrame(-1, -1.0F));

        listView.setOnItemClickListener(new InfoClickListener(this));

        listView.setOnItemLongClickListener(new ProfileOpenListener(this));

        return fragmentView;
    }

    @Override
    public ThemeDescription[] getThemeDescriptions() {
        return new ThemeDescription[0];
    }


    /**
     * Must run after setMessage. It fixes every row index once, so the rows do not change later
     * for this message, and it always returns true.
     */
    @Override
    public boolean onFragmentCreate() {
        super.onFragmentCreate();


        userId = arguments.getInt("user_id", 0);
        chatId = arguments.getInt("chat_id", 0);
        int encId = arguments.getInt("enc_id", 0);
        // Only the first nonzero id is used: chat_id wins over user_id, which wins over enc_id.
        if (chatId != 0) {
            chat = MessagesController.getInstance(currentAccount).getChat(chatId);
            // A negative chat_id leaves dialogId unchanged.
            if (chatId > 0) {
                dialogId = -chatId;
            }
            isChannel = ChatObject.isChannel(chat);
            // A chat not in the controller's cache is no megagroup and gets no chat row.
            isMegagroup = chat != null && chat.megagroup;
        } else if (userId != 0) {
            user = MessagesController.getInstance(currentAccount).getUser(userId);
            dialogId = userId;
        } else if (encId != 0) {
            encryptedChat = MessagesController.getInstance(currentAccount).getEncryptedChat(encId);
            // Puts the secret chat id in the high 32 bits, e.g. encId 5 gives 5 << 32 =
            // 21474836480.
            dialogId = ((long) encId) << 32;
        }


        // Throws here if setMessage was never called.
        fromUser = MessagesController.getInstance(currentAccount).getUser(message.messageOwner.from_id);

        if (fromUser != null) {
            isBot = fromUser.bot;
        }

        // A bot given by id counts only if the controller has it and its username is not empty;
        // otherwise viaBotName stays null and no via-bot row is shown. With no id, a non-empty
        // stored via_bot_name is used and viaBotId stays 0.
        if (message.messageOwner.via_bot_id != 0) {
            viaBotUser = MessagesController.getInstance(currentAccount).getUser(message.messageOwner.via_bot_id);

            if (viaBotUser != null && viaBotUser.username != null && viaBotUser.username.length() > 0) {
                viaBotName = viaBotUser.username;
                viaBotId = viaBotUser.id;
            }
        } else if (message.messageOwner.via_bot_name != null && message.messageOwner.via_bot_name.length() > 0) {
            viaBotName = message.messageOwner.via_bot_name;
        }


        // Row indices follow display order; each optional row takes the next index only when it
        // applies. For example, with no caption, chat, bot, edit, forward, reply, via-bot or
        // document, header=0, message=1, id=2, from=3, date=4 and rowCount=5.
        rowCount = 0;

        headerRow = rowCount++;
        messageRow = rowCount++;
        // With a caption the caption row takes index 2 and every later row moves down by one, e.g.
        // the id row goes to 3.
        captionRow = message.caption != null ? rowCount++ : -1;
        idRow = rowCount++;

        // Depends on the cached Chat object, not chatId, so a chat id the controller does not know
        // adds no row.
        chatRow = chat != null ? rowCount++ : -1;

        fromRow = rowCount++;

        botRow = isBot ? rowCount++ : -1;

        dateRow = rowCount++;

        editDateRow = message.messageOwner.edit_date != 0 ? rowCount++ : -1;

        forwardedRow = message.isForwarded()? rowCount++ : -1;

        replyRow = message.isReply() ? rowCount++ : -1;

        viaBotRow = (viaBotName != null ? rowCount++ : -1);

        // A null or empty document name skips this row even when a document row follows.
        documentNameRow = (message.getDocumentName()!=null && !message.getDocumentName().isEmpty())?rowCount++:-1;

        documentRow = (message.getDocument()!=null)?rowCount++:-1;

        return true;
    }


    @Override
    public void onFragmentDestroy() {
        super.onFragmentDestroy();
    }



    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
    }

    /**
     * Rebinds all rows when the screen comes back; the null check covers a resume before
     * createView has built the adapter.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }






}
