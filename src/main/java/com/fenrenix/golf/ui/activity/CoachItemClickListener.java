/*
 * Opens the coach detail screen for a tapped row of the coach list in
 * StudentResponseCoachMapActivity. The coach at the tapped position is passed as a Parcelable
 * under "coachInfo", with a "flag" extra of "response".
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

class CoachItemClickListener implements AdapterView.OnItemClickListener
{

    final StudentResponseCoachMapActivity activity;
    final ArrayList coaches;

    /**
     * The coaches list must be indexed like the adapter's rows, because onItemClick uses the row
     * position directly as an index and casts the element to Parcelable.
     */
    CoachItemClickListener(StudentResponseCoachMapActivity studentresponsecoachmapactivity, ArrayList arraylist)
    {
        activity = studentresponsecoachmapactivity;
        coaches = arraylist;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        Intent intent = new Intent(activity, StudentCoachDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("coachInfo", (Parcelable)coaches.get(i));
        intent.putExtras(bundle);
        intent.putExtra("flag", "response");
        activity.startActivity(intent);
    }
}
