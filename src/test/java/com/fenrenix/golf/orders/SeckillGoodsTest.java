/*
 * Drives the flash-sale screen end to end under Robolectric. Each test builds a StandIn from JSON
 * that maps request names to canned replies, then reaches SeckillActivity through the hub's popup
 * menu. From there it clicks list rows and checks the intents they start and the parameters the
 * server last received. Course rows lead to ConfirmationOrderActivity, and goods rows lead through
 * DetailsGoodsActivity and DetailsGoodsBuyActivity to an order. The failure tests check that wait
 * dialog 1022 is gone and that a server-error toast was shown.
 */
package com.fenrenix.golf.orders;

import com.fenrenix.golf.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.ui.activity.ConfirmationOrderActivity;
import com.fenrenix.golf.ui.activity.DetailsGoodsActivity;
import com.fenrenix.golf.ui.activity.DetailsGoodsBuyActivity;
import com.fenrenix.golf.ui.activity.MainActivity;
import com.fenrenix.golf.ui.activity.OrderOtherSeckillActivity;
import com.fenrenix.golf.ui.activity.SeckillActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The hub menu's flash sale (特惠): 立即秒杀 on a course opens its order screen; a goods with colours and sizes is bought. */
@RunWith(RobolectricTestRunner.class)
public class SeckillGoodsTest {

    /**
     * Every test assigns this before calling openSeckills. stop() dereferences it, so a new test
     * that skips the assignment would fail with a NullPointerException after it runs.
     */
    StandIn standIn;

    /**
     * Stops the server after each test, so every test starts with its own StandIn and reply queue.
     */
    @After
    public void stop() {
        standIn.server.stop();
    }

    /** From the hub: the menu (l6), then its first entry, with the lists the stand-in sent. */
    SeckillActivity openSeckills() throws Exception {
        MainActivity main = standIn.hub();
        // Clicking l6 shows a popup window rather than a new activity, so the grid is looked up in
        // the application's latest popup window and item 0 is clicked there.
        main.findViewById(R.id.l6).performClick();
        ((AdapterView<?>) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.menu_GridView)).performItemClick(null, 0, 0);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SeckillActivity.class.getName(), next.getComponent().getClassName());
        SeckillActivity seckill = Robolectric.buildActivity(SeckillActivity.class, next).setup().get();
        // Waits on the list request that SeckillActivity makes when it starts, so callers only
        // read rows after the request has reached the server.
        standIn.await("SeckillGoodsRequest");
        return seckill;
    }

    /**
     * Returns one course entry for the seckills array in which only siteId varies, so rows can be
     * told apart. For example, seckill("s2") yields "siteId":"s2".
     */
    static String seckill(String siteId) {
        return "{\"siteId\":\"" + siteId + "\",\"shortName\":\"南山\",\"aPrice\":\"300\",\"actDate\":1900000000,\"num\":4,"
                + "\"sum\":3,\"hsum\":8,\"icon\":\"a.png\"}";
    }

    @Test
    public void seckillButtonOpensTheCoursesOrder() throws Exception {
        standIn = new StandIn("{" + StandIn.MEMBER + ",\"SeckillGoodsRequest\":[{\"code\":200,\"seckills\":["
                + seckill("s1") + "," + seckill("s2") + "],\"goods\":[]}]}");
        SeckillActivity seckill = openSeckills();
        ListView list = (ListView) seckill.findViewById(R.id.listView_seckill);
        // getView(1, null, list) inflates a fresh view for the second row straight from the
        // adapter, with no layout pass needed. That row is the course built by seckill("s2").
        list.getAdapter().getView(1, null, list).findViewById(R.id.skill).performClick();
        Intent order = shadowOf(seckill).getNextStartedActivity();
        assertEquals(ConfirmationOrderActivity.class.getName(), order.getComponent().getClassName());
        // The order screen must receive the clicked row's siteId, together with the seckill flag
        // set to true.
        assertEquals("s2", order.getStringExtra("SITE_ID"));
        assertEquals(true, order.getBooleanExtra("seckill", false));
    }

    @Test
    public void buysAGoodsWithColourAndSize() throws Exception {
        // Colours and sizes arrive as '@'-separated strings. With "红@蓝" and "S@M", checking color2
        // and size2 should pick 蓝 and M. The data field is itself a JSON string, and its 详情 key
        // fills the details text.
        standIn = new StandIn("{" + StandIn.MEMBER + ",\"SeckillGoodsRequest\":[{\"code\":200,\"seckills\":[],\"goods\":["
                + "{\"seckillId\":\"k1\",\"goodsId\":\"g1\",\"goodsName\":\"球杆\",\"aPrice\":\"99\",\"num\":1,\"sum\":5,\"hsum\":10,\"icon\":\"a.png\"},"
                + "{\"seckillId\":\"k2\",\"goodsId\":\"g2\",\"goodsName\":\"球帽\",\"aPrice\":\"19\",\"num\":1,\"sum\":5,\"hsum\":10,\"icon\":\"b.png\"}]}],"
                + "\"SeckillDetailRequest\":[{\"code\":200,\"goodsDetail\":{\"xcolour\":\"红@蓝\",\"xsize\":\"S@M\",\"imgs\":\"a.jpg\","
                + "\"data\":\"{\\\"详情\\\":\\\"好杆\\\"}\",\"city\":\"深圳\",\"kuaidi\":\"免邮\"}}],"
                + "\"GoodsOrderRequest\":[{\"code\":200,\"result\":\"o9\"}]}");
        SeckillActivity seckill = openSeckills();
        ListView list = (ListView) seckill.findViewById(R.id.listView_seckill);
        list.getAdapter().getView(0, null, list).findViewById(R.id.goods).performClick();
        Intent open = shadowOf(seckill).getNextStartedActivity();
        assertEquals(DetailsGoodsActivity.class.getName(), open.getComponent().getClassName());

        DetailsGoodsActivity detail = Robolectric.buildActivity(DetailsGoodsActivity.class, open).setup().get();
        standIn.await("SeckillDetailRequest");
        // The detail request must carry the seckillId of row 0, which is k1, not its goodsId.
        assertEquals("k1", standIn.server.lastParams("SeckillDetailRequest").get("seckillId"));
        assertEquals("好杆", ((TextView) detail.findViewById(R.id.goods_details_commodity_details)).getText().toString());
        ((RadioButton) detail.findViewById(R.id.rb_goods_details_color2)).setChecked(true);
        ((RadioButton) detail.findViewById(R.id.rb_goods_details_size2)).setChecked(true);
        // The choice made on the radio buttons travels to the buy screen as the xcolour and xsize
        // extras.
        detail.findViewById(R.id.goods_details_buybutton).performClick();
        Intent buy = shadowOf(detail).getNextStartedActivity();
        assertEquals("蓝", buy.getStringExtra("xcolour"));
        assertEquals("M", buy.getStringExtra("xsize"));

        // The buy screen is built from the intent the details screen started, so the chosen colour
        // and size reach it.
        DetailsGoodsBuyActivity buyer = Robolectric.buildActivity(DetailsGoodsBuyActivity.class, buy).setup().get();
        buyer.findViewById(R.id.gooddetails_pop_buy).performClick();
        standIn.await("GoodsOrderRequest");
        assertEquals("g1", standIn.server.lastParams("GoodsOrderRequest").get("goodsId"));
        // The order request sends the size under the key "size", while the intent extra is named
        // xsize. The colour keeps the name xcolour in both.
        assertEquals("M", standIn.server.lastParams("GoodsOrderRequest").get("size"));
        assertEquals("蓝", standIn.server.lastParams("GoodsOrderRequest").get("xcolour"));
        Intent order = shadowOf(buyer).getNextStartedActivity();
        assertEquals(OrderOtherSeckillActivity.class.getName(), order.getComponent().getClassName());
    }

    @Test
    public void buysAGoodsOfferedInSixSizes() throws Exception {
        // With six sizes "39@40@41@42@43@44", the size2 radio must still map to the second entry,
        // 40. This shows the radio-to-value mapping works by position beyond two options.
        standIn = new StandIn("{" + StandIn.MEMBER + ",\"SeckillGoodsRequest\":[{\"code\":200,\"seckills\":[],\"goods\":["
                + "{\"seckillId\":\"k3\",\"goodsId\":\"g3\",\"goodsName\":\"球鞋\",\"aPrice\":\"299\",\"num\":1,\"sum\":5,\"hsum\":10,\"icon\":\"c.png\"}]}],"
                + "\"SeckillDetailRequest\":[{\"code\":200,\"goodsDetail\":{\"xcolour\":\"白\",\"xsize\":\"39@40@41@42@43@44\",\"imgs\":\"a.jpg\","
                + "\"data\":\"{\\\"详情\\\":\\\"好鞋\\\"}\",\"city\":\"深圳\",\"kuaidi\":\"免邮\"}}],"
                + "\"GoodsOrderRequest\":[{\"code\":200,\"result\":\"o9\"}]}");
        SeckillActivity seckill = openSeckills();
        ListView list = (ListView) seckill.findViewById(R.id.listView_seckill);
        list.getAdapter().getView(0, null, list).findViewById(R.id.goods).performClick();
        // StandIn.next returns the DetailsGoodsActivity started from seckill. The tap must come
        // before this call.
        DetailsGoodsActivity detail = StandIn.next(seckill, DetailsGoodsActivity.class);
        standIn.await("SeckillDetailRequest");
        ((RadioButton) detail.findViewById(R.id.rb_goods_details_color1)).setChecked(true);
        ((RadioButton) detail.findViewById(R.id.rb_goods_details_size2)).setChecked(true);
        detail.findViewById(R.id.goods_details_buybutton).performClick();

        DetailsGoodsBuyActivity buyer = StandIn.next(detail, DetailsGoodsBuyActivity.class);
        buyer.findViewById(R.id.gooddetails_pop_buy).performClick();
        standIn.await("GoodsOrderRequest");
        assertEquals("40", standIn.server.lastParams("GoodsOrderRequest").get("size"));
    }

    @Test
    public void aFailedListClosesTheWaitAndSaysSo() throws Exception {
        // A list reply with code 500 and no lists. openSeckills still waits on the request, so the
        // assertions below run after it has been served.
        standIn = new StandIn("{" + StandIn.MEMBER + ",\"SeckillGoodsRequest\":[{\"code\":500}]}");
        SeckillActivity seckill = openSeckills();
        // The wait dialog, id 1022, must no longer be present once the failed reply has been
        // handled.
        assertNull(shadowOf(seckill).getDialogById(1022));
        assertEquals("服务器错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedCourseDetailClosesTheWaitAndSaysSo() throws Exception {
        // One course row. Its sites view triggers SeckillSiteDetailRequest, whose only reply is
        // code 500.
        standIn = new StandIn("{" + StandIn.MEMBER + ",\"SeckillGoodsRequest\":[{\"code\":200,\"seckills\":[" + seckill("s1") + "],\"goods\":[]}],"
                + "\"SeckillSiteDetailRequest\":[{\"code\":500}]}");
        SeckillActivity seckill = openSeckills();
        ListView list = (ListView) seckill.findViewById(R.id.listView_seckill);
        list.getAdapter().getView(0, null, list).findViewById(R.id.sites).performClick();
        // Waits on the detail request before checking the dialog and toast, because the click only
        // starts that request.
        standIn.await("SeckillSiteDetailRequest");
        assertNull(shadowOf(seckill).getDialogById(1022));
        assertEquals("服务器错误", ShadowToast.getTextOfLatestToast());
    }
}
