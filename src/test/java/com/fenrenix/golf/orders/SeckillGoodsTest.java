package com.fenrenix.golf.orders;

import com.fenrenix.golf.StandIn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.ui.activity.DetailsGoodsActivity;
import com.fenrenix.golf.ui.activity.DetailsGoodsBuyActivity;
import com.fenrenix.golf.ui.activity.OrderOtherSeckillActivity;
import com.fenrenix.golf.ui.activity.SeckillActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Seckill list: a goods row opens its detail, a size is chosen and the goods is bought into a new order. */
@RunWith(RobolectricTestRunner.class)
public class SeckillGoodsTest {

    StandIn standIn;

    @After
    public void stop() {
        standIn.server.stop();
    }

    @Test
    public void opensGoodsChoosesSizeAndBuys() throws Exception {
        standIn = new StandIn("{\"SeckillGoodsRequest\":[{\"code\":200,\"seckills\":[],\"goods\":[{\"seckillId\":\"k1\","
                + "\"goodsId\":\"g1\",\"goodsName\":\"球杆\",\"aPrice\":\"99\",\"num\":1,\"sum\":5,\"hsum\":10,\"icon\":\"a.png\"}]}],"
                + "\"SeckillDetailRequest\":[{\"code\":200,\"goodsDetail\":{\"xcolour\":\"\",\"xsize\":\"S@M\",\"imgs\":\"a.jpg\","
                + "\"data\":\"{\\\"详情\\\":\\\"好杆\\\"}\",\"city\":\"深圳\",\"kuaidi\":\"免邮\"}}],"
                + "\"GoodsOrderRequest\":[{\"code\":200,\"result\":\"o9\"}]}");
        SeckillActivity seckill = Robolectric.buildActivity(SeckillActivity.class).setup().get();
        standIn.await("SeckillGoodsRequest");
        ListView list = (ListView) seckill.findViewById(R.id.listView_seckill);
        list.getAdapter().getView(0, null, list).findViewById(R.id.goods).performClick();
        Intent open = shadowOf(seckill).getNextStartedActivity();
        assertEquals(DetailsGoodsActivity.class.getName(), open.getComponent().getClassName());

        DetailsGoodsActivity detail = Robolectric.buildActivity(DetailsGoodsActivity.class, open).setup().get();
        standIn.await("SeckillDetailRequest");
        assertEquals("k1", standIn.server.lastParams("SeckillDetailRequest").get("seckillId"));
        assertEquals("好杆", ((TextView) detail.findViewById(R.id.goods_details_commodity_details)).getText().toString());
        ((RadioButton) detail.findViewById(R.id.rb_goods_details_size2)).setChecked(true);
        detail.findViewById(R.id.goods_details_buybutton).performClick();
        Intent buy = shadowOf(detail).getNextStartedActivity();
        assertEquals("M", buy.getStringExtra("xsize"));

        DetailsGoodsBuyActivity buyer = Robolectric.buildActivity(DetailsGoodsBuyActivity.class, buy).setup().get();
        buyer.findViewById(R.id.gooddetails_pop_buy).performClick();
        standIn.await("GoodsOrderRequest");
        assertEquals("g1", standIn.server.lastParams("GoodsOrderRequest").get("goodsId"));
        assertEquals("M", standIn.server.lastParams("GoodsOrderRequest").get("size"));
        Intent order = shadowOf(buyer).getNextStartedActivity();
        assertEquals(OrderOtherSeckillActivity.class.getName(), order.getComponent().getClassName());
    }
}
