/*
 * Abstract base for entities that supplies the id and identity columns, a gps2m helper for the
 * distance between two coordinates, and a toString that serializes the object to JSON with Gson.
 */
package com.fenrenix.golf.entity;

import com.google.gson.Gson;
import com.fenrenix.golf.db.Column;

import java.io.Serializable;

public abstract class BaseEntity implements Serializable{
	
	/**
	 * One Gson instance, shared by every subclass through toString.
	 */
	protected static final Gson gson = new Gson();
	
	private final double EARTH_RADIUS = 6378137.000;

	private static final long serialVersionUID = 8351508289732505872L; 
	
	@Column
	public long id;
	
	@Column
	public long identity;
	
	public static final String ID = "id";
	
	// great-circle distance in meters between two lat/lng points
	public double gps2m(double lat_a, double lng_a, double lat_b, double lng_b)
	{
	    double radLat1 = (lat_a * Math.PI / 180.0);
	    double radLat2 = (lat_b * Math.PI / 180.0);

	    double latDiff = radLat1 - radLat2;

	    double lngDiff = (lng_a - lng_b) * Math.PI / 180.0;

	    // Haversine formula: s becomes the central angle in radians between the two points.
	    double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(latDiff / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(lngDiff / 2), 2)));

	    // Scaling by 10000, then Math.round and long division by 10000L, removes the fraction:
	    // 1234.56789 m gives 12345679 / 10000 = 1234.
	    s = s * EARTH_RADIUS * 10000d;

	    return Math.round(s) / 10000L;
	}
	
	@Override
	public String toString() {
		
		return gson.toJson(this);
	}
}
