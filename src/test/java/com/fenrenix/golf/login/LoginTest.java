package com.fenrenix.golf.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.EditText;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.StandIn;
import com.fenrenix.golf.data.MemberInfoParser;
import com.fenrenix.golf.ui.activity.LoginActivity;
import com.fenrenix.golf.ui.activity.MainActivity;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Log in on the login screen that the logged-out hub's login prompt opens, against the golf-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private StandIn standIn;

    @After
    public void stopServer() {
        standIn.server.stop();
    }

    /**
     * The logged-out hub with these replies: a tap on its first area asks for a login, whose button
     * opens the login screen.
     */
    static LoginActivity openLogin(StandIn standIn) throws Exception {
        MainActivity main = standIn.hub();
        main.findViewById(R.id.l1).performClick();
        // The latest dialog is the login prompt opened by the click on l1, so this click must come
        // after that one.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_ok).performClick();
        return StandIn.next(main, LoginActivity.class);
    }

    @Test
    public void loginPromptOfTheHubsBannerOpensTheLoginScreen() throws Exception {
        // The extra ActivitiesRequest reply holds one activity, which gives the banner gallery an
        // item at position 0 to click.
        standIn = StandIn.loggedOut("{" + StandIn.NO_MEMBER + ",\"ActivitiesRequest\":[{\"code\":200,\"activities\":[{\"title\":\"一杆进洞\",\"type\":\"3\"}]}]}");
        MainActivity main = standIn.hub();
        // Waits until the hub has asked for its activities, so the gallery has been filled before
        // its first item is clicked.
        standIn.await("ActivitiesRequest");
        ((AdapterView<?>) main.findViewById(R.id.myGallery)).performItemClick(null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_ok).performClick();
        // The test passes only if StandIn.next finds the started login screen.
        StandIn.next(main, LoginActivity.class);
    }

    /**
     * Polls up to 100 times. Each round runs the main looper's pending tasks, so callbacks posted
     * by background work get delivered, then calls check, returns the first non-null value, and
     * otherwise sleeps 50 ms. After about 100 × 50 ms = 5 s without a value it returns null, and a
     * caller's assertion then fails.
     */
    static <T> T await(Callable<T> check) throws Exception {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = check.call();
            if (value != null) return value;
            Thread.sleep(50);
        }
        return null;
    }

    private LoginActivity loginWith(String replies, String phone, String password) throws Exception {
        standIn = StandIn.loggedOut(replies);
        LoginActivity login = openLogin(standIn);
        ((EditText) login.findViewById(R.id.et_login_phone_number)).setText(phone);
        ((EditText) login.findViewById(R.id.et_login_key)).setText(password);
        login.findViewById(R.id.bt_login_logged_in).performClick();
        return login;
    }

    @Test
    public void emptyPasswordIsRefusedOnTheScreen() throws Exception {
        loginWith("{" + StandIn.NO_MEMBER + "}", "13800000000", "");
        assertEquals("用户名或密码不能为空", ShadowToast.getTextOfLatestToast());
        // Even though the login is refused for the empty password, the typed phone number has
        // already been saved to the default preferences.
        assertEquals("13800000000", GolfHousekeeper.defaultPrefs.getString("Login_Mobile_Number", null));
    }

    @Test
    public void weixinLoginSaysWechatIsMissing() throws Exception {
        standIn = StandIn.loggedOut("{" + StandIn.NO_MEMBER + "}");
        LoginActivity login = openLogin(standIn);
        login.findViewById(R.id.weixin_login).performClick();
        // No WeChat package is installed in this test's environment, unlike OrderPayTest, which
        // installs one before it pays.
        assertEquals("请先安装微信应用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        // The server answers the login with code 403, and the screen is expected to show its own
        // mobile/password error string.
        final LoginActivity login = loginWith("{" + StandIn.NO_MEMBER + ",\"LoginRequest\":[{\"code\":403}]}", "13800000000", "bad");
        // Takes whichever toast appears first, then compares it with the expected error message.
        String toast = await(new Callable<String>() {
            public String call() { return ShadowToast.getTextOfLatestToast(); }
        });
        assertEquals(login.getString(R.string.error_msg_mobile_pwd), toast);
    }

    @Test
    public void passwordLoginOpensTheMainScreen() throws Exception {
        final LoginActivity login = loginWith("{\"LoginRequest\":[{\"when\":{\"mobile\":\"13800000000\",\"password\":\"secret\"},\"code\":200,\"auth\":\"auth1\"}],"
                + "\"MemberInfoRequest\":[{\"when\":{\"auth\":\"auth1\"},\"code\":200,\"memberInfo\":{\"name\":\"张三\"}},{\"code\":404}]}", "13800000000", "secret");
        Intent next = await(new Callable<Intent>() {
            public Intent call() { return shadowOf(login).getNextStartedActivity(); }
        });
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // A successful login stores the auth value from the reply under Member-Login-Auth.
        assertEquals("auth1", GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null));
        // The member info fetched after the login can be looked up by that auth.
        assertEquals("张三", MemberInfoParser.getByAuth("auth1").name);
    }
}
