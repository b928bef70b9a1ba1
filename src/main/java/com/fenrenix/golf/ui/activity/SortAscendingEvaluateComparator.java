/*
 * Orders CoachInfo by getEvaluate() parsed as an int, ascending, so "3" comes before "10", unlike
 * string order. Null or non-numeric values throw NumberFormatException.
 */
package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.entity.CoachInfo;

import java.util.Comparator;

class SortAscendingEvaluateComparator implements Comparator<CoachInfo> {

	final SortClickListener owner;
	
	SortAscendingEvaluateComparator(SortClickListener s)
	{
		this.owner = s;
	}
	
	public int compare(CoachInfo lhs, CoachInfo rhs) {
		return Integer.valueOf(Integer.parseInt(lhs.getEvaluate())).compareTo(Integer.parseInt(rhs.getEvaluate()));
	}

}
