package com.fenrenix.golf.ui.activity;

/**
 * One hole of a loaded card: its name and par, whether it was picked, and where it stands in the
 * round (first hole, last of the up nine, first of the down nine, last hole).
 */
class ScoringHoleInfo {

	private String name;
	private int par;
	private boolean isSelected;
	private boolean isStart;
	private boolean isUpFinished;
	private boolean isUpStart;
	private boolean isFinished;

	String getName() {
		return name;
	}

	void setName(String name) {
		this.name = name;
	}

	int getPar() {
		return par;
	}

	void setPar(int par) {
		this.par = par;
	}

	boolean getIsSelected() {
		return isSelected;
	}

	void setIsSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	void setIsStart(boolean isStart) {
		this.isStart = isStart;
	}

	void setIsUpFinished(boolean isUpFinished) {
		this.isUpFinished = isUpFinished;
	}

	void setIsUpStart(boolean isUpStart) {
		this.isUpStart = isUpStart;
	}

	void setIsFinished(boolean isFinished) {
		this.isFinished = isFinished;
	}
}
