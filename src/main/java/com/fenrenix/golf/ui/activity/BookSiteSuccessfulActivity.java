package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.util.DateUtils;
import com.fenrenix.golf.util.widget.ConfirmDialog;

@SuppressWarnings("ResourceType")
public class BookSiteSuccessfulActivity extends BaseActivity {

	private Button orderViewButton;
	private TextView scoreText, timeText, orderNumberLabel, orderNumberValue, stadiumText, golfNameText,successMessageText, teeTimeText,yearText,weekText;

	private LinearLayout yearLayout ;
	
	private int offDuty;
	private String dateText;
	private String shoutName;

	private String orderId;
	private long dateMillis;
	private int activityTag; /*标记位*/
	private ConfirmDialog restDialog; /*店铺休假,弹出对话框*/

	private void showOrderInfo(String orderId, String golfName) {
		// dateText holds the "date" extra as text, so it equals "232323" only when the extra was
		// missing and the default was used; then the stored Final_Result_DateTime preference is
		// shown instead of the formatted millis.
		dateText = dateText.equals("232323") ? GolfHousekeeper.defaultPrefs.getString("Final_Result_DateTime", "") : DateUtils
				.toDateTimeString(dateMillis);
		String timeArray[] = null;
		String time=null;
		String year = null;
		String week=null;
		Log.i("info", "asdfasfasf===="+dateText);
		timeArray = dateText.split(" ");
		// Only a value with exactly one space splits into a date part and a time part; any other
		// shape leaves year, week and time null, and those nulls are still set on the views below.
		if(timeArray !=null && timeArray.length == 2){
			year=DateUtils.formatDate(timeArray[0]);
			time=timeArray[1];
			week =DateUtils.getWeekday(dateText);
		}
		orderNumberValue.setText(orderId + "");
		yearText.setText(year);
		weekText.setText(week);
		timeText.setText(time);
		// Tag 2 relabels the name row and appends a suffix to the golf name; every other tag shows
		// the name unchanged.
		if(activityTag ==2){
			stadiumText.setText("商品名称");
			golfNameText.setText(golfName+"一杆进洞险");
		}else {
			golfNameText.setText(golfName);
		}

	}

	private void registerViewIds() {
		addPreDrawListeners(new int[] { 
				R.id.common_title_relativeLayout,
				R.id.common_title_linearLayout,
				R.id.left_button,
				R.id.right_button,
				R.id.right_little_button,
				R.id.rl_order_suc,
				R.id.rl_order_suc_layout,
				R.id.tv_order_number,
				R.id.rl_order_suc_content,
				R.id.tv_order_suc_teetime,
				R.id.ll_tv_order_year,
				R.id.tv_order_year,
				R.id.tv_order_week,
				R.id.tv_order_time,
				R.id.tv_order_star,
				R.id.tv_ordersuccess_stadium,
				R.id.tv_beijing_golf,
				R.id.tv_order_suc_line, 
				R.id.ll_order_suc_score,
				R.id.tv_order_suc_score,
				R.id.tv_get_score,
				R.id.tv_order_suc_scoretext,
				R.id.rl_order_successful,
				R.id.tv_order_successful,
				R.id.ll_order_success_big_low,
				R.id.ll_order_success_bt_low, 
				R.id.rl_logged_view, 
				R.id.bt_order_view,
				R.id.tv_order_n_number,
				R.id.tv_order_suc_line_up });
	}

	private void bindViews() {
		orderViewButton = (Button) findViewById(R.id.bt_order_view);
		scoreText = (TextView) findViewById(R.id.tv_get_score);
		orderNumberLabel = (TextView) findViewById(R.id.tv_order_number);
		orderNumberValue = (TextView) findViewById(R.id.tv_order_n_number);
		teeTimeText = (TextView) findViewById(R.id.tv_order_suc_teetime);
		yearLayout = (LinearLayout) findViewById(R.id.ll_tv_order_year);
		yearText = (TextView) findViewById(R.id.tv_order_year);
		weekText = (TextView) findViewById(R.id.tv_order_week);
		timeText = (TextView) findViewById(R.id.tv_order_time);
		stadiumText = (TextView) findViewById(R.id.tv_ordersuccess_stadium);
		golfNameText = (TextView) findViewById(R.id.tv_beijing_golf);
		successMessageText = (TextView) findViewById(R.id.tv_order_successful);
		// Tags other than 0 and 2 hide the year row and tee-time label and shift the two name
		// labels; setMargins takes raw pixel values, so 19 and 69 are not scaled for screen
		// density.
		if(activityTag != 0 && activityTag != 2){
			stadiumText.setText("商品名称");
			yearLayout.setVisibility(View.GONE);
			teeTimeText.setVisibility(View.GONE);
			RelativeLayout.LayoutParams stadiumParams = (RelativeLayout.LayoutParams)stadiumText.getLayoutParams();
			stadiumParams.setMargins(0, 19, 0, 0);
			RelativeLayout.LayoutParams golfParams = (RelativeLayout.LayoutParams)golfNameText.getLayoutParams();
			golfParams.setMargins(0, 69, 0, 0);
		}
	}

	private void setListeners() {
		orderViewButton.setOnClickListener(new OrderButtonClickListener());
	}

	private void setupTitleBar() {
		setTitleText(getResources().getString(R.string.order_successful_title));
		// offDuty == 1 swaps the success text for the rest message and also shows it in a dialog,
		// with BookSiteSuccessfulClickListener as the confirm handler.
		if(offDuty == 1){
			successMessageText.setText(R.string.order_successful_rest);
			restDialog = buildDialog(this,getResources().getString(R.string.order_successful_rest),null,null,new BookSiteSuccessfulClickListener(this),null);
			restDialog.show();
		}
			
		setRightButtonBackground(R.drawable.golf_kefu,new ConfirmCallOutClickListener(this));
		setLeftButtonText("返回", new BookSuccessHomeClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_successful);
		// Extras must be read before bindViews, since bindViews already branches on activityTag.
		activityTag = getIntent().getIntExtra("ACTIVITY_TAG", 0);
		dateMillis = getIntent().getLongExtra("date", 232323);
		dateText = String.valueOf(dateMillis);
		orderId = getIntent().getStringExtra("orderId");
		offDuty = getIntent().getIntExtra("offDuty", 0);

		String golfName = getIntent().getStringExtra("name");
		shoutName = getIntent().getStringExtra("shoutName");
		// bindViews must come before setListeners, setupTitleBar and showOrderInfo, which all use
		// the views it looks up.
		bindViews();
		setListeners();
		setupTitleBar();
		showOrderInfo(orderId, golfName);

		registerViewIds();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// Repeat count 0 reacts only to the first back event of a held key, so a long press opens
		// MainActivity once.
		if(keyCode == KeyEvent.KEYCODE_BACK  && event.getRepeatCount() == 0){
			
			Intent intent = new Intent(this, MainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);	
			finish();
				
			return true;
		}
		return super.onKeyDown(keyCode, event);	
	}

	protected class OrderButtonClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.bt_order_view) {
				Intent intent;
				// commit() writes the order id synchronously, so it is stored before the next
				// order screen starts.
				GolfHousekeeper.defaultPrefs.edit().putString("ORDER_ID_INDEX", orderId).commit();
				// Tag 1 opens the seckill order screen, tag 0 the regular order screen, and every
				// other tag the hole-in-one order screen.
				if(activityTag == 1){
					intent = new Intent(BookSiteSuccessfulActivity.this,OrderOtherSeckillActivity.class);
				}else {
					if (activityTag == 0)
						intent = new Intent(BookSiteSuccessfulActivity.this, OrderActivity.class);
					else
						intent = new Intent(BookSiteSuccessfulActivity.this, OrderOtherHoleInOneActivity.class);
				}
				intent.putExtra("order", "success");
				intent.putExtra("flag", "newOrder");
				startActivity(intent);
				finish();

			}
		}

	}


}
