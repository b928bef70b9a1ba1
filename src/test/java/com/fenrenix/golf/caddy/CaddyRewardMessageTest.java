/*
 * A Robolectric test of a caddy's received tips. From the hub it opens the rewards list, checks
 * its request, then opens the single reward and checks that its messages are requested by the
 * reward's id and that its amount is shown.
 */
package com.fenrenix.golf.caddy;

import com.fenrenix.golf.StandIn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.ui.activity.CaddyRewardDetailActivity;
import com.fenrenix.golf.ui.activity.CaddyRewardsMessageActivity;
import com.fenrenix.golf.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Tips received: the list of rewards, and one opened with its messages. */
@RunWith(RobolectricTestRunner.class)
public class CaddyRewardMessageTest {

    /**
     * Assigned by the test; stop() dereferences it in teardown.
     */
    StandIn standIn;

    @After
    public void stop() {
        standIn.server.stop();
    }

    @Test
    public void opensARewardWithItsMessages() throws Exception {
        standIn = new StandIn("{" + StandIn.MEMBER + ",\"CaddyRewardListRequest\":[{\"code\":200,\"rewards\":[{\"_id\":\"r1\",\"nick\":\"王\","
                + "\"money\":\"20\",\"message\":\"辛苦了\",\"ctime\":1700000000}]}],"
                + "\"CaddyMessageListRequest\":[{\"code\":200,\"messages\":[]}]}");
        // a caddy's hub: its rewards entry
        GolfHousekeeper.defaultPrefs.edit().putString("Member-Coach-Auth", "3").commit();
        // With the flag set just before, the hub's caddy_reward_rl is tapped.
        MainActivity main = standIn.hub();
        main.findViewById(R.id.caddy_reward_rl).performClick();
        CaddyRewardDetailActivity list = StandIn.next(main, CaddyRewardDetailActivity.class);
        standIn.await("CaddyRewardListRequest");
        // caddyId m1 does not appear in this test's replies.
        assertEquals("m1", standIn.server.lastParams("CaddyRewardListRequest").get("caddyId"));
        // the member's token goes along, as with every other request
        assertEquals("auth1", standIn.server.lastParams("CaddyRewardListRequest").get("auth"));
        ((ListView) list.findViewById(R.id.caddy_reward_lv)).performItemClick(null, 1, 1);
        // Position 1 with id 1 opens the single reward r1, as the accountId check below confirms.
        Intent open = shadowOf(list).getNextStartedActivity();

        // The messages screen is built from the recorded intent, since Robolectric does not start
        // it.
        CaddyRewardsMessageActivity messages = Robolectric.buildActivity(CaddyRewardsMessageActivity.class, open).setup().get();
        standIn.await("CaddyMessageListRequest");
        assertEquals("r1", standIn.server.lastParams("CaddyMessageListRequest").get("accountId"));
        // The money "20" is shown with a ￥ prefix.
        assertEquals("￥20", ((TextView) messages.findViewById(R.id.caddy_reward_money)).getText().toString());
    }
}
