package org.telegram.messenger;

import android.content.Context;
import android.util.Log;

import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

/**
 * Loads documents from the messenger server into the media folders, one part per main-thread
 * step, so that a load can be stopped between two parts; a load started again goes on from the
 * bytes already on disk. MediaController's loading observers hear of every part and of the end.
 */
public class FileLoader {

    public static final int MEDIA_DIR_IMAGE = 0;
    public static final int MEDIA_DIR_AUDIO = 1;
    public static final int MEDIA_DIR_VIDEO = 2;
    public static final int MEDIA_DIR_DOCUMENT = 3;
    public static final int MEDIA_DIR_CACHE = 4;

    /**
     * Indexed by the MEDIA_DIR constants; MEDIA_DIR_CACHE has no entry and is handled apart.
     */
    private static final String[] DIRECTORY_NAMES = {"Images", "Audio", "Video", "Documents"};
    /**
     * A part shorter than this ends a load: 70000 bytes come in parts of 32768, 32768 and 4464. A
     * file of exactly n parts ends on a part of 0 bytes.
     */
    private static final int PART_SIZE = 32 * 1024;

    private static final FileLoader[] Instance = new FileLoader[UserConfig.MAX_ACCOUNT_COUNT];

    private final int currentAccount;
    // the running loads by file name; a load's steps stop once its token is no longer here
    private final HashMap<String, Object> loads = new HashMap<>();

    public static FileLoader getInstance(int num) {
        synchronized (Instance) {
            if (Instance[num] == null) {
                Instance[num] = new FileLoader(num);
            }
            return Instance[num];
        }
    }

    private FileLoader(int account) {
        currentAccount = account;
    }

    /**
     * The media folders lie in the app's external files, the cache folder is the app's cache; a
     * missing folder is made.
     */
    public static File getDirectory(int type) {
        Context context = ApplicationLoader.applicationContext;
        // A type above MEDIA_DIR_CACHE throws here.
        File dir = type == MEDIA_DIR_CACHE ? context.getCacheDir() : new File(context.getExternalFilesDir(null), DIRECTORY_NAMES[type]);
        // An existing folder is left as it is.
        dir.mkdirs();
        return dir;
    }

    public File checkDirectory(int type) {
        return getDirectory(type);
    }

    /**
     * The folder of a document with this mime type: videos, audio, or documents for the rest.
     */
    public static int getMediaDirectory(String mimeType) {
        String mime = mimeType != null ? mimeType : "";
        // A null or unknown mime type goes to documents; images are never chosen here.
        return mime.startsWith("video/") ? MEDIA_DIR_VIDEO : mime.startsWith("audio/") ? MEDIA_DIR_AUDIO : MEDIA_DIR_DOCUMENT;
    }

    /**
     * The document's file name on disk: its dc id, its id and the extension of the first file
     * name among its attributes, such as "1_5.pdf".
     */
    public static String getAttachFileName(TLRPC.Document document) {
        String extension = "";
        for (TLRPC.DocumentAttribute attribute : document.attributes) {
            if (attribute.file_name != null) {
                int dot = attribute.file_name.lastIndexOf('.');
                // Only the last dot counts: "report.final.pdf" gives ".pdf"; a name without a dot
                // gives no extension.
                extension = dot >= 0 ? attribute.file_name.substring(dot) : "";
                break;
            }
        }
        return document.dc_id + "_" + document.id + extension;
    }

    /**
     * The file of the message's document in the folder of its kind, loaded or not; null without
     * a document.
     */
    public static File getPathToMessage(TLRPC.Message message) {
        if (message == null || message.media == null || message.media.document == null) {
            return null;
        }
        TLRPC.Document document = message.media.document;
        return new File(getDirectory(getMediaDirectory(document.mime_type)), getAttachFileName(document));
    }

    /**
     * Starts loading the document unless it is loading already; a file on disk ends at once.
     * One load runs per file, so force and cacheType change nothing.
     */
    public void loadFile(TLRPC.Document document, boolean force, int cacheType) {
        String name = getAttachFileName(document);
        // A running load is left alone; its name stays in the map until it ends or is cancelled.
        if (!loads.containsKey(name)) {
            // A fresh token each time, so after cancel and start the old load's steps no longer
            // match.
            Object token = new Object();
            loads.put(name, token);
            // The first step is posted, not run inline.
            AndroidUtilities.runOnUIThread(() -> loadPart(document, name, token));
        }
    }

    public boolean isLoadingFile(String fileName) {
        return loads.containsKey(fileName);
    }

    /**
     * Stops the load before its next part; what was loaded stays for a later start.
     */
    public void cancelLoadFile(TLRPC.Document document) {
        loads.remove(getAttachFileName(document));
    }

    private void loadPart(TLRPC.Document document, String name, Object token) {
        // A cancelled or newer load has another token, or none.
        if (loads.get(name) != token) {
            return;
        }
        File file = new File(getDirectory(getMediaDirectory(document.mime_type)), name);
        File temp = new File(file.getPath() + ".temp");
        // A file already complete ends the load without any request.
        if (file.exists()) {
            endLoad(name, token);
            return;
        }
        TLRPC.TL_upload_getFile req = new TLRPC.TL_upload_getFile();
        req.id = document.id;
        // The offset is the bytes already on disk, so a restarted load goes on where the last
        // stopped.
        req.offset = (int) temp.length();
        req.limit = PART_SIZE;
        ConnectionsManager.getInstance(currentAccount).sendRequest(req, (response, error) -> {
            // A reply that arrives after cancelling is dropped, and its bytes are never written.
            if (loads.get(name) != token) {
                return;
            }
            try {
                if (response == null) {
                    // The failure is logged and the load ends; the temp file stays for a later
                    // start.
                    throw new IOException(error.text);
                }
                byte[] bytes = ((TLRPC.TL_upload_file) response).bytes;
                // Opened to append after the bytes already loaded.
                try (FileOutputStream out = new FileOutputStream(temp, true)) {
                    out.write(bytes);
                }
                // A full part means more may follow; the next step is posted after the observers
                // hear of this one.
                if (bytes.length == PART_SIZE) {
                    MediaController.getInstance().onLoadingFileChanged(name, true);
                    AndroidUtilities.runOnUIThread(() -> loadPart(document, name, token));
                    return;
                }
                // Only a finished file takes the final name, so an existing file is always
                // complete.
                if (!temp.renameTo(file)) {
                    throw new IOException("cannot write " + file);
                }
            } catch (IOException e) {
                Log.e("FileLoader", "load of " + name + " failed", e);
            }
            endLoad(name, token);
        });
    }

    private void endLoad(String name, Object token) {
        // Removed only if it still holds this token, so an old load never ends a newer one.
        loads.remove(name, token);
        // Observers hear of the end after a success or a failure alike.
        MediaController.getInstance().onLoadingFileChanged(name, false);
    }
}
