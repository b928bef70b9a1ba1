package com.fenrenix.golf.orders;

import com.fenrenix.golf.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.ui.activity.AccountVoucherActivity;
import com.fenrenix.golf.ui.activity.BookSiteSuccessfulActivity;
import com.fenrenix.golf.ui.activity.MainActivity;
import com.fenrenix.golf.ui.activity.OrderCategoryActivity;
import com.fenrenix.golf.ui.activity.OrderOtherSeckillActivity;
import com.fenrenix.golf.ui.activity.OrderPayActivity;
import com.fenrenix.golf.ui.activity.OrderPayTypeActivity;
import com.fenrenix.golf.ui.activity.OrderSuccessfulActivity;
import com.fenrenix.golf.ui.activity.OrderVoucherPayActivity;
import com.unionpay.uppay.PayActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Paying a course order from the order list: UnionPay, and a voucher with WeChat or UnionPay; the
 * stand-ins answer unpaid. Paying a goods order of the 特惠订单 list from the balance.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderPayTest {

    /**
     * Stays null in successScreensShowAGoodsOrder, which starts no server; that is why stop checks
     * for null.
     */
    StandIn standIn;

    @After
    public void stop() {
        if (standIn != null) {
            standIn.server.stop();
        }
    }

    /** Picks the pay type (2 WeChat, 3 UnionPay) on the pay-type list. */
    static void choosePayType(OrderPayActivity pay, int type) {
        // Opens the pay-type list from the pay screen, clicks the row at position type, and
        // returns the list's result to the pay screen. Robolectric does not deliver that result by
        // itself, so receiveResult must be called before the pay button is used.
        pay.findViewById(R.id.order_pay_type_layout).performClick();
        Intent chooser = shadowOf(pay).getNextStartedActivity();
        assertEquals(OrderPayTypeActivity.class.getName(), chooser.getComponent().getClassName());
        OrderPayTypeActivity types = Robolectric.buildActivity(OrderPayTypeActivity.class, chooser).setup().get();
        ((ListView) types.findViewById(R.id.order_pay_type_list)).performItemClick(null, type, type);
        shadowOf(pay).receiveResult(chooser, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
    }

    @Test
    public void unionPayStartsTheStandInAndAnUnpaidAnswerStays() throws Exception {
        // OrderListsTest.ORDERS supplies o1 (status 0) and o2 (status 5); the PayTypeRequest reply
        // carries the trade number tn123.
        standIn = new StandIn("{" + StandIn.MEMBER + "," + OrderListsTest.ORDERS
                + ",\"PayTypeRequest\":[{\"code\":200,\"payInfo\":\"tn123\"}]}");
        OrderPayActivity activity = OrderListsTest.openPay(standIn);
        // o2 has the price 200 and num 2, and the screen shows 200 × 2 = 400 yuan.
        assertEquals("400元", ((TextView) activity.findViewById(R.id.order_pay_end_price)).getText().toString());
        choosePayType(activity, 3);

        activity.findViewById(R.id.order_pay_button).performClick();
        // The pay button sends PayTypeRequest for o2, and its payInfo reply is passed on.
        standIn.await("PayTypeRequest");
        assertEquals("o2", String.valueOf(standIn.server.lastParams("PayTypeRequest").get("orderId")));
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The tn123 from the reply is handed to UnionPay's PayActivity as its tn extra.
        assertEquals("tn123", pay.getStringExtra("tn"));

        // A cancel result from UnionPay leaves the pay screen open, with the order still unpaid.
        shadowOf(activity).receiveResult(pay, Activity.RESULT_OK, new Intent().putExtra("pay_result", "cancel"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void voucherPaysWithWechatOrUnionPay() throws Exception {
        standIn = new StandIn("{" + StandIn.MEMBER + "," + OrderListsTest.ORDERS
                + ",\"AccountVoucherRequest\":[{\"code\":200,\"vouchers\":[{\"_id\":\"v1\",\"couponKey\":\"k1\","
                + "\"quota\":\"50\",\"status\":\"1\",\"type\":2,\"endTime\":\"1900000000\"}]}],"
                + "\"CouponPayRequest\":[{\"code\":200,\"coupons\":{\"tn\":\"tn7\"}}],"
                + "\"PayOrderRequest\":[{\"code\":200,\"payParams\":{\"prepayid\":\"wx1\"}}]}");
        // Registers the com.tencent.mm package with Robolectric's package manager, so the app
        // finds WeChat installed and the WeChat branch can run.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        OrderPayActivity activity = OrderListsTest.openPay(standIn);

        activity.findViewById(R.id.order_pay_voucher_layout).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        AccountVoucherActivity vouchers = Robolectric.buildActivity(AccountVoucherActivity.class, chooser).setup().get();
        // Waits for the voucher list to load before clicking its first row, voucher v1.
        standIn.await("AccountVoucherRequest");
        ((ListView) vouchers.findViewById(R.id.voucher_lv)).performItemClick(null, 0, 0);
        shadowOf(activity).receiveResult(chooser, shadowOf(vouchers).getResultCode(), shadowOf(vouchers).getResultIntent());
        // The voucher's quota of 50 comes off the 400 total: 400 − 50 = 350.
        assertEquals("350元", ((TextView) activity.findViewById(R.id.order_pay_end_price)).getText().toString());

        // WeChat: the voucher is applied, then WeChat's pay parameters are asked for
        choosePayType(activity, 2);
        activity.findViewById(R.id.order_pay_button).performClick();
        standIn.await("CouponPayRequest");
        standIn.await("PayOrderRequest");
        // With a voucher applied, the chosen type 2 goes to CouponPayRequest before the WeChat pay
        // parameters are requested.
        assertEquals("2", standIn.server.lastParams("CouponPayRequest").get("payType"));
        assertEquals("o2", String.valueOf(standIn.server.lastParams("PayOrderRequest").get("orderId")));

        // UnionPay: the voucher reply's trade number opens the UnionPay screen
        choosePayType(activity, 3);
        activity.findViewById(R.id.order_pay_button).performClick();
        // The 2 matches this being the test's second CouponPayRequest, after the one sent for
        // WeChat.
        standIn.await("CouponPayRequest", 2);
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // For UnionPay the trade number comes from coupons.tn in the CouponPayRequest reply, not
        // from PayTypeRequest.
        assertEquals("tn7", pay.getStringExtra("tn"));
    }

    /** The two order-success screens (opened by nothing in the code) show a goods order with its own label. */
    @Test
    public void successScreensShowAGoodsOrder() {
        // ACTIVITY_TAG 1 with a goods name; both success screens get the same intent and are
        // expected to label the name as a goods name.
        Intent goods = new Intent().putExtra("ACTIVITY_TAG", 1).putExtra("orderId", "o1").putExtra("name", "球杆");
        OrderSuccessfulActivity order = Robolectric.buildActivity(OrderSuccessfulActivity.class, goods).setup().get();
        assertEquals("商品名称", ((TextView) order.findViewById(R.id.activity_order_successful_name_text)).getText().toString());
        BookSiteSuccessfulActivity site = Robolectric.buildActivity(BookSiteSuccessfulActivity.class, goods).setup().get();
        assertEquals("商品名称", ((TextView) site.findViewById(R.id.tv_ordersuccess_stadium)).getText().toString());
    }

    /**
     * Builds the JSON of one goods order g7 priced 99. The tests use status 8 for an order the
     * list offers to pay and status 1 for one it shows as paid.
     */
    static String goodsOrder(int status) {
        return "{\"goodsNum\":\"g7\",\"goodsName\":\"球杆\",\"aPrice\":\"99\",\"num\":1,\"unit\":\"支\",\"icon\":\"a.png\","
                + "\"time\":1700000000,\"status\":" + status + "}";
    }

    /**
     * The list's adapter wraps its rows with header views, so the row is taken from the wrapped
     * adapter at position 0. A fresh view is built on each call, so the button text reflects the
     * list's current data.
     */
    static Button payButton(ListView list) {
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getView(0, null, list).findViewById(R.id.shopping_pay);
    }

    /**
     * The hub's 特惠订单: a goods order paid from the balance; the list asks the server again (a
     * stand-in that now has the order paid) and shows it paid.
     */
    @Test
    public void goodsOrderPaidFromTheBalanceReloadsTheList() throws Exception {
        // Raises the member's balance from 0 to 500 so that it covers the 99 price.
        String member = StandIn.MEMBER.replace("\"balance\":\"0\"", "\"balance\":\"500\"");
        standIn = new StandIn("{" + member + ",\"GoodsListRequest\":[{\"code\":200,\"goods\":[" + goodsOrder(8) + "]}],"
                + "\"OrderPayRequest\":[{\"code\":200}]}");
        MainActivity main = standIn.hub();
        main.findViewById(R.id.my_order_lin).performClick();
        OrderCategoryActivity category = StandIn.next(main, OrderCategoryActivity.class);
        category.findViewById(R.id.order_favorable_layout).performClick();
        OrderOtherSeckillActivity orders = StandIn.next(category, OrderOtherSeckillActivity.class);
        standIn.await("GoodsListRequest");
        ListView list = (ListView) orders.findViewById(R.id.orderListView);
        Button pay = payButton(list);
        assertEquals("支付", pay.getText().toString());
        pay.performClick();

        // The list starts the pay screen for a result; the same intent is later passed to
        // receiveResult so the result matches that request.
        Intent payIntent = shadowOf(orders).getNextStartedActivityForResult().intent;
        OrderVoucherPayActivity voucher = Robolectric.buildActivity(OrderVoucherPayActivity.class, payIntent).setup().get();
        voucher.findViewById(R.id.voucher_pay_button).performClick();
        standIn.await("OrderPayRequest");
        assertEquals("g7", standIn.server.lastParams("OrderPayRequest").get("orderId"));
        standIn.await("MemberInfoRequest", 3);
        assertTrue(voucher.isFinishing());
        standIn.server.stop();
        standIn = new StandIn("{" + member + ",\"GoodsListRequest\":[{\"code\":200,\"goods\":[" + goodsOrder(1) + "]}]}");
        shadowOf(orders).receiveResult(payIntent, shadowOf(voucher).getResultCode(), shadowOf(voucher).getResultIntent());
        standIn.await("GoodsListRequest");
        assertEquals(1, StandIn.rows(list));
        // The reloaded row shows 已支付 in place of the pay button's 支付.
        assertEquals("已支付", payButton(list).getText().toString());
    }
}
