/*
 * Serializable record of one student comment: its time as a string, the review text and usernam,
 * each with a plain getter and setter; serialVersionUID is fixed at 1.
 */
package com.fenrenix.golf.entity;

import java.io.Serializable;

public class StudentCommentInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String comment_time;
	private String review;
	private String usernam;

	public String getComment_time() {
		return comment_time;
	}

	public String getReview() {
		return review;
	}

	public String getUsernam() {
		return usernam;
	}

	public void setComment_time(String comment_time) {
		this.comment_time = comment_time;
	}

	public void setReview(String review) {
		this.review = review;
	}

	public void setUsernam(String usernam) {
		this.usernam = usernam;
	}
}
