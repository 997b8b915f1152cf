package org.telegram.messenger;

import org.telegram.tgnet.TLRPC;

import java.io.File;

/**
 * Where a message's document lies on this device. (Placeholder for the downloads issue's
 * FileLoader, which loads the files: only the members the message details call.)
 */
public class FileLoader {

    /**
     * The document's file name on disk: its dc id, its id and the extension of its file name,
     * such as "1_5.pdf".
     */
    public static String getAttachFileName(TLRPC.Document document) {
        String extension = "";
        for (TLRPC.DocumentAttribute attribute : document.attributes) {
            if (attribute.file_name != null) {
                int dot = attribute.file_name.lastIndexOf('.');
                extension = dot >= 0 ? attribute.file_name.substring(dot) : "";
                break;
            }
        }
        return document.dc_id + "_" + document.id + extension;
    }

    /**
     * The file of the message's document in the media folder of its kind (videos, audio, else
     * documents), loaded or not; null without a document.
     */
    public static File getPathToMessage(TLRPC.Message message) {
        if (message == null || message.media == null || message.media.document == null) {
            return null;
        }
        TLRPC.Document document = message.media.document;
        String mime = document.mime_type != null ? document.mime_type : "";
        String folder = mime.startsWith("video/") ? "Video" : mime.startsWith("audio/") ? "Audio" : "Documents";
        return new File(new File(ApplicationLoader.applicationContext.getExternalFilesDir(null), folder), getAttachFileName(document));
    }
}
