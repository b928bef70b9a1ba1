/*
 * Sorts the activity's coach response list in place by price on click and sets a new
 * CoachListAdapter over the sorted list. The activity's isPriceSorted flag chooses the comparator
 * for the next tap, so taps alternate between two orders.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.adapter.CoachListAdapter;

import java.util.Collections;

class StudentCoachSortClickListener
    implements android.view.View.OnClickListener
{
    final StudentResponseCoachMapActivity activity;

    StudentCoachSortClickListener(StudentResponseCoachMapActivity studentresponsecoachmapactivity)
    {
        activity = studentresponsecoachmapactivity;
    }

    /**
     * Each tap switches between the CoachPriceComparator and StudentCoachSortDescendingPriceComparator orders and
     * sorts the list in place. Lists of 0 or 1 coaches return early without flipping
     * isPriceSorted.
     */
    public void onClick(View view)
    {
        if (activity.isPriceSorted)
        {
            if (activity.responseCoachList.size() <= 1)
                return;
            // When isPriceSorted is true, the CoachPriceComparator order is applied and the flag
            // is cleared, so the next tap uses the other comparator.
            Collections.sort(activity.responseCoachList, new CoachPriceComparator(this));
            // A fresh adapter is set rather than the old one notified, so the view rebinds from
            // the sorted list.
            activity.responseList.setAdapter(new CoachListAdapter(activity, activity.responseCoachList));
            activity.isPriceSorted = false;
            return;
        }
        if (activity.responseCoachList.size() <= 1)
        {
            return;
        } else
        {
            Collections.sort(activity.responseCoachList, new StudentCoachSortDescendingPriceComparator(this));
            activity.responseList.setAdapter(new CoachListAdapter(activity, activity.responseCoachList));
            activity.isPriceSorted = true;
            return;
        }
    }
}
