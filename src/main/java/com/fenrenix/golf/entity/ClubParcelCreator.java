/*
 * Rebuilds Club objects from a Parcel by handing it to Club's Parcel constructor, and allocates
 * typed Club arrays.
 */
package com.fenrenix.golf.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class ClubParcelCreator implements Parcelable.Creator<Club> {

    @Override
    public Club createFromParcel(Parcel s) {
        return new Club(s);
    }

    @Override
    public Club[] newArray(int size) {
        return new Club[size];
    }
}
