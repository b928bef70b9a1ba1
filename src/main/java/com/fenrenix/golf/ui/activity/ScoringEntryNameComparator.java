/*
 * Orders map entries by their String keys in natural, case-sensitive lexicographic order, ignoring
 * the Integer values; a null key throws NullPointerException.
 */
package com.fenrenix.golf.ui.activity;

import java.util.Comparator;
import java.util.Map;

class ScoringEntryNameComparator implements Comparator<Map.Entry<String, Integer>> {

	final ScoringControlActivity activity;
	
	ScoringEntryNameComparator(ScoringControlActivity activity) {
		this.activity = activity;
	}

	@Override
	public int compare(Map.Entry<String, Integer> mp1, Map.Entry<String, Integer> mp2) {
		return (mp1.getKey()).compareTo(mp2.getKey());
	}

}
