/*
 * Checks two record views from the scoring home. Result records must fill the totals and list
 * newest first, and a click must open the summary of the right record. A watched live card must be
 * fetched once, saved in the app's files dir, and opened from there on the next click without
 * another server request.
 */
package com.fenrenix.golf.scoring;

import com.fenrenix.golf.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.ui.activity.ScoringMainActivity;
import com.fenrenix.golf.ui.activity.ScoringResultRecordActivity;
import com.fenrenix.golf.ui.activity.ScoringSimpleActivity;
import com.fenrenix.golf.ui.activity.ScoringSummaryActivity;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Result records from the server, and a watched card kept on the phone after its first load. */
@RunWith(RobolectricTestRunner.class)
public class ScoringRecordsTest {
	private ScoringStandIn standIn;

	@After
	public void tearDown() {
		standIn.server.stop();
	}

	@Test
	public void listsResultRecordsNewestFirstAndOpensSummary() throws Exception {
		// Record c1 has time 100 and c2 has time 200, and the counts give almost as -100.
		standIn = new ScoringStandIn("{\"ScoringListRequest\":[{\"code\":200,\"scoringList\":["
				+ "{\"_id\":\"c1\",\"siteName\":\"东方球场\",\"time\":\"100\",\"parNames\":\"[A1]\",\"totalPar\":\"90\"},"
				+ "{\"_id\":\"c2\",\"siteName\":\"西山球场\",\"time\":\"200\",\"parNames\":\"[A1]\",\"totalPar\":\"85\"}],"
				+ "\"counts\":{\"best_scoring\":85,\"almost\":-100,\"total_event\":2}}]}");
		ScoringResultRecordActivity activity = standIn.records();

		assertEquals("85", ((TextView) activity.findViewById(R.id.bestScoring)).getText().toString());
		// An almost value of -100 is shown as "-" rather than as the number.
		assertEquals("-", ((TextView) activity.findViewById(R.id.almost)).getText().toString());
		ListView records = (ListView) activity.findViewById(R.id.resultRecordListView);
		assertEquals(2, StandIn.rows(records));
		// The first data row follows the headers. Since c2 has the larger time (200 against 100),
		// it comes first and is passed to the summary.
		records.performItemClick(null, records.getHeaderViewsCount(), 0);
		Intent summary = shadowOf(activity).getNextStartedActivity();
		assertEquals(ScoringSummaryActivity.class.getName(), summary.getComponent().getClassName());
		assertEquals("c2", ((com.fenrenix.golf.entity.ScoringListObject) summary.getSerializableExtra("scoringListObject"))._id);
	}

	@Test
	public void watchedCardIsKeptOnThePhoneAndOpenedFromThere() throws Exception {
		standIn = new ScoringStandIn("{\"MyScoringListRequest\":[{\"code\":200,\"scorings\":["
				+ "{\"siteName\":\"东方球场\",\"circuseeId\":\"r1\",\"is_creator\":1}]}],"
				+ "\"ScoringRoomRequest\":[{\"code\":200,\"holeNums\":[[]],\"group\":{\"roomId\":\"r1\","
				+ "\"scoringSite\":{\"name\":\"东方球场\",\"siteid\":\"s1\"}}}]}");
		ScoringMainActivity activity = standIn.scoring();
		standIn.await("MyScoringListRequest", 1);
		ListView list = (ListView) activity.findViewById(R.id.circusee_scoring_list);

		// The first click on r1 fetches the room and starts the live card.
		list.performItemClick(null, list.getHeaderViewsCount(), 0);
		standIn.await("ScoringRoomRequest", 1);
		assertEquals(ScoringSimpleActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// The fetched room is saved as r1.txt, named after the room id.
		assertTrue(new File(activity.getFilesDir(), "r1.txt").exists());

		list.performItemClick(null, list.getHeaderViewsCount(), 0);
		Intent again = shadowOf(activity).getNextStartedActivity();
		assertEquals(ScoringSimpleActivity.class.getName(), again.getComponent().getClassName());
		// The second click opens the card again, but the server has still received only one
		// ScoringRoomRequest, so the saved file was used.
		assertEquals(1, standIn.received("ScoringRoomRequest"));
	}
}
