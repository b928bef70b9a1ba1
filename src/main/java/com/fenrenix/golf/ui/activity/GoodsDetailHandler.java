/*
 * Main-thread handler for DetailsGoodsActivity; both codes dismiss the progress dialog first. Code
 * 9002 stores the GoodsDetail from msg.obj and shows it. Code 100002 passes the order id String
 * from msg.obj to startOrderSuccess.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.fenrenix.golf.entity.GoodsDetail;

class GoodsDetailHandler extends Handler
{

	final DetailsGoodsActivity activity;
	
	GoodsDetailHandler(DetailsGoodsActivity a)
	{
		this.activity = a;
	}

	public void handleMessage(Message msg)
	{
		switch(msg.what) {
		case 9002:
		{
			// 获取商品详情成功
			activity.dismissAsyncDialog();
			activity.goodsDetail = (GoodsDetail) msg.obj;
			activity.showGoodsDetail(activity.goodsDetail);
			break;
		}
		
		case 100002:
		{
			activity.dismissAsyncDialog();
			String order_id = (String) msg.obj;
			activity.startOrderSuccess(order_id);
			break;
		}
		}
	}

}
