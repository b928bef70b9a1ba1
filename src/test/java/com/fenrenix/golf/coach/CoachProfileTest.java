package com.fenrenix.golf.coach;

import static org.junit.Assert.assertEquals;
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
import com.fenrenix.golf.data.MemberInfoParser;
import com.fenrenix.golf.entity.MemberInfo;
import com.fenrenix.golf.ui.activity.CoachChooseStudentActivity;
import com.fenrenix.golf.ui.activity.CoachEditInfoActivity;
import com.fenrenix.golf.ui.activity.CoachIdentity;
import com.fenrenix.golf.ui.activity.CoachRegistActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Coach side: the identity check of the coach home, registering as a coach, editing the coach's info. */
@RunWith(RobolectricTestRunner.class)
public class CoachProfileTest {

    private StandIn standIn;

    @After
    public void tearDown() {
        standIn.server.stop();
    }

    @Test
    public void identityCheckShowsACoachOnlyTheCoachTile() throws Exception {
        standIn = new StandIn("{\"MemberStatusRequest\":[{\"code\":200,\"status\":1}]}");
        CoachIdentity activity = Robolectric.buildActivity(CoachIdentity.class).setup().get();
        standIn.await("MemberStatusRequest");

        assertEquals("1", GolfHousekeeper.defaultPrefs.getString("Member-Coach-Auth", null));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.rl_student).getVisibility());
        activity.findViewById(R.id.rl_coach).performClick();
        assertEquals(CoachChooseStudentActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registerSendsTheCoachProfile() throws Exception {
        standIn = new StandIn("{\"CoachProfileRequest2\":[{\"code\":200}]}");
        CoachRegistActivity activity = Robolectric.buildActivity(CoachRegistActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.coach_tv_sel_club)).setText("东郊球场");
        ((TextView) activity.findViewById(R.id.coach_tv_sel_level)).setText("中级教练");
        ((EditText) activity.findViewById(R.id.coach_et_price)).setText("300");
        ((EditText) activity.findViewById(R.id.coach_et_coach_age)).setText("5");
        ((EditText) activity.findViewById(R.id.coach_et_best)).setText("72");
        activity.findViewById(R.id.right_button).performClick();
        standIn.await("CoachProfileRequest2");

        assertEquals("2", standIn.server.lastParams("CoachProfileRequest2").get("coach_Level"));
        assertEquals("东郊球场", standIn.server.lastParams("CoachProfileRequest2").get("coachsite"));
        assertEquals("1", GolfHousekeeper.defaultPrefs.getString("Member-Coach-Auth", null));
        assertEquals(true, activity.isFinishing());
    }

    @Test
    public void editInfoRegistersFromTheMembersDataAndOpensTheStudents() throws Exception {
        standIn = new StandIn("{\"CoachResultRequest\":[{\"code\":200}],\"CoachProfileRequest\":[{\"code\":200,\"icon\":\"i.png\"}]}");
        MemberInfo member = new MemberInfo();
        member.auth = "auth1";
        member.name = "王教练";
        member.memberSex = "男";
        MemberInfoParser.insert(member);
        GolfHousekeeper.defaultPrefs.edit().putString("Member-Coach-Auth", "2").commit();
        CoachEditInfoActivity activity = Robolectric.buildActivity(CoachEditInfoActivity.class).setup().get();
        standIn.await("CoachResultRequest");
        assertEquals("王教练", ((EditText) activity.findViewById(R.id.nameEdit)).getText().toString());

        activity.findViewById(R.id.tv_age).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog birthday = (DatePickerDialog) ShadowDialog.getLatestDialog();
        birthday.updateDate(1986, 0, 1);
        birthday.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.coachageEdit)).setText("10");
        activity.findViewById(R.id.coachlevel2).performClick();
        activity.findViewById(R.id.bt_edit).performClick();
        standIn.await("CoachProfileRequest");

        assertEquals("王教练", standIn.server.lastParams("CoachProfileRequest").get("coach_name"));
        assertEquals(1L, standIn.server.lastParams("CoachProfileRequest").get("coach_Level"));
        assertEquals(CoachChooseStudentActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
