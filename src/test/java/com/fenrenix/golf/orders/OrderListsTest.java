package com.fenrenix.golf.orders;

import com.fenrenix.golf.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.widget.ListView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.database.TableMapper;
import com.fenrenix.golf.entity.OrderInfo;
import com.fenrenix.golf.member.BaseDao;
import com.fenrenix.golf.ui.activity.BookSiteOrderDetailActivity;
import com.fenrenix.golf.ui.activity.FindOrderActivity;
import com.fenrenix.golf.ui.activity.OrderActivity;
import com.fenrenix.golf.ui.activity.OrderCategoryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Order lists: the booking category lists the orders, a cancelled one is deleted; finding an order for a result. */
@RunWith(RobolectricTestRunner.class)
public class OrderListsTest {

    StandIn standIn;

    @After
    public void stop() {
        standIn.server.stop();
    }

    static void storeOrder(String orderNum, int state) {
        OrderInfo order = new OrderInfo();
        order.orderNum = orderNum;
        order.orderState = state;
        order.courtShortName = "南山";
        order.siteId = "s1";
        order.orderUnitYPrice = "0";
        order.orderReservePersonNum = "2";
        ContentValues values = new ContentValues();
        TableMapper.toContentValues(order, values);
        BaseDao.queryList(OrderInfo.class, false, null, null, null, null, null, null);
        GolfHousekeeper.database.insert(TableMapper.getTableName(OrderInfo.class), null, values);
    }

    @Test
    public void categoryListsOrdersAndDeletesACancelledOne() throws Exception {
        standIn = new StandIn("{\"PageRangeRequest\":[{\"code\":200}],\"OrderCancelRequest\":[{\"code\":200}]}");
        storeOrder("o3", 3);
        OrderCategoryActivity category = Robolectric.buildActivity(OrderCategoryActivity.class).setup().get();
        category.findViewById(R.id.order_book_layout).performClick();
        Intent next = shadowOf(category).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), next.getComponent().getClassName());

        OrderActivity list = Robolectric.buildActivity(OrderActivity.class, next).setup().get();
        standIn.await("PageRangeRequest");
        ((ListView) list.findViewById(R.id.orderListView)).performItemClick(null, 1, 1);
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(BookSiteOrderDetailActivity.class.getName(), open.getComponent().getClassName());

        BookSiteOrderDetailActivity detail = Robolectric.buildActivity(BookSiteOrderDetailActivity.class, open).setup().get();
        detail.findViewById(R.id.book_order_del).performClick();
        standIn.await("OrderCancelRequest");
        assertEquals("o3", standIn.server.lastParams("OrderCancelRequest").get("orderId"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void findsAPendingOrder() throws Exception {
        standIn = new StandIn("{\"PageRangeRequest\":[{\"code\":200}]}");
        storeOrder("o2", 2);
        FindOrderActivity activity = Robolectric.buildActivity(FindOrderActivity.class).setup().get();
        standIn.await("PageRangeRequest");
        ((ListView) activity.findViewById(R.id.findOrderListView)).performItemClick(null, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("o2", shadowOf(activity).getResultIntent().getStringExtra("orderId"));
    }
}
