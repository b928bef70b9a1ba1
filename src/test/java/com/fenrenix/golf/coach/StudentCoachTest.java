/*
 * Tests the student's side of coaching against StandIn's server. openClasses enters through the
 * hub's 我的课程 and waits for the student's course list; firstClass then yields that list's single
 * row, to open its homework or subscription. The coach filter and the coach detail are built
 * directly with canned intents. The detail binds a SocketService connected to a Node socket server
 * started in the test. Each test asserts the parameters the server recorded and the result a
 * screen sets.
 */
package com.fenrenix.golf.coach;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.StandIn;
import com.fenrenix.golf.entity.CoachInfo;
import com.fenrenix.golf.socket.SocketService;
import com.fenrenix.golf.ui.activity.CoachStudentClassSurplusAndCompleteActivity;
import com.fenrenix.golf.ui.activity.MainActivity;
import com.fenrenix.golf.ui.activity.StudentCoachDetailActivity;
import com.fenrenix.golf.ui.activity.StudentSelectCoachActivity;
import com.fenrenix.golf.ui.activity.StudentShowHomeworkActivity;
import com.fenrenix.golf.ui.activity.StudentSubscribeCoachActivity;
import com.fenrenix.golf.ui.util.SimpleRulerView;

import golfserver.GolfServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

/** Student side of the coach part: the student's classes from the hub (homework, subscribe), select a coach, coach detail. */
@RunWith(RobolectricTestRunner.class)
public class StudentCoachTest {

    /**
     * Assigned in each test or in openClasses; tearDown stops its server.
     */
    private StandIn standIn;

    /** Replies of the screens that a student's coach search and a coach's answer open. */
    private static final String SEARCH = "\"ScoringSiteListRequest\":[{\"code\":200,\"bundleSite\":{\"scoringSites\":[{\"name\":\"东郊球场\",\"city\":\"北京\"}]}}],"
                + "\"CoachListRequest\":[{\"code\":200,\"coachData\":\"已通知附近教练\"}],"
                + "\"CoachOrderRequest\":[{\"code\":200}]";

    @After
    public void tearDown() {
        standIn.server.stop();
    }

    /**
     * The hub's 我的课程 (a member who is no coach or caddy) opens the student's classes, which load
     * them.
     */
    private CoachStudentClassSurplusAndCompleteActivity openClasses(String more) throws Exception {
        // more must begin with a comma, since it is appended after the MEMBER entry.
        standIn = new StandIn("{" + StandIn.MEMBER + more + "}");
        MainActivity main = standIn.hub();
        main.findViewById(R.id.my_class_lin).performClick();
        CoachStudentClassSurplusAndCompleteActivity classes = StandIn.next(main, CoachStudentClassSurplusAndCompleteActivity.class);
        // The course list loads on open, so firstClass sees its rows.
        standIn.await("StudentCourseListRequest");
        return classes;
    }

    /** The first class row's view in the student's classes. */
    private static View firstClass(CoachStudentClassSurplusAndCompleteActivity classes) {
        // Exactly one class row is required. The list carries a header, so the row is taken from
        // the wrapped adapter; the header adapter's position 0 would be the header.
        ListView list = (ListView) classes.findViewById(R.id.coach_all_class);
        assertEquals(1, StandIn.rows(list));
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getView(0, null, list);
    }

    @Test
    public void studentSeesTheHomeworkOfACompletedClass() throws Exception {
        // A class with status 3 and is_operation 1, id r1, whose row offers the homework button.
        CoachStudentClassSurplusAndCompleteActivity classes = openClasses(",\"StudentCourseListRequest\":[{\"code\":200,\"courses\":["
                + "{\"reservationId\":\"r1\",\"status\":3,\"is_operation\":1}]}],"
                + "\"GetHomeworkProtocol\":[{\"code\":200,\"homework\":{\"operation_content\":\"练习推杆\",\"CoachHomeworkImages\":[]}}]");
        firstClass(classes).findViewById(R.id.coach_student_homework).performClick();
        StudentShowHomeworkActivity activity = StandIn.next(classes, StudentShowHomeworkActivity.class);
        standIn.await("GetHomeworkProtocol");

        assertEquals("r1", standIn.server.lastParams("GetHomeworkProtocol").get("reservationId"));
        ListView list = (ListView) activity.findViewById(R.id.showhomeworkpictures);
        // The first item of the pictures list holds the homework text from the reply.
        TextView header = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.coach_showhomework_text);
        assertEquals("练习推杆", header.getText().toString());
    }

    @Test
    public void subscribeSendsTheChosenTimeAndCloses() throws Exception {
        // A class with status 1 whose row offers booking; its userId u1 is what the subscription
        // request sends as cuserId.
        CoachStudentClassSurplusAndCompleteActivity classes = openClasses(",\"StudentCourseListRequest\":[{\"code\":200,\"courses\":["
                + "{\"id\":\"k1\",\"userId\":\"u1\",\"duration\":30,\"status\":1}]}],"
                + "\"SubscribeCoachRequest\":[{\"code\":200,\"subscribeCoach\":{\"teaching_start_time\":\"09:00\",\"teaching_end_time\":\"11:00\","
                + "\"calendars\":[{\"week\":\"周一\",\"day\":\"01\",\"time\":1700000000}],\"studentAlreadySubscribes\":[]}}],"
                + "\"AppointmentRequest\":[{\"code\":200,\"appointmentId\":200,\"appointmentNo\":\"预约成功\"}]");
        firstClass(classes).findViewById(R.id.coach_student_book).performClick();
        StudentSubscribeCoachActivity activity = StandIn.next(classes, StudentSubscribeCoachActivity.class);
        standIn.await("SubscribeCoachRequest");
        assertEquals("u1", standIn.server.lastParams("SubscribeCoachRequest").get("cuserId"));
        // The first calendar day's week from the reply appears on the first day label.
        assertEquals("周一", ((TextView) activity.findViewById(R.id.class_the_one_week)).getText().toString());
        SimpleRulerView ruler = (SimpleRulerView) activity.findViewById(R.id.height_ruler);
        // the user taps the seventh mark, 10:00; the ruler opens with its first mark at the centre
        float x = ruler.getWidth() / 2f + 6 * ruler.getIntervalDis();
        // A DOWN and an UP at the same point make a tap on that mark.
        ruler.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 10, 0));
        ruler.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 10, 0));
        // The title's right button submits the booking with the chosen time.
        activity.findViewById(R.id.right_button).performClick();
        standIn.await("AppointmentRequest");

        assertEquals("10:00", standIn.server.lastParams("AppointmentRequest").get("appointment_time"));
        // A successful booking sets RESULT_OK before closing.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    /** The coach map's filter (the map opens from the coach tab and the socket's notices, not from the hub). */
    @Test
    public void selectCoachSendsTheQueryAndReturnsTheFilters() throws Exception {
        standIn = new StandIn("{" + SEARCH + "}");
        GolfServer server = standIn.server;
        // Built directly with no intent. Its place list loads on create and is awaited before the
        // fields are filled.
        StudentSelectCoachActivity activity = Robolectric.buildActivity(StudentSelectCoachActivity.class).setup().get();
        standIn.await("ScoringSiteListRequest");
        ((TextView) activity.findViewById(R.id.city)).setText("北京");
        ((TextView) activity.findViewById(R.id.place)).setText("东郊球场");
        // Choosing the man button is what sets the first of the four comma-separated conStr fields
        // to 1; the rest stay 0.
        activity.findViewById(R.id.man).performClick();
        activity.findViewById(R.id.confirm).performClick();
        standIn.await("CoachListRequest");

        assertEquals("东郊球场", server.lastParams("CoachListRequest").get("place"));
        // The query is sent with the typed place, and the filters are returned as the result.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("1,0,0,0", shadowOf(activity).getResultIntent().getStringExtra("conStr"));
    }

    /** A coach's answer on the student's response map (opened by the socket's notice) opens this detail. */
    @Test
    public void coachDetailBooksTheCoach() throws Exception {
        standIn = new StandIn("{" + SEARCH + "}");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The detail reads the coach from the coachInfo parcelable. o1 is the order id the booking
        // must send.
        CoachInfo coach = new CoachInfo();
        coach.setId("c1");
        coach.setOrderId("o1");
        coach.setName("王教练");
        coach.setCoachRank("1");
        coach.setCollectorblack("0");
        coach.setSex("1");
        // flag response is the detail's mode for a coach who answered the student.
        Intent intent = new Intent().putExtra("flag", "response");
        Bundle extras = new Bundle();
        extras.putParcelable("coachInfo", coach);
        intent.putExtras(extras);
        // the booked order is confirmed over the socket, so the socket stand-in runs
        Process node = new ProcessBuilder("node", new File("stubs/socket-server/server.js").getAbsolutePath())
                .redirectErrorStream(true).start();
        // read blocks until the Node server writes its first byte of output, so the socket service
        // starts only after the server is up.
        node.getInputStream().read();
        // The service is created and started, then its binder is registered for the SocketService
        // component, so the detail's bindService receives this instance.
        SocketService socket = Robolectric.buildService(SocketService.class).create().startCommand(0, 1).get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), SocketService.class), socket.onBind(null));
        StudentCoachDetailActivity activity = Robolectric.buildActivity(StudentCoachDetailActivity.class, intent).setup().get();
        activity.findViewById(R.id.confirm).performClick();
        standIn.await("CoachOrderRequest");

        // Booking sends the order id from the coachInfo extra.
        assertEquals("o1", standIn.server.lastParams("CoachOrderRequest").get("orderid"));
        // Ends the Node process started for this test.
        node.destroy();
    }
}
