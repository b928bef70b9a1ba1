/*
 * The site-picker button opens ScoringSiteSelect with copies of the activity's sites, the city,
 * and the source tag "scoringphotoactivity", and waits for a result on request code 1. Before
 * that, the city "附近" is swapped for the saved location city.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenrenix.golf.entity.ScoringSite;

import java.util.ArrayList;

class ScoringPhotoSiteClickListener implements View.OnClickListener {
	final ScoringPhotoActivity activity;

	ScoringPhotoSiteClickListener(ScoringPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (this.activity.city.equals("附近")) {
			// If no city is saved, "北京" is used. The activity's city field keeps the new value, so
			// later clicks skip this step.
			this.activity.city = this.activity.locationPrefs.getString(
					"Location_city", "北京");
		}

		// The copies carry only the name and the city, so other site fields do not reach the
		// picker.
		this.activity.selectedSiteList = new ArrayList<ScoringSite>();

		for (int i = 0; i < this.activity.siteList.size(); ++i) {
			ScoringSite site = new ScoringSite();
			site.setName(((ScoringSite) this.activity.siteList.get(i)).getName());
			site.setCity(((ScoringSite) this.activity.siteList.get(i)).getCity());
			this.activity.selectedSiteList.add(site);
		}

		// When siteList is empty, nothing opens.
		if (this.activity.selectedSiteList != null
				&& this.activity.selectedSiteList.size() > 0) {
			Intent intent = new Intent(this.activity, ScoringSiteSelect.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("siteNames", this.activity.selectedSiteList);
			intent.putExtras(bundle);
			intent.putExtra("city", this.activity.city);
			intent.putExtra("from", "scoringphotoactivity");
			this.activity.startActivityForResult(intent, 1);
		}
	}
}
