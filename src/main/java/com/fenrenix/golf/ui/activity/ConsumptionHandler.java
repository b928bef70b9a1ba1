/*
 * Fills the member consumption screen from background results. Only message 2 closes the loading
 * indicator, so the loading stays up if message 1 arrives alone.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.fenrenix.golf.entity.ConsumeRecordInfo;
import com.fenrenix.golf.entity.MemberInfo;

import java.util.List;

/**
 * 1 brings the stored member (or null), 2 the consume records (or null); 2 ends the loading.
 */
class ConsumptionHandler extends Handler {
	final MemberConsumptionActivity activity;

	ConsumptionHandler(MemberConsumptionActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// A null member is skipped, leaving the member views as they were.
			if (msg.obj != null) {
				activity.showMemberInfo((MemberInfo) msg.obj);
			}
			break;
		case 2:
			activity.dismissLoading();
			// The records are passed on even when null; showBalance decides what a null list
			// shows.
			activity.showBalance((List<ConsumeRecordInfo>) msg.obj);
			break;
		default:
			break;
		}
	}
}
