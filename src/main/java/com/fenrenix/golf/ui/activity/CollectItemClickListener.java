/*
 * A tapped row opens StudentCoachDetailActivity with flag "blackList" and that row's coach from
 * the activity's coachList, passed as a Parcelable under "coachInfo".
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;

class CollectItemClickListener implements AdapterView.OnItemClickListener {
	final StudentCollectCoachActivity activity;

	CollectItemClickListener(StudentCollectCoachActivity studentcollectcoachactivity) {
		activity = studentcollectcoachactivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(activity, StudentCoachDetailActivity.class);
		intent.putExtra("flag", "blackList");
		Bundle data = new Bundle();
		// position indexes coachList directly, so it must be the same list the adapter shows, and
		// each element must be Parcelable or the cast throws.
		data.putParcelable("coachInfo", (Parcelable) activity.coachList.get(position));
		intent.putExtras(data);
		activity.startActivity(intent);
	}
}
