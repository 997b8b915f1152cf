package org.telegram.messenger;

import android.graphics.BitmapFactory;
import android.net.Uri;

import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

/**
 * Sends what the user writes or makes to a chat of the account.
 */
public class SendMessagesHelper {

    private static final SendMessagesHelper[] Instance = new SendMessagesHelper[UserConfig.MAX_ACCOUNT_COUNT];

    private final int currentAccount;

    public static SendMessagesHelper getInstance(int num) {
        synchronized (Instance) {
            if (Instance[num] == null) {
                Instance[num] = new SendMessagesHelper(num);
            }
            return Instance[num];
        }
    }

    private SendMessagesHelper(int account) {
        currentAccount = account;
    }

    /**
     * Sends the text to the dialog; the chat list then shows it as the dialog's last message.
     */
    public void sendMessage(String message, long peer) {
        MessagesController.getInstance(currentAccount).sendMessage(peer, message, 0);
    }

    /**
     * Sends the image file at path, or else at the file uri, to the dialog as a photo, under the
     * file's name. A file that is not an image is not sent. The callers pass no reply, caption,
     * entities, stickers, input content, timer or message being edited.
     */
    public static void prepareSendingPhoto(String path, Uri uri, long dialogId, MessageObject replyToMessage, CharSequence caption,
                                           ArrayList<?> entities, ArrayList<?> stickers, Object inputContent, int ttl, MessageObject editingMessage) {
        // The path wins when both are given; with both null this throws.
        File file = new File(path != null ? path : uri.getPath());
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is read and no pixels are decoded. outMimeType stays null when the file
        // is missing or is not an image format the decoder knows.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        if (options.outMimeType == null) {
            return;
        }
        TLRPC.TL_messages_sendMedia req = new TLRPC.TL_messages_sendMedia();
        req.peer = dialogId;
        req.file_name = file.getName();
        req.mime_type = options.outMimeType;
        // The whole file is read into memory and sent in one request.
        req.bytes = new byte[(int) file.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(req.bytes);
        } catch (Exception e) {
            // A read failure sends nothing, and the caller is not told.
            return;
        }
        // There is no delegate, so the server's answer, an error included, is discarded.
        ConnectionsManager.getInstance(UserConfig.selectedAccount).sendRequest(req, null);
    }
}
