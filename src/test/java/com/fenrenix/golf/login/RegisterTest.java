package com.fenrenix.golf.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.fenrenix.golf.R;
import com.fenrenix.golf.ui.activity.LoginActivity;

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

/** Register on the login screen's register tab: SMS code, password, then the profile page. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    private GolfServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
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
    public void verifiedCodeLeadsToTheProfilePage() throws Exception {
        File data = File.createTempFile("golf-register", ".json");
        Files.write(data.toPath(), "{\"VerifyCodeRequest\":[{\"when\":{\"code\":\"1234\"},\"code\":200},{\"code\":402}]}"
                .getBytes(StandardCharsets.UTF_8));
        server = new GolfServer(80, data, null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.bt_login_to_regist).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) login.findViewById(R.id.et_registered_sms_number)).setText("13800000000");
        login.findViewById(R.id.et_registered_get_verification_code).performClick();
        assertNotNull(await(new Callable<Object>() {
            public Object call() { return server.lastParams("PhoneLoginRequest"); }
        }));
        ((EditText) login.findViewById(R.id.et_registered_verification_code)).setText("1234");
        ((EditText) login.findViewById(R.id.et_registered_password)).setText("secret");
        ((EditText) login.findViewById(R.id.et_registered_confirm_password)).setText("secret");
        ((CheckBox) login.findViewById(R.id.registered_bt_select)).setChecked(true);
        login.findViewById(R.id.bt_registered_nextstep).performClick();
        assertTrue(await(new Callable<Boolean>() {
            public Boolean call() { return LoginActivity.fgs.size() == 3 && LoginActivity.fgs.get(2).isVisible() ? true : null; }
        }));
        assertEquals("13800000000", server.lastParams("VerifyCodeRequest").get("mobile"));
    }
}
