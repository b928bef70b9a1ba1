package com.fenrenix.golf.booking;

import com.fenrenix.golf.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.database.TableMapper;
import com.fenrenix.golf.entity.OrderInfo;
import com.fenrenix.golf.member.BaseDao;
import com.fenrenix.golf.ui.activity.BookSiteOrderDetailActivity;
import com.fenrenix.golf.ui.activity.BookSiteOrderListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Booking orders: the stored orders are listed after the page request; an unconfirmed order is cancelled from its detail. */
@RunWith(RobolectricTestRunner.class)
public class BookingOrderTest {

    StandIn standIn;

    @After
    public void stop() {
        standIn.server.stop();
    }

    @Test
    public void listsOrdersAndCancelsOne() throws Exception {
        standIn = new StandIn("{\"PageRangeRequest\":[{\"code\":200}],\"OrderIdRequest\":[{\"code\":200}]}");
        OrderInfo order = new OrderInfo();
        order.orderNum = "o1";
        order.orderState = 0;
        order.orderUnitYPrice = "100";
        order.orderReservePersonNum = "2";
        order.orderReserveAllPrice = 1200;
        ContentValues values = new ContentValues();
        TableMapper.toContentValues(order, values);
        BaseDao.queryList(OrderInfo.class, false, null, null, null, null, null, null);
        GolfHousekeeper.database.insert(TableMapper.getTableName(OrderInfo.class), null, values);

        BookSiteOrderListActivity list = Robolectric.buildActivity(BookSiteOrderListActivity.class,
                new Intent().putExtra("flag", "")).setup().get();
        list.onLoadMore();
        standIn.await("PageRangeRequest");
        ListView listView = (ListView) list.findViewById(R.id.book_site_order_lv);
        assertEquals("o1", ((OrderInfo) listView.getItemAtPosition(listView.getHeaderViewsCount())).orderNum);

        BookSiteOrderDetailActivity detail = Robolectric.buildActivity(BookSiteOrderDetailActivity.class,
                new Intent().putExtra("orderInfo", order)).setup().get();
        TextView pay = (TextView) detail.findViewById(R.id.book_order_pay);
        assertEquals("取消订单", pay.getText().toString());
        pay.performClick();
        standIn.await("OrderIdRequest");
        assertEquals("o1", standIn.server.lastParams("OrderIdRequest").get("orderId"));
        assertTrue(detail.isFinishing());
    }
}
