/*
 * Shows one of the student's orders, passed in the intent as a serialized StudentOrderListObject,
 * with a title and a "more" menu chosen by its status. onCreate copies the status, order id and
 * coach id out of the order and formats its start and end times. bindViews then fills the text
 * views and starts LoadPhotoThread for the photo. Cancelling, collecting and blacklisting run as
 * worker threads that post to mHandler (10003 photo, 10004 cancel, 10005 collect or blacklist),
 * and the threads themselves touch no views.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.StudentOrderListObject;
import com.fenrenix.golf.request.BaseRequest;
import com.fenrenix.golf.request.CoachRequest;
import com.fenrenix.golf.request.OrderQueryRequest;
import com.fenrenix.golf.user_defined.RoundedImageView;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class StudentOrderStateActivity extends BaseActivity {

	RoundedImageView userPhoto;
	/**
	 * Copied from order.getStatus(). Statuses 1, 3 and 4 get their own titles, and only 1 and 3
	 * get the more menu.
	 */
	int orderStatus;
    private String coachId,requestType;
	private TextView cityText ,startTimeText,endTimeText,siteText,costText,costLabel,myEvaluateText,evaluateText;
	private LinearLayout myEvaluateLayout,myEvaluateLineLayout;
	PopupWindow morePopup;
	StudentOrderListObject order;
	private String startTimeStr, endTimeStr;
	Bitmap photoBitmap;
	String orderId;

    private void setTitleViewIds() {
        int[] viewIds = new int[]{R.id.common_title_relativeLayout,
                R.id.common_title_linearLayout, R.id.left_button, R.id.right_button};
        this.addPreDrawListeners(viewIds);
    }

    /**
     * Reads order, startTimeStr and endTimeStr, so onCreate must set all three before calling
     * this.
     */
    private void bindViews() {
    	// 绑定控件到成员变量,并显示订单信息
		userPhoto = (RoundedImageView) this.findViewById(R.id.userphoto);
		cityText=(TextView)this.findViewById(R.id.tv_jutichengshi);
		startTimeText=(TextView)this.findViewById(R.id.tv_kaishishijian);
		endTimeText=(TextView)this.findViewById(R.id.tv_jieshushijian);
		siteText=(TextView)this.findViewById(R.id.tv_jutisite);
		costLabel=(TextView)this.findViewById(R.id.tv_evaluateorprice);
		costText=(TextView)this.findViewById(R.id.tv_jutievaluateorprice);
		myEvaluateLayout=(LinearLayout)this.findViewById(R.id.ll_myevaluate);
		myEvaluateLineLayout=(LinearLayout)this.findViewById(R.id.ll_myevaluatexian);
		myEvaluateText=(TextView)this.findViewById(R.id.tv_myevaluate);
		evaluateText=(TextView)this.findViewById(R.id.tv_jutipingjia);
        
        cityText.setText(order.getCity());
		startTimeText.setText("开始 "+startTimeStr);
		endTimeText.setText("结束 "+endTimeStr);
		siteText.setText(order.getSite());
		// The evaluation rows become visible only for status 3. They show the favourable rate, for
		// example "好评95%" when getHplv() is 95.
		if(order.getStatus() == 3){
			myEvaluateLayout.setVisibility(View.VISIBLE);
			myEvaluateLineLayout.setVisibility(View.VISIBLE);
			costLabel.setText("所需费用");
			costText.setText(order.getSum()+"元");
			myEvaluateText.setText("我的评价");
			evaluateText.setText("好评"+order.getHplv()+"%");
		}
		// Whatever the status, the cost row ends up with the fixed label and the sum followed by
		// 元.
		if(order.getStatus() ==4||order.getStatus() ==2){
			costLabel.setText("所需费用");
			costText.setText(order.getSum()+"元");
		}else{
			costLabel.setText("所需费用");
			costText.setText(order.getSum()+"元");
		}
        
        // A null or empty icon uses the bundled default image. Otherwise the download runs on
        // LoadPhotoThread, and its result comes back as message 10003.
        if(order.getIcon()==null||order.getIcon().equals("")){
        	userPhoto.setImageResource(R.drawable.icon2);
        }else{
        	new LoadPhotoThread(order.getIcon()).start();
        }

    }

    /**
     * Status 2, or any other value not handled here, leaves the title unset. The more button is
     * added only for statuses 1 and 3, the two cases that showMorePopup labels.
     */
    private void initTitleBar() {
    	if(orderStatus == 1){//预约订单
    		this.setTitleText("预约订单");
    	}else if(orderStatus == 3){//完成状态
    		this.setTitleText("完成订单");
    	}else if(orderStatus==4){//取消订单
    		this.setTitleText("取消订单");
    	}
    	if(orderStatus == 1||orderStatus == 3){
    		this.setRightButtonBackground(R.drawable.btn_more, new StudentOrderStateClickListener(this));
    	}
        this.setLeftButtonText("返回", new StudentOrderBackClickListener(this));
    }
    
    /**
     * Builds the popup and stores it in morePopup but does not show it. The first two entries read
     * the same for status 1 and 3. The third reads cancel order for 1 and blacklist coach for 3,
     * and both use the same OrderOrCoachBlacklistClickListener. For any other status the texts
     * stay as the layout sets them.
     */
    final void showMorePopup() {
    	View parentView = getLayoutInflater().inflate(R.layout.activity_popwindow, null, true);
        TextView textView1 = (TextView) parentView.findViewById(R.id.textView1);
        TextView textView2 = (TextView) parentView.findViewById(R.id.textView2);
        TextView textView3 = (TextView)parentView.findViewById(R.id.textView3);
        
        if(orderStatus == 1){
          textView1.setText("收藏教练");
          textView2.setText("分享订单");
          textView3.setText("取消订单");
        }else if(orderStatus == 3){
        	textView1.setText("收藏教练");
            textView2.setText("分享订单");
            textView3.setText("拉黑教练");
        }

        	textView1.setOnClickListener(new StudentOrderFavoriteClickListener(this));
            textView2.setOnClickListener(new StudentOrderShareListener(this));
            textView3.setOnClickListener(new OrderOrCoachBlacklistClickListener(this));
        morePopup = new PopupWindow(parentView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);

        //点击外部区域,该窗体会消失
        morePopup.setOutsideTouchable(true);
        morePopup.setFocusable(true);
        // Alpha 0 makes the window background fully transparent, so only the inflated layout is
        // visible. PopupWindow needs a background drawable for outside touches to dismiss it on
        // older platform versions.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        morePopup.setBackgroundDrawable(dw);
        morePopup.setAnimationStyle(android.R.style.Animation_InputMethod);
        parentView.setOnTouchListener(new DialogDismissTouchListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coach_orderstate);
        // The extra must be present. If it is missing, order is null and the next line throws.
        order = (StudentOrderListObject)getIntent().getSerializableExtra("studentorder");
        orderStatus=order.getStatus();
        orderId=order.getOrderID();
        coachId=order.getCoachid();
        
        // The stored times are multiplied by 1000 before formatting, treating them as seconds; for
        // example, 1500000000 becomes 1500000000000 milliseconds. getStart_time() and
        // getEnd_time() must not be null, because longValue() is called on them.
        long startTimeLong = order.getStart_time().longValue() * 1000;
        startTimeStr = com.fenrenix.golf.util.DateUtils.formatDateTime(startTimeLong);
        long endTimeLong = order.getEnd_time().longValue() * 1000;
        endTimeStr = com.fenrenix.golf.util.DateUtils.formatDateTime(endTimeLong);
        
        // initTitleBar reads orderStatus, and bindViews reads order and the two time strings, so
        // both run only after the fields above are set.
        initTitleBar();
        bindViews();
        setTitleViewIds();
    }
    
    /**
     * Sends an OrderQueryRequest for orderId and posts message 10004 only on success; a failed
     * request produces no message.
     */
    class CancelOrderThread extends Thread {
		@Override
		public void run() {

			super.run();
			
			Message msg = StudentOrderStateActivity.this.mHandler.obtainMessage(10004);

			BaseRequest request = new OrderQueryRequest(orderId);
			request.execute();

			if (request.isSuccess()) {
				StudentOrderStateActivity.this.mHandler.sendMessage(msg);
			}
		}
	}
    
    /**
     * CollectCoachThread and BlacklistCoachThread differ only in requestType ("collect" or
     * "black") and share message 10005. On failure msg.obj holds request.getResult(); on success
     * it stays null. requestType is a field written from whichever of these threads runs.
     */
    class CollectCoachThread extends Thread {
		@Override
		public void run() {

			super.run();
			requestType="collect";
			
			Message msg = StudentOrderStateActivity.this.mHandler.obtainMessage(10005);

			CoachRequest request = new CoachRequest(requestType, coachId);
			request.execute();

			if (!request.isSuccess()) {
				msg.obj = request.getResult();
			}

			StudentOrderStateActivity.this.mHandler.sendMessage(msg);
		}
	}
    
    class BlacklistCoachThread extends Thread {
		@Override
		public void run() {

			super.run();
			requestType="black";
			
			Message msg = StudentOrderStateActivity.this.mHandler.obtainMessage(10005);

			CoachRequest request = new CoachRequest(requestType, coachId);
			request.execute();

			if (!request.isSuccess()) {
				msg.obj = request.getResult();
			}

			StudentOrderStateActivity.this.mHandler.sendMessage(msg);
		}
	}

    /**
     * Created when the activity is constructed, before onCreate, so the worker threads and
     * LoadPhotoThread always find it set.
     */
    private Handler mHandler = new StudentOrderStateHandler(this);
    
    /**
     * Downloads the image at url and posts it as msg.obj of message 10003. decodeStream yields
     * null for data it cannot decode, and that null is still sent. On a malformed URL or an I/O
     * error the stack trace is printed and no message is sent.
     */
    private class LoadPhotoThread extends Thread{
    	private String url;
    	public LoadPhotoThread(String url){
    		this.url=url;
    	}
		@Override
		public void run() {
			super.run();
			Message msg=mHandler.obtainMessage(10003);
			try {
				URL urlObject=new URL(url);
				
				HttpURLConnection conn = (HttpURLConnection) urlObject.openConnection();
				conn.setDoInput(true);
				conn.connect();
				Bitmap bm=BitmapFactory.decodeStream(conn.getInputStream());
				Log.e("Bitmap", "returned");
				msg.obj=bm;
				mHandler.sendMessage(msg);
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
    	
    }
}
