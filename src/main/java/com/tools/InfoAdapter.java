/*
 * Fills the message details list from fields of the owning MessageDetailsFragment, which sets the
 * row count and the index of each row kind. The header index gets a short blank spacer cell. Every
 * other index gets a title-and-value cell, whose content is picked by comparing the position with
 * each row index in turn. Each bind also appends a copyable string to the fragment's textValues
 * list. InfoClickListener later reads that list by position minus messageRow, so its order follows
 * the order in which rows are bound.
 */
package com.tools;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLoader;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.R;
import org.telegram.messenger.UserObject;
import org.telegram.messenger.support.widget.RecyclerView;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.EmptyCell;
import org.telegram.ui.Cells.TextDetailSettingsCell;
import org.telegram.ui.Components.RecyclerListView;

class InfoAdapter extends RecyclerListView.SelectionAdapter {

    /**
     * Owns the row indices and the message data read while binding, and receives the copy values
     * in textValues.
     */
    final MessageDetailsFragment activity;
    private Context context;

    public InfoAdapter(MessageDetailsFragment activity,Context context){
        this.activity = activity;
        this.context = context;
        // Replaces the fragment's textValues with an empty list, so values bound by an earlier
        // adapter are dropped and the list fills only as this adapter binds rows.
        this.activity.textValues = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // The fragment sets rowCount. Positions run from 0 to rowCount minus 1 and are matched
        // against its row index fields.
        return this.activity.rowCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the header row uses type 0, the spacer. Every other position gets type 6, the text
        // cell, including a position that matches no row index.
        if (position == this.activity.headerRow) {
            return 0;
        }
        return 6;
    }

    @Override
    public boolean isEnabled(RecyclerView.ViewHolder holder) {
        int pos = holder.getAdapterPosition();
        // Rows whose index is unset match nothing here and stay disabled, and so does the header,
        // which has no value to copy.
        return pos == this.activity.messageRow || pos == this.activity.captionRow || pos == this.activity.chatRow || pos == this.activity.fromRow || pos == this.activity.idRow || pos == this.activity.dateRow || pos == this.activity.editDateRow || pos == this.activity.replyRow || pos == this.activity.forwardedRow || pos == this.activity.botRow || pos == this.activity.viaBotRow || pos == this.activity.documentNameRow || pos == this.activity.documentRow;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 0:
                if (position == this.activity.headerRow) {
                    ((EmptyCell) holder.itemView).setHeight(AndroidUtilities.dp(6.0f));
                    return;
                }
                return;
            case 6:
                // Each branch below sets the cell's label and value, appends the copy value to
                // textValues and returns. A position that matches no row index falls through to
                // default and leaves the cell as it was.
                TextDetailSettingsCell textCell = (TextDetailSettingsCell) holder.itemView;
                // Used only by the via-bot branch.
                StringBuilder sb;
                if (position == this.activity.messageRow) {
                    String value = this.activity.message.messageText.toString();
                    // The message and caption rows follow the shared messageExpanded toggle. The other
                    // multiline rows are always expanded.
                    textCell.setMultilineDetail(this.activity.messageExpanded);
                    textCell.setTextAndValue(LocaleController.getString("Message", R.string.Message), value, true);
                    this.activity.textValues.add(value);
                    return;
                } else if(position == this.activity.captionRow) {
                    String value = this.activity.message.caption.toString();
                    textCell.setMultilineDetail(this.activity.messageExpanded);
                    textCell.setTextAndValue(LocaleController.getString("Caption", R.string.Caption), value, true);
                    this.activity.textValues.add(value);
                    return;
                } else if (position == this.activity.chatRow) {
                    // Shows title, optional @username and id on separate lines, e.g.
                    // "Group\n@group\n42", but only the title goes into textValues, so a plain
                    // copy of this row gives just the title.
                    String value = this.activity.chat.title + (this.activity.chat.username != null ? "\n@" + this.activity.chat.username : "") + "\n" + this.activity.chat.id;
                    textCell.setMultilineDetail(true);
                    // Groups and megagroups get the group-info label. Only a channel that is not a
                    // megagroup gets the channel label.
                    String str = (this.activity.isMegagroup || !this.activity.isChannel) ? "EventLogFilterGroupInfo" : "EventLogFilterChannelInfo";
                    textCell.setTextAndValue(LocaleController.getString(str, (this.activity.isMegagroup || !this.activity.isChannel) ? R.string.EventLogFilterGroupInfo : R.string.EventLogFilterChannelInfo), value, true);
                    this.activity.textValues.add(this.activity.chat.title);
                    return;
                } else if (position == this.activity.idRow) {
                    String value = "" + this.activity.message.getId();
                    // The label is the literal "Id", not a localized string.
                    textCell.setTextAndValue("Id", value, true);
                    this.activity.textValues.add(value);
                    return;
                } else if(position == this.activity.dateRow){
                    // date holds seconds and the formatter takes milliseconds. Widening to long
                    // before multiplying by 1000 keeps any value above 2,147,483 from overflowing
                    // int.
                    String value = LocaleController.getInstance().formatterMsgDetails.format(((long) this.activity.message.messageOwner.date) * 1000);
                    textCell.setTextAndValue(LocaleController.getString("Date", R.string.Date), value, true);
                    this.activity.textValues.add(value);
                    return;
                } else if(position == this.activity.fromRow){
                    // Stays the localized Unknown text when there is neither a sender user nor a
                    // post author.
                    String value = LocaleController.getString("Unknown", R.string.Unknown);
                    if(this.activity.fromUser != null)
                        value = UserObject.getUserName(this.activity.fromUser) + (this.activity.fromUser.username != null ? "\n@" + this.activity.fromUser.username : "") + "\n" + this.activity.fromUser.id;
                    else{
                        // For a post without a sender user, the author signature is used with its
                        // line breaks removed.
                        String from = this.activity.message.messageOwner.post_author != null ? this.activity.message.messageOwner.post_author.replace("\n", "") : null;
                        if(from != null){
                            value = from;
                        }
                    }
                    textCell.setMultilineDetail(true);
                    textCell.setTextAndValue(LocaleController.getString("From", R.string.From), value, true);
                    this.activity.textValues.add(value);
                    return;
                } else if(position == this.activity.editDateRow){
                    // An edit_date of 0 shows the localized No. Otherwise it is formatted like the
                    // send date.
                    String value = this.activity.message.messageOwner.edit_date == 0 ? LocaleController.getString("No", R.string.No) : LocaleController.getInstance().formatterMsgDetails.format(((long) this.activity.message.messageOwner.edit_date) * 1000);
                    String str = LocaleController.getString("Edited", R.string.Edited);
                    // Capitalizes the first letter of the localized label, e.g. "edited" becomes
                    // "Edited". It needs a non-empty string, because substring(0, 1) throws on an
                    // empty one.
                    textCell.setTextAndValue(str.substring(0, 1).toUpperCase() + str.substring(1), value, true);
                    this.activity.textValues.add(value);
                    return;
                } else if(position == this.activity.forwardedRow){
                    // Stays the localized No when the message isn't forwarded.
                    String value = LocaleController.getString("No", R.string.No);
                    if(this.activity.message.isForwarded()){
                        String name = this.activity.message.getForwardedName();
                        String username = null;
                        long id = 0;
                        if(this.activity.message.messageOwner.fwd_from != null) {
                            // The channel id is checked first, so a forward carrying both ids
                            // resolves to the channel. Both lookups read only the account's cached
                            // peers.
                            if(this.activity.message.messageOwner.fwd_from.channel_id != 0){
                                TLRPC.Chat chat = MessagesController.getInstance(this.activity.currentAccount).getChat(this.activity.message.messageOwner.fwd_from.channel_id);
                                if(chat != null){
                                    if(chat.username != null)
                                        username = chat.username;
                                    id = chat.id;
                                }
                            }
                            else if(this.activity.message.messageOwner.fwd_from.from_id != 0){
                                TLRPC.User user = MessagesController.getInstance(this.activity.currentAccount).getUser(this.activity.message.messageOwner.fwd_from.from_id);
                                if(user != null){
                                    if(user.username != null)
                                        username = user.username;
                                    id = user.id;
                                }
                            }
                            // With an uncached peer, or a forward that names neither, the id stays
                            // 0 and the username stays null. The result is "From <name>\n0".
                            value = LocaleController.getString("From",R.string.From) + " " + name + (username != null ? "\n@" + username : "") + "\n" + id;
                            // Multiline is set only when forward info exists. With no fwd_from the
                            // value stays No even for a forwarded message.
                            textCell.setMultilineDetail(true);
                        }
                    }
                    textCell.setTextAndValue(LocaleController.getString("ForwardedMessage", R.string.ForwardedMessage), value, true);
                    this.activity.textValues.add(value);
                    return;
                } else if(position == this.activity.replyRow) {
                    String value = LocaleController.getString("No", R.string.No);
                    if (this.activity.message.isReply()) {
                        // Looks up the replied-to sender in the cache. If that user isn't cached,
                        // the row shows No, the same as a message that isn't a reply.
                        TLRPC.User user = MessagesController.getInstance(this.activity.currentAccount).getUser(this.activity.message.replyMessageObject.getFromId());
                        if (user != null) {
                            textCell.setMultilineDetail(true);
                            value = UserObject.getUserName(user) + (user.username != null ? "\n@" + user.username : "") + "\n" + user.id;
                        }
                    }
                    textCell.setTextAndValue(LocaleController.getString("IsReply", R.string.IsReply), value, true);
                    this.activity.textValues.add(value);
                    return;
                } else if(position == this.activity.botRow){
                    // Shows the localized Yes or No from the fragment's isBot flag.
                    String value = this.activity.isBot ? LocaleController.getString("Yes", R.string.Yes) : LocaleController.getString("No", R.string.No);
                    textCell.setTextAndValue(LocaleController.getString("Bot", R.string.Bot), value, true);
                    this.activity.textValues.add(value);
                    return;
                } else if( position == this.activity.viaBotRow){
                    String value;
                    StringBuilder append;
                    // Both branches build the bot line the same way. Only a known bot user adds
                    // its display name as a first line.
                    if (this.activity.viaBotUser != null) {
                        sb = new StringBuilder();
                        sb.append(UserObject.getUserName(this.activity.viaBotUser));
                        sb.append("\n@");
                        sb.append(this.activity.viaBotName);
                        // A zero viaBotId adds nothing. With no user and id 0 the value is just
                        // "@" plus the name; with a user and id 7 it is "Name\n@bot\n7".
                        if (this.activity.viaBotId == 0) {
                            append = new StringBuilder();
                            append.append("");
                            append.append("");
                        } else {
                            append = new StringBuilder();
                            append.append("\n");
                            append.append(this.activity.viaBotId);
                        }
                        sb.append(append.toString());
                        value = sb.toString();
                    } else {
                        sb = new StringBuilder();
                        sb.append("@");
                        sb.append(this.activity.viaBotName);
                        if (this.activity.viaBotId == 0) {
                            append = new StringBuilder();
                            append.append("");
                            append.append("");
                        } else {
                            append = new StringBuilder();
                            append.append("\n");
                            append.append(this.activity.viaBotId);
                        }
                        sb.append(append.toString());
                        value = sb.toString();
                    }
                    textCell.setMultilineDetail(true);
                    // The label is the literal "Via", not a localized string.
                    textCell.setTextAndValue("Via", value, true);
                    this.activity.textValues.add(value);
                    return;
                } else if (position == this.activity.documentNameRow){
                    // Empty when the message has no document name.
                    String value = this.activity.message.getDocumentName() != null ? this.activity.message.getDocumentName() : "";
                    textCell.setMultilineDetail(true);
                    textCell.setTextAndValue(LocaleController.getString("PaymentCheckoutName", R.string.PaymentCheckoutName), value, true);
                    this.activity.textValues.add(value);
                    return;
                } else if (position == this.activity.documentRow){
                    // The copy value is the attachment file name, while the cell shows the local
                    // file path, or no value when FileLoader returns no path.
                    String value = this.activity.message.getDocument() != null ? FileLoader.getAttachFileName(this.activity.message.getDocument()) : "";
                    File path = FileLoader.getPathToMessage(this.activity.message.messageOwner);
                    textCell.setMultilineDetail(true);
                    textCell.setTextAndValue(LocaleController.getString("AttachDocument", R.string.AttachDocument), path != null ? path.getAbsolutePath() : null, true);
                    this.activity.textValues.add(value);
                    return;
                }
            default:
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // Handles only the two types that getItemViewType returns.
        switch (viewType) {
            case 0:
                view = new EmptyCell(this.context);
                view.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
                break;
            case 6:
                view = new TextDetailSettingsCell(this.context);
                view.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
                break;
        }
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with height sized to the
        // content.
        view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return new RecyclerListView.Holder(view);
    }
}
