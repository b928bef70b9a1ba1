/*
 * Maps one row of t_sites, built from a JSON object by fromJson, which requires every key to be
 * present.
 */
package com.fenrenix.golf.entity;

import com.fenrenix.golf.db.Column;
import com.fenrenix.golf.db.TableName;

import org.json.JSONException;
import org.json.JSONObject;

@TableName("t_sites")
public class Sites extends ContentEntity {

	@Column
	public String id;
	@Column
	public String name;
	@Column
	public String city;
	@Column
	public String ballPark;

	public static Sites fromJson(JSONObject json) throws JSONException {
		Sites site = new Sites();
		// getString throws JSONException for a missing key; the key read here is lowercase siteid.
		// This id field hides the id inherited from ContentEntity.
		site.id = json.getString("siteid");
		site.name = json.getString("name");
		site.city = json.getString("city");
		site.ballPark = json.getString("ballPark");
		return site;
	}
}
