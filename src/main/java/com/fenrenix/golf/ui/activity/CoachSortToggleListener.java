package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.entity.CoachInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Re-sorts activity.coachList in place by distance, ascending and descending in turn on each
 * click. Coaches whose distance reads "定位失败" (location failed) are split off and kept at the end
 * in their original order. isFirstLoad chooses the direction and is flipped after each sort.
 */
class CoachSortToggleListener implements View.OnClickListener {
    final StudentSelectCoachMapActivity activity;

    CoachSortToggleListener(StudentSelectCoachMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int i;
        // When true the sort is ascending and the flag is set to false; when false the sort is
        // descending and the flag is set to true.
        if (activity.isFirstLoad) {
            List<CoachInfo> failList = new ArrayList<CoachInfo>();
            List<CoachInfo> successList = new ArrayList<CoachInfo>();

            // Each coach's distance text is compared with the failure marker, so getDistance must
            // not return null. Both sublists keep the coaches' current relative order.
            for (i = 0; i < activity.coachList.size(); i++) {
                if (activity.coachList.get(i).getDistance().equals("定位失败")) {
                    failList.add(activity.coachList.get(i));
                } else {
                    successList.add(activity.coachList.get(i));
                }
            }

            // With zero or one located coach nothing is changed, the flag included, so the next
            // click tries the same direction again.
            if (successList.size() > 1) {
                Collections.sort(successList, new CoachSortToggleAscendingDistanceComparator(this));
                // Example: located coaches at 3, 1 and 2 km plus one failed coach become 1, 2, 3
                // and then the failed one, using CoachSortToggleAscendingDistanceComparator.
                successList.addAll(successList.size(), failList);
                // Clearing and refilling keeps the same list object, which is the object the
                // adapter is told to redraw.
                activity.coachList.removeAll(activity.coachList);
                activity.coachList.addAll(successList);

                activity.listAdapter.notifyDataSetChanged();
                activity.isFirstLoad = false;
            }

        } else {
            List<CoachInfo> failList = new ArrayList<CoachInfo>();
            List<CoachInfo> successList = new ArrayList<CoachInfo>();

            for (i = 0; i < activity.coachList.size(); i++) {
                if (activity.coachList.get(i).getDistance().equals("定位失败")) {
                    failList.add(activity.coachList.get(i));
                } else {
                    successList.add(activity.coachList.get(i));
                }
            }

            if (successList.size() > 1) {
                // Example: located coaches at 1, 2 and 3 km plus one failed coach become 3, 2, 1
                // and then the failed one.
                Collections.sort(successList, new CoachSortToggleDescendingDistanceComparator(this));
                successList.addAll(successList.size(), failList);
                activity.coachList.removeAll(activity.coachList);
                activity.coachList.addAll(successList);

                activity.listAdapter.notifyDataSetChanged();
                activity.isFirstLoad = true;
            }
        }
    }
}
