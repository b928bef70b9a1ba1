package com.fenrenix.golf.coach;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.StandIn;
import com.fenrenix.golf.ui.activity.CoachHomeworkActivity;
import com.fenrenix.golf.ui.activity.CoachScheduleActivity;
import com.fenrenix.golf.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Coach side: the schedule and a course's homework (a student's classes: CoachStudentsTest; the
 * student's homework: StudentCoachTest; blacklisting the coach: StudentOrdersTest).
 */
@RunWith(RobolectricTestRunner.class)
public class CoachSideTest {

    private StandIn standIn;

    @After
    public void tearDown() {
        standIn.server.stop();
    }

    @Test
    public void scheduleOpensTheHomeworkOfACourse() throws Exception {
        StringBuilder days = new StringBuilder();
        for (int i = 1; i <= 7; i++) {
            days.append(i > 1 ? "," : "").append("{\"week\":\"周").append(i).append("\",\"day\":\"0").append(i).append("\",\"time\":1}");
        }
        standIn = new StandIn("{" + StandIn.MEMBER + ",\"CoachAppointRequest\":[{\"code\":200,\"coachAppoint\":{\"coachCalendars\":[" + days
                + "],\"coachAppointmentCourses\":[{\"_id\":\"r1\",\"name\":\"李同学\",\"course_name\":\"挥杆\",\"number\":\"1\"}]}}],"
                + "\"GetHomeworkProtocol\":[{\"code\":200,\"homework\":{\"operation_content\":\"练习推杆\",\"CoachHomeworkImages\":[]}}]}");
        // a coach's hub: its schedule entry
        GolfHousekeeper.defaultPrefs.edit().putString("Member-Coach-Auth", "1").commit();
        MainActivity main = standIn.hub();
        main.findViewById(R.id.coach_my_class_ll).performClick();
        CoachScheduleActivity activity = StandIn.next(main, CoachScheduleActivity.class);
        standIn.await("CoachAppointRequest");
        assertEquals("03", ((TextView) activity.findViewById(R.id.class_the_three_day)).getText().toString());

        ListView list = (ListView) activity.findViewById(R.id.coach_schedule_lv);
        list.getAdapter().getView(0, null, list).findViewById(R.id.coach_schedule_homework).performClick();
        standIn.await("GetHomeworkProtocol");

        assertEquals("r1", standIn.server.lastParams("GetHomeworkProtocol").get("reservationId"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CoachHomeworkActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("r1", next.getStringExtra("reservationId"));
    }
}
