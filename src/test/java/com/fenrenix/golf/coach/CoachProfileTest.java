/*
 * Tests the coach's profile screens: the identity check choosing between the student and coach
 * tiles, registering as a coach from the hub, and editing the coach's info, which then opens the
 * coach home. The member status reply decides what the identity screen shows and what it stores in
 * "Member-Coach-Auth", the flag CoachCoursesTest and CoachOrdersTest set by hand. The registration
 * and edit tests call hub() first, and each test then walks to the next screen with StandIn.next
 * and checks the submitted parameters with server.lastParams.
 */
package com.fenrenix.golf.coach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.StandIn;
import com.fenrenix.golf.ui.activity.CoachChooseStudentActivity;
import com.fenrenix.golf.ui.activity.CoachEditInfoActivity;
import com.fenrenix.golf.ui.activity.CoachIdentity;
import com.fenrenix.golf.ui.activity.CoachRegistActivity;
import com.fenrenix.golf.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Coach side: the identity check of the coach home, registering as a coach (the hub's coach icon), editing the coach's info. */
@RunWith(RobolectricTestRunner.class)
public class CoachProfileTest {

    private StandIn standIn;

    @After
    public void tearDown() {
        // Each test here assigns standIn in its first statement.
        standIn.server.stop();
    }

    @Test
    public void identityCheckShowsACoachOnlyTheCoachTile() throws Exception {
        // Status 1 is the coach case here.
        standIn = new StandIn("{\"MemberStatusRequest\":[{\"code\":200,\"status\":1}]}");
        CoachIdentity activity = Robolectric.buildActivity(CoachIdentity.class).setup().get();
        standIn.await("MemberStatusRequest");

        // The screen stores status 1 as this flag, the same value the other coach tests write by
        // hand.
        assertEquals("1", GolfHousekeeper.defaultPrefs.getString("Member-Coach-Auth", null));
        // Compared as INVISIBLE, not GONE, so the tile keeps its space.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.rl_student).getVisibility());
        activity.findViewById(R.id.rl_coach).performClick();
        assertEquals(CoachChooseStudentActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void identityStaysOpenWhenTheCoachesFailToLoad() throws Exception {
        // Status 0, and the student tile's coach list then fails with 500.
        standIn = new StandIn("{\"MemberStatusRequest\":[{\"code\":200,\"status\":0}],\"CoachInfoListRequest\":[{\"code\":500}]}");
        CoachIdentity activity = Robolectric.buildActivity(CoachIdentity.class).setup().get();
        standIn.await("MemberStatusRequest");
        activity.findViewById(R.id.rl_student).performClick();
        standIn.await("CoachInfoListRequest");
        // The failed list must start nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void registerSendsTheCoachProfile() throws Exception {
        // With the 400 reply to CoachResultRequest, the hub's coach icon opens the registration
        // screen; the edit test gets 200 instead.
        standIn = new StandIn("{" + StandIn.MEMBER + ",\"CoachResultRequest\":[{\"code\":400}],\"CoachProfileRequest2\":[{\"code\":200}]}");
        MainActivity main = standIn.hub();
        main.findViewById(R.id.coach_icon).performClick();
        standIn.await("CoachResultRequest");
        CoachRegistActivity activity = StandIn.next(main, CoachRegistActivity.class);
        ((TextView) activity.findViewById(R.id.coach_tv_sel_club)).setText("东郊球场");
        ((TextView) activity.findViewById(R.id.coach_tv_sel_level)).setText("中级教练");
        ((EditText) activity.findViewById(R.id.coach_et_price)).setText("300");
        ((EditText) activity.findViewById(R.id.coach_et_coach_age)).setText("5");
        ((EditText) activity.findViewById(R.id.coach_et_best)).setText("72");
        // The right title button submits the form.
        activity.findViewById(R.id.right_button).performClick();
        standIn.await("CoachProfileRequest2");

        // The level text "中级教练" goes out as the string "2", while the edit screen sends its level
        // as the number 1L.
        assertEquals("2", standIn.server.lastParams("CoachProfileRequest2").get("coach_Level"));
        assertEquals("东郊球场", standIn.server.lastParams("CoachProfileRequest2").get("coachsite"));
        // A successful registration sets the coach flag to "1".
        assertEquals("1", GolfHousekeeper.defaultPrefs.getString("Member-Coach-Auth", null));
        assertEquals(true, activity.isFinishing());
    }

    @Test
    public void editInfoRegistersFromTheMembersDataAndOpensTheStudents() throws Exception {
        standIn = new StandIn("{" + StandIn.MEMBER + ",\"MemberStatusRequest\":[{\"code\":200,\"status\":2}],"
                + "\"CoachResultRequest\":[{\"code\":200}],\"CoachProfileRequest\":[{\"code\":200,\"icon\":\"i.png\"}]}");
        // hub() runs first, so the member data that fills the edit form, such as the name checked
        // below, is loaded.
        standIn.hub();
        CoachIdentity identity = Robolectric.buildActivity(CoachIdentity.class).setup().get();
        standIn.await("MemberStatusRequest");
        // With status 2 the coach tile opens the edit screen, which then asks for
        // CoachResultRequest.
        identity.findViewById(R.id.rl_coach).performClick();
        CoachEditInfoActivity activity = StandIn.next(identity, CoachEditInfoActivity.class);
        standIn.await("CoachResultRequest");
        assertEquals("张三", ((EditText) activity.findViewById(R.id.nameEdit)).getText().toString());

        activity.findViewById(R.id.tv_age).performClick();
        // Runs the posted work that shows the date dialog, so it is the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog birthday = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so 0 is January.
        birthday.updateDate(1986, 0, 1);
        birthday.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the chosen date reach the screen before the form is sent.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.coachageEdit)).setText("10");
        activity.findViewById(R.id.coachlevel2).performClick();
        activity.findViewById(R.id.bt_edit).performClick();
        standIn.await("CoachProfileRequest");

        assertEquals("张三", standIn.server.lastParams("CoachProfileRequest").get("coach_name"));
        // The coachlevel2 choice is sent as the number 1L.
        assertEquals(1L, standIn.server.lastParams("CoachProfileRequest").get("coach_Level"));
        // A successful edit opens the coach home.
        assertEquals(CoachChooseStudentActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
