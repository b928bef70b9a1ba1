/*
 * Plain holder pairing an int k with a list of TeamMemberInfo; toString reports only the member
 * list, so k never appears in it.
 */
package com.fenrenix.golf.entity;

import java.util.ArrayList;

public class TeamCustom {
	
	private int k;
	
	private ArrayList<TeamMemberInfo> teamMemberInfos;

	@Override
	public String toString() {
		return "TeamCustom [teamMemberInfos=" + teamMemberInfos + "]";
	}

	public int getK() {
		return k;
	}

	public ArrayList<TeamMemberInfo> getTeamMemberInfos() {
		return teamMemberInfos;
	}

	public void setK(int k) {
		this.k = k;
	}

	public void setTeamMemberInfos(ArrayList<TeamMemberInfo> teamMemberInfos) {
		this.teamMemberInfos = teamMemberInfos;
	}

}
