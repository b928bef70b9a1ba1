/*
 * Team member record as received: id, name, icon, phone, almost and memberType have getters only.
 * Team number, position, type and flag also have setters, so those four can be changed after the
 * object is built.
 */
package com.fenrenix.golf.entity;

import java.io.Serializable;

/**
 * One member of a team as the server sends it (team member lists, match groups).
 */
public class TeamMemberInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String memberId;

	private String memberName;

	private String memberIcon;

	private String memberPhone;

	private int memberAlmost;

	private int memberType;

	private boolean flag;

	private int memberTeamNO;

	/**
	 * position and type are separate from memberType, which has no setter.
	 */
	private int position;

	private int type;

	public String getMemberId() {
		return memberId;
	}

	public int getMemberTeamNO() {
		return memberTeamNO;
	}

	public void setMemberTeamNO(int memberTeamNO) {
		this.memberTeamNO = memberTeamNO;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getMemberName() {
		return memberName;
	}

	public String getMemberIcon() {
		return memberIcon;
	}

	public String getMemberPhone() {
		return memberPhone;
	}

	public int getMemberAlmost() {
		return memberAlmost;
	}

	public int getMemberType() {
		return memberType;
	}

	public boolean isFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}
}
