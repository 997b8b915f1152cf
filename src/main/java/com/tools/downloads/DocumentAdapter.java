/*
 * Binds download rows to a RecyclerView: each row shows a DownloadItem's name, size, progress and
 * checked state, and every click or check change is passed with the row's position to the two
 * callbacks given at construction. One layout is inflated for all rows, so there is a single view
 * type.
 */
package com.tools.downloads;

import android.content.Context;
import org.telegram.messenger.support.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tools.downloads.model.DownloadItem;

import java.util.List;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLoader;
import org.telegram.messenger.R;
import org.telegram.tgnet.TLRPC;

public class DocumentAdapter extends RecyclerView.Adapter {

    Context context;
    /**
     * Read by position and cast to DownloadItem, so every element must be one.
     */
    public List items;

    ItemClickCallback itemClickCallback;
    CheckChangeCallback checkChangeCallback;

    public DocumentAdapter(Context context, List items, ItemClickCallback itemClickCallback, CheckChangeCallback checkChangeCallback) {
        this.context = context;
        this.itemClickCallback= itemClickCallback;
        this.checkChangeCallback = checkChangeCallback;
        this.items = items;
    }


    public DocumentViewHolder createView(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_downloads_item, viewGroup, false);

        return new DocumentViewHolder(view);
    }


    public void bindView(DocumentViewHolder holder, int position) {

        DownloadItem p = (DownloadItem) items.get(position);

        // The TL_document is rebuilt from stored strings only to derive the name and size; a null
        // or non-numeric id, hash or date throws NumberFormatException out of the bind.
        TLRPC.TL_document document = new TLRPC.TL_document();
        document.id = Long.parseLong(p.getId());
        document.access_hash = Long.parseLong(p.getAccessHash());
        document.date = Integer.parseInt(p.getDate());
        document.mime_type = p.getMimeType();
        document.size = p.getSize();
        document.dc_id = p.getDcId();
        document.user_id = p.getUserId();

        // Stop icon while the item is flagged downloading and progress is not exactly 1.0;
        // otherwise the start icon.
        if(p.downloading == true && p.getProgress()!=1.0){
            holder.iconView.setImageResource(R.drawable.stop_download);
        } else {
            holder.iconView.setImageResource(R.drawable.start_download);
        }

        float progress = p.getProgress();

        String sizeValue = AndroidUtilities.formatFileSize(document.size);
        if(p.getType() == 3){
            holder.titleView.setText(FileLoader.getAttachFileName(document));
        } else {
            holder.titleView.setText(p.title);
        }

        // New listeners on every bind let a recycled holder report its current position rather
        // than an earlier one.
        holder.iconView.setOnClickListener(new AdapterClickListener(this, position));
        holder.actionButton.setOnClickListener(new AdapterActionClickListener(this, position));
        holder.rowView.setOnClickListener(new IndexClickListener(this, position));

        // Attached before setChecked, so if the recycled box changes state the new listener saves
        // this item's own value.
        holder.checkBox.setOnCheckedChangeListener(new CheckedChangeListener(this, position));
        holder.checkBox.setChecked(p.isChecked());



        holder.sizeView.setText(sizeValue);
        holder.progressBar.setProgress((int)(p.getProgress()*100));
        // Percent is truncated first: progress 0.427 of a 1000-byte file gives 42, so the bar
        // shows 42, the text 42% and the bytes 420; the long cast keeps percent times size from
        // overflowing int.
        holder.bytesView.setText(AndroidUtilities.formatFileSize(((long)(int)(p.getProgress()*100)) * document.size/100));
        holder.percentView.setText(String.valueOf((int)(p.getProgress()*100)) + "%");
    }



    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindView((DocumentViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createView(viewGroup, i);
    }

}
