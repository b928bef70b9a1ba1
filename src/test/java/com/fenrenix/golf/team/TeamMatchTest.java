package com.fenrenix.golf.team;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.StandIn;
import com.fenrenix.golf.entity.TeamMatchInfo;
import com.fenrenix.golf.ui.activity.TeamMatchInfoActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Team matches: a new match is created at the nearby course; a listed match is joined. */
@RunWith(RobolectricTestRunner.class)
public class TeamMatchTest {
	private StandIn standIn;

	@After
	public void stop() {
		standIn.server.stop();
	}

	private TeamMatchInfoActivity open(Intent extras) {
		return Robolectric.buildActivity(TeamMatchInfoActivity.class, extras.setClass(RuntimeEnvironment.getApplication(),
				TeamMatchInfoActivity.class).putExtra("teamId", "t1").putExtra("teamMemberPost", 1)).setup().get();
	}

	@Test
	public void createMatch() throws Exception {
		standIn = new StandIn("{\"ScoringSiteListRequest\":[{\"code\":200,\"bundleSite\":{\"scoringSite\":"
				+ "{\"siteid\":\"s1\",\"name\":\"东湖球场\"},\"scoringSites\":[{\"siteid\":\"s1\",\"name\":\"东湖球场\"}]}}],"
				+ "\"CreateEventProtocol\":[{\"code\":200,\"title\":\"g1\",\"subtitle\":\"m1\"}]}");
		TeamMatchInfoActivity activity = open(new Intent().putExtra("from", "SignUp").putExtra("teamName", "猛虎队"));
		standIn.await("ScoringSiteListRequest");
		assertEquals("东湖球场", ((TextView) activity.findViewById(R.id.match_site)).getText().toString());
		((EditText) activity.findViewById(R.id.match_name)).setText("月赛");
		((EditText) activity.findViewById(R.id.match_cost)).setText("300");
		((EditText) activity.findViewById(R.id.match_num)).setText("20");
		activity.findViewById(R.id.team_create).performClick();
		standIn.await("CreateEventProtocol");
		assertEquals("月赛", standIn.server.lastParams("CreateEventProtocol").get("matchName"));
		assertEquals("s1", standIn.server.lastParams("CreateEventProtocol").get("siteId"));
		assertEquals("t1", standIn.server.lastParams("CreateEventProtocol").get("teamId"));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.create_match_layout).getVisibility());
	}

	@Test
	public void joinMatch() throws Exception {
		standIn = new StandIn("{\"GameStatusRequest\":[{\"when\":{\"gameId\":\"g1\"},\"code\":200,\"status\":200}]}");
		TeamMatchInfo match = new Gson().fromJson("{\"_id\":\"g1\",\"match_id\":\"m1\",\"is_entry\":1,\"signUp_num\":3,"
				+ "\"teamMatchName\":\"月赛\",\"teamMatchRegister\":4102444800,\"teamMatchSign\":4102444800,"
				+ "\"teamMatchBegin\":4102444800}", TeamMatchInfo.class);
		TeamMatchInfoActivity activity = open(new Intent().putExtra("from", "ListView").putExtra("teamMatchInfo", match));
		TextView join = (TextView) activity.findViewById(R.id.team_participat);
		assertEquals("报名参赛", join.getText().toString());
		join.performClick();
		standIn.await("GameStatusRequest");
		assertEquals("取消参赛", join.getText().toString());
		assertEquals("4人", ((TextView) activity.findViewById(R.id.match_registered_num)).getText().toString());
	}
}
