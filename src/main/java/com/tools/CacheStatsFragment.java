/*
 * Measures and clears the app's media folders. onFragmentCreate starts a background
 * CacheSizeRunnable, and while the calculating flag is set, updateRows shows "Calculating" in
 * every row. CacheStatsUpdateRunnable then clears the flag and calls updateRows on the main thread
 * to show the sizes. The clear sheet keeps its choices in checked. onDialogButtonClick deletes the
 * chosen categories' files through the same scan walk used for measuring, then starts a new
 * measuring thread.
 */
package com.tools;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLoader;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.CheckBoxCell;
import org.telegram.ui.Cells.ShadowSectionCell;
import org.telegram.ui.Cells.TextSettingsCell;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.SimpleSettingsActivity;

import java.io.File;

/**
 * Cache statistics: the bytes in the cache, image, video, document and audio folders, the audio
 * folder split into audio files and voice notes (.ogg). "Clear cache" offers the categories as
 * check boxes; clearing deletes the checked ones' files and measures again.
 */
public class CacheStatsFragment extends SimpleSettingsActivity {

    // per category, in row order: its folder and the calculateSize type that picks its files
    private static final int[] FOLDERS = {FileLoader.MEDIA_DIR_CACHE, FileLoader.MEDIA_DIR_IMAGE, FileLoader.MEDIA_DIR_VIDEO, FileLoader.MEDIA_DIR_DOCUMENT, FileLoader.MEDIA_DIR_AUDIO, FileLoader.MEDIA_DIR_AUDIO};
    /**
     * Scan type for each FOLDERS entry: 0 takes every file, 1 takes the audio folder's non-.ogg
     * files and 2 takes its .ogg files, which is how one folder yields two rows.
     */
    private static final int[] TYPES = {0, 0, 0, 0, 1, 2};
    /**
     * Seven labels, one more than FOLDERS has; the last one, the total, gets a size row but no
     * check box, because the sheet loops over checked, which is sized by FOLDERS.
     */
    private static final String[] KEYS = {"CacheFolder", "ImagesFolder", "VideosFolder", "DocumentsFolder", "AudioFolder", "VoiceFolder", "TotalSize"};
    private static final int[] LABELS = {R.string.CacheFolder, R.string.ImagesFolder, R.string.VideosFolder, R.string.DocumentsFolder, R.string.AudioFolder, R.string.VoiceFolder, R.string.TotalSize};

    /**
     * Shown in the first row, under the cache folder label, because updateRows orders the sizes to
     * match KEYS.
     */
    long photoSize;
    long imageSize;
    long videoSize;
    long documentSize;
    long audioSize;
    long voiceSize;
    long totalSize;
    /**
     * Volatile, so the write made in onFragmentDestroy on the main thread is visible to other
     * threads.
     */
    volatile boolean cancelled;
    /**
     * Starts true, so rows built before the first measurement ends show "Calculating" instead of
     * zero bytes.
     */
    boolean calculating = true;
    /**
     * One flag per FOLDERS entry, held by the fragment, so reopening the sheet shows the previous
     * choices.
     */
    final boolean[] checked = new boolean[FOLDERS.length];
    private TextSettingsCell[] sizeCells;

    public CacheStatsFragment(Bundle args) {
        super(args);
    }

    @Override
    public boolean onFragmentCreate() {
        // Measuring runs off the main thread because it walks every file under the folders.
        new Thread(new CacheSizeRunnable(this)).start();
        return super.onFragmentCreate();
    }

    @Override
    public void onFragmentDestroy() {
        super.onFragmentDestroy();
        cancelled = true;
    }

    @Override
    protected String getTitle() {
        return LocaleController.getString("StorageUsage", R.string.StorageUsage);
    }

    @Override
    protected void addRows(Context context, LinearLayout layout) {
        sizeCells = new TextSettingsCell[KEYS.length];
        for (int a = 0; a < sizeCells.length; a++) {
            sizeCells[a] = new TextSettingsCell(context);
            layout.addView(sizeCells[a], LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        }
        TextSettingsCell clearCell = new TextSettingsCell(context);
        clearCell.setText(LocaleController.getString("ClearCache", R.string.ClearCache), false);
        clearCell.setBackground(Theme.getSelectorDrawable(true));
        clearCell.setOnClickListener(v -> showClearSheet());
        layout.addView(new ShadowSectionCell(context), LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        layout.addView(clearCell, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        // Fills the rows at once: they show "Calculating", or the sizes if the thread already
        // finished before the view was built.
        updateRows();
    }

    /**
     * Each category's size, or "Calculating" while the folders are measured.
     */
    void updateRows() {
        // addRows has not run yet, e.g. when measurement ends first; the updateRows call at the
        // end of addRows fills the rows later.
        if (sizeCells == null) {
            return;
        }
        long[] sizes = {photoSize, imageSize, videoSize, documentSize, audioSize, voiceSize, totalSize};
        for (int a = 0; a < sizeCells.length; a++) {
            String value = calculating ? LocaleController.getString("CalculatingSize", R.string.CalculatingSize) : AndroidUtilities.formatFileSize(sizes[a]);
            // The last row, the total, is drawn without a divider.
            sizeCells[a].setTextAndValue(LocaleController.getString(KEYS[a], LABELS[a]), value, a < sizeCells.length - 1);
        }
    }

    private void showClearSheet() {
        Context context = getParentActivity();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (int a = 0; a < checked.length; a++) {
            CheckBoxCell cell = new CheckBoxCell(context, 0);
            // The tag holds the category index, the same index used in checked.
            cell.setTag(a);
            cell.setText(LocaleController.getString(KEYS[a], LABELS[a]), null, checked[a], false);
            cell.setBackground(Theme.getSelectorDrawable(false));
            cell.setOnClickListener(new CheckBoxClickListener(this));
            layout.addView(cell, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 48));
        }
        BottomSheet.BottomSheetCell clearButton = new BottomSheet.BottomSheetCell(context, 1);
        clearButton.setTextAndIcon(LocaleController.getString("ClearButton", R.string.ClearButton), 0);
        clearButton.setTextColor(Theme.getColor(Theme.key_dialogTextBlue2));
        clearButton.setBackground(Theme.getSelectorDrawable(false));
        clearButton.setOnClickListener(new DismissDialogClickListener(this));
        layout.addView(clearButton, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 48));
        showDialog(new BottomSheet.Builder(context).setCustomView(layout).create());
    }

    /**
     * The sheet's clear button: deletes the files of the checked categories, then measures the
     * folders again.
     */
    void onDialogButtonClick() {
        for (int a = 0; a < checked.length; a++) {
            if (checked[a]) {
                // Deletes on the calling thread. The sizes shown afterwards come from the new
                // measurement below, not from this return value.
                scan(FileLoader.getInstance(currentAccount).checkDirectory(FOLDERS[a]), TYPES[a], true);
            }
        }
        // Set before updateRows, so the rows show "Calculating" until the new thread's results
        // arrive rather than the sizes from before the deletion.
        calculating = true;
        updateRows();
        new Thread(new CacheSizeRunnable(this)).start();
    }

    /**
     * The bytes of the files under dir: all of them for type 0, the audio files but voice notes
     * for type 1, the voice notes for type 2.
     */
    long calculateSize(File dir, int type) {
        return scan(dir, type, false);
    }

    /**
     * Recursive walk that sums file lengths. With delete set, it also removes each counted file
     * after reading its length, so the sum is the bytes removed. Directories are descended into
     * but never deleted themselves.
     */
    private static long scan(File dir, int type, boolean delete) {
        long size = 0;
        File[] files = dir.listFiles();
        // listFiles gives null for a path that is not a readable directory; the empty array then
        // makes that folder's size 0.
        for (File file : files != null ? files : new File[0]) {
            if (file.isDirectory()) {
                size += scan(file, type, delete);
            } else if (type == 0 || file.getName().endsWith(".ogg") == (type == 2)) {
                size += file.length();
                if (delete) {
                    file.delete();
                }
            }
        }
        return size;
    }
}
