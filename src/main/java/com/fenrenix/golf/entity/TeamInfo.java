/*
 * Serializable bean holding one team's name, icon, captain, member counts, status, share link,
 * creator details and a nested list of TeamMatchInfo. Java serialization walks that list, so
 * serializing a TeamInfo also serializes every match and the member lists those matches hold, and
 * each of those classes must stay Serializable. Getters return the stored objects themselves
 * rather than copies.
 */
package com.fenrenix.golf.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class TeamInfo implements Serializable{

	/**
	 * Java serialization checks this value on read; changing it makes previously serialized
	 * TeamInfo data fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private String teamName;
	
	private int teamMemberNum;
	
	private String teamIcon;
	
	private String teamCaptain;
	
	private int teamMemberPost;
	
	private String teamId;
	
	/**
	 * Starts as an empty list, so getTeamMatchInfos returns a list callers can add to directly
	 * unless setTeamMatchInfos was passed null.
	 */
	private ArrayList<TeamMatchInfo> teamMatchInfos = new ArrayList<TeamMatchInfo>();
	
	private int teamStatus;
	
	private String  team_share_url;
	
	private int CreatorAlmost;
	
	private String CreatorName;
	
	private String CreatorPhone;
	
	private int secretary_num;

	private long teamCreateTime;
	
	public long getTeamCreateTime() {
		return teamCreateTime;
	}

	public void setTeamCreateTime(long teamCreateTime) {
		this.teamCreateTime = teamCreateTime;
	}

	public int getSecretary_num() {
		return secretary_num;
	}

	public void setSecretary_num(int secretary_num) {
		this.secretary_num = secretary_num;
	}

	public int getCreatorAlmost() {
		return CreatorAlmost;
	}

	public String getCreatorName() {
		return CreatorName;
	}

	public String getCreatorPhone() {
		return CreatorPhone;
	}

	/**
	 * The three Creator fields are capitalized, so their setters assign without this.; the
	 * lower-case parameters never shadow them.
	 */
	public void setCreatorAlmost(int creatorAlmost) {
		CreatorAlmost = creatorAlmost;
	}

	public void setCreatorName(String creatorName) {
		CreatorName = creatorName;
	}

	public void setCreatorPhone(String creatorPhone) {
		CreatorPhone = creatorPhone;
	}

	public String getTeam_share_url() {
		return team_share_url;
	}

	public void setTeam_share_url(String team_share_url) {
		this.team_share_url = team_share_url;
	}

	public int getTeamStatus() {
		return teamStatus;
	}

	public void setTeamStatus(int teamStatus) {
		this.teamStatus = teamStatus;
	}

	public String getTeamName() {
		return teamName;
	}

	public int getTeamMemberNum() {
		return teamMemberNum;
	}

	public String getTeamIcon() {
		return teamIcon;
	}
	
	public String getTeamCaptain() {
		return teamCaptain;
	}

	public int getTeamMemberPost() {
		return teamMemberPost;
	}

	public ArrayList<TeamMatchInfo> getTeamMatchInfos() {
		return teamMatchInfos;
	}

	public String getTeamId() {
		return teamId;
	}

	public void setTeamName(String teamName) {
		this.teamName = teamName;
	}

	public void setTeamMemberNum(int teamMemberNum) {
		this.teamMemberNum = teamMemberNum;
	}

	public void setTeamIcon(String teamIcon) {
		this.teamIcon = teamIcon;
	}
	
	public void setTeamCaptain(String teamCaptain) {
		this.teamCaptain = teamCaptain;
	}

	public void setTeamMemberPost(int teamMemberPost) {
		this.teamMemberPost = teamMemberPost;
	}

	public void setTeamId(String teamId) {
		this.teamId = teamId;
	}

	/**
	 * Keeps the caller's list reference, so later edits to that list are visible through this
	 * object.
	 */
	public void setTeamMatchInfos(ArrayList<TeamMatchInfo> teamMatchInfos) {
		this.teamMatchInfos = teamMatchInfos;
	}
	
}
