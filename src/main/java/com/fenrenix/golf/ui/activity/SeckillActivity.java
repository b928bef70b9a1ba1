/*
 * Lists seckill offers and goods and sends taps to the order, goods-detail and site screens.
 * SeckillListThread loads both lists off the main thread, stores them on the activity and posts
 * 1000 to SeckillHandler. SiteDetailThread fetches one site's detail and posts 1001 with it.
 * Either thread posts 1002 on failure. The tap methods take a View whose tag carries the Seckill
 * or Goods for that row.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.BookSiteDetail;
import com.fenrenix.golf.entity.Goods;
import com.fenrenix.golf.entity.Seckill;
import com.fenrenix.golf.request.SeckillGoodsRequest;
import com.fenrenix.golf.request.SeckillSiteDetailRequest;
import com.fenrenix.golf.adapter.SeckillAdapter;

import java.util.ArrayList;

public class SeckillActivity extends BaseActivity {
	ListView seckillList;
	public ArrayList<Seckill> seckills = new ArrayList<Seckill>();
	public ArrayList<Goods> goods = new ArrayList<Goods>();
	SeckillAdapter seckillAdapter;
	BookSiteDetail siteDetail;
	private Handler handler = new SeckillHandler(this);
	/**
	 * Compared with zero before an order screen is opened, and passed to goods details as
	 * "sk_date".
	 */
	private long remainingMillis;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_seckill);
		initViews();
		hideTitleViews();
		Thread thread = new SeckillListThread();
		startThreadDialog(R.string.common_waiting_please, thread);
		thread.start();
	}

	private void initViews() {
		setTitleText("黄金12点");
		setLeftButtonText("返回", new SeckillCloseListener(this));
		this.seckillList = (ListView) findViewById(R.id.listView_seckill);


	}

	
	private void hideTitleViews() {
		addPreDrawListeners(new int[]{R.id.common_title_relativeLayout, R.id.common_title_linearLayout,
				R.id.left_button, R.id.right_button});
	}

	public void sk_btn_onclick(View view) {
		// A view without a Seckill tag is ignored.
		Seckill seckill = (Seckill) view.getTag();
		if (null != seckill) {
			openConfirmationOrder(seckill);
		}
	}

	private void openConfirmationOrder(Seckill seckill) {
		// The confirmation screen opens only when remainingMillis is zero or less; otherwise the
		// tap does nothing.
		if (remainingMillis <= 0) {
			Intent intent = new Intent();
			intent.setClass(getApplicationContext(),
					ConfirmationOrderActivity.class);
			intent.putExtra("SITE_ID", seckill.siteId);
			intent.putExtra("aPrice", seckill.aPrice);
			intent.putExtra("numSk", seckill.num);
			intent.putExtra("actDate", seckill.actDate);
			intent.putExtra("seckill", true);
			startActivity(intent);
		}
	}

	class SeckillListThread extends Thread {
		public SeckillListThread() {

		}

		@Override
		public void run() {
			// Message 1000 carries no payload; the lists are placed in the activity's fields
			// before it is sent.
			Message message = handler.obtainMessage(1000);
			SeckillGoodsRequest request2 = new SeckillGoodsRequest();
			request2.execute();
			// On failure 1002 carries the error text.
			if (request2.isSuccess()) {
				seckills = request2.getSeckills();
				SeckillActivity.this.goods = request2.getGoods();
				handler.sendMessage(message);
			} else {
				// arg1 holds the request's error message id.
				handler.obtainMessage(1002, request2.getErrorMessageId(), 0).sendToTarget();
			}

		}
	}

	public void view_goods(View view) {
		Goods goods = (Goods) view.getTag();
		if (null != goods) {
			Intent intent = new Intent();
			intent.setClass(this,
					DetailsGoodsActivity.class);
			// Each goods field the detail screen needs is passed as an extra, along with the
			// seckill flag and remainingMillis.
			intent.putExtra("SECKILL_ID", goods.seckillId);
			intent.putExtra("GOODS_ID", goods.goodsId);
			intent.putExtra("goods_name", goods.goodsName);
			intent.putExtra("aPrice", goods.aPrice);
			intent.putExtra("numSk", goods.num);
			intent.putExtra("seckill", true);
			intent.putExtra("sk_date", remainingMillis);
			intent.putExtra("goods_sum", goods.sum);
			intent.putExtra("hsum", goods.hsum);
			startActivity(intent);
		}
	}

	public void view_site(View view) {
		Seckill seckill = (Seckill) view.getTag();
		if (null != seckill) {
			// The offer's actDate is committed to preferences as a string before the detail load
			// starts.
			SharedPreferences.Editor editor = GolfHousekeeper.defaultPrefs
					.edit();
			editor.putString("Result_skill_DateTime", "" + seckill.actDate);
			editor.commit();
			// The second argument is the current time in seconds; the thread keeps only siteId.
			Thread thread = new SiteDetailThread(seckill.siteId,
					System.currentTimeMillis() / 1000);
			startThreadDialog(R.string.common_waiting_please, thread);
			thread.start();
		}
	}

	class SiteDetailThread extends Thread {
		private String siteId;

		public SiteDetailThread(String siteId, long sk_date) {
			this.siteId = siteId;
		}

		@Override
		public void run() {
			Message msg = handler.obtainMessage(1001);
			SeckillSiteDetailRequest request = new SeckillSiteDetailRequest(siteId);
			request.execute();
			// On failure 1002 carries the error text.
			if (request.isSuccess()) {
				// On success, message 1001 carries the site detail as obj.
				msg.obj = request.getSiteDetail();
				handler.sendMessage(msg);
			} else {
				handler.obtainMessage(1002, request.getErrorMessageId(), 0).sendToTarget();
			}
		}
	}

}
