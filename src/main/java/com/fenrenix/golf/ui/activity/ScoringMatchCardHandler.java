/*
 * Applies results for the match score card screen. Message 10001 stores the loaded match and fills
 * the title and card list. Message 10002 takes share text, sets it on the match and opens the
 * QR-code share screen.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.fenrenix.golf.entity.ScoringMatch;

class ScoringMatchCardHandler extends Handler{

	final ScoringMatchCardActivity activity;
	
	ScoringMatchCardHandler(ScoringMatchCardActivity activity){
		super();
		this.activity=activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 10002:
			activity.dismissAsyncDialog();
			// arg1 carries the response status. Anything other than 200 only shows an error toast.
			if (msg.arg1 != 200) {
				Toast.makeText(activity.getApplicationContext(),"数据获取错误..", Toast.LENGTH_SHORT).show();
			} else {
				// The received text is put on match, so 10001 must have set match first, or this
				// call has no match to work on.
				activity.eventTitle = (String) msg.obj;
				activity.match.setShareUrl(activity.eventTitle);
				Intent intent = new Intent();
				intent.setClass(activity,ShareQrCodeActivity.class);
				// type and _id carry the same marker string to the share screen.
				intent.putExtra("type", "ScoringMatchCardShare");
				intent.putExtra("scoringMatch",activity.match);
				intent.putExtra("_id", "ScoringMatchCardShare");
				activity.startActivity(intent);
			}
			break;
		case 10001:
			// obj must be a non-null ScoringMatch, since getName and getPlayers are called on it
			// right away.
			activity.match = (ScoringMatch) msg.obj;
			activity.titleView.setText(activity.match.getName());
			activity.cardList.setAdapter(activity.new ScoringCardAdapter(activity.match.getPlayers()));
			break;
		}
	}

}
