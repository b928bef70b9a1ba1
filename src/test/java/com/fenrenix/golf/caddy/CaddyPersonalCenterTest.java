/*
 * A Robolectric test of the caddy personal center started on its own. It loads the caddy's info,
 * shows three of its figures and opens the rewards list for the caddy's userId. After the unbind
 * dialog is confirmed, it sends AuthRequest, finishes and resets the stored Member-Coach-Auth flag
 * to 0.
 */
package com.fenrenix.golf.caddy;

import com.fenrenix.golf.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.ui.activity.CaddyPersonalCenterActivity;
import com.fenrenix.golf.ui.activity.CaddyRewardDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Caddy personal center: the caddy's figures, the rewards opened, and unbinding the caddy account. */
@RunWith(RobolectricTestRunner.class)
public class CaddyPersonalCenterTest {

    /**
     * Assigned at the start of the test; stop() dereferences it in teardown.
     */
    StandIn standIn;

    @After
    public void stop() {
        standIn.server.stop();
    }

    @Test
    public void showsFiguresOpensRewardsAndUnbinds() throws Exception {
        standIn = new StandIn("{\"CaddyInfoRequest3\":[{\"code\":200,\"caddyInfo\":{\"userId\":\"u1\",\"name\":\"李\","
                + "\"siteName\":\"南山\",\"reward\":\"30\",\"collect_num\":2,\"hplv\":90,\"icon\":\"a.jpg\"}}],"
                + "\"AuthRequest\":[{\"code\":200}]}");
        // Member-Coach-Auth is set to 3, the value CaddyRegisterTest expects after a registration,
        // before the activity is built; the unbind later expects 0.
        GolfHousekeeper.defaultPrefs.edit().putString("Member-Coach-Auth", "3").commit();
        CaddyPersonalCenterActivity activity = Robolectric.buildActivity(CaddyPersonalCenterActivity.class).setup().get();
        standIn.await("CaddyInfoRequest3");
        assertEquals("南山", ((TextView) activity.findViewById(R.id.caddy_court)).getText().toString());
        // The reply's reward "30" is shown with a ￥ prefix.
        assertEquals("￥30", ((TextView) activity.findViewById(R.id.caddy_reward_num)).getText().toString());
        // hplv 90 becomes "90%好评 " with a trailing space, compared exactly.
        assertEquals("90%好评 ", ((TextView) activity.findViewById(R.id.caddy_evaluate_num)).getText().toString());

        activity.findViewById(R.id.caddy_reward_layout).performClick();
        Intent rewards = shadowOf(activity).getNextStartedActivity();
        assertEquals(CaddyRewardDetailActivity.class.getName(), rewards.getComponent().getClassName());
        // The rewards list gets the userId u1 from the info reply as an extra.
        assertEquals("u1", rewards.getStringExtra("userId"));

        activity.findViewById(R.id.caddy_unbundle_bt).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's call button confirms the unbind and sends AuthRequest.
        dialog.findViewById(R.id.call).performClick();
        standIn.await("AuthRequest");
        assertTrue(activity.isFinishing());
        assertEquals("0", GolfHousekeeper.defaultPrefs.getString("Member-Coach-Auth", null));
    }
}
