/*
 * Checks the scoring home. A single MyScoringListRequest reply with one scoring must fill the
 * list, and tapping new scoring must start the course screen. The list fills asynchronously, so
 * the test drains the main looper until an adapter appears before it counts rows and clicks.
 */
package com.fenrenix.golf.scoring;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.ui.activity.ScoringActivity;
import com.fenrenix.golf.ui.activity.ScoringMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Scoring main (the hub's 记分): the member's scorings come from the server, and "new scoring" opens the course choice. */
@RunWith(RobolectricTestRunner.class)
public class ScoringMainTest {
	private ScoringStandIn standIn;

	/**
	 * The server held by ScoringStandIn is stopped after each test, so the next test builds its
	 * own with its own replies.
	 */
	@After
	public void tearDown() {
		standIn.server.stop();
	}

	@Test
	public void listsScoringsAndStartsNewOne() throws Exception {
		standIn = new ScoringStandIn("{\"MyScoringListRequest\":[{\"code\":200,\"scorings\":["
				+ "{\"siteName\":\"东方球场\",\"circuseeId\":\"r1\",\"is_creator\":1}]}]}");
		ScoringMainActivity activity = standIn.scoring();
		ListView list = (ListView) activity.findViewById(R.id.circusee_scoring_list);
		// The adapter is set only after the server reply is handled. The loop sleeps 50 ms and
		// idles the main looper, at most 100 times (about five seconds), until an adapter exists.
		for (int i = 0; i < 100 && list.getAdapter() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(1, list.getAdapter().getCount());
		// Under Robolectric the click only records the started intent. getNextStartedActivity
		// reads that intent back without building the course screen.
		activity.findViewById(R.id.new_scoring).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(ScoringActivity.class.getName(), next.getComponent().getClassName());
	}
}
