/*
 * Orders coaches by ascending distance so that the nearest coach comes first when the sort
 * listener sorts the list.
 */
package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.entity.CoachInfo;

import java.util.Comparator;

class DistanceComparator implements
		Comparator<CoachInfo> {

	final SortCoachesClickListener sortCoachesClickListener;

	DistanceComparator(SortCoachesClickListener sortCoachesClickListener) {
		this.sortCoachesClickListener = sortCoachesClickListener;
	}

	@Override
	public int compare(CoachInfo oldCoach, CoachInfo newCoach) {
		// Boxing to Double uses Double.compareTo, so 1.5 sorts before 3.2 and NaN sorts after
		// every number.
		return Double.valueOf(oldCoach.getDistance()).compareTo(
				Double.valueOf(newCoach.getDistance()));
	}
}
