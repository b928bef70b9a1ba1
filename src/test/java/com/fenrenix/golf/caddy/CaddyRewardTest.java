package com.fenrenix.golf.caddy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.ui.activity.CaddyRewardActivity;
import com.fenrenix.golf.ui.activity.CaddyRewardCollectActivity;
import com.unionpay.uppay.PayActivity;

import golfserver.GolfServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/** Tips: an amount paid through UnionPay reaches the (unpaying) pay screen; the collect screen shows its QR code. */
@RunWith(RobolectricTestRunner.class)
public class CaddyRewardTest {

    private GolfServer server;

    @Before
    public void setUp() throws Exception {
        File data = File.createTempFile("caddyreward", ".json");
        Files.write(data.toPath(), ("{\"TipMessageRequest\":[{\"code\":200,\"replyText\":\"B77\"}],"
                + "\"BillRequest\":[{\"code\":200,\"billInfo\":\"tn77\",\"when\":{\"billId\":\"B77\"}}]}")
                .getBytes("UTF-8"));
        server = new GolfServer(80, data, data.getParentFile());
        GolfHousekeeper.defaultPrefs.edit().putString("Member-Login-Auth", "auth1").commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void awaitRequests(int count) throws InterruptedException {
        for (int i = 0; i < 100 && server.received().size() < count; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void paysTipThroughUnionPayAndShowsCollectCode() throws Exception {
        Intent intent = new Intent().putExtra("caddy_userid", "u1");
        CaddyRewardActivity activity = Robolectric.buildActivity(CaddyRewardActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_reward)).setText("10");
        activity.findViewById(R.id.pay_unionpay).performClick();
        activity.findViewById(R.id.tv_reward).performClick();
        awaitRequests(2);

        assertEquals("2", String.valueOf(server.lastParams("TipMessageRequest").get("type")));
        assertEquals("u1", String.valueOf(server.lastParams("TipMessageRequest").get("caddyId")));
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("tn77", pay.getStringExtra("tn"));

        Intent collect = new Intent().putExtra("caddy2DInfo", "golf&李&a.jpg&场&k1");
        CaddyRewardCollectActivity collectActivity = Robolectric.buildActivity(CaddyRewardCollectActivity.class, collect)
                .setup().get();
        assertNotNull(((ImageView) collectActivity.findViewById(R.id.caddy_info_2d)).getDrawable());
    }
}
