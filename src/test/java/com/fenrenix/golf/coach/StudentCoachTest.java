package com.fenrenix.golf.coach;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.TextView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.CoachInfo;
import com.fenrenix.golf.socket.SocketService;
import com.fenrenix.golf.ui.activity.StudentCoachDetailActivity;
import com.fenrenix.golf.ui.activity.StudentSelectCoachActivity;
import com.fenrenix.golf.ui.activity.StudentSubscribeCoachActivity;
import com.fenrenix.golf.ui.util.SimpleRulerView;

import golfserver.GolfServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;

/** Student side of the coach part: select a coach, coach detail, subscribe. */
@RunWith(RobolectricTestRunner.class)
public class StudentCoachTest {

    private GolfServer server;

    @Before
    public void setUp() throws Exception {
        File data = File.createTempFile("coach", ".json");
        Files.write(data.toPath(), ("{"
                + "\"ScoringSiteListRequest\":[{\"code\":200,\"bundleSite\":{\"scoringSites\":[{\"name\":\"东郊球场\",\"city\":\"北京\"}]}}],"
                + "\"CoachListRequest\":[{\"code\":200,\"coachData\":\"已通知附近教练\"}],"
                + "\"CoachOrderRequest\":[{\"code\":200}],"
                + "\"SubscribeCoachRequest\":[{\"code\":200,\"subscribeCoach\":{\"teaching_start_time\":\"09:00\",\"teaching_end_time\":\"11:00\","
                + "\"calendars\":[{\"week\":\"周一\",\"day\":\"01\",\"time\":1700000000}],\"studentAlreadySubscribes\":[]}}],"
                + "\"AppointmentRequest\":[{\"code\":200,\"appointmentId\":200,\"appointmentNo\":\"预约成功\"}]"
                + "}").getBytes("UTF-8"));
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
    public void selectCoachSendsTheQueryAndReturnsTheFilters() throws Exception {
        StudentSelectCoachActivity activity = Robolectric.buildActivity(StudentSelectCoachActivity.class).setup().get();
        await("ScoringSiteListRequest");
        ((TextView) activity.findViewById(R.id.city)).setText("北京");
        ((TextView) activity.findViewById(R.id.place)).setText("东郊球场");
        activity.findViewById(R.id.man).performClick();
        activity.findViewById(R.id.confirm).performClick();
        await("CoachListRequest");

        assertEquals("东郊球场", server.lastParams("CoachListRequest").get("place"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("1,0,0,0", shadowOf(activity).getResultIntent().getStringExtra("conStr"));
    }

    @Test
    public void coachDetailBooksTheCoach() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        CoachInfo coach = new CoachInfo();
        coach.setId("c1");
        coach.setOrderId("o1");
        coach.setName("王教练");
        coach.setCoachRank("1");
        coach.setCollectorblack("0");
        coach.setSex("1");
        Intent intent = new Intent().putExtra("flag", "response");
        Bundle extras = new Bundle();
        extras.putParcelable("coachInfo", coach);
        intent.putExtras(extras);
        // the booked order is confirmed over the socket, so the socket stand-in runs
        Process node = new ProcessBuilder("node", new File("stubs/socket-server/server.js").getAbsolutePath())
                .redirectErrorStream(true).start();
        node.getInputStream().read();
        SocketService socket = Robolectric.buildService(SocketService.class).create().startCommand(0, 1).get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), SocketService.class), socket.onBind(null));
        StudentCoachDetailActivity activity = Robolectric.buildActivity(StudentCoachDetailActivity.class, intent).setup().get();
        activity.findViewById(R.id.confirm).performClick();
        await("CoachOrderRequest");

        assertEquals("o1", server.lastParams("CoachOrderRequest").get("orderid"));
        node.destroy();
    }

    @Test
    public void subscribeSendsTheChosenTimeAndCloses() throws Exception {
        Intent intent = new Intent().putExtra("userId", "u1").putExtra("courseId", "k1").putExtra("duration", 30);
        StudentSubscribeCoachActivity activity = Robolectric.buildActivity(StudentSubscribeCoachActivity.class, intent).setup().get();
        await("SubscribeCoachRequest");
        assertEquals("周一", ((TextView) activity.findViewById(R.id.class_the_one_week)).getText().toString());
        SimpleRulerView ruler = (SimpleRulerView) activity.findViewById(R.id.height_ruler);
        float x = 6 * ruler.getIntervalDis(); // the user taps the seventh mark, 10:00
        ruler.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 10, 0));
        ruler.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 10, 0));
        activity.findViewById(R.id.right_button).performClick();
        await("AppointmentRequest");

        assertEquals("10:00", server.lastParams("AppointmentRequest").get("appointment_time"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
