/*
 * Handles taps on golf club search results. The tapped position is used directly as an index into
 * the activity's siteList. An empty or null list ignores the tap, and a null entry shows a toast.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.SiteDetail;
import com.fenrenix.golf.util.sectionlist.SectionItem;
import com.fenrenix.golf.adapter.SectionListAdapter;

class GolfClubSearchItemClickListener implements AdapterView.OnItemClickListener {
    final GolfClubSearchActivity activity;
    final SectionListAdapter adapter;

    GolfClubSearchItemClickListener(GolfClubSearchActivity golfClubSearchActivity, SectionListAdapter sectionListAdapter) {
        this.activity = golfClubSearchActivity;
        this.adapter = sectionListAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SectionItem item = (SectionItem) this.adapter.getItem(position);

        if ((activity.siteList == null) || (activity.siteList.size() == 0)) {
            return;
        }
        // The adapter position indexes siteList directly, so the list must match the adapter row
        // for row. A position past the end of siteList throws IndexOutOfBoundsException.
        SiteDetail selectedSite = activity.siteList.get(position);
        if (selectedSite == null) {
            Toast.makeText(activity, "请选择其他球场", Toast.LENGTH_SHORT).show();
            return;
        }
        // searchType 0 selects the site. Any other value starts a SiteDetailLoadThread with the saved
        // "Result_DateTime", which is null if never saved.
        if (activity.searchType == 0) {
            activity.openSiteDetail(selectedSite);
        } else {
            String day = GolfHousekeeper.defaultPrefs.getString("Result_DateTime", null);
            GolfClubSearchActivity.SiteDetailLoadThread task = this.activity.new SiteDetailLoadThread(selectedSite, day);
            // As elsewhere, the dialog receives the task before start() runs it.
            this.activity.startThreadDialog(R.string.common_waiting_please, task);
            task.start();
        }
    }

}
