/*
 * Bundles a course's float ratings with a list of SiteEvaluate entries; it only stores the values
 * and computes none of them.
 */
package com.fenrenix.golf.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class BookSiteRank implements Serializable{
	
	/**
	 * Starts as an empty list, so getEvaluateArrayList returns a non-null list until
	 * setEvaluateArrayList is given null.
	 */
	private ArrayList<SiteEvaluate> evaluateArrayList=new ArrayList<SiteEvaluate>();

	
	private float rank;

	private float erank;
	private float frank;
	private float crank;
	private float hrank;
	private float lrank;

	public float getCrank() {
		return crank;
	}

	public float getErank() {
		return erank;
	}

	public ArrayList<SiteEvaluate> getEvaluateArrayList() {
		return evaluateArrayList;
	}

	public float getFrank() {
		return frank;
	}

	public float getHrank() {
		return hrank;
	}

	public float getLrank() {
		return lrank;
	}

	public float getRank() {
		return rank;
	}

	public void setCrank(float crank) {
		this.crank = crank;
	}

	public void setErank(float erank) {
		this.erank = erank;
	}

	/**
	 * Stores the caller's list itself, not a copy, and the getter returns that same list, so later
	 * changes show up on both sides.
	 */
	public void setEvaluateArrayList(ArrayList<SiteEvaluate> evaluateArrayList) {
		this.evaluateArrayList = evaluateArrayList;
	}

	public void setFrank(float frank) {
		this.frank = frank;
	}

	public void setHrank(float hrank) {
		this.hrank = hrank;
	}

	public void setLrank(float lrank) {
		this.lrank = lrank;
	}

	public void setRank(float rank) {
		this.rank = rank;
	}
}
