package com.fenrenix.golf.wxapi;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import c.g.a.b.e.a_2;
import c.g.a.b.e.b_2;
import c.g.a.b.e.c_2;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.ui.activity.BaseActivity;
import com.tencent.mm.sdk.modelmsg.d_2;

public class WXEntryActivity extends BaseActivity implements b_2 {

	private a_2 wxApi;
	private String weixinCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result);
		wxApi = c_2.a(this, "YOUR_WECHAT_APP_ID", false);
		wxApi.a("YOUR_WECHAT_APP_ID");
		wxApi.a(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes later getIntent() calls return this newer intent.
		setIntent(intent);
		wxApi.a(intent, this);
	}

	@Override
	public void a(c.g.a.b.c.a_2 req) {

	}

	@Override
	public void a(c.g.a.b.c.b_2 resp) {
		// Only 0, -2 and -4 reach finish(). Any other value returns early and leaves this activity
		// open.
		switch (resp.a) {
		case 0:
			// login response
			if(resp.a() == 1){
				// The cast to d_2 happens only when resp.a() is 1. Its field e is saved under
				// "weixincode".
				weixinCode = ((d_2)resp).e;
				SharedPreferences.Editor e = GolfHousekeeper.defaultPrefs.edit();
				e.putString("weixincode", weixinCode);
				e.commit();
			}else {
				// 分享成功
				GolfHousekeeper.initialized = true;

			} 			
			break;
		case -2:
			// 取消分享
			GolfHousekeeper.initialized = false;
			break;
		case -4:
			// 拒绝分享
			GolfHousekeeper.initialized = false;
			break;
		default:
			// 返回未知
			return;
		}
		this.finish();
	}

}
