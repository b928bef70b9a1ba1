/*
 * Groups one ScoringSite with a list of ScoringSite entries; the fields are public and also have
 * getters and setters that read and write them directly.
 */
package com.fenrenix.golf.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 记分组合
 *
 */
public class BundleScoringSite implements Serializable{
	public ScoringSite scoringSite;
	
	/**
	 * Null until it is set; no list is created here.
	 */
	public ArrayList<ScoringSite> scoringSites;

	public ScoringSite getScoringSite() {
		return scoringSite;
	}

	public ArrayList<ScoringSite> getScoringSites() {
		return scoringSites;
	}

	public void setScoringSite(ScoringSite scoringSite) {
		this.scoringSite = scoringSite;
	}

	public void setScoringSites(ArrayList<ScoringSite> scoringSites) {
		this.scoringSites = scoringSites;
	}
}
