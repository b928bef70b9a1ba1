package com.fenrenix.golf.coach;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
 * Student side: the student's orders as the hub's order bar opens them (list, state, evaluating the
 * coach), the order detail and collecting the coach.
 */
@RunWith(RobolectricTestRunner.class)
public class StudentOrdersTest {

    private StandIn standIn;

    @After
    public void tearDown() {
        if (standIn != null) {
            standIn.server.stop();
        }
    }

    private static StudentOrderListObject order(int status) {
        StudentOrderListObject order = new StudentOrderListObject();
        order.setOrderID("o1");
        order.setCoachid("c1");
        order.setStatus(status);
        order.setSum(200);
        order.setStart_time(1700000000L);
        order.setEnd_time(1700003600L);
        return order;
    }

    /** The hub's order bar shows the latest coach order (stype 1); a tap opens the orders. */
    private CoachMyOrderActivity openOrdersFromTheHub() throws Exception {
        MainActivity main = standIn.hub();
        standIn.await("MapParamRequest");
        main.findViewById(R.id.notification).performClick();
        Intent orders = shadowOf(main).getNextStartedActivity();
        assertEquals(CoachMyOrderActivity.class.getName(), orders.getComponent().getClassName());
        CoachMyOrderActivity activity = Robolectric.buildActivity(CoachMyOrderActivity.class, orders).setup().get();
        standIn.await("StudentOrderListRequest");
        return activity;
    }

    private static String replies(int status, String more) {
        return "{" + StandIn.MEMBER + ",\"MapParamRequest\":[{\"code\":200,\"params\":{\"stype\":\"1\",\"_id\":\"o1\",\"site\":\"东郊球场\"}}],"
                + "\"StudentOrderListRequest\":[{\"code\":200,\"orders\":[{\"orderID\":\"o1\",\"coachid\":\"c1\",\"status\":" + status + ","
                + "\"start_time\":1700000000,\"end_time\":1700003600}]}]" + more + "}";
    }

    @Test
    public void aStudentWithoutCoachRegistrationSeesTheirOrdersAndOpensAState() throws Exception {
        standIn = new StandIn(replies(1, ""));
        CoachMyOrderActivity activity = openOrdersFromTheHub();
        assertEquals("学员", ((TextView) activity.findViewById(R.id.common_title_text)).getText().toString());
        ListView list = (ListView) activity.findViewById(R.id.lv_allorder);
        assertEquals(1, StandIn.rows(list));

        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent state = shadowOf(activity).getNextStartedActivity();
        assertEquals(StudentOrderStateActivity.class.getName(), state.getComponent().getClassName());
        assertEquals("o1", ((StudentOrderListObject) state.getSerializableExtra("studentorder")).getOrderID());
    }

    @Test
    public void orderStateShowsABookedOrder() {
        Intent intent = new Intent().putExtra("studentorder", order(1));
        StudentOrderStateActivity activity = Robolectric.buildActivity(StudentOrderStateActivity.class, intent).setup().get();

        assertEquals("预约订单", ((TextView) activity.findViewById(R.id.common_title_text)).getText().toString());
        assertEquals("200元", ((TextView) activity.findViewById(R.id.tv_jutievaluateorprice)).getText().toString());
    }

    @Test
    public void collectsTheCoachFromTheOrderState() throws Exception {
        standIn = new StandIn("{\"CoachRequest\":[{\"code\":200}]}");
        Intent intent = new Intent().putExtra("studentorder", order(3));
        StudentOrderStateActivity activity = Robolectric.buildActivity(StudentOrderStateActivity.class, intent).setup().get();
        activity.findViewById(R.id.right_button).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.textView1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_ok).performClick();
        standIn.await("CoachRequest");

        assertEquals("collect", standIn.server.lastParams("CoachRequest").get("type"));
        assertEquals("c1", standIn.server.lastParams("CoachRequest").get("coachid"));
    }

    @Test
    public void orderDetailShowsTheBooking() {
        StudentOrderDetailActivity activity = Robolectric.buildActivity(StudentOrderDetailActivity.class).setup().get();

        assertEquals("预约成功", ((TextView) activity.findViewById(R.id.common_title_text)).getText().toString());
        assertEquals("所需费用", ((TextView) activity.findViewById(R.id.tv_jutishouru)).getText().toString());
    }

    @Test
    public void anOrderWaitingForReviewOpensTheEvaluationAndSendsIt() throws Exception {
        standIn = new StandIn(replies(2, ",\"CoachEvaluationRequest\":[{\"code\":200}]"));
        CoachMyOrderActivity orders = openOrdersFromTheHub();
        ListView list = (ListView) orders.findViewById(R.id.lv_allorder);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent evaluate = shadowOf(orders).getNextStartedActivity();
        assertEquals(StudentEvaluateCoachActivity.class.getName(), evaluate.getComponent().getClassName());

        StudentEvaluateCoachActivity activity = Robolectric.buildActivity(StudentEvaluateCoachActivity.class, evaluate).setup().get();
        for (int id : new int[] {R.id.bt_shuiping3, R.id.bt_taidu3, R.id.bt_biaoda3, R.id.bt_xiaoguo3, R.id.bt_qizhi3, R.id.bt_weisheng3}) {
            activity.findViewById(id).performClick();
        }
        ((EditText) activity.findViewById(R.id.et_pingjia)).setText("讲得清楚");
        activity.findViewById(R.id.bt_confirm).performClick();
        standIn.await("CoachEvaluationRequest");

        assertEquals("o1", standIn.server.lastParams("CoachEvaluationRequest").get("orderid"));
        assertEquals("c1", standIn.server.lastParams("CoachEvaluationRequest").get("coachid"));
        assertEquals("讲得清楚", standIn.server.lastParams("CoachEvaluationRequest").get("pj_content"));
    }
}
