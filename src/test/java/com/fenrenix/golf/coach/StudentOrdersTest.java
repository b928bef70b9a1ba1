/*
 * Tests the student's order screens reached from the hub's order bar, against StandIn replies
 * built by replies. openOrdersFromTheHub waits for the hub's MapParamRequest before tapping the
 * bar, then waits for the order list. openOrder taps the single order and returns the screen it
 * opened, which depends on the order's status: 1 and 3 open the state screen, and 2 opens the
 * evaluation. The state and evaluation tests then collect, evaluate or blacklist coach c1 and
 * check the recorded request parameters.
 */
package com.fenrenix.golf.coach;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.StandIn;
import com.fenrenix.golf.entity.StudentOrderListObject;
import com.fenrenix.golf.ui.activity.CoachMyOrderActivity;
import com.fenrenix.golf.ui.activity.MainActivity;
import com.fenrenix.golf.ui.activity.StudentEvaluateCoachActivity;
import com.fenrenix.golf.ui.activity.StudentOrderDetailActivity;
import com.fenrenix.golf.ui.activity.StudentOrderStateActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Student side: the student's orders as the hub's order bar opens them (list, state, collecting the
 * coach, evaluating or blacklisting the coach), and the order detail.
 */
@RunWith(RobolectricTestRunner.class)
public class StudentOrdersTest {

    /**
     * orderDetailShowsTheBooking never assigns this, so it stays null there.
     */
    private StandIn standIn;

    @After
    public void tearDown() {
        // The null check lets the one test without a server finish cleanly.
        if (standIn != null) {
            standIn.server.stop();
        }
    }

    /** The hub's order bar shows the latest coach order (stype 1); a tap opens the orders. */
    private CoachMyOrderActivity openOrdersFromTheHub() throws Exception {
        MainActivity main = standIn.hub();
        // The bar shows the latest order only after MapParamRequest answers, so the tap must wait
        // for it.
        standIn.await("MapParamRequest");
        main.findViewById(R.id.notification).performClick();
        CoachMyOrderActivity activity = StandIn.next(main, CoachMyOrderActivity.class);
        standIn.await("StudentOrderListRequest");
        return activity;
    }

    /** The screen a tap on the one order opens: its state, or the evaluation of one waiting for review. */
    private static <T extends Activity> T openOrder(CoachMyOrderActivity orders, Class<T> screen) {
        ListView list = (ListView) orders.findViewById(R.id.lv_allorder);
        // The row built through the adapter is passed as the clicked view; the screen opened
        // depends on that order's status.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        return StandIn.next(orders, screen);
    }

    /**
     * One order o1 for coach c1 with the given status and a sum of 200. more must begin with a
     * comma, since it is appended after the order list.
     */
    private static String replies(int status, String more) {
        return "{" + StandIn.MEMBER + ",\"MapParamRequest\":[{\"code\":200,\"params\":{\"stype\":\"1\",\"_id\":\"o1\",\"site\":\"东郊球场\"}}],"
                + "\"StudentOrderListRequest\":[{\"code\":200,\"orders\":[{\"orderID\":\"o1\",\"coachid\":\"c1\",\"status\":" + status + ","
                + "\"sum\":200,\"start_time\":1700000000,\"end_time\":1700003600}]}]" + more + "}";
    }

    @Test
    public void aStudentWithoutCoachRegistrationSeesTheirOrdersAndOpensAState() throws Exception {
        standIn = new StandIn(replies(1, ""));
        CoachMyOrderActivity activity = openOrdersFromTheHub();
        // With no coach flag set, the orders screen is titled 学员.
        assertEquals("学员", ((TextView) activity.findViewById(R.id.common_title_text)).getText().toString());
        ListView list = (ListView) activity.findViewById(R.id.lv_allorder);
        assertEquals(1, StandIn.rows(list));

        StudentOrderStateActivity state = openOrder(activity, StudentOrderStateActivity.class);
        // The state screen receives the tapped order as a serializable extra.
        assertEquals("o1", ((StudentOrderListObject) state.getIntent().getSerializableExtra("studentorder")).getOrderID());
        assertEquals("预约订单", ((TextView) state.findViewById(R.id.common_title_text)).getText().toString());
        // The sum of 200 in the reply is shown as 200元.
        assertEquals("200元", ((TextView) state.findViewById(R.id.tv_jutievaluateorprice)).getText().toString());
    }

    @Test
    public void collectsTheCoachFromTheOrderState() throws Exception {
        standIn = new StandIn(replies(3, ",\"CoachRequest\":[{\"code\":200}]"));
        StudentOrderStateActivity activity = openOrder(openOrdersFromTheHub(), StudentOrderStateActivity.class);
        // The right button opens a popup, its first text entry starts the collect action, and a
        // confirm dialog sends it.
        activity.findViewById(R.id.right_button).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.textView1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_ok).performClick();
        standIn.await("CoachRequest");

        assertEquals("collect", standIn.server.lastParams("CoachRequest").get("type"));
        assertEquals("c1", standIn.server.lastParams("CoachRequest").get("coachid"));
    }

    @Test
    public void orderDetailShowsTheBooking() {
        // Built with no intent and no server; only the fixed labels are checked.
        StudentOrderDetailActivity activity = Robolectric.buildActivity(StudentOrderDetailActivity.class).setup().get();

        assertEquals("预约成功", ((TextView) activity.findViewById(R.id.common_title_text)).getText().toString());
        assertEquals("所需费用", ((TextView) activity.findViewById(R.id.tv_jutishouru)).getText().toString());
    }

    @Test
    public void anOrderWaitingForReviewOpensTheEvaluationAndSendsIt() throws Exception {
        standIn = new StandIn(replies(2, ",\"CoachEvaluationRequest\":[{\"code\":200}]"));
        StudentEvaluateCoachActivity activity = openOrder(openOrdersFromTheHub(), StudentEvaluateCoachActivity.class);
        // Taps the third button in each of the six rating rows before writing the comment.
        for (int id : new int[] {R.id.bt_shuiping3, R.id.bt_taidu3, R.id.bt_biaoda3, R.id.bt_xiaoguo3, R.id.bt_qizhi3, R.id.bt_weisheng3}) {
            activity.findViewById(id).performClick();
        }
        ((EditText) activity.findViewById(R.id.et_pingjia)).setText("讲得清楚");
        activity.findViewById(R.id.bt_confirm).performClick();
        standIn.await("CoachEvaluationRequest");

        assertEquals("o1", standIn.server.lastParams("CoachEvaluationRequest").get("orderid"));
        assertEquals("c1", standIn.server.lastParams("CoachEvaluationRequest").get("coachid"));
        // The request carries the order, the coach and the typed comment.
        assertEquals("讲得清楚", standIn.server.lastParams("CoachEvaluationRequest").get("pj_content"));
    }

    @Test
    public void evaluationBlacklistsTheCoach() throws Exception {
        standIn = new StandIn(replies(2, ",\"CoachRequest\":[{\"code\":200}]"));
        StudentEvaluateCoachActivity activity = openOrder(openOrdersFromTheHub(), StudentEvaluateCoachActivity.class);
        // The evaluation's right button asks to blacklist the coach, and the confirm dialog sends
        // the request.
        activity.findViewById(R.id.right_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_ok).performClick();
        standIn.await("CoachRequest");

        // Blacklisting uses the same CoachRequest as collecting, told apart by type black.
        assertEquals("black", standIn.server.lastParams("CoachRequest").get("type"));
        assertEquals("c1", standIn.server.lastParams("CoachRequest").get("coachid"));
    }
}
