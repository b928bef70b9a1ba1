/*
 * Orders CoachInfo entries by ascending price, with each price string parsed as an int.
 */
package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.entity.CoachInfo;

import java.util.Comparator;

/**
 * 用于教练的价格排序Comparator
 */
class CoachPriceComparator implements Comparator<CoachInfo> {

    final StudentCoachSortClickListener activity;

    CoachPriceComparator(StudentCoachSortClickListener activity) {
        this.activity = activity;
    }

    @Override
    public int compare(CoachInfo lhs, CoachInfo rhs) {
        // Prices compare as numbers, so "300" sorts before "1200"; a null or non-integer price
        // makes parseInt throw NumberFormatException.
        return Integer.valueOf(Integer.parseInt(lhs.getPrice())).compareTo(Integer.parseInt(rhs.getPrice()));
    }
}
