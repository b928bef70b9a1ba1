/*
 * Opens HoleInOneApplicantDetailActivity for the tapped applicant, passing the site id, the
 * applicant and the effective time; the detail screen's result comes back as request 12.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class HoleInOneApplicantItemClickListener implements AdapterView.OnItemClickListener {
	
	final HoleInOneActivity activity;
	
	HoleInOneApplicantItemClickListener(HoleInOneActivity activity){
		this.activity=activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		Intent intent=new Intent(activity.getApplicationContext(),HoleInOneApplicantDetailActivity.class);
		Bundle bundle=new Bundle();
		bundle.putString("siteId", activity.siteId);
		// position indexes activity.applicants directly, so that list must match the adapter's
		// rows; each element must be Serializable or the cast throws.
		bundle.putSerializable("applicant", (Serializable) activity.applicants.get(position));
		bundle.putInt("effectivtime", activity.effectiveTime);
		intent.putExtras(bundle);
		activity.startActivityForResult(intent, 12);
	}

}
