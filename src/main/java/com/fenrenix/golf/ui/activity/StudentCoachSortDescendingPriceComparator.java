/*
 * Orders coaches by price, highest first, parsing each price string as an integer.
 */
package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.entity.CoachInfo;

import java.util.Comparator;

/**
 * 排序比较
 */
class StudentCoachSortDescendingPriceComparator implements Comparator<CoachInfo> {

    final StudentCoachSortClickListener owner;

    StudentCoachSortDescendingPriceComparator(StudentCoachSortClickListener ny) {
        this.owner = ny;
    }

    @Override
    public int compare(CoachInfo coachInfo, CoachInfo coachInfo1) {
        // The arguments are swapped so larger prices come first: "300" sorts ahead of "150"; a
        // null or non-integer price makes parseInt throw.
        return ((Integer) Integer.parseInt(coachInfo1.getPrice()))
                .compareTo(Integer.parseInt(coachInfo.getPrice()));
    }
}
