package com.fenrenix.golf.login;

import static com.fenrenix.golf.login.LoginTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import com.fenrenix.golf.R;
import com.fenrenix.golf.StandIn;
import com.fenrenix.golf.ui.activity.FindBackKeySecondActivity;
import com.fenrenix.golf.ui.activity.LoginActivity;
import com.fenrenix.golf.ui.activity.UserServiceActivity;

import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** From the login screen: password recovery and the service terms (password, phone and name: PersonalTest). */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Each test assigns this before anything else, so stopServer can stop the server that test
     * started.
     */
    private StandIn standIn;

    @After
    public void stopServer() {
        standIn.server.stop();
    }

    /**
     * Builds a check for LoginTest.await that yields the text only once the latest toast equals
     * it, and null until then, so await keeps polling. If the toast never appears, await returns
     * null and the assertEquals that follows fails against the expected text.
     */
    private static Callable<String> toast(final String text) {
        return new Callable<String>() {
            public String call() { return text.equals(ShadowToast.getTextOfLatestToast()) ? text : null; }
        };
    }

    @Test
    public void lostPasswordIsFoundBackInTwoSteps() throws Exception {
        standIn = StandIn.loggedOut("{" + StandIn.NO_MEMBER + "}");
        LoginActivity login = LoginTest.openLogin(standIn);
        ((EditText) login.findViewById(R.id.et_login_phone_number)).setText("13800000000");
        // The number is typed on the login screen before this click, and the end of the test
        // expects that same number in the reset request.
        login.findViewById(R.id.get_back_pwd_btn).performClick();
        FindBackKeySecondActivity find = StandIn.next(login, FindBackKeySecondActivity.class);
        find.findViewById(R.id.send_sms).performClick();
        // Sending the SMS is asynchronous, so the toast is polled for rather than read right away.
        assertEquals("短信发送成功", await(toast("短信发送成功")));
        ((EditText) find.findViewById(R.id.et_find_verification)).setText("1234");
        ((EditText) find.findViewById(R.id.et_findback_pw)).setText("newpw");
        find.findViewById(R.id.bt_findback_sure).performClick();
        assertEquals("密码已找回", await(toast("密码已找回")));
        Map<String, Object> reset = standIn.server.lastParams("ResetPasswordRequest");
        assertEquals("13800000000", reset.get("mobile"));
    }

    @Test
    public void serviceTermsAreShown() throws Exception {
        standIn = StandIn.loggedOut("{" + StandIn.NO_MEMBER + "}");
        LoginActivity login = LoginTest.openLogin(standIn);
        login.findViewById(R.id.bt_login_to_regist).performClick();
        // Runs the main looper's pending tasks after the tab click, before the terms link on the
        // register tab is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.tv_registered_service).performClick();
        UserServiceActivity terms = StandIn.next(login, UserServiceActivity.class);
        WebView web = (WebView) terms.findViewById(R.id.mWebView);
        // Robolectric's WebView shadow records the last URL passed to the WebView, so no page is
        // actually fetched.
        assertEquals("http://mobile.termshost.example/index/terms_service", shadowOf(web).getLastLoadedUrl());
    }
}
