/*
 * Click handler that starts ConsumeRecordActivity with a bare intent, with no extras and no result
 * expected.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

/**
 * 消费明细: opens the consume records.
 */
class RecordClickListener implements View.OnClickListener {
	final MemberConsumptionActivity activity;

	RecordClickListener(MemberConsumptionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, ConsumeRecordActivity.class));
	}
}
