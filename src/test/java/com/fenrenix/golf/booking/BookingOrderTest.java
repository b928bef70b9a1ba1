/*
 * Drives the course orders list directly by calling onLoadMore, since its setup alone is not
 * relied on to fetch anything. One test checks that an order from the PageRangeRequest reply
 * reaches the list with its id. The other checks that each load asks for the next page offset.
 */
package com.fenrenix.golf.booking;

import com.fenrenix.golf.StandIn;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.OrderInfo;
import com.fenrenix.golf.ui.activity.BookSiteOrderListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The course orders list (a screen nothing opens): loading more lists the orders of the server's
 * page. An order's detail, opened from the hub's order list, is in OrderListsTest and ReserveCourseTest.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingOrderTest {

    StandIn standIn;

    @After
    public void stop() {
        // Every test must assign standIn, or this line throws after the test.
        standIn.server.stop();
    }

    @Test
    public void listsTheServersOrders() throws Exception {
        standIn = new StandIn("{\"PageRangeRequest\":[{\"code\":200,\"orders\":[{\"orderId\":\"o1\",\"status\":0,\"siteId\":\"s1\","
                + "\"siteName\":\"南山球场\",\"actDate\":1900000000,\"aPrice2\":\"600\",\"yPrice\":\"100\",\"num\":\"2\"}]}]}");
        BookSiteOrderListActivity list = Robolectric.buildActivity(BookSiteOrderListActivity.class,
                new Intent().putExtra("flag", "")).setup().get();
        // Orders are requested only by calling onLoadMore; the test waits for PageRangeRequest
        // afterwards.
        list.onLoadMore();
        standIn.await("PageRangeRequest");
        ListView listView = (ListView) list.findViewById(R.id.book_site_order_lv);
        assertEquals(1, StandIn.rows(listView));
        // The header count is the list position of the first order, whose orderId o1 must appear
        // as OrderInfo.orderNum.
        assertEquals("o1", ((OrderInfo) listView.getItemAtPosition(listView.getHeaderViewsCount())).orderNum);
    }

    @Test
    public void loadingMoreAsksForTheFirstPageThenTheNext() throws Exception {
        standIn = new StandIn("{\"PageRangeRequest\":[{\"code\":200,\"orders\":[]}]}");
        BookSiteOrderListActivity list = Robolectric.buildActivity(BookSiteOrderListActivity.class,
                new Intent().putExtra("flag", "")).setup().get();
        list.onLoadMore();
        standIn.await("PageRangeRequest");
        // The first load starts at 0 and the next at 10, so each page spans ten orders, even when
        // the reply held none.
        assertEquals(0, ((Number) standIn.server.lastParams("PageRangeRequest").get("start")).intValue());
        list.onLoadMore();
        standIn.await("PageRangeRequest", 2);
        assertEquals(10, ((Number) standIn.server.lastParams("PageRangeRequest").get("start")).intValue());
    }
}
