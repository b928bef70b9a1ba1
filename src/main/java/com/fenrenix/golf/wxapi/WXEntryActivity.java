/*
 * Receives SDK callbacks through wxApi, which onCreate builds and registers and which gets each
 * incoming intent from both onCreate and onNewIntent. A successful response either stores an auth
 * code in the shared defaultPrefs or sets GolfHousekeeper.initialized to true. Codes -2 and -4 set
 * that flag to false, and every handled code closes the activity.
 */
package com.fenrenix.golf.wxapi;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.ui.activity.BaseActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

	private IWXAPI wxApi;
	private String weixinCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result);
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
		wxApi.registerApp("YOUR_WECHAT_APP_ID");
		wxApi.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes later getIntent() calls return this newest intent rather than the one
		// that first started the activity.
		setIntent(intent);
		wxApi.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {

	}

	@Override
	public void onResp(BaseResp resp) {
		switch (resp.errCode) {
		case 0:
			// login response
			if(resp.getType() == 1){
				// The cast to SendAuth.Resp happens only when the type is 1. Its code is saved under
				// "weixincode".
				weixinCode = ((SendAuth.Resp)resp).code;
				SharedPreferences.Editor e = GolfHousekeeper.defaultPrefs.edit();
				e.putString("weixincode", weixinCode);
				// commit writes synchronously, so the code is already saved when finish() runs
				// below.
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
		// Unrecognised codes return before finish(), so the activity stays open.
		default:
			// 返回未知
			return;
		}
		this.finish();
	}

}
