package com.fenrenix.golf.caddy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.ui.activity.AccountVoucherActivity;
import com.fenrenix.golf.ui.activity.CaddyDetailActivity;
import com.fenrenix.golf.ui.activity.CaddyRewardActivity;
import com.fenrenix.golf.ui.activity.CaddyUserMainActivity;

import golfserver.GolfServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** Caddy main: the caddies of the city, one opened in the detail screen, which loads its info. */
@RunWith(RobolectricTestRunner.class)
public class CaddyMainTest {

    private GolfServer server;

    @Before
    public void setUp() throws Exception {
        File data = File.createTempFile("caddymain", ".json");
        Files.write(data.toPath(), ("{\"CaddyListRequest\":[{\"code\":200,\"caddies\":[{\"_id\":\"k1\",\"userId\":\"u1\","
                + "\"name\":\"李\",\"img_width\":600,\"img_height\":800,\"img_url\":\"a.jpg\",\"caddyLabel\":\"\","
                + "\"shortName\":\"场\",\"is_collect\":2}]}],"
                + "\"CaddyDetailRequest2\":[{\"code\":200,\"caddyInfo\":{\"reward\":\"0\",\"evaluateNum\":0}}]}")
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
        }
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsCaddiesAndOpensDetail() throws Exception {
        CaddyUserMainActivity main = Robolectric.buildActivity(CaddyUserMainActivity.class).setup().get();
        awaitRequests(1);
        RecyclerView list = (RecyclerView) ((com.fenrenix.golf.ui.util.PullToRefreshLayout) main
                .findViewById(R.id.refresh_view)).getPullableView();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("北京", String.valueOf(server.lastParams("CaddyListRequest").get("city")));

        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, 0);
        holder.itemView.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(CaddyDetailActivity.class.getName(), detail.getComponent().getClassName());

        CaddyDetailActivity activity = Robolectric.buildActivity(CaddyDetailActivity.class, detail).setup().get();
        awaitRequests(2);
        assertEquals("k1", String.valueOf(server.lastParams("CaddyDetailRequest2").get("caddyId")));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.caddy_scrollview).getVisibility());

        // a paid reward (result 200) shows the voucher dialog, which leads to the vouchers
        activity.findViewById(R.id.reward).performClick();
        Intent reward = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CaddyRewardActivity.class.getName(), reward.getComponent().getClassName());
        shadowOf(activity).receiveResult(reward, 200, null);
        ShadowDialog.getLatestDialog().findViewById(R.id.surprise_qukankan).performClick();
        assertEquals(AccountVoucherActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
