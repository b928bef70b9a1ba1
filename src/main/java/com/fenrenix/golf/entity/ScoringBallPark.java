/*
 * Serializable holder for one hole row on a scorecard; bgColor starts at 2 and toString prints
 * every field.
 */
package com.fenrenix.golf.entity;

import java.io.Serializable;

public class ScoringBallPark implements Serializable{
	public String ballPark;
	public String PAR;
	public String CUP;
	public int num;
	public String Tee;
	public int bgColor = 2;

	@Override
	public String toString() {
		return "ScoringBallPark{" +
				"ballPark='" + ballPark + '\'' +
				", PAR='" + PAR + '\'' +
				", CUP='" + CUP + '\'' +
				", num=" + num +
				", Tee='" + Tee + '\'' +
				", bgColor=" + bgColor +
				'}';
	}
}
