/*
 * Shows the confirmation page after an order is submitted. onCreate first reads the tag, order id,
 * off-duty flag and names from the launching intent. findViews, setupHeader and bindOrderInfo then
 * fill the screen, and the first two branch on those values. Date and time are not passed in: they
 * come from the Final_Result_DateTime preference. Back leads to MainActivity with
 * FLAG_ACTIVITY_CLEAR_TOP instead of the previous screen.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.util.DateUtil;
import com.fenrenix.golf.util.widget.ConfirmDialog;

/**
 * 预定订场成功界面
 */
public class OrderSuccessfulActivity extends BaseActivity {

	/** 日期时间 */
	private String finalResultDateTime;

	/** 顶部视图 */
	private TextView titleView;
	/** 顶部文本1 */
	private TextView tipView;
	/** 顶部影藏文本 */
	private TextView hiddenView;
	/** 下方布局 */
	private LinearLayout detailLayout;
	/** 其余的id文本 */
	private TextView dateView, weekView, timeView, orderIdView,
	/** 商品名称Label文本 */
	goodsNameLabel, nameView,
	/** 休假提示文本 */
	offDutyHintView;
	/** 确认按钮 */
	private Button confirmButton;

	/** 订场成功后的订单号 */
	String orderId;
	/**
	 * Zero, the default when the extra is missing, keeps the full date and time layout. Any other
	 * value hides the detail and hidden views, relabels the name row and moves it up.
	 */
	int activityTag;

	/** 商品名称 */
	private String shoutName;
	/**
	 * A value of 1 shows the holiday hint text and opens a dialog at once; any other value leaves
	 * both untouched.
	 */
	private int offDuty;
	/** 休假的详细提示 */
	private ConfirmDialog offDutyDialog;

	/** 订场信息 */
	private void bindOrderInfo(String id, String name) {
		// The stored value must split into exactly two space-separated parts. Given "X Y", X is
		// formatted by DateUtil as the date, Y is the time, and the weekday is computed from the
		// whole string. With no space or with extra spaces, date, week and time stay null.
		finalResultDateTime = GolfHousekeeper.defaultPrefs.getString("Final_Result_DateTime", "");

		String date = null;
		String time = null;
		String week = null;
		String[] dateTime = finalResultDateTime.split(" ");

		if (dateTime != null && dateTime.length == 2) {
			date = DateUtil.formatDate(dateTime[0]);
			time = dateTime[1];
			week = DateUtil.getWeekDay(finalResultDateTime);
		}

		orderIdView.setText(id + "");
		dateView.setText(date);
		weekView.setText(week);
		timeView.setText(time);
		nameView.setText(name);
	}

	/** 头 */
	private void setupHeader() {
		setTitleText(getResources().getString(R.string.reserve_court_submitted_successfully));
		
		if (offDuty == 1) {
			offDutyHintView.setText(R.string.supplier_on_holiday);
			// The dialog gets only a cancel listener and is shown during onCreate, before the
			// order details are bound.
			offDutyDialog = buildDialog(this, getResources().getString(R.string.supplier_on_holiday), null, null,
					new OffDutyCancelListener(this), null);
			offDutyDialog.show();
		}

		setRightButtonBackground(R.drawable.common_menu, new OrderSuccessfulMenuListener(this));

		setLeftButtonText("返回", new OrderSuccessfulBackListener(this));
	}

	/** 找view */
	private void findViews() {
		confirmButton = (Button) findViewById(R.id.activity_order_successful_confirm_button);
		titleView = (TextView) findViewById(R.id.activity_order_successful_title_text);
		tipView = (TextView) findViewById(R.id.activity_order_successful_tip_text);
		orderIdView = (TextView) findViewById(R.id.activity_order_successful_order_id_text_value);
		hiddenView = (TextView) findViewById(R.id.activity_order_successful_hidden);
		detailLayout = (LinearLayout) findViewById(R.id.activity_order_successful_detail);
		dateView = (TextView) findViewById(R.id.activity_order_successful_date_text_value);
		weekView = (TextView) findViewById(R.id.activity_order_successful_week_text_value);
		timeView = (TextView) findViewById(R.id.activity_order_successful_time_text_value);
		goodsNameLabel = (TextView) findViewById(R.id.activity_order_successful_name_text);
		nameView = (TextView) findViewById(R.id.activity_order_successful_name_text_value);
		offDutyHintView = (TextView) findViewById(R.id.activity_order_successful_off_duty_hint);

		// The margin casts require both views to sit in a RelativeLayout. setMargins takes pixel
		// values, so 19 and 69 are not scaled for screen density.
		if (activityTag != 0) {
			goodsNameLabel.setText("商品名称");

			detailLayout.setVisibility(View.GONE);
			hiddenView.setVisibility(View.GONE);
			((RelativeLayout.LayoutParams) goodsNameLabel.getLayoutParams()).setMargins(0, 19, 0, 0);
			((RelativeLayout.LayoutParams) nameView.getLayoutParams()).setMargins(0, 69, 0, 0);
		}
	}

	/** 设点击处 */
	private void setClickListeners() {
		confirmButton.setOnClickListener(new OrderConfirmListener(this));
	}

	/** 注册id */
	private void registerViewIds() {
		addPreDrawListeners(new int[] { 2131297380, 2131297387, 2131296999, 2131297385, 2131297386, 2131296918,
				2131296919, 2131296920, 2131296922, 2131296923, 2131296924, 2131296925, 2131296926, 2131296927,
				2131296928, 2131296929, 2131296930, 2131296932, 2131296933, 2131296934, 2131296935, 2131296936,
				2131296937, 2131296938, 2131296939, 2131296940, 2131296941, 2131296942, 2131296921, 2131296931 });
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_order_successful);

		Intent intent = getIntent();
		// Extras must be read before findViews and setupHeader, because both branch on activityTag
		// and offDuty.
		activityTag = intent.getIntExtra("ACTIVITY_TAG", 0);
		orderId = getIntent().getStringExtra("orderId");
		offDuty = getIntent().getIntExtra("offDuty", 0);
		
		String goodsName = getIntent().getStringExtra("name");
		shoutName = getIntent().getStringExtra("shoutName");

		findViews();
		setClickListeners();
		setupHeader();
		bindOrderInfo(orderId, goodsName);
		registerViewIds();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Only the first back event is handled (repeat count 0). Repeats from a held key fall
		// through to the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			Intent intent = new Intent(this, MainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
