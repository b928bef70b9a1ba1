package com.fenrenix.golf.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.OrderInfo;
import com.fenrenix.golf.ui.activity.BookSiteSuccessfulActivity;
import com.fenrenix.golf.ui.activity.OrderPayActivity;
import com.fenrenix.golf.ui.activity.OrderPayTypeActivity;
import com.fenrenix.golf.ui.activity.OrderSuccessfulActivity;
import com.unionpay.uppay.PayActivity;

import golfserver.GolfServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/** Paying a course order: choose UnionPay, get the trade number, the stand-in answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class OrderPayTest {

    private GolfServer server;

    @Before
    public void setUp() throws Exception {
        File data = File.createTempFile("orderpay", ".json");
        Files.write(data.toPath(), "{\"PayTypeRequest\":[{\"code\":200,\"payInfo\":\"tn123\"}]}".getBytes("UTF-8"));
        server = new GolfServer(80, data, data.getParentFile());
        GolfHousekeeper.defaultPrefs.edit().putString("Member-Login-Auth", "auth1").commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void unionPayStartsTheStandInAndAnUnpaidAnswerStays() throws Exception {
        OrderInfo order = new OrderInfo();
        order.orderNum = "o1";
        order.orderUnitPrice = "200";
        order.orderReservePersonNum = "2";
        order.courtShortName = "球场";
        Intent intent = new Intent().putExtra("orderInfo", order);
        OrderPayActivity activity = Robolectric.buildActivity(OrderPayActivity.class, intent).setup().get();
        assertEquals("400元", ((android.widget.TextView) activity.findViewById(R.id.order_pay_end_price)).getText().toString());

        activity.findViewById(R.id.order_pay_type_layout).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderPayTypeActivity.class.getName(), chooser.getComponent().getClassName());
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("payType", 3));

        activity.findViewById(R.id.order_pay_button).performClick();
        for (int i = 0; i < 100 && server.received().isEmpty(); i++) {
            Thread.sleep(50);
        }
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("o1", String.valueOf(server.lastParams("PayTypeRequest").get("orderId")));
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("tn123", pay.getStringExtra("tn"));

        shadowOf(activity).receiveResult(pay, Activity.RESULT_OK, new Intent().putExtra("pay_result", "cancel"));
        assertFalse(activity.isFinishing());
    }

    /** The two order-success screens (opened by nothing in the code) show a goods order with its own label. */
    @Test
    public void successScreensShowAGoodsOrder() {
        Intent goods = new Intent().putExtra("ACTIVITY_TAG", 1).putExtra("orderId", "o1").putExtra("name", "球杆");
        OrderSuccessfulActivity order = Robolectric.buildActivity(OrderSuccessfulActivity.class, goods).setup().get();
        assertEquals("商品名称", ((TextView) order.findViewById(R.id.activity_order_successful_name_text)).getText().toString());
        BookSiteSuccessfulActivity site = Robolectric.buildActivity(BookSiteSuccessfulActivity.class, goods).setup().get();
        assertEquals("商品名称", ((TextView) site.findViewById(R.id.tv_ordersuccess_stadium)).getText().toString());
    }
}
