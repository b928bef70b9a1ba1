/*
 * Opens the course selection screen for the scoring activity, sending a copy of its sites and the
 * current city and waiting for a result under request code 1.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenrenix.golf.entity.ScoringSite;

import java.util.ArrayList;

class ScoringSiteListClickListener implements View.OnClickListener {
	ScoringActivity activity;

	ScoringSiteListClickListener(ScoringActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		// The "附近" entry is replaced by the saved Location_city preference, or 北京 when none is
		// saved; activity.city keeps this replacement afterwards.
		if (activity.city.equals("附近")) {
			activity.city = activity.locationPrefs.getString("Location_city", "北京");
		}

		activity.siteList = new ArrayList<ScoringSite>();
		// Each copy carries only name, city and key_order, leaving other ScoringSite fields unset.
		for (int i = 0; i < activity.sites.size(); i++) {
			ScoringSite site = new ScoringSite();
			site.setName(activity.sites.get(i).getName());
			site.setCity(activity.sites.get(i).getCity());
			site.setKey_order(activity.sites.get(i).getKey_order());
			activity.siteList.add(site);
		}

		// With no sites the click opens nothing.
		if (activity.siteList != null && activity.siteList.size() > 0) {

			// 跳转到球场选择列表界面
			Intent intent = new Intent(activity, ScoringSiteSelect.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("siteNames", activity.siteList);
			intent.putExtras(bundle);
			intent.putExtra("city", activity.city);
			intent.putExtra("from", "scoringactivity");
			activity.startActivityForResult(intent, 1);

		}

	}
}
