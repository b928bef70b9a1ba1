/*
 * Reads the tapped row's ActivitiesInfo from the screen's adapter and hands its title, URL, type
 * and both share texts to ActivitiesActivity as extras.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenrenix.golf.entity.ActivitiesInfo;

/**
 * Opens the page of a tapped gold-time offer.
 */
class GoldTimeItemClickListener implements AdapterView.OnItemClickListener {
    final GoldTimeActivity activity;

    GoldTimeItemClickListener(GoldTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position goes to the adapter unchanged; a null item ends the click with nothing
        // opened.
        ActivitiesInfo activities = (ActivitiesInfo) activity.adapter.getItem(position);
        if (activities == null) {
            return;
        }
        Intent intent = new Intent(activity, ActivitiesActivity.class);
        intent.putExtra("ActivitiesTitle", activities.title);
        intent.putExtra("ActivitiesUrl", activities.url);
        intent.putExtra("ActivitiesType", activities.type);
        intent.putExtra("share_title", activities.share_title);
        intent.putExtra("share_content", activities.share_content);
        activity.startActivity(intent);
    }
}
