/*
 * Parcelable creator that rebuilds category objects from a Parcel. The untyped createFromParcel
 * and newArray overrides delegate to the typed createCategory and newCategoryArray.
 */
package com.tools.cat;

import android.os.Parcel;
import android.os.Parcelable;

class CategoryCreator implements Parcelable.Creator {

	public category createCategory(Parcel source) {
		return new category(source);
	}

	public category[] newCategoryArray(int size) {
		return new category[size];
	}

	@Override
	public Object createFromParcel(Parcel source) {
		return createCategory(source);
	}

	@Override
	public Object[] newArray(int size) {
		return newCategoryArray(size);
	}
}
