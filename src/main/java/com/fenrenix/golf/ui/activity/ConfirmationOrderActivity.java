/*
 * Shows the order confirmation and submits the order. onCreate reads the seckill flag and its
 * price, count and date from the Intent, saves the chosen date-time to shared preferences, sets up
 * the screen, then starts ConfirmationInfoThread behind a waiting dialog. That thread loads the
 * member and site records, works out the prices, and posts a ConfirmationOrderInfo to orderHandler
 * as message 10001; fillOrderInfo writes such an info into the views. The minus and plus buttons
 * recompute the totals from the shown unit price. The order button starts OrderQueryThread, which
 * posts the result as 10002, or 2024 when the token is invalid.
 */
package com.fenrenix.golf.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.ConfirmationOrderInfo;
import com.fenrenix.golf.entity.MemberInfo;
import com.fenrenix.golf.entity.SiteDetail;
import com.fenrenix.golf.member.MemberInfoDao;
import com.fenrenix.golf.member.SiteDetailDao;
import com.fenrenix.golf.request.InsuranceOrderRequest;
import com.fenrenix.golf.image.ImageLoader;
import com.fenrenix.golf.util.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 确认订单界面
 */
public class ConfirmationOrderActivity extends BaseActivity {

	/*
	 * 需要显示的控件
	 */
	private ImageView shortImage;//球馆图片
	private TextView shortText;//球馆名
	
	private TextView courtPhoneText;//球馆预约热线
	private TextView reserveDateText;//预定日期
	private RelativeLayout balkDateLayout;//预定时间布局
	private TextView balkDateText;//预定时间
	private TextView reservePersonText;//预定人
	private TextView phoneNumText;//联系电话
	private TextView unitPriceText;//球馆每人单价
	private TextView reservePersonNumText;//预定人数 
	private TextView reservePriceText;//预定价
	private TextView buckleAdvanceText;//预定金额扣款
	private TextView sitePayText;//场所支付金额
	private TextView reserveAllPriceText;//预定总额 
	private TextView commentButton;//预定按钮
	private TextView reductionButton;//减号
	private TextView addButton;//加号
	
	
	
	/*
	 * 用来记录需要的数据
	 */
	private String reserveDateTime;
	/**
	 * Copied from the site detail by ConfirmationInfoThread; stays null if no detail was found.
	 */
	private String shortName;
	private String siteId;//id
	private long commodityId;//套餐id
	/**
	 * Written on the worker thread and handed to initDateTimeViews in fillOrderInfo; in seckill
	 * mode both hold the activity time in seconds as a string.
	 */
	private String startDate;//开始时间
	private String endDate;//结束时间
	
	
	
	/*
	 * 用于消息的传递
	 */
	private final int loadInfoWhat = 10001;//加载信息
	/**
	 * What codes for orderHandler: 10001 carries a ConfirmationOrderInfo, and 10002 carries a map
	 * with orderId, err and currentTime, plus the request status in arg1.
	 */
	private final int orderResultWhat = 10002;//返回订单结果信息
	/**
	 * 标题栏
	 */
	private void initTitleBar(){
		
		setTitleText(this.getResources().getString(R.string.confirmationOrderTitleStr));
		
		setLeftButtonText(this.getResources().getString(R.string.common_back_button),
				new ConfirmationOrderBackClickListener(this));
		
		setRightButtonBackground(R.drawable.golf_kefu,
				new ConfirmCallClickListener(this));
	}
	
	private void applyTitleBarIds() {
		addPreDrawListeners(new int[] { 
				R.id.common_title_relativeLayout,
				R.id.common_title_linearLayout, 
				R.id.left_button, 
				R.id.right_button,
				R.id.right_little_button });
	}
	
	/**
	 * 初始化对象
	 */
	private void initViews(){
		
		//球馆图片
		shortImage = (ImageView)findViewById(R.id.confirmationOrderShortImage);
		//球馆名
		shortText = (TextView)findViewById(R.id.confirmationOrderShortText);
		//球馆预约热线
		courtPhoneText = (TextView)findViewById(R.id.confirmationOrderCourtPhoneNum);
		//预定日期
		reserveDateText = (TextView)findViewById(R.id.confirmationOrderReserveDateText);
		balkDateLayout = (RelativeLayout) findViewById(R.id.confirmationOrderBalkDateTextLayout);
		//预定时间
		balkDateText = (TextView)findViewById(R.id.confirmationOrderBalkDateText);
		//预定人
		reservePersonText = (TextView)findViewById(R.id.confirmationOrderReservePersonText);
		//联系电话
		phoneNumText = (TextView)findViewById(R.id.confirmationOrderPhoneNumText);
		//单价
		unitPriceText = (TextView)findViewById(R.id.confirmationOrderUnitPriceText);
		//预定人数
		reservePersonNumText = (TextView)findViewById(R.id.confirmationOrderReservePersonNumText);
		//预定价
		reservePriceText = (TextView)findViewById(R.id.confirmationOrderReservePriceText);
		//预定金额扣款
		buckleAdvanceText = (TextView)findViewById(R.id.confirmationOrderBuckleAdvanceText);
		//场所支付金额
		sitePayText = (TextView)findViewById(R.id.confirmationOrderSitePayText);
		//预定总额
		reserveAllPriceText = (TextView)findViewById(R.id.confirmationOrderReserveAllPriceText);
		//预定按钮
		commentButton = (TextView)findViewById(R.id.confirmationOrderCommentButton);
		// Reads seckillMode, so initViews must run after onCreate has taken the flag from the
		// Intent.
		if (seckillMode) {
			commentButton.setText("确定并预订");
			commentButton.setBackgroundResource(R.drawable.bt_confrm);
		}
		//减号
		reductionButton = (TextView)findViewById(R.id.confirmationReductionButton);
		//加号
		addButton = (TextView)findViewById(R.id.confirmationAddButton);
		
		// Disabling both buttons keeps the count fixed at the seckill quantity from the Intent.
		if(seckillMode){
			reductionButton.setEnabled(false);
			addButton.setEnabled(false);
		}
	}
	
	/*
	 * 绑定事件
	 */
	private void bindClickListeners(){
		
		//预定按钮
		commentButton.setOnClickListener(new CountClickListener());
		//预定人数-1
		reductionButton.setOnClickListener(new CountClickListener());
		//预定人数+1
		addButton.setOnClickListener(new CountClickListener());
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_confirmation_order);
		// Read first because the date choice below and initViews both depend on it; defaults to
		// false.
		seckillMode = getIntent().getBooleanExtra("seckill",false);
		if(seckillMode){
			seckillPrice = getIntent().getStringExtra("aPrice");
			// Missing extras give 0 for the count and the date.
			seckillNum = getIntent().getIntExtra("numSk", 0);
			seckillActDate = getIntent().getLongExtra("actDate", 0);
		}
		// The seckill date is in seconds, so it is multiplied by 1000 for Date; otherwise the
		// stored value is reused, or empty if none.
		reserveDateTime = seckillMode ? DateUtils.formatDate(new Date(seckillActDate*1000)): GolfHousekeeper.defaultPrefs.getString("Final_Result_DateTime", "");
		// Writes the chosen value back so "Final_Result_DateTime" also holds the seckill date;
		// commit writes synchronously.
		SharedPreferences.Editor editor = GolfHousekeeper.defaultPrefs.edit();
		editor.putString("Final_Result_DateTime", reserveDateTime);
		editor.commit();

		siteId = getIntent().getStringExtra("SITE_ID");
		commodityId = getIntent().getLongExtra("COMMODITY_ID", -1);
		
		initTitleBar();
		initViews();
		applyTitleBarIds();
		bindClickListeners();
		Thread thread = new ConfirmationInfoThread();
		startThreadDialog(R.string.common_waiting_please, thread);
		thread.start();
	}
	
	/**
	 * Builds every display string off the UI thread, with "--" placeholders for anything missing,
	 * and passes them on only through orderHandler; it does write shortName, startDate and endDate
	 * directly.
	 */
	private class ConfirmationInfoThread extends Thread{
		
		@Override
		public void run() {
			// Seckill count from the Intent, or the stored count, empty if none.
			String reservePersonNum = seckillMode ? String.valueOf(seckillNum) : GolfHousekeeper.defaultPrefs.getString("Result_People_Num", "");//预定人数
			// Expects a date part and a time part separated by one space; any other number of
			// parts keeps both placeholders.
			String[] reservePerson = reserveDateTime.split(" ");
			String reserveDate = "--年--月--日";
			String balkDate = "--:--";
			if(reservePerson != null && reservePerson.length == 2){
				reserveDate = DateUtils.formatDate(reservePerson[0]); 
				balkDate = reservePerson[1];
			}
			// The member is looked up by the stored login auth value; with no member, person and
			// phone stay "--".
			MemberInfo memberInfo = MemberInfoDao.findByAuth(GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", ""));
			String reservePerson1 = "--";
			String phoneNum = "--";
			if(memberInfo != null){
				// 男 maps to 先生, 女 to 女士, and anything else to the combined form.
				String sex = memberInfo.memberSex.equals("男") ? "先生" : memberInfo.memberSex.equals("女") ? "女士" : "先生/女士";
				reservePerson1 = memberInfo.name + " " + sex;
				phoneNum = memberInfo.memberPhoneNum;
			} 
			// Seckill looks the site up by id alone; normal orders by site and commodity id.
			SiteDetail siteDetail = seckillMode ? SiteDetailDao.findBySiteId(siteId) :SiteDetailDao.findDetail(siteId, commodityId);
			String icon = "";
			String shortText1 = "--";
			String courtPhoneNum = "--";
			String reservePrice = "--";
			String reservePrice1 = "--";
			String reservePrice3 = "--";
			String buckleAdvance = "--";
			String unitPrice = "--";
			if(siteDetail != null){
				icon=siteDetail.icon+"";
				shortText1=siteDetail.name+"";
				courtPhoneNum=siteDetail.receptPhone+"";
				unitPrice = (seckillMode ? seckillPrice : siteDetail.rPrice) +"";
				// Seckill multiplies the float price by the count and keeps the float text, e.g.
				// "50" and 2 give "100.0"; otherwise the product is cut to an int, e.g. 12.5 × 3 =
				// 37.5 gives "37". fillOrderInfo later shows either as an int.
				reservePrice=(seckillMode ? Float.parseFloat(seckillPrice)*seckillNum :(int)(Float.parseFloat(unitPrice)*Float.parseFloat(reservePersonNum)))+"";
				// Booking price, deduction and total all carry this same value.
				reservePrice1=reservePrice+"";
				reservePrice3=reservePrice+"";
				buckleAdvance=reservePrice +"";
				shortName=siteDetail.shortName;
				startDate = seckillMode ? String.valueOf(seckillActDate): siteDetail.sDate;
				endDate = seckillMode ? String.valueOf(seckillActDate): siteDetail.eDate;
			}
			ConfirmationOrderInfo confirmationOrderInfo = new ConfirmationOrderInfo();
			confirmationOrderInfo.confirmationOrderReserveDate = reserveDate;//预定日期
			confirmationOrderInfo.confirmationOrderBalkDate = balkDate;//预定时间
			confirmationOrderInfo.confirmationOrderShortImage = icon;//球馆图片
			confirmationOrderInfo.confirmationOrderShortText = shortText1;//球馆名
			confirmationOrderInfo.confirmationOrderCourtPhoneNum = courtPhoneNum;//球馆预约热线
			confirmationOrderInfo.confirmationOrderReservePerson = reservePerson1;//预定人
			confirmationOrderInfo.confirmationOrderPhoneNum = phoneNum;//联系电话
			confirmationOrderInfo.confirmationOrderUnitPrice = unitPrice;//球馆每人单价
			confirmationOrderInfo.confirmationOrderReservePersonNum = reservePersonNum;//预定人数
			// Pay-at-venue amount is always "0" here.
			confirmationOrderInfo.confirmationOrderSitePay = "0";//场所支付金额
			confirmationOrderInfo.confirmationOrderReservePrice = reservePrice1;//预定金额
			confirmationOrderInfo.confirmationOrderBuckleAdvance = buckleAdvance;//预定扣款
			confirmationOrderInfo.confirmationOrderReserveAllPrice = reservePrice3;//预定总额
			
			Message message = new Message();
			message.what = loadInfoWhat;
			message.obj = confirmationOrderInfo;
			// Posting hands the info to the handler instead of touching views from this worker
			// thread.
			orderHandler.sendMessage(message);
		}
	}
	
	/*
	 * 加减以及输入人数监听器
	 */
	private class CountClickListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {

			switch(v.getId()){
			
			//减号
			case R.id.confirmationReductionButton:
				// Starts at 1 if the count view is empty.
				int numText = 1;
				String reduceNumText = reservePersonNumText.getText()
						.toString();
				if (reduceNumText != null && reservePersonNumText.length() != 0) {
					numText = Integer.parseInt(reduceNumText);
				}
				// Floor of 1 person: 1 stays 1, 3 becomes 2.
				if (numText > 1)
					numText--;
				reservePersonNumText.setText(numText+"");
				// Totals use the unit price as shown, not the site record.
				String reservePrice = totalText(numText);
				reservePriceText.setText(reservePrice + "");
				buckleAdvanceText.setText(reservePrice + "");
				// Summary reads "N人订单总额：X元", the same form fillOrderInfo uses.
				reserveAllPriceText.setText(numText+"人订单总额："+reservePrice+"元");
				break;
			//加号
			case R.id.confirmationAddButton:
				int numText1 = 1;
				String addNumText = reservePersonNumText.getText().toString();
				if (addNumText != null && reservePersonNumText.length() != 0) {
					numText1 = Integer.parseInt(addNumText);
				}
				// Ceiling of 80 people: 79 becomes 80, 80 stays 80.
				if (numText1 < 80)
					numText1++;
				reservePersonNumText.setText(numText1+"");
				String reservePrice1 = totalText(numText1);
				reservePriceText.setText(reservePrice1+"");
				buckleAdvanceText.setText(reservePrice1+"");
				reserveAllPriceText.setText(numText1+"人订单总额："+reservePrice1+"元");
				break;
			//预定按钮
			case R.id.confirmationOrderCommentButton:
				// Count and booking time are read from the views, joining the shown date and time
				// with one space for DateUtils.parseDateTime.
				int orderPersonNum = Integer.parseInt(reservePersonNumText.getText().toString().trim());
				long reserveTime = DateUtils.parseDateTime(reserveDateText.getText().toString() + " " + balkDateText.getText().toString());
				// Runs off the UI thread behind the same waiting dialog as the info load.
				Thread thread = new OrderQueryThread(siteId,orderPersonNum,reserveTime);
				startThreadDialog(R.string.common_waiting_please,thread);
				thread.start();
				break;
			//选择日期
			case R.id.confirmationOrderReserveDateText:
				sendStartMessage();
				break;
			//选择时间
			case R.id.confirmationOrderBalkDateTextLayout:
				sendStopMessage();
				break;
			}
		}
	}
	
	/**
	 * 询价下单线程
	 */
	private class OrderQueryThread extends Thread{
		
		String siteId;//场所id
		int personNum;//数量
		long reserveTime;//预定时间
		
		public OrderQueryThread(String siteId, int personNum, long reserveTime) {
			super();
			this.siteId = siteId;
			this.personNum = personNum;
			this.reserveTime = reserveTime;
		}
		
		@Override  
		public void run() {
			String name = "";//参保人姓名
			String sex = ""; //性别
			String card = "";//身份证
			String birth = "";//生日
			// Insured-person name, sex, ID card and birthday are sent as empty strings.
			InsuranceOrderRequest request = new InsuranceOrderRequest(siteId, personNum, reserveTime, name, sex, card, birth);
			request.execute();
			String result = null;
			// Only a successful request yields an order id.
			if(request.isSuccess()){
				result = request.getOrderId();
			}else if(request.isTokenInvalid()){
				Message message = new Message();
				// Token expiry posts only what code 2024 with no payload and skips the result
				// message.
				message.what = 2024;
				orderHandler.sendMessage(message);
				return;
			}
			// When the request fails without token expiry, orderId is null and "err" holds the
			// request's error message.
			Message message = new Message();
			message.what = orderResultWhat;
			Map<String,Object> map = new HashMap<String, Object>();
			map.put("orderId", result);
			map.put("err", request.errorMessage);
			map.put("currentTime", request.orderTime);
			message.obj = map;
			// arg1 carries the request status next to the map.
			message.arg1 = request.status;
			orderHandler.sendMessage(message);
		}
	}
	
	/**
	 * 消息处理handler
	 */
	private Handler orderHandler = new ConfirmationOrderHandler(this);
			
			
			
	/**
	 * Seckill state comes from the Intent in onCreate; when off, the other three keep their
	 * defaults.
	 */
	private boolean seckillMode;
	private String seckillPrice;
	private long seckillActDate;
	private int seckillNum;
			
			
	/**
	 * Must run on the UI thread. Every price string that holds a number is parsed as a float and
	 * cut to an int for display; a placeholder is shown as it is.
	 */
	void fillOrderInfo(ConfirmationOrderInfo orderInfo)
	{
		ImageLoader.load(orderInfo.confirmationOrderShortImage, orderInfo, shortImage, this, new ConfirmationOrderImageLoader(this));
		shortText.setText(orderInfo.confirmationOrderShortText);
		courtPhoneText.setText(orderInfo.confirmationOrderCourtPhoneNum);
		// The date and time views filled here are later passed to initDateTimeViews with the
		// stored date-time and the site's date range; the pay-at-venue amount is parsed without
		// toIntText, which holds since the worker always sets "0".
		reserveDateText.setText(orderInfo.confirmationOrderReserveDate);
		//预定时间
		balkDateText.setText(orderInfo.confirmationOrderBalkDate);
		//预定人
		reservePersonText.setText(orderInfo.confirmationOrderReservePerson);
		//联系电话
		phoneNumText.setText(orderInfo.confirmationOrderPhoneNum);
		//球馆单价
		unitPriceText.setText(orderInfo.confirmationOrderUnitPrice+"");
		//人数
		reservePersonNumText.setText(orderInfo.confirmationOrderReservePersonNum);
		//预定金额
		reservePriceText.setText(toIntText(orderInfo.confirmationOrderReservePrice));
		//预定金额扣款
		buckleAdvanceText.setText(toIntText(orderInfo.confirmationOrderBuckleAdvance));
		//场所支付
		sitePayText.setText(((int)Float.parseFloat(orderInfo.confirmationOrderSitePay))+"");
		//总订单金额
		reserveAllPriceText.setText(orderInfo.confirmationOrderReservePersonNum
				+"人订单总额：" +toIntText(orderInfo.confirmationOrderReserveAllPrice)+"元");
		//初始化时间
		initDateTimeViews(reserveDateText, balkDateText, commentButton, reserveDateTime, startDate, endDate);
	}

	/**
	 * Multiplies the shown unit price by num and cuts to an int, e.g. "12.5" and 3 give "37"; if
	 * the unit price is "--" or not a number, that text is returned unchanged.
	 */
	private String totalText(int num)
	{
		try {
			return ((int)(Float.parseFloat(unitPriceText.getText().toString().trim()) * num))+"";
		} catch (NumberFormatException e) {
			return unitPriceText.getText().toString();
		}
	}

	/**
	 * Cuts a numeric price to an int, e.g. "100.0" becomes "100"; "--" or other non-numbers come
	 * back as they are.
	 */
	private String toIntText(String price)
	{
		try {
			return ((int)Float.parseFloat(price))+"";
		} catch (NumberFormatException e) {
			return price;
		}
	}

	/**
	 * Takes a time in seconds and builds a cutoff of 11:59 on its day, or on the next day when its
	 * hour is 20 or later; the seconds keep the timestamp's value. Returns true only when the time
	 * parsed from the stored "Result_DateTime" is later than that cutoff in seconds. E.g. 21:00
	 * gives next day 11:59, 15:00 gives the same day 11:59.
	 */
	boolean isBookableAt(long timestamp)
	{
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(timestamp * 1000);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		if(hour > 19){
			calendar.add(Calendar.DAY_OF_MONTH, 1);
		}
		calendar.set(Calendar.HOUR_OF_DAY, 11);
		calendar.set(Calendar.MINUTE, 59);
		long lasttime = calendar.getTime().getTime() / 1000;
		String resultText = GolfHousekeeper.defaultPrefs.getString("Result_DateTime", "");
		long resultTime = DateUtils.parseTimestamp(resultText);
		return (resultTime > lasttime);
	}

}
