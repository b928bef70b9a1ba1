package com.fenrenix.golf.scoring;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.data.MemberInfoParser;
import com.fenrenix.golf.entity.MemberInfo;

import golfserver.GolfServer;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;

/** The golf-server stand-in with one test's replies, a logged-in member, and a wait for the screens' threads. */
class ScoringStandIn {

	final GolfServer server;

	ScoringStandIn(String replies) throws Exception {
		File data = File.createTempFile("scoring", ".json");
		Files.write(data.toPath(), replies.getBytes("UTF-8"));
		server = new GolfServer(80, data, data.getParentFile());
		MemberInfo member = new MemberInfo();
		member.auth = "A1";
		member.name = "张三";
		member.memberPhoneNum = "13800000000";
		member.teecolor = 3;
		MemberInfoParser.insert(member);
		GolfHousekeeper.defaultPrefs.edit().putString("Member-Login-Auth", "A1").commit();
	}

	/** Waits until the stand-in got the request (count times in all), then runs the main looper. */
	void await(String request, int count) throws Exception {
		for (int i = 0; i < 200 && received(request) < count; i++) {
			Thread.sleep(25);
		}
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
	}

	int received(String request) {
		int n = 0;
		for (GolfServer.Received r : server.received()) {
			if (r.name.equals(request)) {
				n++;
			}
		}
		return n;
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

	/** The rows of a list's own adapter, without the headers and footers a pull list adds. */
	static int rows(ListView list) {
		ListAdapter adapter = list.getAdapter();
		if (adapter instanceof HeaderViewListAdapter) {
			adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
		}
		return adapter.getCount();
	}
}
