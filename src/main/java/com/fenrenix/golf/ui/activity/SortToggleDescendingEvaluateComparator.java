/*
 * Sorts coaches by evaluation in descending order by comparing rhs with lhs, so "5" comes before
 * "3".
 */
package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.entity.CoachInfo;

import java.util.Comparator;

/**
 * 按评价排序
 *
 */
class SortToggleDescendingEvaluateComparator implements Comparator<CoachInfo> {

    final SortToggleClickListener holder;

    SortToggleDescendingEvaluateComparator(SortToggleClickListener holder) {
        this.holder = holder;
    }
    
    @Override
    public int compare(CoachInfo lhs, CoachInfo rhs) {
        // Evaluations are parsed as integers; a non-numeric or null value makes parseInt throw
        // NumberFormatException.
        return (Integer.valueOf(Integer.parseInt(rhs.getEvaluate()))).compareTo(Integer.valueOf(Integer.parseInt(lhs.getEvaluate())));
    }
}
