/*
 * Tap handler for the map screen's coach response list: it opens StudentCoachDetailActivity for
 * the tapped coach, waiting for a result under request code 10001.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;

class StudentCoachMapItemClickListener implements AdapterView.OnItemClickListener {
    final StudentResponseCoachMapActivity activity;

    StudentCoachMapItemClickListener(StudentResponseCoachMapActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, StudentCoachDetailActivity.class);
        Bundle bundle = new Bundle();
        // position indexes responseCoachList directly with no header offset; the cast requires
        // each entry to implement Parcelable.
        bundle.putParcelable("coachInfo", (Parcelable) activity.responseCoachList.get(position));
        intent.putExtras(bundle);
        // flag "response" tells the detail screen it was opened from a response list.
        intent.putExtra("flag", "response");
        activity.startActivityForResult(intent, 10001);
    }
}
