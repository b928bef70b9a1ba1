/*
 * Serializable bean for one scorecard: its name, creation time, owner, site id and names, per-hole
 * cup names and par lists for the front and back nine, an audio address, and the players. Every
 * field is private, with a plain getter and setter and no checks, so any field may be null until
 * it is set.
 */
package com.fenrenix.golf.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class ScoringCardObject implements Serializable {
	/**
	 * 记分牌创建日期
	 */
	private String time;
	/**
	 * 记分牌名称
	 */
	private String name;
	/**
	 * 参与者
	 */
	private ArrayList<ScoringPlayer> scoringPlayers;
	/**
	 * 前9洞
	 */
	private String firstsitename;
	/**
	 * 后9洞
	 */
	private String secondsitename;
	/**
	 * 前后9洞组织形式
	 */
	private String simple_scoring;
	private String _id;
	/**
	 * 记分牌主人
	 */
	private String own;
	/**
	 * 球洞名字 前9洞
	 */
	private ArrayList<String> firstsitecups;
	/**
	 * 球洞mp3地址
	 */
	private String url;
	/**
	 * 球场id
	 */
	private String siteid;
	/**
	 * 标准
	 */
	private ArrayList<Integer> pars;
	/**
	 * 球洞名字 后9洞
	 */
	private ArrayList<String> secondsitecups;
	/**
	 * 下一场地标准
	 */
	private ArrayList<Integer> nextPars;

	/**
	 * Returns the stored list itself rather than a copy, so edits through the returned list change
	 * this card.
	 */
	public ArrayList<String> getFirstsitecups () {
		return firstsitecups;
	}

	public String getFirstsitename () {
		return firstsitename;
	}

	public String getName () {
		return name;
	}

	public ArrayList<Integer> getNextPars () {
		return nextPars;
	}

	public String getOwn () {
		return own;
	}

	public ArrayList<Integer> getPars () {
		return pars;
	}

	/**
	 * Returns the live player list; it is null until setScoringPlayers is called.
	 */
	public ArrayList<ScoringPlayer> getScoringPlayers () {
		return scoringPlayers;
	}

	public ArrayList<String> getSecondsitecups () {
		return secondsitecups;
	}

	public String getSecondsitename () {
		return secondsitename;
	}

	/**
	 * Returned as the raw string; this class does not interpret how the front and back nine are
	 * combined.
	 */
	public String getSimple_scoring () {
		return simple_scoring;
	}

	public String getSiteid () {
		return siteid;
	}

	public String getTime () {
		return time;
	}

	public String getUrl () {
		return url;
	}

	public String get_id () {
		return _id;
	}

	/**
	 * Stores the caller's list reference, so later changes the caller makes to that list show up
	 * here; the same holds for the other list setters.
	 */
	public void setFirstsitecups (ArrayList<String> firstsitecups) {
		this.firstsitecups = firstsitecups;
	}

	public void setFirstsitename (String firstsitename) {
		this.firstsitename = firstsitename;
	}

	public void setName (String name) {
		this.name = name;
	}

	public void setNextPars (ArrayList<Integer> nextPars) {
		this.nextPars = nextPars;
	}

	public void setOwn (String own) {
		this.own = own;
	}

	public void setPars (ArrayList<Integer> pars) {
		this.pars = pars;
	}

	public void setScoringPlayers (ArrayList<ScoringPlayer> scoringPlayers) {
		this.scoringPlayers = scoringPlayers;
	}

	public void setSecondsitecups (ArrayList<String> secondsitecups) {
		this.secondsitecups = secondsitecups;
	}

	public void setSecondsitename (String secondsitename) {
		this.secondsitename = secondsitename;
	}

	public void setSimple_scoring (String simple_scoring) {
		this.simple_scoring = simple_scoring;
	}

	public void setSiteid (String siteid) {
		this.siteid = siteid;
	}

	public void setTime (String time) {
		this.time = time;
	}

	public void setUrl (String url) {
		this.url = url;
	}

	public void set_id (String _id) {
		this._id = _id;
	}
}
