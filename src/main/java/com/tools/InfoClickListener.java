/*
 * Handles a tap on a details row. Rows that combine several parts (sender, chat, forward source,
 * replied-to user, via bot) have those parts listed in a dialog, where CopyItemListener copies the
 * chosen entry. Any other tap copies the row's stored string straight from the fragment's
 * textValues, indexed by position minus messageRow. The dialog appears only if show is still true
 * after the branches.
 */
package com.tools;

import android.view.View;

import java.util.ArrayList;

import org.telegram.messenger.MessagesController;
import org.telegram.messenger.UserObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.Components.RecyclerListView;

class InfoClickListener implements RecyclerListView.OnItemClickListener{

    final MessageDetailsFragment activity;
    InfoClickListener(MessageDetailsFragment activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, final int position) {
        // Without a host activity there is no context for the dialog, so the tap is ignored.
        if(this.activity.getParentActivity() == null)
            return;
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity.getParentActivity());
        // The same list backs the dialog entries and CopyItemListener, so entry index i copies
        // items.get(i).
        final ArrayList<CharSequence> items = new ArrayList<>();
        boolean show = true;
        String id;
        // A sender row without a user, like a chat row without a chat, falls through to the direct
        // copy at the end.
        if(position == this.activity.fromRow && this.activity.fromUser != null){
            items.add(UserObject.getUserName(this.activity.fromUser));
            if(this.activity.fromUser.username != null)
                items.add("@" + this.activity.fromUser.username);
            id = "" + this.activity.fromUser.id;
            items.add(id);
        }
        else if(position == this.activity.chatRow && this.activity.chat != null) {
            items.add(this.activity.chat.title);
            if (this.activity.chat.username != null)
                items.add("@" + this.activity.chat.username);
            id = "" + this.activity.chat.id;
            items.add(id);
        } else if(position == this.activity.forwardedRow){
            if(this.activity.message.isForwarded()){
                // With no fwd_from, or with an uncached peer, the dialog holds only the forwarded
                // name.
                items.add(this.activity.message.getForwardedName());
                if(this.activity.message.messageOwner.fwd_from != null) {
                    // As in the adapter, a channel id takes precedence over a sender id.
                    if(this.activity.message.messageOwner.fwd_from.channel_id != 0){
                        TLRPC.Chat chat = MessagesController.getInstance(this.activity.currentAccount).getChat(this.activity.message.messageOwner.fwd_from.channel_id);
                        if(chat != null){
                            if(chat.username != null)
                                items.add("@" + chat.username);
                            id = "" + chat.id;
                            items.add(id);
                        }
                    }
                    else if(this.activity.message.messageOwner.fwd_from.from_id != 0){
                        TLRPC.User user = MessagesController.getInstance(this.activity.currentAccount).getUser(this.activity.message.messageOwner.fwd_from.from_id);
                        if(user != null){
                            if(user.username != null)
                                items.add("@" + user.username);
                            id = "" + user.id;
                            items.add(id);
                        }
                    }
                }
            } else
                show = false;
        } else if (position == this.activity.replyRow){
            if(this.activity.message.isReply()){
                TLRPC.User user = MessagesController.getInstance(this.activity.currentAccount).getUser(this.activity.message.replyMessageObject.getFromId());
                // An uncached replied-to user shows no dialog and copies nothing.
                if (user != null) {
                    items.add(UserObject.getUserName(user));
                    if (user.username != null)
                        items.add("@" + user.username);
                    id = "" + user.id;
                    items.add(id);
                }else
                    show = false;
            } else
                show = false;
        } else if(position == this.activity.viaBotRow && this.activity.viaBotId != 0){
            items.add(UserObject.getUserName(this.activity.viaBotUser));
            items.add("@" + this.activity.viaBotName);
            id = "" + this.activity.viaBotId;
            items.add(id);
        } else {
            // Example: with messageRow 1, a tap on position 4 copies textValues entry 3. This
            // depends on the list holding one entry per row from messageRow on, in row order.
            this.activity.copyText(this.activity.textValues.get(position - this.activity.messageRow));
            show = false;
        }
        if(show){
            builder.setItems(((CharSequence[]) items.toArray(new CharSequence[items.size()])), new CopyItemListener(this, items));
            this.activity.showDialog(builder.create());
        }
    }
}
