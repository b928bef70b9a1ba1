package com.fenrenix.golf.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ExpandableListView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.StandIn;
import com.fenrenix.golf.entity.ScoringPlayerGroup;
import com.fenrenix.golf.ui.activity.CircuseeMatchActivity;
import com.fenrenix.golf.ui.activity.CircuseeMatchDetailsActivity;
import com.fenrenix.golf.ui.activity.CircuseeMatchStatusActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Watching a match: a tapped live match loads its room and opens its details; who may watch is chosen. */
@RunWith(RobolectricTestRunner.class)
public class MatchDetailsTest {
	private StandIn standIn;

	@After
	public void stop() {
		if (standIn != null) {
			standIn.server.stop();
		}
	}

	@Test
	public void openDetails() throws Exception {
		standIn = new StandIn("{\"GetMatchListProtocol\":[{\"code\":200,\"createdMatches\":[{\"_id\":\"m1\",\"users\":[]}],"
				+ "\"joinedMatches\":[]}],\"ScoringRoomRequest\":[{\"when\":{\"roomId\":\"m1\"},\"code\":200,"
				+ "\"group\":{\"roomId\":\"r1\",\"firstSiteName\":\"A\",\"scoringSite\":{\"name\":\"东湖球场\",\"cupMaps\":{\"A\":[]}}}}]}");
		CircuseeMatchActivity list = Robolectric.buildActivity(CircuseeMatchActivity.class).setup().get();
		standIn.await("GetMatchListProtocol");
		ExpandableListView matches = (ExpandableListView) list.findViewById(R.id.MatchAdapter_list);
		int child = matches.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0));
		matches.performItemClick(null, child, 0);
		standIn.await("ScoringRoomRequest");
		Intent details = shadowOf(list).getNextStartedActivity();
		assertEquals(CircuseeMatchDetailsActivity.class.getName(), details.getComponent().getClassName());
		assertEquals("r1", ((ScoringPlayerGroup) details.getSerializableExtra("ScoringPlayerGroup")).getRoomId());
	}

	@Test
	public void chooseStatus() {
		CircuseeMatchStatusActivity activity = Robolectric.buildActivity(CircuseeMatchStatusActivity.class).setup().get();
		activity.findViewById(R.id.openToAll).performClick();
		assertTrue(activity.isFinishing());
		assertEquals(2, shadowOf(activity).getResultIntent().getIntExtra("matchStatus", -1));
	}
}
