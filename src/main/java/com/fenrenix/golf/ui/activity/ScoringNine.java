package com.fenrenix.golf.ui.activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The picked holes of a card split into the up nine and the down nine.
 */
class ScoringNine {

	private List<ScoringHoleInfo> upNine = new ArrayList<ScoringHoleInfo>();
	private List<ScoringHoleInfo> downNine = new ArrayList<ScoringHoleInfo>();

	List<ScoringHoleInfo> getUpNine() {
		return upNine;
	}

	List<ScoringHoleInfo> getDownNine() {
		return downNine;
	}
}
