package com.fenrenix.golf.booking;

import com.fenrenix.golf.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.RatingBar;

import com.fenrenix.golf.R;
import com.fenrenix.golf.ui.activity.CommentOnStadiumActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** Commenting a course: the member's earlier ratings are shown, changed ones are posted with the rest. */
@RunWith(RobolectricTestRunner.class)
public class StadiumCommentTest {

    StandIn standIn;

    @After
    public void stop() {
        standIn.server.stop();
    }

    @Test
    public void postsTheRatingsAndTheComment() throws Exception {
        standIn = new StandIn("{\"SiteRequest\":[{\"code\":200,\"siteParams\":{\"rank\":\"4\",\"lrank\":\"3\",\"frank\":\"2\","
                + "\"crank\":\"5\",\"hrank\":\"1\",\"erank\":\"4\",\"comment\":\"不错\"}}],\"SiteRankRequest\":[{\"code\":200}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentOnStadiumActivity.class)
                .putExtra("siteId", "s1").putExtra("name", "南山");
        CommentOnStadiumActivity activity = Robolectric.buildActivity(CommentOnStadiumActivity.class, intent).setup().get();
        standIn.await("SiteRequest");
        assertEquals(4f, ((RatingBar) activity.findViewById(R.id.room_ratbar_composite_all)).getRating(), 0f);

        ((RatingBar) activity.findViewById(R.id.room_ratbar_composite_court)).setRating(2);
        activity.findViewById(R.id.room_button_on).performClick();
        standIn.await("SiteRankRequest");
        Map<String, Object> sent = standIn.server.lastParams("SiteRankRequest");
        assertEquals("s1", sent.get("siteId"));
        assertEquals(4.0, ((Number) sent.get("rank")).doubleValue(), 0);
        assertEquals(2.0, ((Number) sent.get("crank")).doubleValue(), 0);
        assertEquals(3.0, ((Number) sent.get("lrank")).doubleValue(), 0);
        assertEquals("不错", sent.get("comment"));
        assertTrue(activity.isFinishing());
    }
}
