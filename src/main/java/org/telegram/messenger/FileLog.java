package org.telegram.messenger;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;

/**
 * The app's log: each entry goes to logcat and to a file in the app's "logs" folder.
 */
public class FileLog {

    private static final String TAG = "messenger";

    /**
     * Makes the folder on each call; mkdirs does nothing when it already exists.
     */
    public static File getLogsDir() {
        File dir = new File(ApplicationLoader.applicationContext.getFilesDir(), "logs");
        dir.mkdirs();
        return dir;
    }

    public static void e(Throwable e) {
        Log.e(TAG, "", e);
        // The true argument appends, so each error adds to log.txt. A failed write is dropped, and
        // the logcat entry above still stands.
        try (FileWriter writer = new FileWriter(new File(getLogsDir(), "log.txt"), true)) {
            writer.write(Log.getStackTraceString(e));
        } catch (Exception ignore) {
        }
    }

    public static void cleanupLogs() {
        File[] files = getLogsDir().listFiles();
        if (files != null) {
            for (File file : files) {
                // delete only removes plain files and empty folders. listFiles gives null when the
                // folder cannot be read, hence the check.
                file.delete();
            }
        }
    }
}
