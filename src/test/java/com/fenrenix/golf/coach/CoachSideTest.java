package com.fenrenix.golf.coach;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.StandIn;
import com.fenrenix.golf.entity.CoachStudent;
import com.fenrenix.golf.ui.activity.CoachHomeworkActivity;
import com.fenrenix.golf.ui.activity.CoachScheduleActivity;
import com.fenrenix.golf.ui.activity.MainActivity;
import com.fenrenix.golf.ui.activity.CoachStudentBindClassActivity;
import com.fenrenix.golf.ui.activity.CoachStudentDetailActivity;
import com.fenrenix.golf.ui.activity.StudentEvaluateCoachActivity;
import com.fenrenix.golf.ui.activity.StudentShowHomeworkActivity;

import golfserver.GolfServer;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Coach side: schedule and homework, a student's classes, and the student's homework and blacklist. */
@RunWith(RobolectricTestRunner.class)
public class CoachSideTest {

    private GolfServer server;

    private void serve(String json) throws Exception {
        File data = File.createTempFile("coachside", ".json");
        Files.write(data.toPath(), json.getBytes("UTF-8"));
        server = new GolfServer(80, data, data.getParentFile());
        GolfHousekeeper.defaultPrefs.edit().putString("Member-Login-Auth", "auth1").commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Runs the main looper until the request of that name has been answered and handled. */
    private void await(String name) throws InterruptedException {
        for (int i = 0; i < 100 && server.lastParams(name) == null; i++) {
            Thread.sleep(50);
        }
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void scheduleOpensTheHomeworkOfACourse() throws Exception {
        StringBuilder days = new StringBuilder();
        for (int i = 1; i <= 7; i++) {
            days.append(i > 1 ? "," : "").append("{\"week\":\"周").append(i).append("\",\"day\":\"0").append(i).append("\",\"time\":1}");
        }
        StandIn standIn = new StandIn("{" + StandIn.MEMBER + ",\"CoachAppointRequest\":[{\"code\":200,\"coachAppoint\":{\"coachCalendars\":[" + days
                + "],\"coachAppointmentCourses\":[{\"_id\":\"r1\",\"name\":\"李同学\",\"course_name\":\"挥杆\",\"number\":\"1\"}]}}],"
                + "\"GetHomeworkProtocol\":[{\"code\":200,\"homework\":{\"operation_content\":\"练习推杆\",\"CoachHomeworkImages\":[]}}]}");
        server = standIn.server;
        // a coach's hub: its schedule entry
        GolfHousekeeper.defaultPrefs.edit().putString("Member-Coach-Auth", "1").commit();
        MainActivity main = standIn.hub();
        main.findViewById(R.id.coach_my_class_ll).performClick();
        CoachScheduleActivity activity = StandIn.next(main, CoachScheduleActivity.class);
        await("CoachAppointRequest");
        assertEquals("03", ((TextView) activity.findViewById(R.id.class_the_three_day)).getText().toString());

        ListView list = (ListView) activity.findViewById(R.id.coach_schedule_lv);
        list.getAdapter().getView(0, null, list).findViewById(R.id.coach_schedule_homework).performClick();
        await("GetHomeworkProtocol");

        assertEquals("r1", server.lastParams("GetHomeworkProtocol").get("reservationId"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CoachHomeworkActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("r1", next.getStringExtra("reservationId"));
    }

    @Test
    public void studentDetailLoadsClassesAndOpensBindClass() throws Exception {
        serve("{\"GetCoachCoursesProtocol\":[{\"code\":200,\"courses\":[]}],"
                + "\"CoachCourseListRequest\":[{\"code\":200,\"courseList\":[{\"_id\":\"k1\",\"coursename\":\"初级班\"}]}]}");
        CoachStudent student = new CoachStudent();
        student.setStudentId("s1");
        student.setGender("1");
        student.setBirth(0L);
        Intent intent = new Intent().putExtra("coachStudent", student);
        CoachStudentDetailActivity activity = Robolectric.buildActivity(CoachStudentDetailActivity.class, intent).setup().get();
        await("GetCoachCoursesProtocol");
        assertEquals("s1", server.lastParams("GetCoachCoursesProtocol").get("studentId"));

        AdapterView<?> classes = (AdapterView<?>) activity.findViewById(R.id.coach_student_class);
        classes.getOnItemClickListener().onItemClick(classes, null, 0, 0);
        await("CoachCourseListRequest");

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CoachStudentBindClassActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("s1", next.getStringExtra("studentId"));
    }

    @Test
    public void studentSeesTheHomework() throws Exception {
        serve("{\"GetHomeworkProtocol\":[{\"code\":200,\"homework\":{\"operation_content\":\"练习推杆\",\"CoachHomeworkImages\":[]}}]}");
        Intent intent = new Intent().putExtra("reservationId", "r1");
        StudentShowHomeworkActivity activity = Robolectric.buildActivity(StudentShowHomeworkActivity.class, intent).setup().get();
        await("GetHomeworkProtocol");

        ListView list = (ListView) activity.findViewById(R.id.showhomeworkpictures);
        TextView header = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.coach_showhomework_text);
        assertEquals("练习推杆", header.getText().toString());
    }

    @Test
    public void evaluateScreenBlacklistsTheCoach() throws Exception {
        serve("{\"CoachRequest\":[{\"code\":200}]}");
        Intent intent = new Intent().putExtra("coachid", "c1").putExtra("orderid", "o1");
        StudentEvaluateCoachActivity activity = Robolectric.buildActivity(StudentEvaluateCoachActivity.class, intent).setup().get();
        activity.findViewById(R.id.right_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_ok).performClick();
        await("CoachRequest");

        assertEquals("black", server.lastParams("CoachRequest").get("type"));
        assertEquals("c1", server.lastParams("CoachRequest").get("coachid"));
    }
}
