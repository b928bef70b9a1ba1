package com.fenrenix.golf.caddy;

import com.fenrenix.golf.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.ui.activity.CaddieSearchActivity;
import com.fenrenix.golf.ui.activity.CaddyCommemtActivity;
import com.fenrenix.golf.ui.activity.CaddyDetailActivity;
import com.fenrenix.golf.ui.activity.CaddyEvaluateDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Caddies: a search by name opens the found caddy; a rating with words is sent; a past evaluation opens read-only. */
@RunWith(RobolectricTestRunner.class)
public class CaddyCommentTest {

    StandIn standIn;

    @After
    public void stop() {
        standIn.server.stop();
    }

    @Test
    public void searchFindsACaddyAndOpensIt() throws Exception {
        standIn = new StandIn("{\"CaddyListRequest\":[{\"code\":200,\"caddies\":[{\"_id\":\"k1\",\"userId\":\"u1\","
                + "\"name\":\"李\",\"img_width\":600,\"img_height\":800,\"img_url\":\"a.jpg\",\"caddyLabel\":\"\","
                + "\"shortName\":\"场\",\"is_collect\":2}]}]}");
        CaddieSearchActivity activity = Robolectric.buildActivity(CaddieSearchActivity.class).setup().get();
        EditText edit = (EditText) activity.findViewById(R.id.inputSearchEt);
        edit.setText("李");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        standIn.await("CaddyListRequest");
        assertEquals("李", standIn.server.lastParams("CaddyListRequest").get("name"));
        RecyclerView list = activity.recyclerView;
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, 0);
        holder.itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CaddyDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void ratesACaddyAndShowsAnEvaluation() throws Exception {
        standIn = new StandIn("{\"CaddyCommentRequest\":[{\"code\":200}],\"CaddyEvaluationListRequest\":[{\"code\":200,"
                + "\"evaluations\":[{\"nick\":\"王\",\"time\":1700000000,\"comment\":{\"status\":1,\"service\":5,\"content\":\"很好\"}}]}]}");
        CaddyCommemtActivity activity = Robolectric.buildActivity(CaddyCommemtActivity.class,
                new Intent().putExtra("caddyId", "k1")).setup().get();
        activity.findViewById(R.id.evaluate_excellent).performClick();
        ((EditText) activity.findViewById(R.id.caddy_content_content)).setText("很好");
        activity.findViewById(R.id.caddy_content_commit).performClick();
        standIn.await("CaddyCommentRequest");
        assertEquals("k1", standIn.server.lastParams("CaddyCommentRequest").get("caddyId"));
        assertEquals("很好", standIn.server.lastParams("CaddyCommentRequest").get("content"));
        assertTrue(activity.isFinishing());

        CaddyEvaluateDetailActivity detail = Robolectric.buildActivity(CaddyEvaluateDetailActivity.class,
                new Intent().putExtra("caddyId", "k1")).setup().get();
        standIn.await("CaddyEvaluationListRequest");
        ((ListView) detail.findViewById(R.id.caddy_evaluate_detail_lv)).performItemClick(null, 1, 1);
        Intent open = shadowOf(detail).getNextStartedActivity();
        CaddyCommemtActivity shown = Robolectric.buildActivity(CaddyCommemtActivity.class, open).setup().get();
        assertEquals("很好", ((EditText) shown.findViewById(R.id.caddy_content_content)).getText().toString());
    }
}
