/*
 * Robolectric tests and shared helpers for the caddy list opened from the hub and the detail
 * screen of one caddy. The helpers chain: openCaddies clicks the hub's caddy entry and waits for
 * the list, openDetail taps its first caddy and waits for the detail request, and openRewardSelect
 * opens the list's popup menu. The other caddy test classes reuse these helpers and join CADDIES
 * into their own replies. pull sends one down, move and up gesture to the PullToRefreshLayout; the
 * paging test uses it both to refresh and to load more.
 */
package com.fenrenix.golf.caddy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.time.Duration;

import com.fenrenix.golf.R;
import com.fenrenix.golf.StandIn;
import com.fenrenix.golf.ui.activity.AccountVoucherActivity;
import com.fenrenix.golf.ui.activity.CaddyDetailActivity;
import com.fenrenix.golf.ui.activity.CaddyRewardActivity;
import com.fenrenix.golf.ui.activity.CaddyRewardSelectActivity;
import com.fenrenix.golf.ui.activity.CaddyUserMainActivity;
import com.fenrenix.golf.ui.activity.MainActivity;
import com.fenrenix.golf.ui.util.PullToRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Caddy main (the hub's 球童): the caddies of the city, one opened in the detail screen, which loads its info. */
@RunWith(RobolectricTestRunner.class)
public class CaddyMainTest {

    /**
     * Assigned by each test; tearDown stops its server, so a test must set it first.
     */
    private StandIn standIn;

    @After
    public void tearDown() {
        standIn.server.stop();
    }

    /** The caddies the server lists (caddy k1 of member u1, 李) and the detail of the one opened, replies to join. */
    static final String CADDIES = "\"CaddyListRequest\":[{\"code\":200,\"caddies\":[{\"_id\":\"k1\",\"userId\":\"u1\","
            + "\"name\":\"李\",\"img_width\":600,\"img_height\":800,\"img_url\":\"a.jpg\",\"caddyLabel\":\"\","
            + "\"shortName\":\"场\",\"is_collect\":2}]}],"
            + "\"CaddyDetailRequest2\":[{\"code\":200,\"caddyInfo\":{\"reward\":\"0\",\"evaluateNum\":0}}]";

    /** The hub's 球童: the caddies of the city, once loaded. */
    static CaddyUserMainActivity openCaddies(StandIn standIn) throws Exception {
        // The hub comes from standIn, which owns the member's login state used by every request
        // here.
        MainActivity hub = standIn.hub();
        hub.findViewById(R.id.l4).performClick();
        CaddyUserMainActivity main = StandIn.next(hub, CaddyUserMainActivity.class);
        // Waiting for the first list request here is what lets later waits in callers count from
        // 2.
        standIn.await("CaddyListRequest");
        return main;
    }

    /** A tap on the first caddy of a list. */
    static void tapFirst(RecyclerView list) {
        // The holder is created and bound through the adapter at position 0, so the tap does not
        // depend on the list having laid out its children.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, 0);
        holder.itemView.performClick();
    }

    /** The first caddy's detail, opened from the caddies, once it has loaded the caddy's info. */
    static CaddyDetailActivity openDetail(StandIn standIn) throws Exception {
        CaddyUserMainActivity main = openCaddies(standIn);
        // The RecyclerView sits inside refresh_view and is reached through getPullableView, not by
        // its own id.
        tapFirst((RecyclerView) ((PullToRefreshLayout) main.findViewById(R.id.refresh_view)).getPullableView());
        CaddyDetailActivity detail = StandIn.next(main, CaddyDetailActivity.class);
        standIn.await("CaddyDetailRequest2");
        return detail;
    }

    /** The caddies' menu: 面对面赞赏 opens the choice of collecting or paying a tip. */
    static CaddyRewardSelectActivity openRewardSelect(StandIn standIn) throws Exception {
        CaddyUserMainActivity main = openCaddies(standIn);
        main.findViewById(R.id.right_button).performClick();
        // The menu is a PopupWindow, not a view of the activity, so its content is reached through
        // the application's latest popup.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.textView3).performClick();
        return StandIn.next(main, CaddyRewardSelectActivity.class);
    }

    /** A pull on the caddies' list by dy px: down (dy > 0) or up (dy < 0), then let go. */
    static void pull(PullToRefreshLayout layout, int dy) {
        // Times 0, 10 and 20 ms with x fixed at 100: dy 400 moves the finger from y 500 to 900, a
        // pull down; dy -400 from 500 to 100, a pull up.
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 500, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 500 + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100, 500 + dy, 0));
    }

    @Test
    public void pullDownReloadsTheFirstPageAndPullUpAddsTheNext() throws Exception {
        // Cuts CADDIES just before the detail key, keeping only the CaddyListRequest reply; the
        // renamed copy gives the collected list the same single caddy.
        String caddies = CADDIES.substring(0, CADDIES.indexOf(",\"CaddyDetailRequest2\""));
        standIn = new StandIn("{" + StandIn.MEMBER + "," + caddies + "," + caddies.replace("CaddyListRequest", "CaddyListRequest2") + "}");
        CaddyUserMainActivity main = openCaddies(standIn);
        PullToRefreshLayout layout = (PullToRefreshLayout) main.findViewById(R.id.refresh_view);
        RecyclerView list = (RecyclerView) layout.getPullableView();
        // the hot caddies, then the collected ones, each: a pull down reloads page 1, a pull up adds page 2
        for (String request : new String[] { "CaddyListRequest", "CaddyListRequest2" }) {
            // Switching to the collected caddies sends the first CaddyListRequest2, awaited before
            // pulling so the pull's request is the second.
            if (request.equals("CaddyListRequest2")) {
                main.findViewById(R.id.radio_caddy_collect).performClick();
                standIn.await(request);
            }
            pull(layout, 400);
            // For both lists the pull's request is the second: the first came from openCaddies or
            // from the radio click.
            standIn.await(request, 2);
            // The page parameter is read back as a long, hence 1L and 2L.
            assertEquals(1L, standIn.server.lastParams(request).get("page"));
            assertEquals(1, list.getAdapter().getItemCount());
            list.scrollBy(0, 1000); // to the list's end
            pull(layout, -400);
            standIn.await(request, 3);
            assertEquals(2L, standIn.server.lastParams(request).get("page"));
            // The page-2 reply's single caddy is added to page 1's, giving 2 rows instead of
            // replacing them.
            assertEquals(2, list.getAdapter().getItemCount());
        }
    }

    @Test
    public void aPullFromAPressedCaddyLetsTheCaddyGo() throws Exception {
        standIn = new StandIn("{" + StandIn.MEMBER + "," + CADDIES + "}");
        PullToRefreshLayout layout = (PullToRefreshLayout) openCaddies(standIn).findViewById(R.id.refresh_view);
        View row = ((RecyclerView) layout.getPullableView()).getChildAt(0);
        // 10 px inside the first row's top-left corner, so the down event lands on that row.
        int x = row.getLeft() + 10, y = row.getTop() + 10;
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // Idling the main looper past the tap timeout lets the row show as pressed, as under a
        // held finger.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout() + 10));
        assertTrue(row.isPressed());
        // A 400 px downward move from the pressed row turns the touch into a pull of the list.
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 200, MotionEvent.ACTION_MOVE, x, y + 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 300, MotionEvent.ACTION_UP, x, y + 400, 0));
        // The pull must clear the row's pressed state; otherwise the row would stay highlighted
        // after release.
        assertFalse(row.isPressed());
    }

    @Test
    public void listsCaddiesAndOpensDetail() throws Exception {
        standIn = new StandIn("{" + StandIn.MEMBER + "," + CADDIES + "}");
        CaddyUserMainActivity main = openCaddies(standIn);
        RecyclerView list = (RecyclerView) ((PullToRefreshLayout) main.findViewById(R.id.refresh_view)).getPullableView();
        assertEquals(1, list.getAdapter().getItemCount());
        // The list is asked for 北京 although this test never sets a city.
        assertEquals("北京", String.valueOf(standIn.server.lastParams("CaddyListRequest").get("city")));

        tapFirst(list);
        CaddyDetailActivity activity = StandIn.next(main, CaddyDetailActivity.class);
        standIn.await("CaddyDetailRequest2");
        // The detail is requested with the tapped caddy's _id, k1.
        assertEquals("k1", String.valueOf(standIn.server.lastParams("CaddyDetailRequest2").get("caddyId")));
        // The scroll view's visibility is checked after the detail reply.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.caddy_scrollview).getVisibility());

        // a paid reward (result 200) shows the voucher dialog, which leads to the vouchers
        activity.findViewById(R.id.reward).performClick();
        // The reward screen is started for a result, which the detail waits on.
        Intent reward = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CaddyRewardActivity.class.getName(), reward.getComponent().getClassName());
        // The result is handed back by hand with the literal code 200; RESULT_OK would be -1.
        shadowOf(activity).receiveResult(reward, 200, null);
        // surprise_qukankan is the dialog's button that leads on to AccountVoucherActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.surprise_qukankan).performClick();
        assertEquals(AccountVoucherActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
