/*
 * Parcelable category record with an id, a name and a flags field, which are parcelled in the
 * order id, name, flags.
 */
package com.tools.cat;

import android.os.Parcel;
import android.os.Parcelable;

public class category implements Parcelable {
    int id;
    String name;
    int flags = 0;

    /**
     * Parcelable needs this public static CREATOR field to rebuild instances.
     */
    public static final Creator<category> CREATOR = new CategoryCreator();

    /**
     * A new category starts with id 0, a null name and flags 0.
     */
    public category() {
        this.id = id;
        this.name = name;
    }

    /**
     * This constructor must read the fields in the same order that writeToParcel writes them.
     */
    protected category(Parcel in) {
        id = in.readInt();
        name = in.readString();
        flags = in.readInt();
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(name);
        parcel.writeInt(flags);
    }
}
