package com.fenrenix.golf.coach;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.StandIn;
import com.fenrenix.golf.entity.StudentOrderListObject;
import com.fenrenix.golf.ui.activity.CoachMyOrderActivity;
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

/** Student side: the student's orders (list, state, detail), collecting the coach, evaluating the coach. */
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

    @Test
    public void listsTheStudentsOrdersAndOpensAState() throws Exception {
        standIn = new StandIn("{\"StudentOrderListRequest\":[{\"code\":200,\"orders\":[{\"orderID\":\"o1\",\"coachid\":\"c1\",\"status\":1,"
                + "\"start_time\":1700000000,\"end_time\":1700003600}]}]}");
        GolfHousekeeper.defaultPrefs.edit().putString("Member-Coach-Auth", "2").commit();
        CoachMyOrderActivity activity = Robolectric.buildActivity(CoachMyOrderActivity.class).setup().get();
        standIn.await("StudentOrderListRequest");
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
    public void evaluatesTheCoach() throws Exception {
        standIn = new StandIn("{\"CoachEvaluationRequest\":[{\"code\":200}]}");
        Intent intent = new Intent().putExtra("coachid", "c1").putExtra("orderid", "o1");
        StudentEvaluateCoachActivity activity = Robolectric.buildActivity(StudentEvaluateCoachActivity.class, intent).setup().get();
        for (int id : new int[] {R.id.bt_shuiping3, R.id.bt_taidu3, R.id.bt_biaoda3, R.id.bt_xiaoguo3, R.id.bt_qizhi3, R.id.bt_weisheng3}) {
            activity.findViewById(id).performClick();
        }
        ((EditText) activity.findViewById(R.id.et_pingjia)).setText("讲得清楚");
        activity.findViewById(R.id.bt_confirm).performClick();
        standIn.await("CoachEvaluationRequest");

        assertEquals("o1", standIn.server.lastParams("CoachEvaluationRequest").get("orderid"));
        assertEquals("讲得清楚", standIn.server.lastParams("CoachEvaluationRequest").get("pj_content"));
    }
}
