/*
 * Parcelable creator for chatobject that rebuilds an object through its parcel constructor or
 * makes an empty array.
 */
package com.tools.cat;

import android.os.Parcel;
import android.os.Parcelable;

class ChatObjectCreator implements Parcelable.Creator<chatobject> {
    public chatobject createFromParcel(Parcel in) {
        return new chatobject(in);
    }

    @Override
    public chatobject[] newArray(int size) {
        return new chatobject[size];
    }
}
