/*
 * Drives the coach's course screens under Robolectric against StandIn, whose constructor JSON keys
 * the replies by request name; each test then waits with await, reads what the app sent with
 * server.lastParams and counts requests with received. openCourses writes the coach flag, opens
 * the hub, taps its course entry and builds the started screen from the captured Intent, so a test
 * must create standIn before calling it. Every screen a tap opens is built by hand from the Intent
 * its parent started, and a result is handed back with receiveResult because nothing delivers it
 * on its own.
 */
package com.fenrenix.golf.coach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.StandIn;
import com.fenrenix.golf.ui.activity.CoachAddCourseManagementActivity;
import com.fenrenix.golf.ui.activity.CoachCourseDetailActivity;
import com.fenrenix.golf.ui.activity.CoachCourseManagementActivity;
import com.fenrenix.golf.ui.activity.CoachDetailActivity;
import com.fenrenix.golf.ui.activity.CoachCouseAddCoachContentActivity;
import com.fenrenix.golf.ui.activity.MainActivity;
import com.fenrenix.golf.util.widget.view.NumberPicker;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Coach side: the coach's courses as the hub's coach menu opens them (list and delete, add with a
 * duration and its teaching content, edit), and a course's detail from the coach list.
 */
@RunWith(RobolectricTestRunner.class)
public class CoachCoursesTest {

    /**
     * One list reply holding a single course k1 with one section; it has no outer braces so tests
     * can join it inside a JSON object after StandIn.MEMBER.
     */
    private static final String COURSES = "\"CoachCourseListRequest\":[{\"code\":200,\"courseList\":[{\"_id\":\"k1\",\"coursename\":\"初级班\","
            + "\"coursetime\":60,\"courseprice\":300,\"course_details\":[{\"number\":\"1\",\"content\":\"握杆\"}]}]}]";

    /**
     * Set by each test; it stays null if a test fails before creating it, which is why tearDown
     * checks it.
     */
    private StandIn standIn;

    @After
    public void tearDown() {
        if (standIn != null) {
            // Stops the server so it does not outlive the test.
            standIn.server.stop();
        }
    }

    @Test
    public void deletesACourseAndReloadsTheList() throws Exception {
        standIn = new StandIn("{" + StandIn.MEMBER + "," + COURSES + ",\"CourseDetailRequest\":[{\"code\":200}]}");
        CoachCourseManagementActivity activity = openCourses();
        GridView grid = (GridView) activity.findViewById(R.id.coach_course_management_gridview);
        // getView builds row 0 straight from the adapter, so its text can be read without laying
        // out the grid.
        assertEquals("初级班", ((TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.coach_class_name)).getText().toString());

        // The delete button is clicked on a freshly built row, and the confirm dialog it shows is
        // then the latest dialog.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.del_coach_class).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_ok).performClick();
        // The delete sends CourseDetailRequest first, then reloads the list, so a second
        // CoachCourseListRequest is awaited: one from opening and one from the reload.
        standIn.await("CourseDetailRequest");
        standIn.await("CoachCourseListRequest", 2);

        assertEquals("k1", standIn.server.lastParams("CourseDetailRequest").get("courseId"));
        assertEquals(2, standIn.received("CoachCourseListRequest"));
    }

    @Test
    public void editsACourseFromTheList() throws Exception {
        standIn = new StandIn("{" + StandIn.MEMBER + "," + COURSES + ",\"CourseSubmitRequest\":[{\"code\":200}]}");
        CoachCourseManagementActivity list = openCourses();
        GridView grid = (GridView) list.findViewById(R.id.coach_course_management_gridview);
        // Position 0 is the only course, k1, which opens the edit screen; the add test taps
        // position 1, one past it.
        grid.performItemClick(null, 0, 0);

        Intent edit = shadowOf(list).getNextStartedActivity();
        CoachAddCourseManagementActivity activity = Robolectric.buildActivity(CoachAddCourseManagementActivity.class, edit).setup().get();
        ((EditText) activity.findViewById(R.id.coach_addcourse_price)).setText("350");
        activity.findViewById(R.id.right_button).performClick();
        standIn.await("CourseSubmitRequest");

        assertEquals("k1", standIn.server.lastParams("CourseSubmitRequest").get("courseId"));
        // Compared as 350L, so the typed "350" must reach the server as a JSON number, not as
        // text.
        assertEquals(350L, standIn.server.lastParams("CourseSubmitRequest").get("price"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    /** A coach's hub menu opens the course management, which loads the courses. */
    private CoachCourseManagementActivity openCourses() throws Exception {
        // Written before hub() builds MainActivity, so the hub starts as a coach's hub with the
        // course entry.
        GolfHousekeeper.defaultPrefs.edit().putString("Member-Coach-Auth", "1").commit();
        MainActivity main = standIn.hub();
        main.findViewById(R.id.coach_class_adm_ll).performClick();
        Intent courses = shadowOf(main).getNextStartedActivity();
        CoachCourseManagementActivity activity = Robolectric.buildActivity(CoachCourseManagementActivity.class, courses).setup().get();
        // Waits for the first load so callers get a filled grid.
        standIn.await("CoachCourseListRequest");
        return activity;
    }

    @Test
    public void addsACourseWithADurationFromThePickerAndItsTeachingContent() throws Exception {
        standIn = new StandIn("{" + StandIn.MEMBER + "," + COURSES + ",\"CourseSubmitRequest\":[{\"code\":200}]}");
        CoachCourseManagementActivity list = openCourses();
        GridView grid = (GridView) list.findViewById(R.id.coach_course_management_gridview);
        // With one course, position 1 is the cell after it, which starts the add screen for a
        // result with "from" set to "add".
        grid.performItemClick(null, 1, 0);
        Intent add = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals("add", add.getStringExtra("from"));
        CoachAddCourseManagementActivity activity = Robolectric.buildActivity(CoachAddCourseManagementActivity.class, add).setup().get();
        ((EditText) activity.findViewById(R.id.coach_addcourse_name)).setText("中级班");
        ((EditText) activity.findViewById(R.id.coach_addcourse_price)).setText("300");
        activity.findViewById(R.id.right_button).performClick();
        // Submitting before a duration is chosen only raises this toast, so the duration check
        // runs before the submit request.
        assertEquals("请选择时长", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.coach_addcourse_time).performClick();
        // The picker dialog's view: child 0 is the button row and child 1 the NumberPicker; the
        // button at index 2 of that row applies the chosen value.
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(9, ((NumberPicker) picker.getChildAt(1)).getMaxValue());
        ((NumberPicker) picker.getChildAt(1)).setValue(3);
        ((ViewGroup) picker.getChildAt(0)).getChildAt(2).performClick();
        // Picker value 3 shows "60" here, and the same course is later sent with duration 60L.
        assertEquals("60", ((TextView) activity.findViewById(R.id.coach_addcourse_time)).getText().toString());

        ListView rows = (ListView) activity.findViewById(R.id.coach_addcourse_list);
        // Row 1 of the content list; its field reacts to touch, so a down and an up at (5,5), 10
        // ms apart, are dispatched instead of performClick.
        View content = rows.getAdapter().getView(1, null, rows).findViewById(R.id.coach_course_content);
        content.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        content.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
        Intent contentIntent = shadowOf(activity).getNextStartedActivity();
        CoachCouseAddCoachContentActivity contentScreen = Robolectric.buildActivity(CoachCouseAddCoachContentActivity.class, contentIntent).setup().get();
        ((EditText) contentScreen.findViewById(R.id.coach_course_addcoachcontent_et)).setText("握杆");
        contentScreen.findViewById(R.id.right_button).performClick();
        // Hands the content screen's result back to the add screen, so its text joins
        // course_details before the second submit.
        shadowOf(activity).receiveResult(contentIntent, shadowOf(contentScreen).getResultCode(), shadowOf(contentScreen).getResultIntent());
        activity.findViewById(R.id.right_button).performClick();
        standIn.await("CourseSubmitRequest");

        assertEquals("中级班", standIn.server.lastParams("CourseSubmitRequest").get("course_name"));
        assertEquals(60L, standIn.server.lastParams("CourseSubmitRequest").get("duration"));
        // Only checks that the section text is in course_details, whatever form the value takes.
        assertTrue(String.valueOf(standIn.server.lastParams("CourseSubmitRequest").get("course_details")).contains("握杆"));
    }

    @Test
    public void courseDetailShowsTheCourseAndItsSections() throws Exception {
        // a coach of the hub's coach list: a tap on its course fetches the sections
        standIn = new StandIn("{" + StandIn.MEMBER + "," + CoachListTest.COACH + ",\"GetCourseListProtocol\":[{\"code\":200,\"courses\":[{},{}]}]}");
        // Opens coach c1 from CoachListTest's fixture, whose only course is k1 (初级班).
        CoachDetailActivity coach = CoachListTest.openCoach(standIn);
        ((AdapterView<?>) coach.findViewById(R.id.coach_student_class)).performItemClick(null, 0, 0);
        standIn.await("GetCourseListProtocol");
        // The course id comes from the coach's list entry k1.
        assertEquals("k1", standIn.server.lastParams("GetCourseListProtocol").get("courseId"));
        CoachCourseDetailActivity activity = StandIn.next(coach, CoachCourseDetailActivity.class);

        assertEquals("初级班", ((TextView) activity.findViewById(R.id.coach_course_name)).getText().toString());
        // "2" is the count of sections, one for each of the two empty objects in the courses
        // reply.
        assertEquals("2", ((TextView) activity.findViewById(R.id.coach_course_total_text)).getText().toString());
    }
}
