/*
 * Parcelable holder for six chat counters: users, chats, messages, unread, pinned and muted, each
 * starting at 0. writeToParcel and the parcel constructor must use the same field order, so both
 * have to change together when a counter is added or moved. ChatObjectCreator rebuilds instances
 * through the parcel constructor.
 */
package com.tools.cat;

import android.os.Parcel;
import android.os.Parcelable;

public class chatobject implements Parcelable {
    private int userCount;
    private int chatCount;
    private int messageCount;
    private int unreadCount = 0;
    private int pinnedCount = 0;
    private int mutedCount = 0;

    /**
     * Parcelable needs this public static CREATOR field to rebuild instances from a parcel.
     */
    public static final Creator<chatobject> CREATOR = new ChatObjectCreator();

    public chatobject() {
    }

    /**
     * The six ints are read in the order they were written: users, chats, messages, unread,
     * pinned, muted. Any mismatch with writeToParcel would shift every later value into the wrong
     * field.
     */
    protected chatobject(Parcel in) {
        userCount = in.readInt();
        chatCount = in.readInt();
        messageCount = in.readInt();
        unreadCount = in.readInt();
        pinnedCount = in.readInt();
        mutedCount = in.readInt();
    }

    public int getChatCount() {
        return chatCount;
    }

    public void setUserCount(int count) {
        this.userCount = count;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public void setChatCount(int count) {
        this.chatCount = count;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setMessageCount(int count) {
        this.messageCount = count;
    }

    public int getPinnedCount() {
        return pinnedCount;
    }

    public void setUnreadCount(int count) {
        this.unreadCount = count;
    }

    /**
     * Returning 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public int getMutedCount() {
        return mutedCount;
    }

    public void setPinnedCount(int count) {
        this.pinnedCount = count;
    }

    public void setMutedCount(int count) {
        this.mutedCount = count;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This order defines the layout that the parcel constructor reads back, so it must match
        // that constructor field for field.
        parcel.writeInt(userCount);
        parcel.writeInt(chatCount);
        parcel.writeInt(messageCount);
        parcel.writeInt(unreadCount);
        parcel.writeInt(pinnedCount);
        parcel.writeInt(mutedCount);
    }
}
