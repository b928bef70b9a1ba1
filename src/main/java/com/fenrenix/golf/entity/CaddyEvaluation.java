/*
 * One review of a caddy: the reviewer's nick and icon, the text, a time, a status and a nested
 * CaddyComment that holds the scores.
 */
package com.fenrenix.golf.entity;

import java.io.Serializable;

public class CaddyEvaluation implements Serializable{

	private String nick;
	private String icon;
	private String content;
	/**
	 * A boxed Long, so it can be null; unboxing it to long while it is unset throws
	 * NullPointerException.
	 */
	private Long time;
	/**
	 * Null until setComment is called.
	 */
	private CaddyComment comment;
	private int status;
	public CaddyComment getComment() {
		return comment;
	}
	public String getContent() {
		return content;
	}
	public String getIcon() {
		return icon;
	}
	public String getNick() {
		return nick;
	}
	public int getStatus() {
		return status;
	}
	public Long getTime() {
		return time;
	}
	public void setComment(CaddyComment comment) {
		this.comment = comment;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}
	public void setNick(String nick) {
		this.nick = nick;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setTime(Long time) {
		this.time = time;
	}
	
}
