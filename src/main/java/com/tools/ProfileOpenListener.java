/*
 * Handles a long press on a details row. The message and caption rows toggle the fragment's shared
 * expansion flag and re-bind their own row. The sender, chat, forward source and replied-to rows
 * resolve a user or chat and open its profile, and the via-bot row opens the bot by its username.
 * Returns true in every case, so the long press counts as handled even when nothing opens.
 */
package com.tools;

import android.os.Bundle;
import android.view.View;

import org.telegram.messenger.MessagesController;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.ProfileActivity;

class ProfileOpenListener implements RecyclerListView.OnItemLongClickListener{
    final MessageDetailsFragment activity;
    ProfileOpenListener(MessageDetailsFragment activity){
        this.activity = activity;
    }
    @Override
    public boolean onItemClick(View view, int position) {
        // At most one of these gets set, so the Bundle carries a single id.
        TLRPC.User user = null;
        TLRPC.Chat chat = null;
        // messageExpanded is shared by the message and caption rows. Toggling from either row expands or
        // collapses both once they re-bind.
        if(position == this.activity.messageRow){
            this.activity.messageExpanded = !this.activity.messageExpanded;
            this.activity.adapter.notifyItemChanged(this.activity.messageRow);
        } else if(position == this.activity.captionRow) {
            this.activity.messageExpanded = !this.activity.messageExpanded;
            this.activity.adapter.notifyItemChanged(this.activity.captionRow);
        } else if(position == this.activity.fromRow && this.activity.fromUser != null) {
            user = this.activity.fromUser;
        } else if(position == this.activity.chatRow && this.activity.chat != null) {
            chat = this.activity.chat;
        } else if(position == this.activity.forwardedRow){
            // The channel id is checked first. Lookups read the account's cache and may return
            // null, in which case nothing opens.
            if(this.activity.message.messageOwner.fwd_from != null){
                if(this.activity.message.messageOwner.fwd_from.channel_id != 0){
                    chat = MessagesController.getInstance(this.activity.currentAccount).getChat(this.activity.message.messageOwner.fwd_from.channel_id);
                } else if(this.activity.message.messageOwner.fwd_from.from_id != 0){
                    user = MessagesController.getInstance(this.activity.currentAccount).getUser(this.activity.message.messageOwner.fwd_from.from_id);
                }
            }
        } else if (position == this.activity.replyRow){
            // Needs the loaded reply object. A missing one, or an uncached sender, opens nothing.
            if(this.activity.message.replyMessageObject != null){
                user = MessagesController.getInstance(this.activity.currentAccount).getUser(this.activity.message.replyMessageObject.getFromId());
            }
        } else if(position == this.activity.viaBotRow){
            if (this.activity.viaBotName != null) {
                // Opens by name, so only viaBotName is needed, not a cached bot user.
                MessagesController.getInstance(this.activity.currentAccount).openByUserName(this.activity.viaBotName, this.activity, 0);
            }
        }
        if (user != null || chat != null) {
            // Passes the id under the key for its kind, user_id or chat_id, to the profile screen.
            Bundle args = new Bundle();
            if (user != null) {
                args.putInt("user_id", user.id);
            }
            if (chat != null) {
                args.putInt("chat_id", chat.id);
            }
            this.activity.presentFragment(new ProfileActivity(args));
        }
        return true;
    }
}
