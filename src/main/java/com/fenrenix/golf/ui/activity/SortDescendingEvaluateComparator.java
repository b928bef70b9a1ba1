/*
 * Comparator that orders coaches by their evaluate value, parsed from a string as an integer.
 */
package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.entity.CoachInfo;

import java.util.Comparator;

class SortDescendingEvaluateComparator implements Comparator<CoachInfo> {
	final SortClickListener listener;

	SortDescendingEvaluateComparator(SortClickListener sortclicklistener) {
		listener = sortclicklistener;
	}

	// sorts by evaluate, highest first
	@Override
	public int compare(CoachInfo info1, CoachInfo info2) {
		// Operands are swapped for descending order: evaluates "3" and "5" give 5 compared to 3, a
		// positive result, so the first coach sorts after; a non-numeric value throws
		// NumberFormatException.
		return Integer.valueOf(Integer.parseInt(info2.getEvaluate())).compareTo(
				Integer.parseInt(info1.getEvaluate()));
	}
}
