/*
 * Pairs an invited user's profile with whether the invitation was accepted and a refusal reason.
 * The user starts as an empty User, and getReason returns an empty string instead of null.
 */
package com.fenrenix.golf.entity;

/**
 * 
 * 活动/比赛参与者
 *
 */
public class Participant extends BaseEntity {
	
	/**
	 * 被邀请人的个人信息
	 */
	private User user = new User();
	/**
	 * 是否同意邀请
	 */
	private boolean allow;
	/**
	 * 拒绝原因
	 */
	private String reason;
	
	public String getReason() {
		return reason == null ? "" : reason;
	}

	public void setReason (String reason) {
		this.reason = reason;
	}

	public boolean isAllow () {
		return allow;
	}

	public User getUser () {
		return user;
	}

	public void setAllow (boolean allow) {
		this.allow = allow;
	}

	public void setUser (User user) {
		this.user = user;
	}
}
