/*
 * Holds one match, with plain getters and setters and no table marks: city, course name, date and
 * site_time as longs, creator and participation flags, owner, status and the list of User players.
 * It is Serializable so it can be passed whole, which also requires every User in the users list
 * to be serializable.
 */
package com.fenrenix.golf.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class MatchInfo extends BaseEntity implements Serializable {

	/**
	 * Fixed at 1; changing fields without changing it can break reading older serialized matches.
	 */
	private static final long serialVersionUID = 1L;

	private String _id;
	private String city;
	private long date;
	private int is_creator;
	private int is_particpate;
	private String owner;
	private String siteName;
	private long site_time;
	private int status;
	private String userId;
	private ArrayList<User> users;
	private int wg_num;
	private String wg_userId;
	/**
	 * Starts at 1, unlike the other int fields, which start at 0; only setIs_end changes it.
	 */
	private int is_end=1;

	public String getCity() {
		return city;
	}

	public long getDate() {
		return date;
	}

	public int getIs_creator() {
		return is_creator;
	}

	public int getIs_end() {
		return is_end;
	}

	public int getIs_particpate() {
		return is_particpate;
	}

	public String getOwner() {
		return owner;
	}

	public String getSiteName() {
		return siteName;
	}

	public long getSite_time() {
		return site_time;
	}

	public int getStatus() {
		return status;
	}

	public String getUserId() {
		return userId;
	}

	/**
	 * Returns the list itself rather than a copy, so a caller's changes show up in this match; it
	 * is null until setUsers is called.
	 */
	public ArrayList<User> getUsers() {
		return users;
	}

	public int getWg_num() {
		return wg_num;
	}

	public String getWg_userId() {
		return wg_userId;
	}

	public String get_id() {
		return _id;
	}


	public void setCity(String city) {
		this.city = city;
	}

	public void setDate(long date) {
		this.date = date;
	}

	public void setIs_creator(int is_creator) {
		this.is_creator = is_creator;
	}

	public void setIs_end(int is_end) {
		this.is_end = is_end;
	}

	public void setIs_particpate(int is_particpate) {
		this.is_particpate = is_particpate;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public void setSiteName(String siteName) {
		this.siteName = siteName;
	}

	public void setSite_time(long site_time) {
		this.site_time = site_time;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUsers(ArrayList<User> users) {
		this.users = users;
	}

	public void setWg_num(int wg_num) {
		this.wg_num = wg_num;
	}

	public void setWg_userId(String wg_userId) {
		this.wg_userId = wg_userId;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

}
