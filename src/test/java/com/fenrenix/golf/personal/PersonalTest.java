package com.fenrenix.golf.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.ui.activity.AboutGolfActivity;
import com.fenrenix.golf.ui.activity.ChangeKeyActivity;
import com.fenrenix.golf.ui.activity.MessagDetailActivity;
import com.fenrenix.golf.ui.activity.MessageActivity;
import com.fenrenix.golf.ui.activity.MySetActivity;

import golfserver.GolfServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings, about and messages of the personal part. */
@RunWith(RobolectricTestRunner.class)
public class PersonalTest {

    private GolfServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    private void serve(String json) throws Exception {
        File data = File.createTempFile("golf-personal", ".json");
        Files.write(data.toPath(), json.getBytes(StandardCharsets.UTF_8));
        server = new GolfServer(80, data, null);
    }

    private static <T> T await(Callable<T> check) throws Exception {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = check.call();
            if (value != null) return value;
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void settingsLinkToPasswordAndLogOut() {
        GolfHousekeeper.defaultPrefs.edit().putString("Member-Login-Auth", "auth-1").commit();
        MySetActivity set = Robolectric.buildActivity(MySetActivity.class).setup().get();
        set.findViewById(R.id.update_password_ra).performClick();
        assertEquals(ChangeKeyActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        set.findViewById(R.id.back_login).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.confirm_dialog_ok).performClick();
        assertFalse(GolfHousekeeper.isLoggedIn());
        assertTrue(set.isFinishing());
    }

    @Test
    public void aboutSaysTheVersionIsCurrent() throws Exception {
        serve("{\"CheckUpdateRequest\":[{\"code\":200,\"updateInfo\":{\"versionCode\":\"1\",\"force\":\"0\"}}]}");
        AboutGolfActivity about = Robolectric.buildActivity(AboutGolfActivity.class).setup().get();
        about.findViewById(R.id.update_golf_ra).performClick();
        assertEquals("当前已经是最新版本", await(new Callable<String>() {
            public String call() { return ShadowToast.getTextOfLatestToast(); }
        }));
    }

    @Test
    public void messagesAreListedAndOpened() throws Exception {
        serve("{\"MessageListRequest\":[{\"code\":200,\"messages\":[{\"_id\":\"m1\",\"title\":\"开球通知\",\"news\":\"明早八点\",\"time\":\"1700000000\",\"is_unread\":\"0\"}]}]}");
        final MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        final ListView list = (ListView) messages.findViewById(R.id.message_list);
        assertNotNull(await(new Callable<Object>() {
            public Object call() { return list.getAdapter() != null && list.getAdapter().getCount() > 1 ? list : null; }
        }));
        shadowOf(list).performItemClick(1);
        Intent detail = await(new Callable<Intent>() {
            public Intent call() { return shadowOf(messages).getNextStartedActivity(); }
        });
        assertEquals(MessagDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("开球通知", detail.getStringExtra("title"));
        assertEquals("m1", server.lastParams("NewsDetailRequest").get("newsId"));
    }
}
