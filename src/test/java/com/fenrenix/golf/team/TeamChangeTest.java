package com.fenrenix.golf.team;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.RadioButton;

import com.fenrenix.golf.R;
import com.fenrenix.golf.StandIn;
import com.fenrenix.golf.ui.activity.TeamChangeActivity;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Match grouping: the joined members load into group 1; sharing needs WeChat; "保存" sends the groups. */
@RunWith(RobolectricTestRunner.class)
public class TeamChangeTest {
	private StandIn standIn;

	@After
	public void stop() {
		standIn.server.stop();
	}

	@Test
	public void groupAndSave() throws Exception {
		StringBuilder members = new StringBuilder();
		for (int i = 1; i <= 4; i++) {
			members.append(i > 1 ? "," : "").append("{\"memberId\":\"p" + i + "\",\"memberName\":\"队员" + i + "\"}");
		}
		standIn = new StandIn("{\"TeamMembersRequest\":[{\"when\":{\"gameId\":\"g1\"},\"code\":200,\"members\":[" + members
				+ "]}],\"TeamGroupRequest\":[{\"code\":200}]}");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeamChangeActivity.class).putExtra("teamId", "t1")
				.putExtra("gameId", "g1").putExtra("gameName", "月赛").putExtra("teamName", "猛虎队");
		TeamChangeActivity activity = Robolectric.buildActivity(TeamChangeActivity.class, intent).setup().get();
		standIn.await("TeamMembersRequest");
		// the header row of group 1 (header and three blanks), then the four members
		assertEquals(8, ((GridView) activity.findViewById(R.id.match_team_change_grid)).getAdapter().getCount());
		activity.findViewById(R.id.right_button).performClick();
		assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());
		((RadioButton) activity.findViewById(R.id.match_team_swap)).setChecked(true);
		activity.findViewById(R.id.right_button).performClick();
		standIn.await("TeamGroupRequest");
		shadowOf(Looper.getMainLooper()).idle();
		List<?> groups = (List<?>) standIn.server.lastParams("TeamGroupRequest").get("group_info");
		assertEquals(4, groups.size());
		assertEquals("p1", ((Map<?, ?>) groups.get(0)).get("playersId"));
		assertEquals(1, ((Number) ((Map<?, ?>) groups.get(3)).get("packet")).intValue());
		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
	}
}
