package com.fenrenix.golf.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.model.LatLng;

public class Club implements Parcelable {


    private String name;
    private LatLng latLng;
    private String detail;


    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }




    public Club(){

    }

    /**
     * Reads must follow writeToParcel's order: name, detail, location flag, then latitude and
     * longitude when the flag is set. Java evaluates
     * arguments left to right, so the first readDouble becomes latitude.
     */
    public Club(Parcel source) {
        name=source.readString();
        detail=source.readString();
        if (source.readInt()!=0){
        latLng=new LatLng(source.readDouble(),source.readDouble());}

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order here fixes the read order in the Parcel constructor. Reordering one side alone shifts
     * every field after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(detail);
        dest.writeInt(latLng!=null?1:0);
        if (latLng!=null){
        dest.writeDouble(latLng.latitude);
        dest.writeDouble(latLng.longitude);}
    }

    public static final Creator<Club> CREATOR = new ClubParcelCreator();
}
