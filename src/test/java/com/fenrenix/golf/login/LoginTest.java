package com.fenrenix.golf.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.data.MemberInfoParser;
import com.fenrenix.golf.ui.activity.LoginActivity;
import com.fenrenix.golf.ui.activity.MainActivity;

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
import org.robolectric.shadows.ShadowToast;

/** Log in on the login screen that MainActivity's login entry opens, against the golf-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private GolfServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    private void serve(String json) throws Exception {
        File data = File.createTempFile("golf-login", ".json");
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

    private LoginActivity loginWith(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_phone_number)).setText(phone);
        ((EditText) login.findViewById(R.id.et_login_key)).setText(password);
        login.findViewById(R.id.bt_login_logged_in).performClick();
        return login;
    }

    @Test
    public void emptyPasswordIsRefusedOnTheScreen() {
        loginWith("13800000000", "");
        assertEquals("用户名或密码不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals("13800000000", GolfHousekeeper.defaultPrefs.getString("Login_Mobile_Number", null));
    }

    @Test
    public void weixinLoginSaysWechatIsMissing() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.weixin_login).performClick();
        assertEquals("请先安装微信应用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        serve("{\"LoginRequest\":[{\"code\":403}]}");
        final LoginActivity login = loginWith("13800000000", "bad");
        String toast = await(new Callable<String>() {
            public String call() { return ShadowToast.getTextOfLatestToast(); }
        });
        assertEquals(login.getString(R.string.error_msg_mobile_pwd), toast);
    }

    @Test
    public void passwordLoginOpensTheMainScreen() throws Exception {
        serve("{\"LoginRequest\":[{\"when\":{\"mobile\":\"13800000000\",\"password\":\"secret\"},\"code\":200,\"auth\":\"A1\"}],"
                + "\"MemberInfoRequest\":[{\"when\":{\"auth\":\"A1\"},\"code\":200,\"memberInfo\":{\"name\":\"张三\"}}]}");
        final LoginActivity login = loginWith("13800000000", "secret");
        Intent next = await(new Callable<Intent>() {
            public Intent call() { return shadowOf(login).getNextStartedActivity(); }
        });
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("A1", GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null));
        assertEquals("张三", MemberInfoParser.getByAuth("A1").name);
    }
}
