/*
 * Serializable holder for one review: its text, a long date, an icon, the reviewer's nick and a
 * float rank. Each field has a plain getter and setter with no validation, and unset strings stay
 * null.
 */
package com.fenrenix.golf.entity;

import java.io.Serializable;

public class SiteEvaluate implements Serializable {

	private String comment;
	private long date;
	private String icon;
	private String nick;
	private float rank;

	public String getComment() {
		return comment;
	}

	public long getDate() {
		return date;
	}

	public String getIcon() {
		return icon;
	}

	public String getNick() {
		return nick;
	}

	public float getRank() {
		return rank;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setDate(long date) {
		this.date = date;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public void setRank(float rank) {
		this.rank = rank;
	}

}
