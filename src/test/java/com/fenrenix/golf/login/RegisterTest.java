package com.fenrenix.golf.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.fenrenix.golf.login.LoginTest.await;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.fenrenix.golf.R;
import com.fenrenix.golf.StandIn;
import com.fenrenix.golf.ui.activity.CompleteOldRegidteredActivity;
import com.fenrenix.golf.ui.activity.LoginActivity;
import com.fenrenix.golf.ui.activity.MainActivity;
import com.fenrenix.golf.ui.activity.OldRegisteredAcitvity;
import com.fenrenix.golf.ui.activity.RegisteredActivity;

import golfserver.GolfServer;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Register on the login screen's register tab: SMS code, password, then the profile page. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    private GolfServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    private StandIn serve(String json) throws Exception {
        StandIn standIn = StandIn.loggedOut(json);
        server = standIn.server;
        return standIn;
    }

    /**
     * A check for await that returns the screen's next started-activity intent, or null while none
     * has started.
     */
    private static Callable<Intent> next(final android.app.Activity screen) {
        return new Callable<Intent>() {
            public Intent call() { return shadowOf(screen).getNextStartedActivity(); }
        };
    }

    @Test
    public void verifiedCodeLeadsToTheProfilePage() throws Exception {
        // VerifyCodeRequest has a reply guarded by the code 1234 followed by a 402 entry, and
        // LoginRequest returns auth A2.
        LoginActivity login = LoginTest.openLogin(serve("{" + StandIn.NO_MEMBER + ",\"VerifyCodeRequest\":[{\"when\":{\"code\":\"1234\"},\"code\":200},{\"code\":402}],"
                + "\"LoginRequest\":[{\"code\":200,\"auth\":\"A2\"}]}"));
        login.findViewById(R.id.bt_login_to_regist).performClick();
        // Runs the main looper's pending tasks after switching to the register tab, before its
        // fields are used.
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
        // The agreement box is checked before this click, as are matching password and
        // confirmation fields.
        login.findViewById(R.id.bt_registered_nextstep).performClick();
        // The profile step counts as shown once LoginActivity.fgs holds three fragments and the
        // third is visible; the callable yields null instead of false so that await keeps polling.
        assertTrue(await(new Callable<Boolean>() {
            public Boolean call() { return LoginActivity.fgs.size() == 3 && LoginActivity.fgs.get(2).isVisible() ? true : null; }
        }));
        // The phone number typed earlier is the mobile sent with the code check.
        assertEquals("13800000000", server.lastParams("VerifyCodeRequest").get("mobile"));
        ((EditText) login.findViewById(R.id.new_registered_to_name)).setText("张三");
        // The age field opens a picker dialog. The line after this one clicks the third child of
        // the dialog content's nested groups, which ties the test to that dialog's view layout.
        login.findViewById(R.id.new_registered_to_age).performClick();
        ViewGroup picker = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ((ViewGroup) ((ViewGroup) picker.getChildAt(0)).getChildAt(0)).getChildAt(2).performClick();
        login.findViewById(R.id.new_registered_to_done).performClick();
        // Finishing the profile starts the main screen; await waits for that intent.
        assertEquals(MainActivity.class.getName(), await(next(login)).getComponent().getClassName());
        assertEquals("张三", server.lastParams("RegisterRequest").get("name"));
        // Picking an age must yield a positive birth value in RegisterRequest.
        assertTrue(((Number) server.lastParams("RegisterRequest").get("birth")).longValue() > 0);
        // After registering, the app logs in with the password chosen at the password step.
        assertEquals("secret", server.lastParams("LoginRequest").get("password"));
    }

    @Test
    public void oldMemberRegistersThroughItsScreens() throws Exception {
        serve("{" + StandIn.NO_MEMBER + ",\"CheckRegisterRequest\":[{\"code\":200,\"name\":\"王五\",\"gender\":\"1\"}],"
                + "\"OldMemberRegisterRequest\":[{\"code\":200,\"auth\":\"A3\"}]}");
        // Builds the register screen directly rather than through the login screen.
        RegisteredActivity check = Robolectric.buildActivity(RegisteredActivity.class).setup().get();
        ((EditText) check.findViewById(R.id.et_registered_sms_number)).setText("13800000000");
        ((CheckBox) check.findViewById(R.id.registered_bt_select)).setChecked(true);
        check.findViewById(R.id.bt_registered_sure).performClick();
        // The old-member screen is built from the intent the check screen started.
        OldRegisteredAcitvity old = Robolectric.buildActivity(OldRegisteredAcitvity.class, await(next(check))).setup().get();
        ((EditText) old.findViewById(R.id.et_old_rg_to_nickname)).setText("小王");
        ((EditText) old.findViewById(R.id.et_old_rg_to_pwd)).setText("secret");
        old.findViewById(R.id.bt_old_registered_sure_to).performClick();
        Intent complete = await(next(old));
        // The CheckRegisterRequest reply's gender "1" reaches the completion screen as the extra
        // 先生.
        assertEquals("先生", complete.getStringExtra("gender"));
        CompleteOldRegidteredActivity done = Robolectric.buildActivity(CompleteOldRegidteredActivity.class, complete).setup().get();
        done.findViewById(R.id.bt_old_complete_registered_main).performClick();
        assertEquals(MainActivity.class.getName(), await(next(done)).getComponent().getClassName());
        assertEquals("secret", server.lastParams("OldMemberRegisterRequest").get("password"));
        // The auth A3 from the OldMemberRegisterRequest reply is saved as the login auth.
        assertEquals("A3", com.fenrenix.golf.GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null));
    }
}
