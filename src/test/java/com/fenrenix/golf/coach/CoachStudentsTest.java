/*
 * Exercises the coach's student screens against canned StandIn replies. The first two tests enter
 * through the hub's 我的学员 entry with the coach flag set: one lists students, opens a student's
 * classes and reaches the class-binding screen; the other searches a student by phone and adds
 * them. openCoachHome builds the coach home directly with the socket service bound, and waits for
 * its order and coach loads. The request parameters the server records are checked against ids
 * taken from the replies.
 */
package com.fenrenix.golf.coach;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.StandIn;
import com.fenrenix.golf.socket.SocketService;
import com.fenrenix.golf.ui.activity.CoachAddStudentActivity;
import com.fenrenix.golf.ui.activity.CoachChooseStudentActivity;
import com.fenrenix.golf.ui.activity.CoachMyStudentActivity;
import com.fenrenix.golf.ui.activity.CoachOrderDetailActivity;
import com.fenrenix.golf.ui.activity.CoachStudentBindClassActivity;
import com.fenrenix.golf.ui.activity.CoachStudentDetailActivity;
import com.fenrenix.golf.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Coach side: the coach's students from the hub (list, a student's classes, add) and choosing a student's order on the coach's home. */
@RunWith(RobolectricTestRunner.class)
public class CoachStudentsTest {

    /**
     * Each test assigns this before calling openStudents or openCoachHome, both of which use it,
     * and tearDown stops its server.
     */
    private StandIn standIn;

    @After
    public void tearDown() {
        standIn.server.stop();
    }

    /** A coach's hub: 我的学员 opens the coach's students, which loads them. */
    private CoachMyStudentActivity openStudents() throws Exception {
        // The coach flag is committed synchronously before the hub is built, so the hub shows the
        // coach entries.
        GolfHousekeeper.defaultPrefs.edit().putString("Member-Coach-Auth", "1").commit();
        MainActivity main = standIn.hub();
        main.findViewById(R.id.coach_my_student_ll).performClick();
        CoachMyStudentActivity students = StandIn.next(main, CoachMyStudentActivity.class);
        // The student list loads when the screen opens, so callers see the loaded list.
        standIn.await("CoachStudentListRequest");
        return students;
    }

    @Test
    public void listsStudentsAndOpensOneWithTheirClasses() throws Exception {
        // Three replies in order of use: the student list with s1, that student's courses (empty),
        // and the course list opened from the classes.
        standIn = new StandIn("{" + StandIn.MEMBER + ",\"CoachStudentListRequest\":[{\"code\":200,\"coachStudents\":[{\"studentId\":\"s1\",\"name\":\"张三\",\"gender\":\"1\",\"birth\":0,\"first\":\"Z\"}]}],"
                + "\"GetCoachCoursesProtocol\":[{\"code\":200,\"courses\":[]}],"
                + "\"CoachCourseListRequest\":[{\"code\":200,\"courseList\":[{\"_id\":\"k1\",\"coursename\":\"初级班\"}]}]}");
        CoachMyStudentActivity students = openStudents();
        ListView list = (ListView) students.findViewById(R.id.lv_friendslist_contact);
        // One row for the one student in the reply.
        assertEquals(1, StandIn.rows(list));

        // A click on position 0 with no row view is enough to open the student detail.
        list.performItemClick(null, 0, 0);
        CoachStudentDetailActivity activity = StandIn.next(students, CoachStudentDetailActivity.class);
        standIn.await("GetCoachCoursesProtocol");
        // The id of the chosen row, s1, is what the detail sends as studentId.
        assertEquals("s1", standIn.server.lastParams("GetCoachCoursesProtocol").get("studentId"));

        AdapterView<?> classes = (AdapterView<?>) activity.findViewById(R.id.coach_student_class);
        // Calls the class list's item listener directly for position 0, with no row view. This
        // triggers the course list request and the bind screen.
        classes.getOnItemClickListener().onItemClick(classes, null, 0, 0);
        standIn.await("CoachCourseListRequest");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CoachStudentBindClassActivity.class.getName(), next.getComponent().getClassName());
        // The student id is carried on to the bind screen.
        assertEquals("s1", next.getStringExtra("studentId"));
    }

    @Test
    public void searchesAStudentByPhoneAndAddsThem() throws Exception {
        standIn = new StandIn("{" + StandIn.MEMBER + ",\"GetCoachStudentsProtocol\":[{\"code\":200,\"students\":[{\"_id\":\"s2\",\"name\":\"李四\",\"gender\":\"1\",\"is_add\":\"1\"}]}],"
                + "\"StudentRequest\":[{\"code\":200}]}");
        CoachMyStudentActivity students = openStudents();
        students.findViewById(R.id.right_button).performClick();
        CoachAddStudentActivity activity = StandIn.next(students, CoachAddStudentActivity.class);
        EditText search = (EditText) activity.findViewById(R.id.inputSearchEt);
        search.setText("13812345678");
        // onEditorAction with IME_ACTION_SEARCH acts as the keyboard's search key and triggers the
        // phone search.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        standIn.await("GetCoachStudentsProtocol");
        assertEquals("13812345678", standIn.server.lastParams("GetCoachStudentsProtocol").get("phone"));

        ListView list = (ListView) activity.findViewById(R.id.coach_add_student_lv);
        // The add button lives in the first result row, which is built through the adapter with a
        // null convertView.
        list.getAdapter().getView(0, null, list).findViewById(R.id.coach_student_add).performClick();
        standIn.await("StudentRequest");
        assertEquals("s2", standIn.server.lastParams("StudentRequest").get("studentId"));
        // A successful add closes the add screen.
        assertEquals(true, activity.isFinishing());
    }

    /**
     * The coach home (only the coach tab and the socket's notices open it, so it is built here) with
     * the socket service bound, once it has loaded the students' orders and the coach.
     */
    static CoachChooseStudentActivity openCoachHome(StandIn standIn) throws Exception {
        // A SocketService is created by hand, and its binder is registered for the SocketService
        // component. A bindService call for that component is then answered with this instance.
        SocketService socket = Robolectric.buildService(SocketService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), SocketService.class), socket.onBind(null));
        // setup takes the activity through create, start and resume, which start both loads
        // awaited below.
        CoachChooseStudentActivity activity = Robolectric.buildActivity(CoachChooseStudentActivity.class).setup().get();
        // Both loads must finish before callers assert on the rank label or the order list.
        standIn.await("OrderListRequest");
        standIn.await("CoachInfoCacheRequest");
        return activity;
    }

    @Test
    public void coachHomeListsStudentOrdersToChooseFrom() throws Exception {
        // No MEMBER reply is given, because the coach home is built directly rather than through
        // the hub.
        standIn = new StandIn("{\"OrderListRequest\":[{\"code\":200,\"orderList\":[{\"orderID\":\"o1\",\"studentName\":\"张三\",\"status\":1,"
                + "\"start_time\":1700000000,\"end_time\":1700003600}]}],"
                + "\"CoachInfoCacheRequest\":[{\"code\":200,\"coachInfo\":{\"name\":\"王教练\",\"coachRank\":\"2\",\"sex\":\"1\"}}]}");
        CoachChooseStudentActivity activity = openCoachHome(standIn);
        // Coach rank "2" from the reply is shown as the asserted title.
        assertEquals("中级教练", ((TextView) activity.findViewById(R.id.iv_zhiyejiaolian)).getText().toString());
        ListView orders = (ListView) activity.findViewById(R.id.lv_selectablelist);
        assertEquals(1, StandIn.rows(orders));

        // Tapping the only order row opens that order's detail.
        orders.performItemClick(null, 0, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CoachOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
    }
}
