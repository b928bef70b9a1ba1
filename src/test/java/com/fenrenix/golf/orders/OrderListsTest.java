package com.fenrenix.golf.orders;

import com.fenrenix.golf.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.OrderInfo;
import com.fenrenix.golf.ui.activity.BookSiteOrderDetailActivity;
import com.fenrenix.golf.ui.activity.FindOrderActivity;
import com.fenrenix.golf.ui.activity.MainActivity;
import com.fenrenix.golf.ui.activity.OrderActivity;
import com.fenrenix.golf.ui.activity.OrderCategoryActivity;
import com.fenrenix.golf.ui.activity.OrderPayActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Booking orders: the hub's drawer (我的订单 → 预订单) lists the orders the server sent; one opens and is cancelled, another goes to pay;
 * finding an order for a result. */
@RunWith(RobolectricTestRunner.class)
public class OrderListsTest {

    /** The order list's reply: o1 waits for confirmation, o2 for payment. */
    static final String ORDERS = "\"PageRangeRequest\":[{\"code\":200,\"orders\":[" + order("o1", 0) + "," + order("o2", 5) + "]}]";

    StandIn standIn;

    @After
    public void stop() {
        standIn.server.stop();
    }

    static String order(String id, int status) {
        return "{\"orderId\":\"" + id + "\",\"status\":" + status + ",\"siteId\":\"s1\",\"shortName\":\"南山\","
                + "\"siteName\":\"南山球场\",\"actDate\":1900000000,\"aPrice\":\"200\",\"aPrice2\":\"200\",\"yPrice\":\"50\",\"num\":\"2\"}";
    }

    /** From the hub: the drawer's 我的订单, then 预订单, with the orders the stand-in sent. */
    static OrderActivity openOrders(StandIn standIn) throws Exception {
        MainActivity main = standIn.hub();
        main.findViewById(R.id.my_order_lin).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        OrderCategoryActivity category = Robolectric.buildActivity(OrderCategoryActivity.class, next).setup().get();
        category.findViewById(R.id.order_book_layout).performClick();
        next = shadowOf(category).getNextStartedActivity();
        OrderActivity list = Robolectric.buildActivity(OrderActivity.class, next).setup().get();
        standIn.await("PageRangeRequest");
        return list;
    }

    /** The pay screen of the order waiting for payment, from its row's 去支付. */
    static OrderPayActivity openPay(StandIn standIn) throws Exception {
        OrderActivity orders = openOrders(standIn);
        ListView list = (ListView) orders.findViewById(R.id.orderListView);
        list.getAdapter().getView(1, null, list).findViewById(R.id.book_order_pay).performClick();
        Intent pay = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        return Robolectric.buildActivity(OrderPayActivity.class, pay).setup().get();
    }

    @Test
    public void listsTheServersOrdersOneIsCancelledAnotherGoesToPay() throws Exception {
        standIn = new StandIn("{" + StandIn.MEMBER + "," + ORDERS + ",\"OrderIdRequest\":[{\"code\":200}]}");
        OrderActivity orders = openOrders(standIn);
        ListView list = (ListView) orders.findViewById(R.id.orderListView);
        assertEquals(2, StandIn.rows(list));
        // the header row comes first; the unpaid (state 5) order is listed before the unconfirmed one
        assertEquals("待支付", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.book_order_state)).getText().toString());
        assertEquals("待确认", ((TextView) list.getAdapter().getView(2, null, list).findViewById(R.id.book_order_state)).getText().toString());

        list.performItemClick(null, 2, 2);
        Intent open = shadowOf(orders).getNextStartedActivity();
        assertEquals(BookSiteOrderDetailActivity.class.getName(), open.getComponent().getClassName());
        BookSiteOrderDetailActivity detail = Robolectric.buildActivity(BookSiteOrderDetailActivity.class, open).setup().get();
        assertEquals("取消订单", ((TextView) detail.findViewById(R.id.book_order_pay)).getText().toString());
        detail.findViewById(R.id.book_order_pay).performClick();
        standIn.await("OrderIdRequest");
        assertEquals("o1", standIn.server.lastParams("OrderIdRequest").get("orderId"));
        assertTrue(detail.isFinishing());

        list.getAdapter().getView(1, null, list).findViewById(R.id.book_order_pay).performClick();
        Intent pay = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("o2", ((OrderInfo) pay.getSerializableExtra("orderInfo")).orderNum);
    }

    /** An order the server sent without its discount price (aPrice2) is listed like the others. */
    @Test
    public void listsAnOrderWithoutItsDiscountPrice() throws Exception {
        standIn = new StandIn("{" + StandIn.MEMBER + ",\"PageRangeRequest\":[{\"code\":200,\"orders\":["
                + order("o1", 0).replace(",\"aPrice2\":\"200\"", "") + "]}]}");
        OrderActivity orders = openOrders(standIn);
        ListView list = (ListView) orders.findViewById(R.id.orderListView);
        assertEquals(1, StandIn.rows(list));
        assertEquals("待确认", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.book_order_state)).getText().toString());
    }

    /** Finding an order for a result (a screen nothing opens): a pending order the server sent is handed back. */
    @Test
    public void findsAPendingOrder() throws Exception {
        standIn = new StandIn("{\"PageRangeRequest\":[{\"code\":200,\"orders\":[" + order("o2", 2) + "]}]}");
        FindOrderActivity activity = Robolectric.buildActivity(FindOrderActivity.class).setup().get();
        standIn.await("PageRangeRequest");
        ((ListView) activity.findViewById(R.id.findOrderListView)).performItemClick(null, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("o2", shadowOf(activity).getResultIntent().getStringExtra("orderId"));
    }
}
