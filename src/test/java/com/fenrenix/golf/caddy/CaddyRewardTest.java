/*
 * Robolectric tests of tipping a caddy. Paying goes from the caddy detail to CaddyRewardActivity,
 * which sends TipMessageRequest and then BillRequest and starts PayActivity with the bill's tn.
 * Collecting goes from the list's reward menu and shows a QR image built from the AuthOnlyRequest
 * data.
 */
package com.fenrenix.golf.caddy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.StandIn;
import com.fenrenix.golf.ui.activity.CaddyDetailActivity;
import com.fenrenix.golf.ui.activity.CaddyRewardActivity;
import com.fenrenix.golf.ui.activity.CaddyRewardCollectActivity;
import com.fenrenix.golf.ui.activity.CaddyRewardSelectActivity;
import com.unionpay.uppay.PayActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Tips: an amount paid to a caddy from its detail through UnionPay reaches the (unpaying) pay
 * screen; collecting tips face to face shows the member's QR code.
 */
@RunWith(RobolectricTestRunner.class)
public class CaddyRewardTest {

    /**
     * Assigned by each test; tearDown stops its server.
     */
    private StandIn standIn;

    @After
    public void tearDown() {
        standIn.server.stop();
    }

    @Test
    public void paysTipThroughUnionPay() throws Exception {
        // The tip reply gives B77 and the bill reply matches only billId B77, so the bill is
        // fetched with the id the tip reply returned.
        standIn = new StandIn("{" + StandIn.MEMBER + "," + CaddyMainTest.CADDIES + ",\"TipMessageRequest\":[{\"code\":200,\"replyText\":\"B77\"}],"
                + "\"BillRequest\":[{\"code\":200,\"billInfo\":\"tn77\",\"when\":{\"billId\":\"B77\"}}]}");
        CaddyDetailActivity caddy = CaddyMainTest.openDetail(standIn);
        caddy.findViewById(R.id.reward).performClick();
        Intent reward = shadowOf(caddy).getNextStartedActivityForResult().intent;
        assertEquals(CaddyRewardActivity.class.getName(), reward.getComponent().getClassName());
        // The reward screen's intent is recorded, so the activity is built from it.
        CaddyRewardActivity activity = Robolectric.buildActivity(CaddyRewardActivity.class, reward).setup().get();
        ((EditText) activity.findViewById(R.id.et_reward)).setText("10");
        // UnionPay is chosen before the amount is submitted.
        activity.findViewById(R.id.pay_unionpay).performClick();
        activity.findViewById(R.id.tv_reward).performClick();
        // BillRequest is the last request of the chain, so once it has arrived the tip request has
        // too.
        standIn.await("BillRequest");

        // This path sends type as 2.
        assertEquals("2", String.valueOf(standIn.server.lastParams("TipMessageRequest").get("type")));
        // caddyId is u1, the caddy's userId in CADDIES, not its _id k1.
        assertEquals("u1", String.valueOf(standIn.server.lastParams("TipMessageRequest").get("caddyId")));
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // tn77 is the reply's billInfo, passed unchanged to the pay screen.
        assertEquals("tn77", pay.getStringExtra("tn"));
    }

    @Test
    public void collectingShowsTheMembersCode() throws Exception {
        // The AuthOnlyRequest data is expected back unchanged as the collect screen's extra.
        standIn = new StandIn("{" + StandIn.MEMBER + "," + CaddyMainTest.CADDIES + ",\"AuthOnlyRequest\":[{\"code\":200,\"data\":\"golf&李&a.jpg&场&k1\"}]}");
        CaddyRewardSelectActivity select = CaddyMainTest.openRewardSelect(standIn);
        select.findViewById(R.id.reward_collect).performClick();
        standIn.await("AuthOnlyRequest");
        CaddyRewardCollectActivity collect = StandIn.next(select, CaddyRewardCollectActivity.class);
        assertEquals("golf&李&a.jpg&场&k1", collect.getIntent().getStringExtra("caddy2DInfo"));
        // A drawable on caddy_info_2d shows a code image was made from that data.
        assertNotNull(((ImageView) collect.findViewById(R.id.caddy_info_2d)).getDrawable());
    }
}
