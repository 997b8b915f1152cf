package com.tools.downloads.model;

import org.telegram.messenger.FileLoader;
import org.telegram.tgnet.TLRPC;

import java.io.File;

/**
 * A document of the downloads list: what the download store keeps to load it again, and whether
 * it is loading and checked now. The ids and the date are kept as text.
 */
public class DownloadItem {

    public String key;
    public String title;
    public int duration;
    /**
     * Transient fields are left out of the stored JSON; downloading is set again from FileLoader.
     */
    public transient boolean downloading;
    private transient boolean checked;
    private String id;
    private String accessHash;
    private String date;
    private String mimeType;
    private String fileName;
    private String localFileName;
    private long size;
    private int dcId;
    private int userId;
    private int width;
    private int height;
    private int type;

    /**
     * The type is 3 for a video, 14 for an audio file and 9 for any other file; the key is the
     * file's name on disk.
     */
    public DownloadItem(TLRPC.Document document, String fileName) {
        id = String.valueOf(document.id);
        accessHash = String.valueOf(document.access_hash);
        date = String.valueOf(document.date);
        mimeType = document.mime_type;
        this.fileName = fileName;
        title = fileName;
        localFileName = FileLoader.getAttachFileName(document);
        // The key is the attach file name, so items of the same document share a key and the store
        // keeps only one.
        key = localFileName;
        size = document.size;
        dcId = document.dc_id;
        userId = document.user_id;
        // Attributes without a size or duration give 0, so the largest value among them is kept.
        for (TLRPC.DocumentAttribute attribute : document.attributes) {
            width = Math.max(width, attribute.w);
            height = Math.max(height, attribute.h);
            duration = Math.max(duration, attribute.duration);
        }
        int directory = FileLoader.getMediaDirectory(mimeType);
        // Any other media directory, images included, gives 9.
        type = directory == FileLoader.MEDIA_DIR_VIDEO ? 3 : directory == FileLoader.MEDIA_DIR_AUDIO ? 14 : 9;
    }

    public String getId() {
        return id;
    }

    public String getAccessHash() {
        return accessHash;
    }

    public String getDate() {
        return date;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getFileName() {
        return fileName;
    }

    public String getLocalFileName() {
        return localFileName;
    }

    public long getSize() {
        return size;
    }

    public int getDcId() {
        return dcId;
    }

    public int getUserId() {
        return userId;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getType() {
        return type;
    }

    /**
     * The share of the file on disk, from 0 to 1: 1 once the file is complete, else the part
     * loaded so far.
     */
    public float getProgress() {
        // The file is looked for in its mime type's directory, under the attach file name.
        File file = new File(FileLoader.getDirectory(FileLoader.getMediaDirectory(mimeType)), localFileName);
        if (file.exists()) {
            return 1;
        }
        // A partly loaded file has ".temp" added to its name; length() is 0 when that file is
        // absent.
        long loaded = new File(file.getPath() + ".temp").length();
        // Example: 512 of 2048 bytes gives 0.25. A size of 0 gives 0 instead of a division, and
        // min caps a temp file larger than size at 1.
        return size > 0 ? Math.min(1, loaded / (float) size) : 0;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }

    /**
     * A file not complete whose load is not running.
     */
    public boolean isPaused() {
        // Reads the disk through getProgress on every call.
        return !downloading && getProgress() < 1;
    }
}
