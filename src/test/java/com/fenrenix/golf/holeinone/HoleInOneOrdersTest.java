/*
 * Walks from the hub's 我的订单 to the hole-in-one insurance orders and checks the one order's row. It
 * then opens the policies of that bill and refunds its single policy. Each screen is reached from
 * the one before it, and each reply is awaited before its list is read. The refund confirm sends
 * an InsureRequest for the policy and the order, and after its success the policy list is asked
 * for again.
 */
package com.fenrenix.golf.holeinone;

import com.fenrenix.golf.StandIn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.ui.activity.MainActivity;
import com.fenrenix.golf.ui.activity.OrderCategoryActivity;
import com.fenrenix.golf.ui.activity.OrderOtherHoleInOneActivity;
import com.fenrenix.golf.ui.activity.ShowApplicantActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Hole-in-one orders (the hub's 我的订单 → 一杆进洞险订单): the list, the policies of an order and a policy's refund. */
@RunWith(RobolectricTestRunner.class)
public class HoleInOneOrdersTest {

    /**
     * The tee time is one day ahead in epoch seconds and is put into the order's site_time.
     */
    private static final long TEE = System.currentTimeMillis() / 1000 + 86400;

    private StandIn standIn;

    @After
    public void tearDown() {
        standIn.server.stop();
    }

    @Test
    public void ordersListOpensAnOrdersPoliciesAndAPolicyIsRefunded() throws Exception {
        // The replies cover three requests: the order list with one bill, b1, in status 6; that
        // bill's policy list with policy P001 in status 1; and a successful refund, with both code
        // and code2 set.
        standIn = new StandIn("{" + StandIn.MEMBER + ",\"HoleInOneApplicantListRequest\":[{\"code\":200,\"applicants\":[{\"billId\":\"b1\",\"status\":6,"
                + "\"site_time\":\"" + TEE + "\",\"shortName\":\"东郊\",\"siteName\":\"东郊球场\",\"name\":\"张三\",\"money\":\"5\"}]}],"
                + "\"BillApplicantListRequest\":[{\"code\":200,\"applicants\":[{\"_id\":\"p1\",\"username\":\"张三\",\"mobile\":\"139\","
                + "\"policyno\":\"P001\",\"bPrice\":5,\"add_time\":\"1500000000\",\"status\":1}]}],"
                + "\"InsureRequest\":[{\"code\":200,\"code2\":\"200\"}]}");
        MainActivity main = standIn.hub();
        main.findViewById(R.id.my_order_lin).performClick();
        OrderCategoryActivity category = StandIn.next(main, OrderCategoryActivity.class);
        category.findViewById(R.id.order_insurance_layout).performClick();
        OrderOtherHoleInOneActivity orders = StandIn.next(category, OrderOtherHoleInOneActivity.class);
        standIn.await("HoleInOneApplicantListRequest", 1);
        ListView list = (ListView) orders.findViewById(R.id.orderotherholeinone_listview);
        assertEquals(1, StandIn.rows(list));
        View row = list.getAdapter().getView(0, null, list);
        // Status 6 is expected to show on the row as 已投保.
        assertEquals("已投保", ((TextView) row.findViewById(R.id.order_state)).getText().toString());

        // The price detail area on the row, not the row itself, opens the bill's policies.
        row.findViewById(R.id.order_price_detail_layout).performClick();
        Intent open = shadowOf(orders).getNextStartedActivity();
        assertEquals(ShowApplicantActivity.class.getName(), open.getComponent().getClassName());
        ShowApplicantActivity policies = Robolectric.buildActivity(ShowApplicantActivity.class, open).setup().get();
        standIn.await("BillApplicantListRequest", 1);
        // The policy list is fetched for the bill id taken from the order row.
        assertEquals("b1", standIn.server.lastParams("BillApplicantListRequest").get("billId"));
        ListView policyList = (ListView) policies.findViewById(R.id.show_applicant_listview);
        assertEquals(1, StandIn.rows(policyList));
        // The linear section is expected to be visible once a policy has come back.
        assertEquals(View.VISIBLE, policies.findViewById(R.id.show_applicat_linear).getVisibility());

        View policy = policyList.getAdapter().getView(0, null, policyList);
        // The refund control on the policy row opens a confirm dialog; only its OK button sends
        // the refund.
        policy.findViewById(R.id.applocant_show_checkbox_textview).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.confirm_dialog_ok).performClick();
        standIn.await("InsureRequest", 1);
        assertEquals("P001", standIn.server.lastParams("InsureRequest").get("PolicyNo"));
        assertEquals("b1", standIn.server.lastParams("InsureRequest").get("orderId"));
        assertEquals("退保成功", ShadowToast.getTextOfLatestToast());
        // A second BillApplicantListRequest shows that the policy list reloads after the refund.
        standIn.await("BillApplicantListRequest", 2);
    }
}
