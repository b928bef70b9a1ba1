/*
 * Tests the coach's order screens: the hub's order bar opening the order list and a single order's
 * state, confirming a paid order from the coach home, and the accepted-order screen's back button.
 * Each test opens its screen from the one before through StandIn.next, and
 * CoachStudentsTest.openCoachHome supplies the coach home. The accepted-order test sends no
 * request and leaves standIn null, so tearDown checks it.
 */
package com.fenrenix.golf.coach;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.StandIn;
import com.fenrenix.golf.entity.CoachOrderListObject;
import com.fenrenix.golf.ui.activity.CoachAcceptedOrderActivity;
import com.fenrenix.golf.ui.activity.CoachChooseStudentActivity;
import com.fenrenix.golf.ui.activity.CoachMyOrderActivity;
import com.fenrenix.golf.ui.activity.CoachOrderDetailActivity;
import com.fenrenix.golf.ui.activity.CoachOrderStateActivity;
import com.fenrenix.golf.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Coach side: the coach's orders from the hub (list, state), an order's detail from the coach home, and the accepted-order screen. */
@RunWith(RobolectricTestRunner.class)
public class CoachOrdersTest {

    private StandIn standIn;

    @After
    public void tearDown() {
        if (standIn != null) {
            standIn.server.stop();
        }
    }

    @Test
    public void listsTheCoachsOrdersAndOpensAState() throws Exception {
        // The order bar's reply (stype 1) and one order with status 4, sum 200, and an end_time
        // 3600 after its start_time.
        standIn = new StandIn("{" + StandIn.MEMBER + ",\"MapParamRequest\":[{\"code\":200,\"params\":{\"stype\":\"1\",\"_id\":\"o1\",\"site\":\"东郊球场\"}}],"
                + "\"CoachOrderListRequest\":[{\"code\":200,\"coachOrders\":[{\"site\":\"东郊球场\",\"status\":4,\"sum\":200,"
                + "\"start_time\":1700000000,\"end_time\":1700003600}]}]}");
        // a coach's hub: its order bar shows the latest coach order (stype 1), a tap opens the orders
        GolfHousekeeper.defaultPrefs.edit().putString("Member-Coach-Auth", "1").commit();
        MainActivity main = standIn.hub();
        // Waits for the bar's data before tapping it.
        standIn.await("MapParamRequest");
        main.findViewById(R.id.notification).performClick();
        CoachMyOrderActivity activity = StandIn.next(main, CoachMyOrderActivity.class);
        standIn.await("CoachOrderListRequest");
        ListView list = (ListView) activity.findViewById(R.id.lv_allorder);
        // StandIn.rows counts the list's rows: one for the single order in the reply.
        assertEquals(1, StandIn.rows(list));

        list.performItemClick(null, 0, 0);
        CoachOrderStateActivity state = StandIn.next(activity, CoachOrderStateActivity.class);
        // The tapped order travels to the state screen as the serializable extra "coachorder".
        assertEquals("东郊球场", ((CoachOrderListObject) state.getIntent().getSerializableExtra("coachorder")).getSite());
        // a cancelled order's income
        assertEquals("取消订单", ((TextView) state.findViewById(R.id.common_title_text)).getText().toString());
        // The sum 200 is shown with "元" appended.
        assertEquals("200元", ((TextView) state.findViewById(R.id.tv_jutievaluateorprice)).getText().toString());
    }

    @Test
    public void orderDetailConfirmsAPaidOrderBackToTheCoachHome() throws Exception {
        standIn = new StandIn("{\"OrderListRequest\":[{\"code\":200,\"orderList\":[{\"orderID\":\"o1\",\"studentId\":\"s1\",\"status\":2,"
                + "\"start_time\":1700000000,\"end_time\":1700003600}]}],\"CoachInfoCacheRequest\":[{\"code\":200}],"
                + "\"OrderStatusRequest\":[{\"code\":200,\"paid\":true}]}");
        // CoachStudentsTest.openCoachHome builds the coach home from this standIn's replies.
        CoachChooseStudentActivity home = CoachStudentsTest.openCoachHome(standIn);
        ((ListView) home.findViewById(R.id.lv_selectablelist)).performItemClick(null, 0, 0);
        CoachOrderDetailActivity activity = StandIn.next(home, CoachOrderDetailActivity.class);
        activity.findViewById(R.id.bt_confirm).performClick();
        standIn.await("OrderStatusRequest");

        // The order's "orderID" from the list is sent under the lowercase key "orderid".
        assertEquals("o1", standIn.server.lastParams("OrderStatusRequest").get("orderid"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The order's studentId s1 goes back to the home as "userId" with RESULT_OK.
        assertEquals("s1", shadowOf(activity).getResultIntent().getStringExtra("userId"));
    }

    @Test
    public void acceptedOrderScreenGoesBackToTheOrders() {
        // Built without StandIn, since this screen sends nothing.
        CoachAcceptedOrderActivity activity = Robolectric.buildActivity(CoachAcceptedOrderActivity.class).setup().get();
        assertEquals("接单成功", ((TextView) activity.findViewById(R.id.common_title_text)).getText().toString());
        activity.findViewById(R.id.left_button).performClick();
        Intent orders = shadowOf(activity).getNextStartedActivity();
        assertEquals(CoachMyOrderActivity.class.getName(), orders.getComponent().getClassName());
        // The orders screen is told it was opened from here through "from".
        assertEquals("CoachAcceptedOrder", orders.getStringExtra("from"));
    }
}
