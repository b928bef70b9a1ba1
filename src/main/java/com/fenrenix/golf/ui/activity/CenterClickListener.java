package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

import com.fenrenix.golf.R;

/**
 * The member card row opens the card screen, the consume record row the records.
 */
class CenterClickListener implements View.OnClickListener {
	final MemberCenterActivity activity;

	CenterClickListener(MemberCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rlyt_members_card:
			activity.startActivity(new Intent(activity, MemberConsumptionActivity.class));
			break;
		case R.id.rlyt_consume_record:
			activity.startActivity(new Intent(activity, ConsumeRecordActivity.class));
			break;
		default:
			break;
		}
	}
}
