package com.fenrenix.golf.scoring;


import android.content.Intent;
import android.os.Parcel;
import android.view.View;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.StandIn;
import com.fenrenix.golf.data.MemberInfoParser;
import com.fenrenix.golf.entity.MemberInfo;


import java.lang.reflect.Field;
import java.util.List;

/** The stand-in with a member who has a tee colour (colour 0 breaks the card grid), and popup and intent helpers. */
class ScoringStandIn extends StandIn {

	ScoringStandIn(String replies) throws Exception {
		super(replies);
		MemberInfo member = new MemberInfo();
		member.auth = "A1";
		member.name = "张三";
		member.memberPhoneNum = "13800000000";
		member.teecolor = 3;
		MemberInfoParser.insert(member);
		GolfHousekeeper.defaultPrefs.edit().putString("Member-Login-Auth", "A1").commit();
	}

	/** The view of that id in the newest window shown (a popup's content), found in the window manager's roots. */
	@SuppressWarnings("unchecked")
	static View shown(int id) throws Exception {
		Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
		Field field = global.getClass().getDeclaredField("mViews");
		field.setAccessible(true);
		List<View> roots = (List<View>) field.get(global);
		for (int i = roots.size() - 1; i >= 0; i--) {
			View view = roots.get(i).findViewById(id);
			if (view != null) {
				return view;
			}
		}
		return null;
	}

	/** The intent as another screen gets it: through a parcel, so its extras are copies. */
	static Intent parceled(Intent intent) {
		Parcel parcel = Parcel.obtain();
		intent.writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		Intent copy = Intent.CREATOR.createFromParcel(parcel);
		parcel.recycle();
		return copy;
	}

}
