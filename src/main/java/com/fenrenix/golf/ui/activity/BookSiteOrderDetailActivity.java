/*
 * Shows one court booking order, passed in as an OrderInfo extra. It fills in the details and
 * price breakdown, then sets the progress marks, the action button text and the share button
 * according to the order state. onCreate finds the views first, then reads the order, and only
 * then binds it. Worker threads run network requests and post what they return to handler11 (an
 * OrderDetailHandler) using the message codes declared here. The insurance amount comes back
 * through onActivityResult under INSURANCE_MSG.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.BookSiteDetail;
import com.fenrenix.golf.entity.OrderInfo;
import com.fenrenix.golf.entity.WeatherInfo;
import com.fenrenix.golf.request.BaseRequest;
import com.fenrenix.golf.request.BookSiteDetailRequest;
import com.fenrenix.golf.request.OrderCancelRequest;
import com.fenrenix.golf.request.OrderIdRequest;
import com.fenrenix.golf.request.WeatherRequest;
import com.fenrenix.golf.ui.util.RoundAngleImageView;
import com.fenrenix.golf.util.ImageDisplayer;
import com.fenrenix.golf.util.NumberUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class BookSiteOrderDetailActivity extends BaseActivity {

	/**
	 * Message.what codes for handler11; INSURANCE_MSG also serves as the request code checked in
	 * onActivityResult.
	 */
	private final int WEATHER_MSG = 101;
	private final int COURT_MSG = 102;
	private final int CANCEL_MSG = 103;
	private final int PAY_MSG = 104;
	private final int INSURANCE_MSG = 105; // 首坑
    /**
     * Taken from the "orderInfo" intent extra; every binding and price step reads it, so it must
     * be loaded before bindOrderData.
     */
    OrderInfo orderInfo;
    private TextView nameText,orderNumText,distanceText,onePriceText,xPriceText,yPriceText,totalPriceText,personCountText;
    private TextView timeText,unitPriceText,userNameText,phoneText;
    private RoundAngleImageView courtIcon; 
	private ImageDisplayer imageLoader;
	private ImageView okIcon1,okIcon,payIcon1;
	ImageView rightImage;
	private TextView okText1,payText1,okText,deleteButton,sayText;
	TextView payButton;
    private RelativeLayout mapLayout,weatherLayout,oneHoleLayout;
    private LinearLayout noYLayout,hasYLayout;
    BookSiteDetail bookSiteDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_site_order_detail);
        // initView must run before bindOrderData and setClickListeners, which use the view fields
        // it fills.
        initView();
        loadOrderInfo();
        bindOrderData();
        initTitleBar();
        setClickListeners();
        setTitleViewsVisible();
    }
    
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode == Activity.RESULT_OK&&requestCode==INSURANCE_MSG){
			// A missing "total" extra gives 0; the total becomes the truncated reserve price plus
			// this amount, e.g. 1000.0 and 50 show "¥1050".
			orderInfo.insurance_money = data.getIntExtra("total",0);
			totalPriceText.setText("¥"+((int)orderInfo.orderReserveAllPrice+orderInfo.insurance_money));
			onePriceText.setText("¥"+orderInfo.insurance_money);
		}
	}

    private void initView() {
        nameText = (TextView) findViewById(R.id.book_site_order_detail_name);
        oneHoleLayout = (RelativeLayout) findViewById(R.id.one_hole_ra);
        orderNumText = (TextView) findViewById(R.id.book_site_order_detail_num);
        okIcon1 = (ImageView) findViewById(R.id.book_site_order_ok_iv1);
        okIcon = (ImageView) findViewById(R.id.book_site_order_ok_iv);
        payIcon1 = (ImageView) findViewById(R.id.book_site_order_pay1_iv);
        rightImage = (ImageView) findViewById(R.id.iv_right);
        okText1 = (TextView) findViewById(R.id.book_site_order_ok1);
        payText1 = (TextView) findViewById(R.id.book_site_order_pay1);
        okText = (TextView) findViewById(R.id.book_site_order_ok);
        payButton = (TextView) findViewById(R.id.book_order_pay);
        deleteButton = (TextView) findViewById(R.id.book_order_del);
        totalPriceText = (TextView) findViewById(R.id.book_site_order_detail_total_price);
        yPriceText = (TextView) findViewById(R.id.book_site_detail_yprice);
        sayText = (TextView) findViewById(R.id.book_site_order_detail_say);
        xPriceText = (TextView) findViewById(R.id.book_site_detail_xprice);
        unitPriceText = (TextView) findViewById(R.id.book_site_order_detail_one_price);
        phoneText = (TextView) findViewById(R.id.book_site_order_detail_phone);
        timeText = (TextView) findViewById(R.id.book_site_order_time);
        distanceText = (TextView) findViewById(R.id.book_site_order_detail_distance);
        courtIcon = (RoundAngleImageView) findViewById(R.id.book_site_order_detail_icon);
        mapLayout = (RelativeLayout) findViewById(R.id.book_site_order_detail_map);
        weatherLayout = (RelativeLayout) findViewById(R.id.book_site_order_detail_weather);
        userNameText = (TextView) findViewById(R.id.book_site_order_detail_user_name);
        personCountText = (TextView) findViewById(R.id.book_site_order_num);
        onePriceText =(TextView) findViewById(R.id.one_hole_price);
        noYLayout = (LinearLayout) findViewById(R.id.book_site_order_detail_no_y);
        hasYLayout = (LinearLayout) findViewById(R.id.book_site_order_detail_has_y);
        // The given drawable is the fallback image for the court icon.
        imageLoader = new ImageDisplayer(this, R.drawable.book_site_default_icon);
    }
    
    private void setTitleViewsVisible(){
        addPreDrawListeners(new int[]{R.id.common_title_relativeLayout,R.id.common_title_linearLayout,R.id.left_button,R.id.right_button,R.id.right_little_button});
    }

    private void loadOrderInfo() {
		orderInfo = (OrderInfo) getIntent().getSerializableExtra("orderInfo");
    }

    private void setClickListeners() {
    	mapLayout.setOnClickListener(new MapClickListener(this));
        weatherLayout.setOnClickListener(new WeatherClickListener(this));
		payButton.setOnClickListener(new PayClickListener(this));
		deleteButton.setOnClickListener(new DeleteClickListener(this));
		oneHoleLayout.setOnClickListener(new OneHoleClickListener(this));
    }

    private void initTitleBar()
    {
        setTitleText("订单详情");
        setLeftButtonText("返回", new BackListener(this));
    }

    private void bindOrderData()
    {
    	orderNumText.setText("NO."+orderInfo.orderNum);
    	nameText.setText(orderInfo.courtLongName);
    	distanceText.setText("距您"+orderInfo.getCourtDistance()+"公里");
    	imageLoader.display(courtIcon,orderInfo.courtShortImage, false);
    	SimpleDateFormat s = new SimpleDateFormat("MM-dd HH:mm");
    	// actDate is held in seconds and Date needs milliseconds; the long literal keeps the
    	// product from overflowing int, e.g. 60 becomes 60000 ms.
    	timeText.setText(s.format(new Date(orderInfo.actDate*1000L)));
    	userNameText.setText(orderInfo.orderReservePerson);
    	phoneText.setText(orderInfo.orderPhoneNum);
    	unitPriceText.setText("¥"+orderInfo.orderUnitPrice1);
    	personCountText.setText(orderInfo.orderReservePersonNum+"人");
    	// The fraction of the reserve price is dropped before the insurance is added.
    	totalPriceText.setText("¥"+((int)orderInfo.orderReserveAllPrice+orderInfo.insurance_money));
    	// The X part is the total minus the Y part, where the Y part is the unit Y price times the
    	// person count, truncated. For example, 1000, 150 and "2" give Y ¥300 and X ¥700.
    	// An order without a numeric Y price or person count shows no Y part.
    	int yPrice = (int)(NumberUtils.parseFloatOr(orderInfo.orderUnitYPrice, 0)*NumberUtils.parseFloatOr(orderInfo.orderReservePersonNum, 0));
    	xPriceText.setText("¥"+((int)orderInfo.orderReserveAllPrice-yPrice));
    	yPriceText.setText("¥"+yPrice);
    	onePriceText.setText("¥"+orderInfo.insurance_money);
    	// A zero Y part shows the layout without the Y breakdown.
    	if(yPrice==0){
        	hasYLayout.setVisibility(View.GONE);
        	noYLayout.setVisibility(View.VISIBLE);
		}else{
			hasYLayout.setVisibility(View.VISIBLE);
        	noYLayout.setVisibility(View.GONE);
		}
    	// States with a branch are 0 (pending confirmation), 1 (confirmed), 3 (cancelled), 5
    	// (confirmed, awaiting payment) and 6 (paid); any other state keeps the layout's default
    	// texts and icons.
    	switch (orderInfo.orderState) {
			case 1:
				okText.setText("已确认");
				okIcon.setImageResource(R.drawable.circle2_circle2);
				payButton.setText("再订一次");
				deleteButton.setVisibility(View.GONE);
				sayText.setText("订单已被确认，祝您打球愉快，欢迎再次订购。");
				// Confirmed orders hide the Y breakdown whatever yPrice came to.
				hasYLayout.setVisibility(View.GONE);
	        	noYLayout.setVisibility(View.VISIBLE);
				// The share button is shown only in states 1 and 6, each with its own listener.
				TextView share1 = (TextView) findViewById(R.id.base_share);
				share1.setVisibility(View.VISIBLE);
				share1.setOnClickListener(new BookSiteOrderShareClickListener(this));
				break;
			case 5:
				okText1.setText("已确认");
				okIcon1.setImageResource(R.drawable.circle_circle);
				payText1.setText("待支付");
				payText1.setTextColor(getResources().getColor(R.color.default_color));
				payIcon1.setImageResource(R.drawable.circle3_circle3);
				payButton.setText("去支付");
				deleteButton.setVisibility(View.GONE);
				sayText.setText("订单已被确认，请尽快完成支付。");
				break;
			case 6:
				okText1.setText("已确认");
				payText1.setText("已支付");
				payIcon1.setImageResource(R.drawable.circle2_circle2);
				payButton.setText("再订一次");
				sayText.setText("订单已支付，祝您打球愉快，欢迎再次订购。");
				deleteButton.setVisibility(View.GONE);
				TextView share = (TextView) findViewById(R.id.base_share);
				share.setVisibility(View.VISIBLE);
				share.setOnClickListener(new ShareListener(this));
				break;
			case 0:
				okText1.setText("待确认");
				okText.setText("待确认");
				okText.setTextColor(getResources().getColor(R.color.default_color));
				okText1.setTextColor(getResources().getColor(R.color.default_color));
				okIcon1.setImageResource(R.drawable.circle3_circle3);
				okIcon.setImageResource(R.drawable.circle3_circle3);
				// While the order awaits confirmation, the main button reads "cancel order" and is
				// drawn grey.
				payButton.setText("取消订单");
				payButton.setTextColor(getResources().getColor(R.color.gallery_bg));
				payButton.setBackgroundResource(R.drawable.rount_image_hui_shap);
				deleteButton.setVisibility(View.GONE);
				sayText.setText("工作人员会尽快帮您确认订单，请耐心等待。");
				break;
			case 3:
				// Cancelled orders also hide the Y breakdown, and only this state shows the delete
				// button.
				noYLayout.setVisibility(View.VISIBLE);
				hasYLayout.setVisibility(View.GONE);
				okText.setText("已取消");
				okIcon.setImageResource(R.drawable.circle2_circle2);
				payButton.setText("再订一次");
				deleteButton.setVisibility(View.VISIBLE);
				sayText.setText("订单被取消，有任何疑问请联系工作人员。");
				break;
		}
    }


	/**
	 * Runs an OrderCancelRequest for the order number off the UI thread and posts PAY_MSG only on
	 * success; a failure posts nothing.
	 */
	class BookOrderThread extends Thread {
        String orderNumber;
        public BookOrderThread(String orderNumber) {
            this.orderNumber = orderNumber;
        }
        public void run() {
            BaseRequest request = new OrderCancelRequest(orderNumber);
            request.execute();
            if(request.isSuccess()) {
	            Message message = new Message();
	            message.what = PAY_MSG;
	            handler11.sendMessage(message);
            } 
        }
    }
    
    /**
     * Runs an OrderIdRequest for the order number and posts CANCEL_MSG only on success.
     */
    class CancelOrderThread extends Thread { // 取消订单
    	String orderNumber;
        public CancelOrderThread(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public void run() {
            BaseRequest request = new OrderIdRequest(orderNumber);
            request.execute();
            if(request.isSuccess()) {
	            Message message = new Message();
	            message.what = CANCEL_MSG;
	            handler11.sendMessage(message);
            } 
        }
    }
    
    //获取球场数据
    class RebookThread extends Thread {
    	private String orderNumber;
		private long timestamp;
		private String userId;
    	public RebookThread(String orderNumber, long timestamp, String userId) {
			this.orderNumber = orderNumber;
    		this.timestamp = timestamp;
    		this.userId = userId;
    	 }
        
        public void run() {
	       // The message is obtained before the request runs but sent only on success, with the
	       // court detail in obj.
	       Message message = handler11.obtainMessage(COURT_MSG);
            BookSiteDetailRequest request = new BookSiteDetailRequest(orderNumber,userId,timestamp);
            request.execute();
            if(request.isSuccess()) {
                message.obj = request.getDetail();
                handler11.sendMessage(message);
            } 
        }
    }
    
    /**
     * Fetches the weather for a city code and posts the WeatherInfo list in obj under WEATHER_MSG;
     * a failed request posts nothing.
     */
    class CitySelectThread  extends  Thread{
		String cityCode;
		
		public  CitySelectThread(String cityCode){
			this.cityCode = cityCode;
		}
		public void run(){
			WeatherRequest weather = new  WeatherRequest(cityCode);
		    weather.execute();
            if(weather.isSuccess() ) {
                List<WeatherInfo> data = weather.getWeatherList();
                Message message = handler11.obtainMessage();
                message.what = WEATHER_MSG;
                message.obj = data;
                handler11.sendMessage(message);
            } 
		}
	}
	
	/**
	 * Created with the activity; each worker thread sends its results here rather than touching
	 * views itself.
	 */
	private Handler handler11 = new OrderDetailHandler(this);
    
}
