/*
 * Carries six string-to-string selection maps through an Android Parcel. writeToParcel writes them
 * in a fixed order, and CREATOR has to read them back in that same order because a Parcel holds no
 * field names.
 */
package com.fenrenix.golf.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class MapParcelable implements Parcelable {

	public HashMap<String, String> selected_five = new HashMap<>();
	public HashMap<String, String> selected_six = new HashMap<>();
	public HashMap<String, String> map_select = new HashMap<>();

	public Map<String, String> selected = new HashMap<>();
	public Map<String, String> selected_chock_five = new HashMap<>();
	public Map<String, String> selected_chock_six = new HashMap<>();

	/**
	 * Returns 0 because no file descriptors are written.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flag) {

		parcel.writeMap(selected_five);
		parcel.writeMap(selected_six);
		parcel.writeMap(map_select);

		parcel.writeMap(selected);
		parcel.writeMap(selected_chock_five);
		parcel.writeMap(selected_chock_six);

	}

	public static final Creator<MapParcelable> CREATOR = new MapParcelableCreator();

}
