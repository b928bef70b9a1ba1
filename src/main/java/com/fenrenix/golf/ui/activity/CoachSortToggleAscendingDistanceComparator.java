/*
 * Orders CoachInfo entries by distance, nearest first, by parsing each getDistance() string as a
 * double. A distance that is null or not numeric makes parseDouble throw.
 */
package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.entity.CoachInfo;

import java.util.Comparator;

class CoachSortToggleAscendingDistanceComparator implements Comparator<CoachInfo> {

    final CoachSortToggleListener holder;

    CoachSortToggleAscendingDistanceComparator(CoachSortToggleListener holder) {
        this.holder = holder;
    }

    @Override
    public int compare(CoachInfo lhs, CoachInfo rhs) {
        return Double.valueOf(Double.parseDouble(lhs.getDistance()))
                .compareTo(Double.valueOf(Double.parseDouble(rhs.getDistance())));
    }
}
