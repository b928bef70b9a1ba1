/*
 * Shows one student order to the coach. The order is passed in as a serializable "orderInfo"
 * extra, and the screen fills city, site and start/end times from it. A background thread
 * downloads the student's icon and posts it to mHandler as message 10001. EvaluateQueryThread
 * queries the order's status, stores the result in hasEvaluated, and posts message 10002.
 * finishWithResult returns the order and student identity to the calling screen.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.StudentOrderListObject;
import com.fenrenix.golf.request.OrderStatusRequest;
import com.fenrenix.golf.user_defined.RoundedImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CoachOrderDetailActivity extends BaseActivity {

    
    private TextView startTimeView, requirementView,cityView,siteView,endTimeView;
    
    private Button confirmButton;
    
    StudentOrderListObject order;
    Bitmap headBitmap;
    RoundedImageView userPhoto;
    /**
     * Written by EvaluateQueryThread on a background thread, then signalled to the handler with
     * message 10002.
     */
    boolean hasEvaluated = false;
    
    /**
     * Treats 0 as "no end time" and otherwise takes the value as seconds, multiplying by 1000 to
     * get milliseconds. The formatted pattern ends in ":ss", so cutting the last three characters
     * leaves "yyyy年MM月dd日 HH:mm". Seconds are never shown.
     */
    private String formatTime(long time) {
        if (time == 0) {
            return "无结束时间";
        }
        Long timestamp = Long.parseLong(time + "") * 1000;
        String date = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss").format(new Date(timestamp));
        return date.substring(0, date.length() - 3);
    }
    
    /**
     * Receives message 10001 carrying the icon bitmap and message 10002 after the evaluation
     * status is stored.
     */
    private Handler mHandler = new CoachOrderDetailHandler(this);

    private void hideTitleViews() {
        addPreDrawListeners(new int[]{R.id.common_title_relativeLayout,R.id.common_title_linearLayout,R.id.left_button,R.id.right_button});
    }

    /**
     * Requires order to be non-null. It returns the order id, student id and student name with
     * RESULT_OK, then closes the screen.
     */
    final void finishWithResult() {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("OrderID", order.getOrderID());
        resultIntent.putExtra("userId", order.getStudentId());
        resultIntent.putExtra("userName", order.getStudentName());
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }
    
    /**
     * 初始化控件
     */
    private void initViews() {
        startTimeView = (TextView)findViewById(R.id.tv_kaishishijian);
        endTimeView = (TextView)findViewById(R.id.tv_jieshushijian);
        requirementView = (TextView) findViewById(R.id.tv_jutixuqiu);
        cityView = (TextView) findViewById(R.id.tv_jutichengshi);
        siteView = (TextView) findViewById(R.id.tv_jutisite);
        confirmButton = (Button) findViewById(R.id.bt_confirm);
        userPhoto = (RoundedImageView) findViewById(R.id.userphoto);
        
        // With no order extra, the text views keep their layout defaults, but the confirm button
        // still gets its listener.
        if (order != null) {
            if (order.getIcon() != null && order.getIcon().length() > 0) {
                DetailIconThread studentIconThread = new DetailIconThread(order.getIcon());
                studentIconThread.start();
            }
            // Statuses 1 and 6 hide the confirm button. INVISIBLE keeps its space in the layout,
            // so the other views do not shift.
            if (order.getStatus() == 1 || order.getStatus() == 6) {
                confirmButton.setVisibility(View.INVISIBLE);
            }
            cityView.setText(order.getCity());
            siteView.setText(order.getSite());
            startTimeView.setText("开始 " + formatTime(order.getStart_time()));
            endTimeView.setText("结束 " + formatTime(order.getEnd_time()));
        }

        confirmButton.setOnClickListener(new CoachOrderDetailRetryClickListener(this));

    }
    
    class DetailIconThread extends Thread{
        private String iconUrl;
        public DetailIconThread(String imgUrl) {
            this.iconUrl = imgUrl;
        }
        /**
         * On success it posts the decoded bitmap as obj. A bad URL or I/O error is only logged and
         * no message is sent, so the photo view is left as it is. decodeStream can also yield a
         * null bitmap for undecodable data.
         */
        public void run() {
            super.run();
            Message msg = mHandler.obtainMessage(10001);
            try {
                //下载图标
                URL url = new URL(iconUrl);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setDoInput(true);
                conn.connect();
                InputStream is = conn.getInputStream();
                Bitmap bitmap = BitmapFactory.decodeStream(is);
                Log.e("Bitmap", "returned");
                msg.obj = bitmap;
                mHandler.sendMessage(msg);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    
    class EvaluateQueryThread extends Thread {
        private String orderId;
        public EvaluateQueryThread(String orderId) {
            this.orderId = orderId;
        }
        @Override
        public void run() {
            // The message is sent only when the request succeeds. On failure hasEvaluated stays
            // false and the handler is not notified.
            Message msg = mHandler.obtainMessage(10002);
            OrderStatusRequest orderStatusRequest = new OrderStatusRequest(orderId);
            orderStatusRequest.execute();
            if (orderStatusRequest.isSuccess()) {
                hasEvaluated = orderStatusRequest.getPaid();
                mHandler.sendMessage(msg);
            }
        }
        
    }
    
    
    
    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        setTitleText("订单详情");
        setLeftButtonText("返回", new CoachOrderBackListener(this));
    }

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coachorderdetail);
        Intent intent = getIntent();
        // The order must be read before initViews, which fills every field from it.
        order = (StudentOrderListObject) intent.getSerializableExtra("orderInfo");
        initTitleBar();
        initViews();
        hideTitleViews();
    }
}
