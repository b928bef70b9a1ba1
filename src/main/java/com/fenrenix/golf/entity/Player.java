/*
 * Scorecard player with read-only fields, where -100 in the total or in a hole score marks
 * something not yet played.
 */
package com.fenrenix.golf.entity;

import java.util.ArrayList;

/**
 * 比赛记分卡上的一名球员
 */
@SuppressWarnings("serial")
public class Player extends BaseEntity {

	/**
	 * 球员姓名
	 */
	private String name;
	/**
	 * 差杆
	 */
	private int bar_almost;
	/**
	 * 总杆差（-100 为未打）
	 */
	private int total_almost;
	/**
	 * T台颜色：1黑 2金 3蓝 4白 5红
	 */
	private int teeColor;
	/**
	 * 每洞成绩，下标0为第1洞（-100 为未打）
	 */
	private ArrayList<Integer> scoring = new ArrayList<Integer>();

	public String getName() {
		return name;
	}

	public int getBar_almost() {
		return bar_almost;
	}

	public int getTotal_almost() {
		return total_almost;
	}

	public int getTeeColor() {
		return teeColor;
	}

	/**
	 * Returns the live list, not a copy, so changes a caller makes show up in this player.
	 */
	public ArrayList<Integer> getScoring() {
		return scoring;
	}
}
