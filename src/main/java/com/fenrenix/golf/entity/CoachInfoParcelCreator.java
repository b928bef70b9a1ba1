/*
 * Turns a Parcel back into a CoachInfo through CoachInfo's Parcel constructor, which owns the read
 * order, and allocates CoachInfo arrays.
 */
package com.fenrenix.golf.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class CoachInfoParcelCreator implements Parcelable.Creator<CoachInfo> {

    @Override
    public CoachInfo createFromParcel(Parcel s) {
        return new CoachInfo(s);
    }

    @Override
    public CoachInfo[] newArray(int size) {
        return new CoachInfo[size];
    }
}
