/*
 * Orders coaches by distance from farthest to nearest, parsing each getDistance() string as a
 * double.
 */
package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.entity.CoachInfo;

import java.util.Comparator;

class CoachSortToggleDescendingDistanceComparator implements Comparator<CoachInfo> {
    final CoachSortToggleListener owner;

    CoachSortToggleDescendingDistanceComparator(CoachSortToggleListener owner) {
        this.owner = owner;
    }

    @Override
    public int compare(CoachInfo lhs, CoachInfo rhs) {
        Double lhsDistance = Double.valueOf(Double.parseDouble(lhs.getDistance()));
        // The order is reversed by comparing rhs to lhs: distances 2.5 and 10 sort as 10, then
        // 2.5. A distance that is not a number makes parseDouble throw, which aborts the sort.
        return Double.valueOf(Double.parseDouble(rhs.getDistance())).compareTo(lhsDistance);
    }
}
