/*
 * Drives the coach's schedule screen against StandIn's server. Each test builds canned replies,
 * marks the member as a coach through the Member-Coach-Auth preference, opens the schedule from
 * the hub's entry, and waits for its CoachAppointRequest. One test follows a course row's homework
 * button to the homework request and the CoachHomeworkActivity it starts. The others feed a code
 * 500 reply and check that the waiting dialog is gone, a toast reports the failure, and nothing
 * further is requested or started.
 */
package com.fenrenix.golf.coach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
import org.robolectric.shadows.ShadowToast;

/**
 * Coach side: the schedule and a course's homework (a student's classes: CoachStudentsTest; the
 * student's homework: StudentCoachTest; blacklisting the coach: StudentOrdersTest).
 */
@RunWith(RobolectricTestRunner.class)
public class CoachSideTest {

    /**
     * Assigned by openSchedule, which every test here calls; tearDown stops its server after each
     * test.
     */
    private StandIn standIn;

    @After
    public void tearDown() {
        standIn.server.stop();
    }

    /** A coach's hub with these schedule and homework replies: its schedule entry opens the schedule, which loads. */
    private CoachScheduleActivity openSchedule(String schedule, String homework) throws Exception {
        // Seven calendar entries are joined with commas, with no comma before the first. For i = 3
        // the entry has day "03" and time 1, which is the value scheduleOpensTheHomeworkOfACourse
        // reads from the third day's label. The day is "0" plus i, so it stays two digits only
        // because i stops at 7.
        StringBuilder days = new StringBuilder();
        for (int i = 1; i <= 7; i++) {
            days.append(i > 1 ? "," : "").append("{\"week\":\"周").append(i).append("\",\"day\":\"0").append(i).append("\",\"time\":1}");
        }
        // replace swaps the literal DAYS in the schedule reply for the built entries. The failed
        // replies contain no DAYS and pass through unchanged. Each request name maps to a JSON
        // array of replies.
        standIn = new StandIn("{" + StandIn.MEMBER + ",\"CoachAppointRequest\":[" + schedule.replace("DAYS", days) + "],"
                + "\"GetHomeworkProtocol\":[" + homework + "]}");
        // commit writes synchronously, so the coach flag is in place before the hub is built and
        // reads it.
        GolfHousekeeper.defaultPrefs.edit().putString("Member-Coach-Auth", "1").commit();
        MainActivity main = standIn.hub();
        main.findViewById(R.id.coach_my_class_ll).performClick();
        CoachScheduleActivity activity = StandIn.next(main, CoachScheduleActivity.class);
        // The schedule starts its load when it opens. Waiting here lets every caller assert on a
        // screen whose load has already succeeded or failed.
        standIn.await("CoachAppointRequest");
        return activity;
    }

    /**
     * One course row with reservation id r1, the id the homework tests expect to be sent to the
     * server and passed on in the next intent.
     */
    private static final String SCHEDULE = "{\"code\":200,\"coachAppoint\":{\"coachCalendars\":[DAYS],"
            + "\"coachAppointmentCourses\":[{\"_id\":\"r1\",\"name\":\"李同学\",\"course_name\":\"挥杆\",\"number\":\"1\"}]}}";

    /** The id of the waiting dialog a screen shows while its thread loads. */
    private static final int WAITING = 1022;

    /** Taps the first course's homework button and waits for the homework request. */
    private void tapHomework(CoachScheduleActivity activity) throws Exception {
        ListView list = (ListView) activity.findViewById(R.id.coach_schedule_lv);
        // getView with a null convertView builds the first row afresh, and its homework button's
        // click still sends the homework request awaited next.
        list.getAdapter().getView(0, null, list).findViewById(R.id.coach_schedule_homework).performClick();
        standIn.await("GetHomeworkProtocol");
    }

    @Test
    public void scheduleOpensTheHomeworkOfACourse() throws Exception {
        CoachScheduleActivity activity = openSchedule(SCHEDULE,
                "{\"code\":200,\"homework\":{\"operation_content\":\"练习推杆\",\"CoachHomeworkImages\":[]}}");
        // The third built day's "03" shows that the calendar from the reply reached the screen.
        assertEquals("03", ((TextView) activity.findViewById(R.id.class_the_three_day)).getText().toString());

        tapHomework(activity);

        assertEquals("r1", standIn.server.lastParams("GetHomeworkProtocol").get("reservationId"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CoachHomeworkActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("r1", next.getStringExtra("reservationId"));
    }

    @Test
    public void aFailedScheduleLoadClosesTheWaitAndSaysSo() throws Exception {
        CoachScheduleActivity activity = openSchedule("{\"code\":500}", "{\"code\":200}");
        // The waiting dialog must be closed even though the load failed.
        assertNull(shadowOf(activity).getDialogById(WAITING));
        assertEquals("服务器错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDayTappedAfterAFailedLoadLoadsNothing() throws Exception {
        CoachScheduleActivity activity = openSchedule("{\"code\":500}", "{\"code\":200}");
        activity.findViewById(R.id.class_the_two_ra).performClick(); // its date never came
        // Only the opening load reached the server. With no dates received, tapping a day sends no
        // second CoachAppointRequest.
        assertEquals(1, standIn.received("CoachAppointRequest"));
    }

    @Test
    public void aFailedHomeworkLoadClosesTheWaitAndSaysSo() throws Exception {
        CoachScheduleActivity activity = openSchedule(SCHEDULE, "{\"code\":500}");
        tapHomework(activity);
        assertNull(shadowOf(activity).getDialogById(WAITING));
        assertEquals("服务器错误", ShadowToast.getTextOfLatestToast());
        // A failed homework reply must start no homework screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
