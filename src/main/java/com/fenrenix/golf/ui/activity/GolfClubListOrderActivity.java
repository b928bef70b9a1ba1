/*
 * Confirmation screen after a booking. It builds a share message from the member's nickname and
 * from the venue name and tee time passed in the intent, then registers with the WeChat API. It
 * wires four share icons to GolfClubShareClickListener and starts a ShareThread behind a loading
 * dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.auth.AuthHelper;
import com.fenrenix.golf.entity.MemberInfo;
import com.fenrenix.golf.util.DateUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class GolfClubListOrderActivity extends BaseActivity {

	private static final String TAG = GolfClubListOrderActivity.class.getSimpleName();
	IWXAPI wxApi;
	private String dateText;
	String shareText;
	private String reserveName;
	Handler handler = new GolfClubOrderHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_activity_golf_club_list_order);

		// createWXAPI and registerApp must be given the same app id.
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
		wxApi.registerApp("YOUR_WECHAT_APP_ID");

		reserveName = getIntent().getStringExtra("reserveName");
		// dateTime arrives in seconds and defaults to 0. formatDay takes it as is, while
		// formatTime needs milliseconds, hence the multiplication.
		long sTime = getIntent().getLongExtra("dateTime", 0L);
		dateText = DateUtil.formatDay(sTime);
		String time = DateUtil.formatTime(DateUtil.fromMillis(sTime * 1000L), true);

		// Member details come from the stored login token; the nickname opens the share text and
		// is also passed to ShareThread.
		MemberInfo mi = AuthHelper.getMemberInfo(GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", ""));
		shareText = "您好！我是" + mi.memberNickName + "，我已经订好" + reserveName + "，开球时间是" + dateText + time + "。请准时来打球。\n祝天天好心情！\n"
				+ "来自：高尔夫管家";

		LinearLayout shareLayout = (LinearLayout) findViewById(R.id.llyt_fontawesome);

		View imgView1 = findViewById(R.id.iv_order_share1);
		View imgView2 = findViewById(R.id.iv_order_share2);
		View imgView3 = findViewById(R.id.iv_order_share3);
		View imgView4 = findViewById(R.id.iv_order_share4);

		imgView1.setOnClickListener(new GolfClubShareClickListener(this));
		imgView2.setOnClickListener(new GolfClubShareClickListener(this));
		imgView3.setOnClickListener(new GolfClubShareClickListener(this));
		imgView4.setOnClickListener(new GolfClubShareClickListener(this));

		ShareThread shareThread = new ShareThread(this, mi.memberNickName, reserveName, dateText + time);
		showLoading(R.string.message_loading, shareThread);
		shareThread.start();
	}
}
