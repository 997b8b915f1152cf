/*
 * Holds the views of one download row, looked up once when the holder is created so that binding a
 * row needs no further searches. The icon comes from the download_btn_download id and the action
 * button from download_btn_delete, and the check box and progress bar sit beside the text views
 * for title, size, bytes and percent.
 */
package com.tools.downloads;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.telegram.messenger.R;
import org.telegram.messenger.support.widget.RecyclerView;

/**
 * The views of a fragment_downloads_item row.
 */
class DocumentViewHolder extends RecyclerView.ViewHolder {
    final ImageView iconView;
    final TextView titleView;
    final TextView sizeView;
    final TextView bytesView;
    final TextView percentView;
    final View actionButton;
    final View rowView;
    final CompoundButton checkBox;
    final ProgressBar progressBar;

    DocumentViewHolder(View view) {
        super(view);
        iconView = view.findViewById(R.id.download_btn_download);
        titleView = view.findViewById(R.id.download_title);
        sizeView = view.findViewById(R.id.download_size);
        bytesView = view.findViewById(R.id.download_bytes);
        percentView = view.findViewById(R.id.download_percent);
        actionButton = view.findViewById(R.id.download_btn_delete);
        rowView = view.findViewById(R.id.cv);
        checkBox = view.findViewById(R.id.download_check);
        progressBar = view.findViewById(R.id.download_progress);
    }
}
