/*
 * Holds the views of one profile row, looked up once per inflated view, plus an AvatarDrawable
 * owned by this holder that ProfileAdapter fills for each bound user. Clicks on the whole row go
 * to the adapter's itemClickListener with the holder's current adapter position.
 */
package com.tools.profilechecker;

import android.support.annotation.NonNull;
import org.telegram.messenger.support.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.R;
import org.telegram.ui.Components.AvatarDrawable;
import org.telegram.ui.Components.BackupImageView;

public class ProfileViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


    final ProfileAdapter adapter;
    public TextView titleView;
    public TextView subtitleView;
    public TextView extraView;
    public TextView nameText;
    public TextView dateText;
    public TextView statusText;
    AvatarDrawable avatar;
    BackupImageView avatarImage;
    public ProfileViewHolder(ProfileAdapter adapter,@NonNull View itemView) {
        super(itemView);
        this.adapter = adapter;
        titleView = itemView.findViewById(R.id.title_view);
        subtitleView =  itemView.findViewById(R.id.subtitle_view);
        extraView =  itemView.findViewById(R.id.extra_view);
        nameText =  itemView.findViewById(R.id.nameText);
        dateText  =  itemView.findViewById(R.id.dateText);
        statusText =  itemView.findViewById(R.id.statusText);
        avatar = new AvatarDrawable();
        avatarImage = itemView.findViewById(R.id.avatarimg);
        avatarImage.setRoundRadius(AndroidUtilities.dp(40));
        itemView.setOnClickListener(this);

    }

@Override
public void onClick(View view) {
    // The listener is read at click time, so one set after binding still applies; with none set
    // the click is ignored.
    if (adapter.itemClickListener != null){
        // getAdapterPosition can be RecyclerView.NO_POSITION during layout changes and is passed
        // on unchanged.
        adapter.itemClickListener.onItemClick(view,getAdapterPosition());
    }
}
}
