package com.fenrenix.golf.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.ui.activity.ChangPhoneActivity;
import com.fenrenix.golf.ui.activity.ChangeKeyActivity;
import com.fenrenix.golf.ui.activity.FindBackKeySecondActivity;
import com.fenrenix.golf.ui.activity.LoginActivity;
import com.fenrenix.golf.ui.activity.ModifyUserNameActivity;
import com.fenrenix.golf.ui.activity.UserServiceActivity;

import golfserver.GolfServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Password recovery and changes of password, phone and name, and the service terms. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private GolfServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    private void serve(String json) throws Exception {
        File data = File.createTempFile("golf-account", ".json");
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

    private static Callable<String> toast(final String text) {
        return new Callable<String>() {
            public String call() { return text.equals(ShadowToast.getTextOfLatestToast()) ? text : null; }
        };
    }

    @Test
    public void lostPasswordIsFoundBackInTwoSteps() throws Exception {
        serve("{}");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_phone_number)).setText("13800000000");
        login.findViewById(R.id.get_back_pwd_btn).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        FindBackKeySecondActivity find = Robolectric.buildActivity(FindBackKeySecondActivity.class, next).setup().get();
        find.findViewById(R.id.send_sms).performClick();
        assertEquals("短信发送成功", await(toast("短信发送成功")));
        ((EditText) find.findViewById(R.id.et_find_verification)).setText("1234");
        ((EditText) find.findViewById(R.id.et_findback_pw)).setText("newpw");
        find.findViewById(R.id.bt_findback_sure).performClick();
        assertEquals("密码已找回", await(toast("密码已找回")));
        Map<String, Object> reset = server.lastParams("ResetPasswordRequest");
        assertEquals("13800000000", reset.get("mobile"));
    }

    @Test
    public void passwordIsChanged() throws Exception {
        serve("{}");
        GolfHousekeeper.defaultPrefs.edit().putString("Member-Login-Auth", "auth-1").commit();
        ChangeKeyActivity change = Robolectric.buildActivity(ChangeKeyActivity.class).setup().get();
        ((EditText) change.findViewById(R.id.et_change_key_old_password)).setText("old");
        ((EditText) change.findViewById(R.id.et_change_key_new_password)).setText("new");
        ((EditText) change.findViewById(R.id.et_change_key_to_password)).setText("new");
        change.findViewById(R.id.bt_change_key_sure).performClick();
        assertEquals("密码修改成功", await(toast("密码修改成功")));
        assertTrue(change.isFinishing());
    }

    @Test
    public void userNameIsChanged() throws Exception {
        serve("{}");
        final ModifyUserNameActivity modify = Robolectric.buildActivity(ModifyUserNameActivity.class,
                new Intent().putExtra("name", "张三")).setup().get();
        ((EditText) modify.findViewById(R.id.modify_user_name)).setText("李四");
        modify.findViewById(R.id.right_button).performClick();
        assertTrue(await(new Callable<Boolean>() {
            public Boolean call() { return server.lastParams("NameUpdateRequest") != null && modify.isFinishing() ? true : null; }
        }));
    }

    @Test
    public void phoneChangeCallsTheServiceLine() {
        ChangPhoneActivity phone = Robolectric.buildActivity(ChangPhoneActivity.class).setup().get();
        phone.findViewById(R.id.rl_change_phone).performClick();
        Intent call = shadowOf(phone).getNextStartedActivity();
        assertTrue(call.getData().toString().endsWith(phone.getString(R.string.hot_phone_num)));
    }

    @Test
    public void serviceTermsAreShown() {
        UserServiceActivity terms = Robolectric.buildActivity(UserServiceActivity.class).setup().get();
        WebView web = (WebView) terms.findViewById(R.id.mWebView);
        assertEquals("http://mobile.termshost.example/index/terms_service", shadowOf(web).getLastLoadedUrl());
    }
}
