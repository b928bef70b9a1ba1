/*
 * Orders coaches by price from highest to lowest by comparing the second coach's price with the
 * first's.
 */
package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.entity.CoachInfo;

import java.util.Comparator;

// 教练按价格从高到低排序
class StudentSelectCoachSortDescendingPriceComparator implements Comparator<CoachInfo> {
	final StudentSelectCoachSortListener host;

	StudentSelectCoachSortDescendingPriceComparator(StudentSelectCoachSortListener selectCoachSortListener) {
		host = selectCoachSortListener;
	}

	@Override
	public int compare(CoachInfo first, CoachInfo second) {
		// Prices "300" and "200" yield -1, so 300 sorts first; a non-numeric price makes parseInt
		// throw NumberFormatException.
		return Integer.valueOf(Integer.parseInt(second.getPrice())).compareTo(Integer.parseInt(first.getPrice()));
	}
}
