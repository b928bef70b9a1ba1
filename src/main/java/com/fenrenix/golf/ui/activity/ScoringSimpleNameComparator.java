/*
 * Orders names by String.compareTo, that is by UTF-16 code units with no case or locale rules; a
 * null name throws NullPointerException.
 */
package com.fenrenix.golf.ui.activity;

import java.util.Comparator;

class ScoringSimpleNameComparator implements Comparator<String> {

	final ScoringSimpleActivity activity;
	ScoringSimpleNameComparator(ScoringSimpleActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public int compare(String name1, String name2) {
		return name1.compareTo(name2);
	}
}
