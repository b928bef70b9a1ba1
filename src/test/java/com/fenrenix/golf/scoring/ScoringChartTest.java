/*
 * Opens the chart from the result records screen and checks what the chart's first fragment
 * receives. The StandIn answers ScoringListRequest with one record and UploadParamsProtocol with
 * arrays of totals plus a fileKey. The test clicks the right button on the records screen and
 * builds the chart activity from the started intent. It waits for one UploadParamsProtocol and
 * then reads the fragment's arguments.
 */
package com.fenrenix.golf.scoring;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.fenrenix.golf.R;
import com.fenrenix.golf.ui.activity.ScoringChartActivity;
import com.fenrenix.golf.ui.activity.ScoringResultRecordActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The chart opens from the result records and gives the record chart the member's statistics. */
@RunWith(RobolectricTestRunner.class)
public class ScoringChartTest {
	private ScoringStandIn standIn;

	@After
	public void tearDown() {
		standIn.server.stop();
	}

	@Test
	public void chartShowsTheMembersStatistics() throws Exception {
		// The counts block gives one event with best score 90, and the params reply carries two
		// totals per array with fileKey "3".
		standIn = new ScoringStandIn("{\"ScoringListRequest\":[{\"code\":200,\"scoringList\":["
				+ "{\"_id\":\"c1\",\"siteName\":\"东方球场\",\"time\":\"100\",\"parNames\":\"[A1]\",\"totalPar\":\"90\"}],"
				+ "\"counts\":{\"best_scoring\":90,\"almost\":-100,\"total_event\":1}}],"
				+ "\"UploadParamsProtocol\":[{\"code\":200,\"params\":{\"totalPar\":[\"90\",\"85\"],\"totalPut\":[\"30\",\"32\"],"
				+ "\"scaleArr\":[\"1\",\"2\"]},\"fileKey\":\"3\"}]}");
		ScoringResultRecordActivity records = standIn.records();
		records.findViewById(R.id.right_button).performClick();
		Intent chart = shadowOf(records).getNextStartedActivity();
		assertEquals(ScoringChartActivity.class.getName(), chart.getComponent().getClassName());

		ScoringChartActivity activity = Robolectric.buildActivity(ScoringChartActivity.class, chart).setup().get();
		// The fragment is read only after the params reply arrives, since the values asserted
		// below are the ones that reply carries.
		standIn.await("UploadParamsProtocol", 1);
		// Index 0 is taken as the record chart, the first fragment the chart activity added.
		Fragment recordChart = activity.getSupportFragmentManager().getFragments().get(0);
		assertArrayEquals(new String[] { "90", "85" }, recordChart.getArguments().getStringArray("totalPar"));
		// userHit must equal "3", the value the reply sends as fileKey.
		assertEquals("3", recordChart.getArguments().getString("userHit"));
	}
}
