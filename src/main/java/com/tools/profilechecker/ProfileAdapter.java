/*
 * Feeds the fragment's profile list into a RecyclerView, one inflated profile_killer_item row per
 * entry. Each bind writes the name, date and a saved or not-saved status, sets one asset font on
 * all six text views, and loads an avatar by the entry's account id from the user cache of the
 * account selected when the adapter was built.
 */
package com.tools.profilechecker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import org.telegram.messenger.support.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

import org.telegram.api.ProfileModel;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.R;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.TLRPC;

public class ProfileAdapter extends RecyclerView.Adapter<ProfileViewHolder>{

 /**
  * The constructor replaces this empty default with the caller's list without copying it, so later
  * changes to that list show on the next bind.
  */
 private List<ProfileModel> profiles = Collections.emptyList();
 private LayoutInflater inflater;
 ItemClickListener itemClickListener;
 /**
  * Captured once at construction; a later account switch does not change which cache the rows read
  * from.
  */
 private int accountId;

public ProfileAdapter(Context context,List<ProfileModel> profiles) {
        accountId = UserConfig.selectedAccount;
        inflater = LayoutInflater.from(ApplicationLoader.applicationContext);
        this.profiles = profiles;
}

@NonNull
@Override
public ProfileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // attachToRoot is false because the RecyclerView adds the row itself.
    View view = inflater.inflate(R.layout.profile_killer_item, parent, false);
    // The adapter is passed so the holder can reach itemClickListener on click.
    return new ProfileViewHolder(this,view);
}

@Override
public void onBindViewHolder(@NonNull ProfileViewHolder holder, int position) {

        String name =   profiles.get(position).getName();
        String date =   profiles.get(position).getDate();
        holder.nameText.setText(name);
        holder.dateText.setText(date);
        Typeface font =  Typeface.createFromAsset(ApplicationLoader.applicationContext.getAssets(), "fonts/IRANSansMobile.ttf");
        holder.titleView.setTypeface(font);
        holder.subtitleView.setTypeface(font);
        holder.extraView.setTypeface(font);
        holder.statusText.setTypeface(font);
        holder.nameText.setTypeface(font);
        holder.dateText.setTypeface(font);

    // save flag: "0" = not saved, "1" = saved
    if (profiles.get(position).getSave().equals("0")){
        holder.statusText.setText("خیر");
        holder.statusText.setTextColor(Color.parseColor("#212121"));
    }else if (profiles.get(position).getSave().equals("1")){
        // With a save value that is neither "0" nor "1", no branch runs and the status text and
        // color stay as last set on this recycled row.
        holder.statusText.setText("ذخیره شد!");
        holder.statusText.setTextColor(Color.parseColor("#0daf2e"));
    }

        // Looks the user up in the cached controller for this account; a user not known there
        // keeps the placeholder.
        TLRPC.User user = MessagesController.getInstance(accountId).getUser(profiles.get(position).getId_tl());

        // Both stay null when the user is not cached or has no photo; setImage then receives a
        // null location with holder.avatar as its drawable.
        TLRPC.FileLocation photoPath = null;
        TLRPC.FileLocation photoPathBig = null;
        if (user != null && user.photo != null) {
        photoPath = user.photo.photo_small;
        photoPathBig = user.photo.photo_big;
        }

        holder.avatar.setInfo(user);
        holder.avatarImage.setImage(photoPath, "50_50", holder.avatar);

}




    @Override
    public int getItemCount() {
    return profiles.size();
    }

    }
