/*
 * Rebuilds a MapParcelable by reading six HashMaps from the parcel into its fields one after
 * another.
 */
package com.fenrenix.golf.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

final class MapParcelableCreator implements Parcelable.Creator<MapParcelable> {

    @Override
    public MapParcelable createFromParcel(Parcel s) {

        MapParcelable selectMap = new MapParcelable();

        // Parcel reads are sequential, so these six reads must keep the same order in which the
        // maps were written; the class loader is used to unmarshal the map contents.
        selectMap.selected_five = s.readHashMap(HashMap.class.getClassLoader());

        selectMap.selected_six = s.readHashMap(HashMap.class.getClassLoader());

        selectMap.map_select = s.readHashMap(HashMap.class.getClassLoader());

        selectMap.selected = s.readHashMap(HashMap.class.getClassLoader());

        selectMap.selected_chock_five = s.readHashMap(HashMap.class.getClassLoader());

        selectMap.selected_chock_six = s.readHashMap(HashMap.class.getClassLoader());

        return selectMap;
    }

    @Override
    public MapParcelable[] newArray(int size) {
        return null;
    }
}
