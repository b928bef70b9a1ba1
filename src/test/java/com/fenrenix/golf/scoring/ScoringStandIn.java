package com.fenrenix.golf.scoring;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Parcel;
import android.view.View;
import android.widget.ListView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.StandIn;
import com.fenrenix.golf.socket.SocketService;
import com.fenrenix.golf.ui.activity.MainActivity;
import com.fenrenix.golf.ui.activity.ScoringActivity;
import com.fenrenix.golf.ui.activity.ScoringMainActivity;
import com.fenrenix.golf.ui.activity.ScoringResultRecordActivity;
import com.fenrenix.golf.ui.activity.ScoringSimpleActivity;
import com.fenrenix.golf.ui.activity.ScoringSummaryActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;

/**
 * The stand-in with the member joined to a test's replies (the member has a tee colour: colour 0 breaks
 * the card grid), the scoring screens as the member reaches them from the hub, and popup and intent helpers.
 */
class ScoringStandIn extends StandIn {

	ScoringStandIn(String replies) throws Exception {
		super("{" + MEMBER + "," + replies.substring(1));
	}

	/** The hub's 记分 (l2), once the launcher has fetched the member: the scoring home. */
	ScoringMainActivity scoring() throws Exception {
		MainActivity main = hub();
		main.findViewById(R.id.l2).performClick();
		return next(main, ScoringMainActivity.class);
	}

	/** The course screen that the scoring home's button of that id (新建记分, 自定义球场) opens. */
	ActivityController<ScoringActivity> course(int button) throws Exception {
		ScoringMainActivity home = scoring();
		home.findViewById(button).performClick();
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(ScoringActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(ScoringActivity.class, intent).setup();
	}

	/** The scoring home's history button: my result records, once the server's have come. */
	ScoringResultRecordActivity records() throws Exception {
		ScoringMainActivity home = scoring();
		home.findViewById(R.id.right_button).performClick();
		ScoringResultRecordActivity records = next(home, ScoringResultRecordActivity.class);
		await("ScoringListRequest");
		return records;
	}

	/** My records' first row (the server's c1): its summary. */
	ScoringSummaryActivity summary() throws Exception {
		ScoringResultRecordActivity records = records();
		ListView list = (ListView) records.findViewById(R.id.resultRecordListView);
		list.performItemClick(null, list.getHeaderViewsCount(), 0);
		return next(records, ScoringSummaryActivity.class);
	}

	/**
	 * The scoring home's list with my live room r1 and the room as the server keeps it: one player 张三
	 * (tee colour 3) on nine par-4 holes of A, with the group's further members and the further replies given.
	 */
	static String liveRoom(String group, String replies) {
		StringBuilder cups = new StringBuilder("[");
		for (int i = 1; i <= 9; i++) {
			cups.append(i > 1 ? "," : "").append("{\"cupName\":\"A").append(i).append("\",\"cupNum\":\"4\",\"siteName\":\"A\",\"Tee\":\"1,1,1,1,1\"}");
		}
		return "{\"MyScoringListRequest\":[{\"code\":200,\"scorings\":["
				+ "{\"siteName\":\"东方球场\",\"circuseeId\":\"r1\",\"is_creator\":1}]}],"
				+ "\"ScoringRoomRequest\":[{\"code\":200,\"holeNums\":[[]],\"group\":{\"roomId\":\"r1\",\"firstSiteName\":\"A\"," + group
				+ "\"scoringPlayers\":[{\"id\":1,\"name\":\"张三\",\"teeColor\":3}],"
				+ "\"scoringSite\":{\"name\":\"东方球场\",\"siteid\":\"s1\",\"ballparks\":[[{\"ballPark\":\"A\"}]],\"cupMaps\":{\"A\":" + cups + "]}}}}]" + replies + "}";
	}

	/** The live room of {@link #liveRoom}, opened from the scoring home's list with the app's socket service bound. */
	ScoringSimpleActivity liveCard() throws Exception {
		SocketService socket = Robolectric.buildService(SocketService.class).create().startCommand(0, 1).get();
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
				new ComponentName(RuntimeEnvironment.getApplication(), SocketService.class), socket.onBind(null));
		ScoringMainActivity home = scoring();
		await("MyScoringListRequest", 1);
		ListView list = (ListView) home.findViewById(R.id.circusee_scoring_list);
		list.performItemClick(null, list.getHeaderViewsCount(), 0);
		await("ScoringRoomRequest", 1);
		return next(home, ScoringSimpleActivity.class);
	}

	/**
	 * My one result record c1 at 东方球场 (site id as given) and its card: two nines of par 4, one player
	 * 张三 (tee colour 3) with one stroke on the first hole.
	 */
	static String record(String siteid) {
		StringBuilder cups = new StringBuilder();
		for (String park : new String[] { "A", "B" }) {
			cups.append(",\"").append(park.equals("A") ? "first" : "second").append("sitecups\":[");
			for (int i = 1; i <= 9; i++) {
				cups.append(i > 1 ? "," : "").append("\"").append(park).append(i).append("\"");
			}
			cups.append("]");
		}
		String nine = "[4,4,4,4,4,4,4,4,4]";
		String zeros = "[0,0,0,0,0,0,0,0,0]";
		return "\"ScoringListRequest\":[{\"code\":200,\"scoringList\":[{\"_id\":\"c1\",\"siteName\":\"东方球场\",\"time\":\"100\","
				+ "\"parNames\":\"[A1]\",\"totalPar\":\"73\"}],\"counts\":{\"best_scoring\":73,\"almost\":-100,\"total_event\":1}}],"
				+ "\"ScoringCardRequest\":[{\"code\":200,\"scoringCard\":{\"_id\":\"c1\",\"name\":\"东方球场\","
				+ "\"time\":\"100\",\"siteid\":\"" + siteid + "\",\"simple_scoring\":\"0\",\"url\":\"\",\"firstsitename\":\"A\",\"secondsitename\":\"B\""
				+ cups + ",\"pars\":" + nine + ",\"nextPars\":" + nine + ",\"scoringPlayers\":[{\"name\":\"张三\",\"teeColor\":3,"
				+ "\"values\":[1,0,0,0,0,0,0,0,0],\"nextValues\":" + zeros + ",\"putvalues\":" + zeros + ",\"nextputValues\":" + zeros + "}]}}]";
	}

	/**
	 * A match as the real system hands it back: CLEAR_TOP to the course screen below, whose single-top
	 * launch mode delivers it to the existing screen's onNewIntent (the host does not do that by itself).
	 */
	static void handBack(Activity from, ActivityController<ScoringActivity> course) throws Exception {
		Intent back = shadowOf(from).getNextStartedActivity();
		assertEquals(ScoringActivity.class.getName(), back.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
		ActivityInfo info = from.getPackageManager().getActivityInfo(new ComponentName(from, ScoringActivity.class), 0);
		assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, info.launchMode);
		course.newIntent(parceled(back));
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
