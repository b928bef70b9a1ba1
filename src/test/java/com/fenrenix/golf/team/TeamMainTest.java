package com.fenrenix.golf.team;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.StandIn;
import com.fenrenix.golf.entity.TeamInfo;
import com.fenrenix.golf.ui.activity.MainActivity;
import com.fenrenix.golf.ui.activity.TeamInfoActivity;
import com.fenrenix.golf.ui.activity.TeamMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My teams, as the hub's menu (球队) opens them: the list comes from the server and a tap opens that team's info. */
@RunWith(RobolectricTestRunner.class)
public class TeamMainTest {
	private StandIn standIn;

	@After
	public void tearDown() {
		standIn.server.stop();
	}

	/** The hub's menu, its team entry: my teams. */
	static TeamMainActivity openTeams(StandIn standIn) throws Exception {
		MainActivity main = standIn.hub();
		main.findViewById(R.id.l6).performClick();
		((AdapterView<?>) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.menu_GridView)).performItemClick(null, 4, 4);
		return StandIn.next(main, TeamMainActivity.class);
	}

	@Test
	public void listsTeamsAndOpensOne() throws Exception {
		standIn = new StandIn("{" + StandIn.MEMBER + ",\"GetTeamListProtocol\":[{\"code\":200,\"teams\":["
				+ "{\"teamId\":\"t1\",\"teamName\":\"猛虎队\",\"teamMemberNum\":5,\"teamMemberPost\":1}]}]}");
		TeamMainActivity activity = openTeams(standIn);
		ListView list = (ListView) activity.findViewById(R.id.team_list);
		for (int i = 0; i < 100 && list.getAdapter() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(1, list.getAdapter().getCount());
		list.performItemClick(null, 0, 0);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(TeamInfoActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("t1", ((TeamInfo) next.getSerializableExtra("teamInfo")).getTeamId());
	}
}
