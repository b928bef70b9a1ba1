/*
 * Receives payment results from the SDK through wxApi, which gets each intent from both onCreate
 * and onNewIntent. For a response of type 5, success is routed by boolean flags in defaultPrefs.
 * The first flag set, checked in the order reward, hole-in-one, seckill, general order, is cleared
 * and picks the next screen. With no flag set, MainActivity opens instead. A failure only shows a
 * toast, and every type-5 response ends with finish(). Responses of other types are ignored and
 * the activity stays open.
 */
package com.fenrenix.golf.wxapi;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.ui.activity.BaseActivity;
import com.fenrenix.golf.ui.activity.MainActivity;
import com.fenrenix.golf.ui.activity.OrderActivity;
import com.fenrenix.golf.ui.activity.OrderOtherHoleInOneActivity;
import com.fenrenix.golf.ui.activity.OrderOtherSeckillActivity;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

	private IWXAPI wxApi;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result);
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		wxApi.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent() pointing at the newest intent instead of the one that first
		// launched the activity.
		setIntent(intent);
		wxApi.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		Log.d("MicroMsg.SDKSample.WXPayEntryActivity", "onPayFinish, errCode = " + resp.errCode);
		// pay response
		if (resp.getType() == 5) {
			boolean alertAndGo = false;
			if (resp.errCode == 0) {
				Toast.makeText(getApplicationContext(), "支付成功！", Toast.LENGTH_LONG).show();
				// All four flags are read up front. The chain below tests the reward flag first,
				// so it wins whenever more than one is set.
				boolean holeInOneOrder = GolfHousekeeper.defaultPrefs.getBoolean("HOLE_IN_ONE_PAY", false);
				boolean seckillOrder = GolfHousekeeper.defaultPrefs.getBoolean("ORDER_VOUCHER_PAY", false);
				boolean gratuityOrder = GolfHousekeeper.defaultPrefs.getBoolean("REWARD_WEIXIN_PAY", false);
				boolean general = GolfHousekeeper.defaultPrefs.getBoolean("ORDER_PAY", false);
				if (gratuityOrder){ // 打赏
					SharedPreferences.Editor e = GolfHousekeeper.defaultPrefs.edit();
					// Each branch resets only its own flag, so a later successful payment does not
					// take this route again. The other flags keep their values.
					e.putBoolean("REWARD_WEIXIN_PAY", false);
					// This branch starts no screen. After storing the flag, the activity simply
					// finishes below.
					e.putBoolean("CADDYDETAIL_SHOWDIALOG_SHOW", true);
					e.commit();
				}else if (holeInOneOrder){// 一杆进洞投注 跳转详情
					SharedPreferences.Editor e = GolfHousekeeper.defaultPrefs.edit();
					e.putBoolean("HOLE_IN_ONE_PAY", false);
					e.commit();
					Intent intent = new Intent();
					// Unlike the two branches below, this intent adds no NEW_TASK or CLEAR_TOP
					// flags.
					intent.setClass(this, OrderOtherHoleInOneActivity.class);

					intent.putExtra("order", "success");
					intent.putExtra("flag", "newOrder");
					startActivity(intent);
				} else if (seckillOrder) {// 秒杀球场购买下单完成
					SharedPreferences.Editor e = GolfHousekeeper.defaultPrefs.edit();
					e.putBoolean("ORDER_VOUCHER_PAY", false);
					e.commit();
					Intent intent = new Intent(this, OrderOtherSeckillActivity.class);

					intent.putExtra("order", "success");
					intent.putExtra("flag", "newOrder");
					// CLEAR_TOP closes any activities above an existing OrderOtherSeckillActivity
					// in the task and returns to it, rather than stacking another copy.
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
							| Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);

				} else if (general) {// 订单
					SharedPreferences.Editor e = GolfHousekeeper.defaultPrefs.edit();
					e.putBoolean("ORDER_PAY", false);
					e.commit();
					Intent intent = new Intent(this, OrderActivity.class);
					
					intent.putExtra("order", "success");
					intent.putExtra("flag", "newOrder");
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
							| Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				} else {
					// No flag matched, so the code below opens MainActivity before finishing.
					alertAndGo = true;
				}

			} else {
				// Any nonzero errCode leaves alertAndGo false, so the activity only finishes after
				// the toast.
				Toast.makeText(getApplicationContext(), "支付失败", Toast.LENGTH_LONG).show();
			}
            if (!alertAndGo) {
            	finish();
            } else {
				Intent intent = new Intent();
				intent.setClass(this, MainActivity.class);
				startActivity(intent);
				finish();
            }
		}
	}
}
