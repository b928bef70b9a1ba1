/*
 * Tests the student's coach list: loading it, filtering by sex, and what happens when a coach's
 * detail fails to load from the list or from the search screen. openList and openCoach are shared
 * with the other coach tests, which join COACH to their own replies; openCoach chains onto
 * openList and waits for the coach's courses before building the detail screen. A 500 reply must
 * close the waiting dialog, show "服务器错误" and start nothing.
 */
package com.fenrenix.golf.coach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.StandIn;
import com.fenrenix.golf.ui.activity.CoachDetailActivity;
import com.fenrenix.golf.ui.activity.CoachMainActivity;
import com.fenrenix.golf.ui.activity.CoachSearchActivity;
import com.fenrenix.golf.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Student side: the coach list with its filter drawer, as the hub's 教练 opens it. */
@RunWith(RobolectricTestRunner.class)
public class CoachListTest {

    private StandIn standIn;

    @After
    public void tearDown() {
        // Each test here assigns standIn in its first statement.
        standIn.server.stop();
    }

    /** The coach list's coach c1 (王教练, at 39.9,116.4, one course k1 初级班 without its sections), replies to join. */
    static final String COACH = "\"CoachSearchRequest\":[{\"code\":200,\"coaches\":[{\"id\":\"c1\",\"coach_name\":\"王教练\","
            + "\"distance\":\"1.5\",\"charges\":\"200\",\"coach_sex\":\"1\",\"is_recommend\":\"1\"}]}],"
            + "\"CoachCoursesRequest\":[{\"when\":{\"coachId\":\"c1\"},\"code\":200,\"coach\":{\"id\":\"c1\",\"coach_name\":\"王教练\",\"coach_almost\":\"5\",\"charges\":\"200\",\"info\":\"\","
            + "\"lan\":\"39.9,116.4\",\"list\":[{\"_id\":\"k1\",\"coursename\":\"初级班\"}]}}]";

    /** The hub's 教练: the coach list, once loaded. */
    static CoachMainActivity openList(StandIn standIn) throws Exception {
        MainActivity main = standIn.hub();
        // StandIn.next then builds the screen that main started, as a CoachMainActivity.
        main.findViewById(R.id.l5).performClick();
        CoachMainActivity activity = StandIn.next(main, CoachMainActivity.class);
        // Waits for the first search so the list has rows before the caller taps.
        standIn.await("CoachSearchRequest");
        return activity;
    }

    /** The coach list's first coach, whose detail the tap fetches and opens. */
    static CoachDetailActivity openCoach(StandIn standIn) throws Exception {
        CoachMainActivity list = openList(standIn);
        ((ListView) list.findViewById(R.id.coach_lv)).performItemClick(null, 1, 1);
        // The tap asks for coach c1's courses; the "when" clause in COACH ties that reply to
        // coachId c1.
        standIn.await("CoachCoursesRequest");
        return StandIn.next(list, CoachDetailActivity.class);
    }

    @Test
    public void listsCoachesAndFiltersBySex() throws Exception {
        standIn = new StandIn("{" + StandIn.MEMBER + "," + COACH + "}");
        CoachMainActivity activity = openList(standIn);
        assertTrue(((ListView) activity.findViewById(R.id.coach_lv)).getAdapter().getCount() > 0);

        // Picks man in the filter drawer and confirms, which runs the search again: the second
        // CoachSearchRequest awaited below.
        activity.findViewById(R.id.coach_sx_sex_man).performClick();
        activity.findViewById(R.id.shai_xuan_ok).performClick();
        standIn.await("CoachSearchRequest", 2);

        // String.valueOf lets the value pass whether the app sends it as a number or as text.
        assertEquals("1", String.valueOf(standIn.server.lastParams("CoachSearchRequest").get("coach_sex")));
    }

    @Test
    public void aFailedCoachOfTheListClosesTheWaitAndSaysSo() throws Exception {
        // The replace drops the "when" clause and turns the code into 500, so the courses request
        // fails.
        standIn = new StandIn("{" + StandIn.MEMBER + "," + COACH.replace("\"when\":{\"coachId\":\"c1\"},\"code\":200", "\"code\":500") + "}");
        CoachMainActivity list = openList(standIn);
        ((ListView) list.findViewById(R.id.coach_lv)).performItemClick(null, 1, 1);
        standIn.await("CoachCoursesRequest");

        assertNull(shadowOf(list).getDialogById(1022)); // the waiting dialog
        assertEquals("服务器错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void aFailedCoachOfTheSearchClosesTheWaitAndSaysSo() throws Exception {
        // The search screen is built directly, with only the two replies it needs.
        standIn = new StandIn("{\"CoachSearchRequest\":[{\"code\":200,\"coaches\":[{\"id\":\"c1\",\"coach_name\":\"王教练\","
                + "\"distance\":\"1.5\",\"charges\":\"200\",\"coach_sex\":\"1\",\"is_recommend\":\"1\"}]}],\"CoachCoursesRequest\":[{\"code\":500}]}");
        CoachSearchActivity search = Robolectric.buildActivity(CoachSearchActivity.class).setup().get();
        EditText edit = (EditText) search.findViewById(R.id.inputSearchEt);
        edit.setText("王");
        // Fires the keyboard's search action, which sends the search for "王".
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        standIn.await("CoachSearchRequest");
        ((ListView) search.findViewById(R.id.coach_lv)).performItemClick(null, 1, 1);
        standIn.await("CoachCoursesRequest");

        assertNull(shadowOf(search).getDialogById(1022)); // the waiting dialog
        assertEquals("服务器错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());
    }
}
