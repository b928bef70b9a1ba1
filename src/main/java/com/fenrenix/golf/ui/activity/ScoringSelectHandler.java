/*
 * Handler for the site-type selection screen. Messages 10002 and 10003 are handled the same way.
 * The waiting dialog closes, the room id from msg.obj goes into the player group, and the cup's
 * site name is filed as the first or second site. ScoringSimpleActivity then starts with the group
 * and the selection, and this screen finishes. Message 401 closes the dialog, finishes the
 * ScoringActivity instance if one exists and shows an already-joined notice. Other message codes
 * are ignored.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class ScoringSelectHandler extends Handler {
	final ScoringSelectSiteType activity;

	ScoringSelectHandler(ScoringSelectSiteType activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 10002:
			activity.dismissAsyncDialog();
			// msg.obj must be a String or null, or the cast throws ClassCastException.
			activity.playerGroup.setRoomId((String) msg.obj);
			// The cup's site name fills the first site when that is empty or already equal to it;
			// otherwise it fills the second site. Example: first "A" with cup "B" sets second to
			// "B".
			if(activity.cup != null && !activity.cup.getSiteName().isEmpty()) {
				if(activity.playerGroup.getFirstSiteName_true().isEmpty() || 
						( !activity.playerGroup.getFirstSiteName_true().isEmpty() && 
						activity.playerGroup.getFirstSiteName_true().equals(activity.cup.getSiteName()))) {
					activity.playerGroup.setFirstSiteName_true(activity.cup.getSiteName());
				} else if (!activity.playerGroup.getFirstSiteName_true().isEmpty() &&
						!activity.playerGroup.getFirstSiteName_true().equals(activity.cup.getSiteName())){
					activity.playerGroup.setSecondSiteName_true(activity.cup.getSiteName());
				}
			}
			Intent intent = new Intent(activity, ScoringSimpleActivity.class);
			intent.putExtra("ScoringPlayerGroup", activity.playerGroup);
			intent.putStringArrayListExtra("nameList", activity.selectedSiteNames);
			intent.putExtra("from", activity.fromPage);
			intent.putExtra("siteCup", activity.cup);
			intent.putExtra("cupPosition", activity.selectedSiteCount);
			activity.startActivity(intent);
			// finish runs right after startActivity, so Back from the scoring screen skips this
			// selection screen.
			activity.finish();
			break;
			
		case 10003:
			activity.dismissAsyncDialog();
			activity.playerGroup.setRoomId((String) msg.obj);
			if(activity.cup != null && !activity.cup.getSiteName().isEmpty()) {
				if(activity.playerGroup.getFirstSiteName_true().isEmpty() || 
						( !activity.playerGroup.getFirstSiteName_true().isEmpty() && 
						activity.playerGroup.getFirstSiteName_true().equals(activity.cup.getSiteName()))) {
					activity.playerGroup.setFirstSiteName_true(activity.cup.getSiteName());
				} else if (!activity.playerGroup.getFirstSiteName_true().isEmpty() &&
						!activity.playerGroup.getFirstSiteName_true().equals(activity.cup.getSiteName())){
					activity.playerGroup.setSecondSiteName_true(activity.cup.getSiteName());
				}
			}
			intent = new Intent(activity, ScoringSimpleActivity.class);
			intent.putExtra("ScoringPlayerGroup", activity.playerGroup);
			intent.putStringArrayListExtra("nameList", activity.selectedSiteNames);
			intent.putExtra("from", activity.fromPage);
			intent.putExtra("siteCup", activity.cup);
			intent.putExtra("cupPosition", activity.selectedSiteCount);
			this.activity.startActivity(intent);
			this.activity.finish();
			break;
			
		case 401:
			activity.dismissAsyncDialog();
			// ScoringActivity.instance is a static reference; when it is null there is no scoring
			// screen to finish.
			if(ScoringActivity.instance != null) {
				ScoringActivity.instance.finish();
			}
			AlreadyJoinedDialogListener dialogListener = new AlreadyJoinedDialogListener(this);
			activity.showCustomDialog(activity, "提示", "您已加入本赛事", "我知道了", null, dialogListener, null);
			break;
		}
	}

}
