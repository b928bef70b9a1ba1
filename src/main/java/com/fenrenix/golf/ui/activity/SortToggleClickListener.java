/*
 * Toggles the coach list between descending and ascending evaluate order on each tap, using the
 * activity's isEvaluateSorted flag to choose the direction, then rebinds responseList with a new
 * CoachListAdapter over the sorted list.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.adapter.CoachListAdapter;

import java.util.Collections;

/**
 * 星级排序: each tap switches between descending and ascending evaluate order.
 */
class SortToggleClickListener implements View.OnClickListener
{
    final StudentResponseCoachMapActivity activity;

    SortToggleClickListener(StudentResponseCoachMapActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        // With zero or one coach there is nothing to reorder, so the list and the flag stay as
        // they are.
        if (activity.responseCoachList.size() <= 1)
            return;
        if (activity.isEvaluateSorted)
        {
            Collections.sort(activity.responseCoachList, new SortToggleDescendingEvaluateComparator(this));
            activity.isEvaluateSorted = false;
        } else
        {
            Collections.sort(activity.responseCoachList, Collections.reverseOrder(new SortToggleDescendingEvaluateComparator(this)));
            activity.isEvaluateSorted = true;
        }
        activity.responseList.setAdapter(new CoachListAdapter(activity, activity.responseCoachList));
    }
}
