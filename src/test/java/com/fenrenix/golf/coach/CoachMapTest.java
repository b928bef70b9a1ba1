/*
 * Tests the coach map screens and the socket-driven reloads between coach and student. startSocket
 * runs the node socket server from stubs and a started SocketService, and emitUntil has a second
 * client emit an event until the app's HTTP request count reaches a goal; bindSocket binds an
 * unconnected service and notice sends the service's action as a broadcast, so those tests count
 * reloads per notice exactly. The screens find the service through the binding registered with the
 * shadow application. tearDown stops both the StandIn server and the node process.
 */
package com.fenrenix.golf.coach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.StandIn;
import com.fenrenix.golf.entity.CoachInfo;
import com.fenrenix.golf.socket.SocketService;
import com.fenrenix.golf.ui.activity.CoachChooseStudentActivity;
import com.fenrenix.golf.ui.activity.CoachDetailActivity;
import com.fenrenix.golf.ui.activity.CoachMapActivity;
import com.fenrenix.golf.ui.activity.StudentResponseCoachMapActivity;
import com.fenrenix.golf.ui.activity.StudentSelectCoachMapActivity;
import com.koushikdutta.async.http.AsyncHttpClient;
import com.koushikdutta.async.http.socketio.SocketIOClient;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The coach map: a coach's place, and over the socket stand-in a student's search reaching the coach and a coach's answer reaching the student's map. */
@RunWith(RobolectricTestRunner.class)
public class CoachMapTest {

    private StandIn standIn;
    /**
     * Only startSocket sets it; tearDown destroys it so the server process ends with the test.
     */
    private Process node;

    @After
    public void tearDown() {
        if (standIn != null) {
            standIn.server.stop();
        }
        if (node != null) {
            node.destroy();
        }
    }

    /** Starts the socket stand-in and the app's socket service, bound for the screens. */
    private void startSocket() throws Exception {
        // The script path is resolved against the working directory; redirectErrorStream merges
        // stderr into stdout, so the read below returns on either.
        node = new ProcessBuilder("node", new File("stubs/socket-server/server.js").getAbsolutePath())
                .redirectErrorStream(true).start();
        // Blocks until the server writes its first byte, so the service below is created only
        // after the server has produced output.
        node.getInputStream().read();
        // create then startCommand(0, 1) runs the service as started, not just bound, so it can
        // connect.
        SocketService socket = Robolectric.buildService(SocketService.class).create().startCommand(0, 1).get();
        // Any bindService to SocketService from now on gets this service's binder.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), SocketService.class), socket.onBind(null));
    }

    /** Another member's socket sends the event (again every 3 s, so a slow reload is not counted twice) until the request it causes arrives at the stand-in. */
    private void emitUntil(String event, String request, int count) throws Exception {
        // A second client, acting as the other member, on the address the node server is expected
        // at.
        SocketIOClient other = SocketIOClient.connect(AsyncHttpClient.getDefaultInstance(), "http://127.0.0.1:10010", null).get();
        // At most 200 turns of 50 ms, about 10 s; emits on turns 0, 60, 120 and 180, so at most
        // four times, 3 s apart.
        for (int i = 0; i < 200 && standIn.received(request) < count; i++) {
            if (i % 60 == 0) {
                other.emit(event, new JSONArray().put(new JSONObject().put("coachId", "c1")));
            }
            Thread.sleep(50);
            // Runs the work the socket event posted to the main looper, such as the reload being
            // counted.
            shadowOf(Looper.getMainLooper()).idle();
        }
        other.disconnect();
        // After the loop, await waits on the same request count the loop aimed at.
        standIn.await(request, count);
    }

    @Test
    public void showsTheCoachsPlace() throws Exception {
        // a coach of the hub's coach list: its club row opens the map
        standIn = new StandIn("{" + StandIn.MEMBER + "," + CoachListTest.COACH + "}");
        CoachDetailActivity coach = CoachListTest.openCoach(standIn);
        // The club row opens the map of coach c1, placed at "39.9,116.4" in COACH.
        coach.findViewById(R.id.coach_club_ra).performClick();
        CoachMapActivity activity = StandIn.next(coach, CoachMapActivity.class);

        assertEquals("地图", ((TextView) activity.findViewById(R.id.common_title_text)).getText().toString());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.bmapView)).getChildCount()); // the coach's marker
    }

    @Test
    public void coachHomeReloadsOrdersWhenAStudentSearches() throws Exception {
        standIn = new StandIn("{\"OrderListRequest\":[{\"code\":200,\"orderList\":[]}],\"CoachInfoCacheRequest\":[{\"code\":200}]}");
        startSocket();
        // Setup loads the orders once, the first of the two requests counted.
        Robolectric.buildActivity(CoachChooseStudentActivity.class).setup();
        standIn.await("OrderListRequest");

        emitUntil("send coachs", "OrderListRequest", 2);
        // Exactly 2: one load at setup and one for the emitted event; the 3 s gap keeps a repeat
        // from adding a third.
        assertEquals(2, standIn.received("OrderListRequest"));
    }

    @Test
    public void studentMapOpensTheCoachesAnswer() throws Exception {
        standIn = new StandIn("{\"CoachInfoListRequest\":[{\"code\":200,\"coaches\":[]}],\"CaddyScoreRequest\":[{\"code\":200}],"
                + "\"GetCoachListProtocol\":[{\"code\":200,\"coaches\":[{\"id\":\"c1\",\"name\":\"王教练\",\"latLng\":\"39.9,116.4\"}]}]}");
        startSocket();
        // An empty list under "coach" gives the screen no coaches to start with.
        Intent intent = new Intent().putParcelableArrayListExtra("coach", new ArrayList<CoachInfo>());
        StudentSelectCoachMapActivity activity = Robolectric.buildActivity(StudentSelectCoachMapActivity.class, intent).setup().get();
        standIn.await("CoachInfoListRequest");

        // "send intention" makes the map fetch the answering coaches, then start the answer screen
        // with them.
        emitUntil("send intention", "GetCoachListProtocol", 1);
        Intent answer = shadowOf(activity).getNextStartedActivity();
        assertEquals(StudentResponseCoachMapActivity.class.getName(), answer.getComponent().getClassName());
        // One coach, c1, from the GetCoachListProtocol reply.
        assertEquals(1, answer.<CoachInfo>getParcelableArrayListExtra("ResponseCoachInfoList").size());
    }

    /** The app's socket service, bound for the screens but not connected. */
    private static void bindSocket() {
        SocketService socket = Robolectric.buildService(SocketService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), SocketService.class), socket.onBind(null));
    }

    /** The socket service's broadcast of a notice, handled on the main looper. */
    private static void notice(String action) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action));
        // sendBroadcast only queues; idle delivers it before notice returns, so each notice's
        // reload starts before the next.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void coachHomeReloadsOrdersOnceForEachNotice() throws Exception {
        standIn = new StandIn("{\"OrderListRequest\":[{\"code\":200,\"orderList\":[]}],\"CoachInfoCacheRequest\":[{\"code\":200}]}");
        bindSocket();
        ActivityController<CoachChooseStudentActivity> home = Robolectric.buildActivity(CoachChooseStudentActivity.class).setup();
        standIn.await("OrderListRequest");
        // 3 = one load at setup plus one per notice, so the resume must not make a notice handled
        // twice.
        home.pause().resume(); // back from another screen

        notice("receive coach");
        notice("receive coach");
        standIn.await("OrderListRequest", 3);
        assertEquals(3, standIn.received("OrderListRequest"));
    }

    @Test
    public void responseMapFetchesTheCoachesOnceForEachAnswer() throws Exception {
        standIn = new StandIn("{\"GetCoachListProtocol\":[{\"code\":200,\"coaches\":[]}]}");
        bindSocket();
        // as the coach's consent notice opens it
        ActivityController<StudentResponseCoachMapActivity> map = Robolectric.buildActivity(StudentResponseCoachMapActivity.class).setup();
        standIn.await("GetCoachListProtocol");
        // Same count as the coach home: one fetch at setup plus one per "receive user".
        map.pause().resume();

        notice("receive user");
        notice("receive user");
        standIn.await("GetCoachListProtocol", 3);
        assertEquals(3, standIn.received("GetCoachListProtocol"));
    }

    @Test
    public void studentMapHandlesAnAnswerOnceAndNoneOnceClosed() throws Exception {
        standIn = new StandIn("{\"CoachInfoListRequest\":[{\"code\":200,\"coaches\":[]}],\"CaddyScoreRequest\":[{\"code\":200}],"
                + "\"GetCoachListProtocol\":[{\"code\":200,\"coaches\":[]}]}");
        bindSocket();
        Intent intent = new Intent().putParcelableArrayListExtra("coach", new ArrayList<CoachInfo>());
        ActivityController<StudentSelectCoachMapActivity> map = Robolectric.buildActivity(StudentSelectCoachMapActivity.class, intent).setup();
        standIn.await("CoachInfoListRequest");
        map.pause().resume();

        notice("receive user");
        standIn.await("GetCoachListProtocol");
        // The screen is destroyed between the two notices.
        map.pause().stop().destroy();
        notice("receive user");
        // Waiting for a second request gives a late one time to arrive; the count must still be 1.
        standIn.await("GetCoachListProtocol", 2);
        assertEquals(1, standIn.received("GetCoachListProtocol"));
    }

    @Test
    public void aFailedReloadClosesTheWaitAndSaysSo() throws Exception {
        // Both order loads and the answers fetch reply 500, so each screen meets a failure.
        standIn = new StandIn("{\"OrderListRequest\":[{\"code\":500}],\"CoachInfoCacheRequest\":[{\"code\":200}],"
                + "\"CoachInfoListRequest\":[{\"code\":200,\"coaches\":[]}],\"CaddyScoreRequest\":[{\"code\":200}],"
                + "\"GetCoachListProtocol\":[{\"code\":500}]}");
        bindSocket();
        CoachChooseStudentActivity home = Robolectric.buildActivity(CoachChooseStudentActivity.class).setup().get();
        // Waits for the cache request so setup is done before the notice triggers the second,
        // failing order load.
        standIn.await("CoachInfoCacheRequest");
        notice("receive coach");
        standIn.await("OrderListRequest", 2);
        assertNull(shadowOf(home).getDialogById(1022)); // the waiting dialog
        assertEquals("服务器错误", ShadowToast.getTextOfLatestToast());

        // the student's map: the bar of the coaches who answered
        Intent intent = new Intent().putParcelableArrayListExtra("coach", new ArrayList<CoachInfo>()).putExtra("count", 1);
        // This screen is given "count" 1.
        StudentSelectCoachMapActivity map = Robolectric.buildActivity(StudentSelectCoachMapActivity.class, intent).setup().get();
        standIn.await("CoachInfoListRequest");
        // Tapping the bar fetches the answering coaches, which fails, so no answer screen starts.
        map.findViewById(R.id.responseCoachBar).performClick();
        standIn.await("GetCoachListProtocol");
        assertNull(shadowOf(map).getDialogById(1022));
        assertNull(shadowOf(map).getNextStartedActivity());
    }

    @Test
    public void studentMapStaysOpenWhenTheCoachesFailToLoad() throws Exception {
        standIn = new StandIn("{\"CoachInfoListRequest\":[{\"code\":500}],\"CaddyScoreRequest\":[{\"code\":200}]}");
        bindSocket();
        Intent intent = new Intent().putParcelableArrayListExtra("coach", new ArrayList<CoachInfo>());
        StudentSelectCoachMapActivity map = Robolectric.buildActivity(StudentSelectCoachMapActivity.class, intent).setup().get();
        standIn.await("CoachInfoListRequest");
        // The 500 on the coach list must not finish the screen.
        assertFalse(map.isFinishing());
    }

    @Test
    public void studentMapOpensAgainFromTheAnswersAfterTheCoachesFailToLoad() throws Exception {
        standIn = new StandIn("{\"CoachInfoListRequest\":[{\"code\":500}],\"CaddyScoreRequest\":[{\"code\":200}],"
                + "\"GetCoachListProtocol\":[{\"code\":200,\"coaches\":[]}]}");
        bindSocket();
        Intent intent = new Intent().putParcelableArrayListExtra("coach", new ArrayList<CoachInfo>()).putExtra("count", 1);
        StudentSelectCoachMapActivity map = Robolectric.buildActivity(StudentSelectCoachMapActivity.class, intent).setup().get();
        standIn.await("CoachInfoListRequest");
        // Run after the failed load, so the sort has to work on whatever list the screen holds.
        map.findViewById(R.id.price).performClick(); // sorts the coaches it has

        map.findViewById(R.id.responseCoachBar).performClick();
        standIn.await("GetCoachListProtocol");
        StudentResponseCoachMapActivity answers = StandIn.next(map, StudentResponseCoachMapActivity.class);
        answers.findViewById(R.id.left_button).performClick(); // 返回
        // Back from the answers starts the select map again, and it must not be finishing.
        assertFalse(StandIn.next(answers, StudentSelectCoachMapActivity.class).isFinishing());
    }
}
