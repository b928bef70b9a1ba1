package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.CaddyInfo;

/**
 * 1000 opens the caddy's own data for editing, 1001 binds the loaded caddy info, 1002 follows a
 * successful unbind.
 */
class CaddyCenterHandler extends Handler {
	final CaddyPersonalCenterActivity activity;

	CaddyCenterHandler(CaddyPersonalCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1000:
			activity.dismissAsyncDialog();
			// The register screen shows it as "球童资料"; its RESULT_OK under 1003 reloads this screen.
			Intent intent = new Intent(activity, CaddyRegisterActivity.class);
			intent.putExtra("from", "caddyPersonalCenterActivity");
			intent.putExtra("caddyInfo", (CaddyInfo) msg.obj);
			activity.startActivityForResult(intent, 1003);
			break;
		case 1001:
			CaddyPersonalCenterActivity.applyCaddyInfo(activity, (CaddyInfo) msg.obj);
			break;
		case 1002:
			if (activity.unbindDialog != null && activity.unbindDialog.isShowing()) {
				activity.unbindDialog.dismiss();
			}
			// The member is no caddy any more, as after the unbind on the main screen.
			SharedPreferences.Editor editor = GolfHousekeeper.defaultPrefs.edit();
			editor.putString("Member-Coach-Auth", "0");
			editor.commit();
			activity.finish();
			break;
		}
	}
}
