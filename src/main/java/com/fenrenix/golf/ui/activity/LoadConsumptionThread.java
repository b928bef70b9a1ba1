/*
 * Background loader for the member consumption screen; both results go to the activity's handler
 * from this one thread, so message 1 is queued before message 2.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.data.ConsumeRecordStore;
import com.fenrenix.golf.data.MemberInfoParser;
import com.fenrenix.golf.entity.ConsumeRecordInfo;
import com.fenrenix.golf.request.ConsumeRecordRequest;

import java.util.List;

/**
 * Posts the stored member (1), then the consume records (2): the stored ones, else those the
 * request brings.
 */
class LoadConsumptionThread extends Thread {
	final MemberConsumptionActivity activity;

	LoadConsumptionThread(MemberConsumptionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// A missing login key reads as an empty auth, which is still passed to the parser and the
		// store.
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", "");
		Message member = activity.handler.obtainMessage(1);
		member.obj = MemberInfoParser.getMemberInfo(auth);
		activity.handler.sendMessage(member);

		List<ConsumeRecordInfo> records = ConsumeRecordStore.getRecords(auth);
		// The request runs only when the store gives null or an empty list; after a success the
		// store is read again rather than the request's reply.
		if (records == null || records.size() == 0) {
			ConsumeRecordRequest request = new ConsumeRecordRequest();
			request.execute();
			if (request.isSuccess()) {
				records = ConsumeRecordStore.getRecords(auth);
			}
		}
		Message msg = activity.handler.obtainMessage(2);
		// If the request fails, the original null or empty list is posted unchanged.
		msg.obj = records;
		activity.handler.sendMessage(msg);
	}
}
