/*
 * Handles the three row actions, told apart by the clicked view's id. The download button rebuilds
 * a TLRPC document from the stored item, starts or cancels its load through FileLoader, records
 * the state in the download store and refreshes the row, then opens the file if it is already on
 * disk. The delete button drops the item from the store and the list; a tap on the row opens the
 * finished file unless the item is paused. Every branch indexes the fragment's item list and the
 * adapter's list with the same position, so both must stay in the same order.
 */
package com.tools.downloads;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.tools.downloads.model.DownloadItem;

import java.io.File;

import org.telegram.messenger.FileLoader;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MediaController;
import org.telegram.messenger.R;
import org.telegram.tgnet.TLRPC;

class DocumentClickHandler implements ItemClickCallback {

    final DownloadsFragment fragment;

    DocumentClickHandler(DownloadsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemAction(View view, int position) {

        // Download button: toggles the download for this row and then tries to open the file.
        if (view.getId() == R.id.download_btn_download) {
            // Guards an empty list, though a position beyond the end of a non-empty list still
            // throws from get.
            if (fragment.items.size() <= 0) return;

            DownloadItem p = fragment.items.get(position);
            // The document carries only what FileLoader needs to locate the file; its attributes
            // list starts empty, so the attribute added in each branch sits at index 0.
            TLRPC.Document document1 = new TLRPC.TL_document();
            if (p.getType() == 3) {
                document1.access_hash = Long.parseLong(p.getAccessHash());
                document1.id = Long.parseLong(p.getId());
                document1.date = Integer.parseInt(p.getDate());
                document1.file_name = null;
                document1.mime_type = p.getMimeType();
                document1.size = p.getSize();
                document1.dc_id = p.getDcId();
                document1.user_id = p.getUserId();
                document1.thumb = new TLRPC.PhotoSize();
                document1.thumb.type = "";
                // Type 3 is treated as video, with file name, width, height and duration on a
                // video attribute.
                document1.attributes.add(new TLRPC.TL_documentAttributeVideo());
                document1.attributes.get(0).file_name = p.getFileName();
                document1.attributes.get(0).w = p.getWidth();
                document1.attributes.get(0).h = p.getHeight();
                document1.attributes.get(0).duration = p.duration;
            }

            // This check is not chained to the type 3 branch, but a type 3 item matches neither 14
            // nor 9, so exactly one branch fills the document for types 3, 14 and 9 and any other
            // type keeps a bare document.
            if (p.getType() == 14) {
                Log.i("KODS", "OK IS HERE");
                document1.access_hash = Long.parseLong(p.getAccessHash());
                document1.id = Long.parseLong(p.getId());
                document1.date = Integer.parseInt(p.getDate());
                document1.file_name = null;
                document1.mime_type = p.getMimeType();
                document1.size = p.getSize();
                document1.dc_id = p.getDcId();
                document1.user_id = p.getUserId();
                document1.thumb = new TLRPC.PhotoSize();
                document1.thumb.type = "";
                document1.attributes.add(new TLRPC.TL_documentAttributeAudio());
                // Audio takes the local file name, where the video and file-name branches take
                // getFileName.
                document1.attributes.get(0).file_name = p.getLocalFileName();
            } else if (p.getType() == 9) {
                Log.v("jjjx", "03");
                document1.access_hash = Long.parseLong(p.getAccessHash());
                document1.id = Long.parseLong(p.getId());
                document1.date = Integer.parseInt(p.getDate());
                document1.file_name = null;
                document1.mime_type = p.getMimeType();
                document1.size = p.getSize();
                document1.dc_id = p.getDcId();
                document1.user_id = p.getUserId();
                document1.thumb = new TLRPC.PhotoSize();
                document1.thumb.type = "";
                document1.attributes.add(new TLRPC.TL_documentAttributeFilename());
                document1.attributes.get(0).file_name = p.getFileName();
            }


            // Start the download if idle, otherwise cancel it
            if (!fragment.items.get(position).downloading) {
                // The running state is stored as 1 under the id and set on both lists before the
                // row is redrawn, so the stop icon shows at once.
                fragment.downloadStore.saveState(p.getId(), 1);
                fragment.items.get(position).setDownloading(true);
                ((DownloadItem) fragment.adapter.items.get(position)).setDownloading(true);
                fragment.adapter.notifyItemChanged(position);

                // Only types 9, 3 and 14 start a load; any other type is marked downloading
                // without one.
                if (p.getType() == 9 || p.getType() == 3  || p.getType() == 14) {
                    String fileName = p.getLocalFileName();
                    FileLoader.getInstance(fragment.currentAccount).loadFile(document1, true, 0);
                    // Registers the fragment with MediaController under the local file name.
                    MediaController.getInstance().addLoadingFileObserver2(fileName, null, fragment);
                }
            } else {
                // For other types a tap while downloading changes nothing, so their flag stays
                // set.
                if (p.getType() == 9 || p.getType() == 3  || p.getType() == 14) {
                    fragment.items.get(position).setDownloading(false);
                    ((DownloadItem) fragment.adapter.items.get(position)).setDownloading(false);
                    fragment.downloadStore.saveState(fragment.items.get(position).getId(), 0);
                    FileLoader.getInstance(fragment.currentAccount).cancelLoadFile(document1);
                    fragment.adapter.notifyItemChanged(position);
                }
            }


            // Runs after either toggle: if the file already exists, a tap on download opens it
            // instead of only restarting the load.
            try {
                if (fragment.items.get(position).getType() == 3) {

                    FileLoader.getInstance(fragment.currentAccount);
                    // Type 3 is looked up in the video directory and always opened as video/mp4;
                    // type 9 below uses the document directory and the stored MIME type, and type
                    // 14 is never opened here.
                    File dir = FileLoader.getDirectory(FileLoader.MEDIA_DIR_VIDEO);
                    String str = fragment.items.get(position).getLocalFileName();
                    File file = new File(dir, str);

                    if (file.exists()) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.fromFile(file), "video/mp4");
                        fragment.startActivityForResult(intent, 500);
                    }
                } else if (fragment.items.get(position).getType() == 9) {
                    FileLoader.getInstance(fragment.currentAccount);
                    File dir = FileLoader.getDirectory(FileLoader.MEDIA_DIR_DOCUMENT);
                    String str = fragment.items.get(position).getLocalFileName();
                    File file = new File(dir, str);

                    if (file.exists()) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.fromFile(file), fragment.items.get(position).getMimeType());
                        fragment.startActivityForResult(intent, 500);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(view.getContext(), LocaleController.getString("DownloadOpenFailed", R.string.DownloadOpenFailed), Toast.LENGTH_SHORT).show();
            }

        } else if (view.getId() == R.id.download_btn_delete){
            if (fragment.items.size() > 0) {
                // Removes the stored record by key; notifyDataSetChanged rebinds every row because
                // later positions shift down and listeners captured the old ones.
                fragment.downloadStore.removeKey(fragment.items.get(position).key);
                fragment.items.remove(position);
                fragment.adapter.notifyDataSetChanged();
            }
        } else if (view.getId() == R.id.cv){
            Log.v("jjj", "cv click position : "+position);

            // A paused item is not opened; otherwise the same lookup as after a download tap runs.
            if (fragment.items.size() <= 0 || fragment.items.get(position).isPaused()) return;
            try {
                if (fragment.items.get(position).getType() == 3) {

                    FileLoader.getInstance(fragment.currentAccount);
                    File dir = FileLoader.getDirectory(FileLoader.MEDIA_DIR_VIDEO);
                    String str = fragment.items.get(position).getLocalFileName();
                    File file = new File(dir, str);

                    if (file.exists()) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.fromFile(file), "video/mp4");
                        fragment.startActivityForResult(intent, 500);
                    }
                } else if (fragment.items.get(position).getType() == 9) {
                    FileLoader.getInstance(fragment.currentAccount);
                    File dir = FileLoader.getDirectory(FileLoader.MEDIA_DIR_DOCUMENT);
                    String str = fragment.items.get(position).getLocalFileName();
                    File file = new File(dir, str);

                    if (file.exists()) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.fromFile(file), fragment.items.get(position).getMimeType());
                        fragment.startActivityForResult(intent, 500);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(view.getContext(), LocaleController.getString("DownloadOpenFailed", R.string.DownloadOpenFailed), Toast.LENGTH_SHORT).show();
            }
        }
    }

}
