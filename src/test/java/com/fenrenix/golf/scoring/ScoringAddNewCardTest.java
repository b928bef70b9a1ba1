/*
 * Opens the new-card screen against a StandIn whose ScoringCardLoadThread reply either succeeds
 * with three holes or fails with a Description. openAndWait builds the activity and polls the main
 * looper until it either starts another activity or shows a toast, the two outcomes the tests
 * check. On success the started intent builds the hole information screen so its rows can be
 * counted. On failure the toast must carry the server's text and no activity may start.
 */
package com.fenrenix.golf.scoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.StandIn;
import com.fenrenix.golf.ui.activity.ScoringAddNewCardActivity;
import com.fenrenix.golf.ui.activity.ScoringHoleInformationActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** New card: the member's card loads from the server and the hole information lists only the picked holes. */
@RunWith(RobolectricTestRunner.class)
public class ScoringAddNewCardTest {
	private StandIn standIn;

	@After
	public void tearDown() {
		standIn.server.stop();
	}

	/**
	 * Waits up to 100 rounds of 50 ms and stops early on whichever comes first; it returns the
	 * activity even if neither came.
	 */
	private ScoringAddNewCardActivity openAndWait() throws Exception {
		ScoringAddNewCardActivity activity = Robolectric.buildActivity(ScoringAddNewCardActivity.class).setup().get();
		// peekNextStartedActivity leaves the intent queued, so the test can still take it with
		// getNextStartedActivity.
		for (int i = 0; i < 100 && shadowOf(activity).peekNextStartedActivity() == null
				&& ShadowToast.getLatestToast() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return activity;
	}

	@Test
	public void loadsCardAndShowsPickedHoles() throws Exception {
		// Of the three holes only A1 and A3 have IsSelected true, so the list below must have 2
		// rows with A3 second.
		standIn = new StandIn("{\"ScoringCardLoadThread\":[{\"when\":{\"auth\":\"auth1\"},\"Success\":true,\"Holes\":["
				+ "{\"Name\":\"A1\",\"Par\":4,\"IsSelected\":true},{\"Name\":\"A2\",\"Par\":3,\"IsSelected\":false},"
				+ "{\"Name\":\"A3\",\"Par\":5,\"IsSelected\":true}]}]}");
		ScoringAddNewCardActivity activity = openAndWait();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(ScoringHoleInformationActivity.class.getName(), next.getComponent().getClassName());
		// The intent is passed unchanged, so the hole information screen reads the picked holes
		// from its extras.
		ScoringHoleInformationActivity info = Robolectric.buildActivity(ScoringHoleInformationActivity.class, next).setup().get();
		ListView holes = (ListView) info.findViewById(R.id.scoring_hole_list);
		assertEquals(2, holes.getAdapter().getCount());
		// Item 1 is the second picked hole, written as its name, two spaces, "PAR" and its par.
		assertEquals("A3  PAR 5", holes.getAdapter().getItem(1));
	}

	@Test
	public void failedLoadShowsServerDescription() throws Exception {
		standIn = new StandIn("{\"ScoringCardLoadThread\":[{\"Success\":false,\"Description\":\"没有记分卡\"}]}");
		ScoringAddNewCardActivity activity = openAndWait();
		assertEquals("没有记分卡", ShadowToast.getTextOfLatestToast());
		// A failed load must start nothing, so the queue of started activities stays empty.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
