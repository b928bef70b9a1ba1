/*
 * Robolectric tests that drive the caddy search, rating and evaluation screens by clicks and typed
 * text, then check what the standIn server received and which screen came next. Each test builds
 * its StandIn from a JSON object whose keys name requests and whose arrays hold their replies.
 * Each test joins in the member and caddy replies shared through CaddyMainTest, and stop() shuts
 * the server after every test. The two failure tests reach the evaluation list through
 * openEvaluations, which returns only once the list's first request has arrived.
 */
package com.fenrenix.golf.caddy;

import com.fenrenix.golf.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.ui.activity.CaddieSearchActivity;
import com.fenrenix.golf.ui.activity.CaddyCommemtActivity;
import com.fenrenix.golf.ui.activity.CaddyDetailActivity;
import com.fenrenix.golf.ui.activity.CaddyEvaluateDetailActivity;
import com.fenrenix.golf.ui.activity.CaddyUserMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** Caddies from the hub: a search by name opens the found caddy; a caddy's rating with words is sent; a past evaluation opens read-only. */
@RunWith(RobolectricTestRunner.class)
public class CaddyCommentTest {

    /**
     * Created anew by each test with that test's replies; stop() dereferences it, so every test
     * must assign it.
     */
    StandIn standIn;

    @After
    public void stop() {
        standIn.server.stop();
    }

    @Test
    public void searchFindsACaddyAndOpensIt() throws Exception {
        // Only the member and CADDIES replies are given, which is enough for the list and the
        // search.
        standIn = new StandIn("{" + StandIn.MEMBER + "," + CaddyMainTest.CADDIES + "}");
        CaddyUserMainActivity main = CaddyMainTest.openCaddies(standIn);
        main.findViewById(R.id.search_linear).performClick();
        // StandIn.next yields the CaddieSearchActivity started from main, so the test keeps
        // driving real views rather than an intent.
        CaddieSearchActivity activity = StandIn.next(main, CaddieSearchActivity.class);
        EditText edit = (EditText) activity.findViewById(R.id.inputSearchEt);
        edit.setText("李");
        // The search is fired through the keyboard's search action on the field; no button is
        // clicked.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A count of 2, because openCaddies already waited for the list's own CaddyListRequest;
        // the search's request is the second.
        standIn.await("CaddyListRequest", 2);
        // The typed text reaches the server as the name parameter of that same request type, not a
        // separate search request.
        assertEquals("李", standIn.server.lastParams("CaddyListRequest").get("name"));
        // The search's result is CADDIES' single caddy, so tapping the first row opens its detail.
        CaddyMainTest.tapFirst(activity.recyclerView);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CaddyDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void ratesACaddyAndShowsAnEvaluation() throws Exception {
        // The single evaluation carries service 5 and content 很好; the same text is expected back
        // later in the read-only screen.
        standIn = new StandIn("{" + StandIn.MEMBER + "," + CaddyMainTest.CADDIES + ",\"CaddyCommentRequest\":[{\"code\":200}],\"CaddyEvaluationListRequest\":[{\"code\":200,"
                + "\"evaluations\":[{\"nick\":\"王\",\"time\":1700000000,\"comment\":{\"status\":1,\"service\":5,\"content\":\"很好\"}}]}]}");
        CaddyDetailActivity caddy = CaddyMainTest.openDetail(standIn);
        caddy.findViewById(R.id.evaluate).performClick();
        CaddyCommemtActivity activity = StandIn.next(caddy, CaddyCommemtActivity.class);
        // The rating is picked before the text is typed and sent, in the order a user would
        // follow.
        activity.findViewById(R.id.evaluate_excellent).performClick();
        ((EditText) activity.findViewById(R.id.caddy_content_content)).setText("很好");
        activity.findViewById(R.id.caddy_content_commit).performClick();
        standIn.await("CaddyCommentRequest");
        // k1 is the _id of the only caddy in CADDIES, so the comment is tied to the caddy whose
        // detail was opened.
        assertEquals("k1", standIn.server.lastParams("CaddyCommentRequest").get("caddyId"));
        assertEquals("很好", standIn.server.lastParams("CaddyCommentRequest").get("content"));
        // Sending closes the rating screen, returning to the caddy's detail, where the next step
        // continues.
        assertTrue(activity.isFinishing());

        // The same detail activity opens the evaluation list, so the caddy's id is carried over
        // again as k1.
        caddy.findViewById(R.id.evaluate_more).performClick();
        CaddyEvaluateDetailActivity detail = StandIn.next(caddy, CaddyEvaluateDetailActivity.class);
        standIn.await("CaddyEvaluationListRequest");
        assertEquals("k1", standIn.server.lastParams("CaddyEvaluationListRequest").get("caddyId"));
        ((ListView) detail.findViewById(R.id.caddy_evaluate_detail_lv)).performItemClick(null, 1, 1);
        CaddyCommemtActivity shown = StandIn.next(detail, CaddyCommemtActivity.class);
        // The rating screen is reused to show a past evaluation, filled with the stored content
        // instead of an empty field.
        assertEquals("很好", ((EditText) shown.findViewById(R.id.caddy_content_content)).getText().toString());
    }

    @Test
    public void aFailedEvaluationListClosesTheWaitAndSaysSo() throws Exception {
        // The list's only reply is a code 500, so opening the evaluations meets the failure at
        // once.
        standIn = new StandIn("{" + StandIn.MEMBER + "," + CaddyMainTest.CADDIES + ",\"CaddyEvaluationListRequest\":[{\"code\":500}]}");
        CaddyEvaluateDetailActivity detail = openEvaluations();
        // Dialog 1022 must be gone after the failed reply, and the toast gives the server-error
        // text.
        assertNull(shadowOf(detail).getDialogById(1022));
        assertEquals("服务器错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedNextPageOfEvaluationsCanBeAskedAgain() throws Exception {
        String evaluation = "{\"nick\":\"王\",\"time\":1700000000,\"comment\":{\"status\":1,\"service\":5,\"content\":\"很好\"}}";
        // The first reply, matched only when page is 1, holds ten copies of one evaluation, enough
        // for the list to offer a next page; the next reply is a 500.
        standIn = new StandIn("{" + StandIn.MEMBER + "," + CaddyMainTest.CADDIES + ",\"CaddyEvaluationListRequest\":[{\"when\":{\"page\":1},\"code\":200,"
                + "\"evaluations\":[" + String.join(",", Collections.nCopies(10, evaluation)) + "]},{\"code\":500}]}");
        ListView list = (ListView) openEvaluations().findViewById(R.id.caddy_evaluate_detail_lv);
        // Building and clicking the adapter's last row asks for the next page, the second request
        // overall.
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
        standIn.await("CaddyEvaluationListRequest", 2);
        assertEquals("服务器错误", ShadowToast.getTextOfLatestToast());
        // After the failure the same last row must ask again; a third request shows the failure
        // did not block further loading.
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
        standIn.await("CaddyEvaluationListRequest", 3);
        assertEquals(3, standIn.received("CaddyEvaluationListRequest"));
    }

    /** A caddy's evaluations (评价详情), once their first page was answered. */
    private CaddyEvaluateDetailActivity openEvaluations() throws Exception {
        CaddyDetailActivity caddy = CaddyMainTest.openDetail(standIn);
        caddy.findViewById(R.id.evaluate_more).performClick();
        CaddyEvaluateDetailActivity detail = StandIn.next(caddy, CaddyEvaluateDetailActivity.class);
        // The first page's request has arrived before returning, so callers can check its toast or
        // rows straight away.
        standIn.await("CaddyEvaluationListRequest");
        return detail;
    }
}
