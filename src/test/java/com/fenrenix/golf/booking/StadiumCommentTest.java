/*
 * Opens the first course of the hub's list, then its comment screen. That screen loads the
 * member's earlier ratings through SiteRequest. One rating is changed and the form is posted. The
 * posted ratings are the ones shown, with the change applied. The comment text is sent as it came,
 * and the screen closes.
 */
package com.fenrenix.golf.booking;

import com.fenrenix.golf.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RatingBar;

import com.fenrenix.golf.R;
import com.fenrenix.golf.ui.activity.CommentOnStadiumActivity;
import com.fenrenix.golf.ui.activity.DetailsStadiumActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** Commenting a course of the hub's course list: the member's earlier ratings are shown, changed ones are posted with the rest. */
@RunWith(RobolectricTestRunner.class)
public class StadiumCommentTest {

    StandIn standIn;

    @After
    public void stop() {
        standIn.server.stop();
    }

    @Test
    public void postsTheRatingsAndTheComment() throws Exception {
        // Earlier ratings: overall 4, lrank 3, frank 2, crank 5, hrank 1, erank 4, with comment
        // 不错.
        standIn = new StandIn(Hub.courseReplies("\"SiteRequest\":[{\"code\":200,\"siteParams\":{\"rank\":\"4\",\"lrank\":\"3\","
                + "\"frank\":\"2\",\"crank\":\"5\",\"hrank\":\"1\",\"erank\":\"4\",\"comment\":\"不错\"}}],\"SiteRankRequest\":[{\"code\":200}]"));
        DetailsStadiumActivity course = Hub.course(standIn);
        course.findViewById(R.id.right_button).performClick();
        CommentOnStadiumActivity activity = StandIn.next(course, CommentOnStadiumActivity.class);
        standIn.await("SiteRequest");
        // The overall bar shows rank 4 from SiteRequest.
        assertEquals(4f, ((RatingBar) activity.findViewById(R.id.room_ratbar_composite_all)).getRating(), 0f);

        ((RatingBar) activity.findViewById(R.id.room_ratbar_composite_court)).setRating(2);
        // The court bar was set to 2 just above, before posting.
        activity.findViewById(R.id.room_button_on).performClick();
        standIn.await("SiteRankRequest");
        Map<String, Object> sent = standIn.server.lastParams("SiteRankRequest");
        assertEquals("s1", sent.get("siteId"));
        assertEquals(4.0, ((Number) sent.get("rank")).doubleValue(), 0);
        // crank was 5 in the earlier reply and is sent as the 2 just set.
        assertEquals(2.0, ((Number) sent.get("crank")).doubleValue(), 0);
        // Untouched ratings are posted as loaded: rank stays 4 and lrank stays 3.
        assertEquals(3.0, ((Number) sent.get("lrank")).doubleValue(), 0);
        assertEquals("不错", sent.get("comment"));
        // Posting the form finishes the comment screen.
        assertTrue(activity.isFinishing());
    }
}
