package com.fenrenix.golf.dating;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.data.MemberInfoParser;
import com.fenrenix.golf.entity.MemberInfo;
import com.fenrenix.golf.ui.activity.DatingGamePerInfoActivity;
import com.fenrenix.golf.ui.activity.DatingGameSiteBaseInfoActivity;

import golfserver.GolfServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

/** A game's base info: the owner's info opens, and joining with a reason applies for the game. */
@RunWith(RobolectricTestRunner.class)
public class DatingGameJoinTest {

    private GolfServer server;

    @Before
    public void setUp() throws Exception {
        File data = File.createTempFile("datingjoin", ".json");
        Files.write(data.toPath(), "{\"GameRequest\":[{\"code\":200}],\"GameStatusRequest\":[{\"code\":200}]}"
                .getBytes("UTF-8"));
        server = new GolfServer(80, data, data.getParentFile());
        MemberInfo member = new MemberInfo();
        member.auth = "auth1";
        member.mId = "u1";
        MemberInfoParser.insert(member);
        GolfHousekeeper.defaultPrefs.edit().putString("Member-Login-Auth", "auth1").commit();
        DatingGameListTest.storeGame("g1", false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void awaitRequests(String name, int count) throws InterruptedException {
        for (int i = 0; i < 100 && server.received().stream().filter(r -> r.name.equals(name)).count() < count; i++) {
            Thread.sleep(50);
        }
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsOwnerAndAppliesToJoin() throws Exception {
        Intent intent = new Intent().putExtra("game_id", "g1");
        DatingGameSiteBaseInfoActivity activity = Robolectric.buildActivity(DatingGameSiteBaseInfoActivity.class, intent)
                .setup().get();
        awaitRequests("GameRequest", 1);
        assertEquals("老王", ((TextView) activity.findViewById(R.id.txt_owner_nick)).getText().toString());

        activity.findViewById(R.id.frame_container_owner_info_view).performClick();
        Intent owner = shadowOf(activity).getNextStartedActivity();
        assertEquals(DatingGamePerInfoActivity.class.getName(), owner.getComponent().getClassName());

        activity.findViewById(R.id.btn_site_info_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        awaitRequests("GameStatusRequest", 1);
        assertEquals("g1", String.valueOf(server.lastParams("GameStatusRequest").get("gameId")));
    }
}
