/*
 * Saves the nearby-site range typed by the user into the default preferences under
 * "nearby_site_value", then shows a toast and finishes the activity.
 */
package com.fenrenix.golf.ui.activity;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.NumberUtils;

class NearbyRangeSaveListener implements View.OnClickListener {
	final NearbySiteSettingActivity activity;

	NearbyRangeSaveListener(NearbySiteSettingActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		// -1 is the fallback passed to parseIntOr, and it fails the range check below.
		int siteValue = NumberUtils.parseIntOr(activity.siteValueInput.getText().toString().trim(), -1);
		// Only 50 to 200 inclusive pass; for example 30 or 250 shows the warning toast and keeps
		// the screen open.
		if (siteValue < 50 || siteValue > 200) {
			Toast.makeText(activity, "请在50公里到200公里之间选择", Toast.LENGTH_SHORT).show();
			return;
		}
		
		// 存储
		SharedPreferences.Editor editor = GolfHousekeeper.defaultPrefs.edit();
		editor.putInt("nearby_site_value", siteValue);
		// commit writes synchronously, so the value is stored before the success toast and finish.
		editor.commit();
		
		Toast.makeText(activity, "范围设置成功", Toast.LENGTH_SHORT).show();//提示修改成功
		activity.finish();
	}

}
