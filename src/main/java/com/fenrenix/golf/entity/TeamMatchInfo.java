/*
 * Serializable bean describing one team match: identifiers for the match, team, site and user, a
 * cost and a head-count limit, status codes, three long time fields and a roster held as a
 * TeamMemberInfo list. It holds no logic; every method reads or writes one field. Because the
 * roster is a plain field, serializing a TeamMatchInfo also serializes each TeamMemberInfo in it,
 * so that class must be Serializable too.
 */
package com.fenrenix.golf.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class TeamMatchInfo implements Serializable{
	/**
	 * Must stay unchanged for already serialized TeamMatchInfo data, including copies nested
	 * inside a serialized TeamInfo, to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	
	private int is_entry;
	
	private int signUp_num; // 参赛人数
	private String match_id; // 比赛ID 
	private int start_scoring;
	
	private String siteId; // 球场ID
	/**
	 * status and teamMatchStatus are separate fields with separate setters; neither is derived
	 * from or kept in step with the other.
	 */
	private int status; // 比赛状态
	private String team_url;
	
	private String userId;
	
	/**
	 * _id, match_id and teamId are three independent strings; nothing here links or checks them
	 * against each other.
	 */
	private String _id; // 队赛事ID
	private String teamId; // 战队ID
	/**
	 * The three time fields are longs, while every other number in this class is an int.
	 */
	private long   teamMatchBegin; //赛事开始时间
	private int teamMatchCost; // 比赛费用
	/**
	 * teamMatchMemberNum and signUp_num are stored independently; no setter compares the sign-up
	 * count with this limit.
	 */
	private int  teamMatchMemberNum; // 人员限制 
	private String  teamMatchName; // 比赛名称
	private long teamMatchRegister; // 报名结束时间
	private String teamMatchRemork; // 备注
	private long   teamMatchSign; // 签到时间
	private String teamMatchSite; // 球场地址
	private String teamMatchSponsor; // 主办方
	private int teamMatchStatus;  // 赛事状态
	/**
	 * Initialised to an empty list so getTeamMemberInfos is non-null on a fresh object; the getter
	 * hands back this same list, so callers adding members change this match.
	 */
	private ArrayList<TeamMemberInfo> teamMemberInfos = new ArrayList<TeamMemberInfo>();
	
	public int getIs_entry() {
		return is_entry;
	}
	public String getMatch_id() {
		return match_id;
	}
	public int getSignUp_num() {
		return signUp_num;
	}
	public String getSiteId() {
		return siteId;
	}
	public int getStart_scoring() {
		return start_scoring;
	}
	public int getStatus() {
		return status;
	}
	public String getTeam_url() {
		return team_url;
	}
	public String getUserId() {
		return userId;
	}
	public String get_id() {
		return _id;
	}
	public void setIs_entry(int is_entry) {
		this.is_entry = is_entry;
	}
	public void setMatch_id(String match_id) {
		this.match_id = match_id;
	}
	public void setSignUp_num(int signUp_num) {
		this.signUp_num = signUp_num;
	}
	public void setSiteId(String siteId) {
		this.siteId = siteId;
	}
	public void setStart_scoring(int start_scoring) {
		this.start_scoring = start_scoring;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setTeam_url(String team_url) {
		this.team_url = team_url;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void set_id(String _id) {
		this._id = _id;
	}
	public String getTeamId() {
		return teamId;
	}
	public long getTeamMatchBegin() {
		return teamMatchBegin;
	}
	public int getTeamMatchCost() {
		return teamMatchCost;
	}
	public int getTeamMatchMemberNum() {
		return teamMatchMemberNum;
	}
	public String getTeamMatchName() {
		return teamMatchName;
	}
	public long getTeamMatchRegister() {
		return teamMatchRegister;
	}
	public String getTeamMatchRemork() {
		return teamMatchRemork;
	}
	public long getTeamMatchSign() {
		return teamMatchSign;
	}
	public String getTeamMatchSite() {
		return teamMatchSite;
	}
	public String getTeamMatchSponsor() {
		return teamMatchSponsor;
	}
	public int getTeamMatchStatus() {
		return teamMatchStatus;
	}
	public ArrayList<TeamMemberInfo> getTeamMemberInfos() {
		return teamMemberInfos;
	}
	public void setTeamId(String teamId) {
		this.teamId = teamId;
	}
	public void setTeamMatchBegin(long teamMatchBegin) {
		this.teamMatchBegin = teamMatchBegin;
	}
	public void setTeamMatchCost(int teamMatchCost) {
		this.teamMatchCost = teamMatchCost;
	}
	public void setTeamMatchMemberNum(int teamMatchMemberNum) {
		this.teamMatchMemberNum = teamMatchMemberNum;
	}
	public void setTeamMatchName(String teamMatchName) {
		this.teamMatchName = teamMatchName;
	}
	public void setTeamMatchRegister(long teamMatchRegister) {
		this.teamMatchRegister = teamMatchRegister;
	}
	public void setTeamMatchRemork(String teamMatchRemork) {
		this.teamMatchRemork = teamMatchRemork;
	}
	public void setTeamMatchSign(long teamMatchSign) {
		this.teamMatchSign = teamMatchSign;
	}
	public void setTeamMatchSite(String teamMatchSite) {
		this.teamMatchSite = teamMatchSite;
	}
	public void setTeamMatchSponsor(String teamMatchSponsor) {
		this.teamMatchSponsor = teamMatchSponsor;
	}
	public void setTeamMatchStatus(int teamMatchStatus) {
		this.teamMatchStatus = teamMatchStatus;
	}
	public void setTeamMemberInfos(ArrayList<TeamMemberInfo> teamMemberInfos) {
		this.teamMemberInfos = teamMemberInfos;
	}
	
}
