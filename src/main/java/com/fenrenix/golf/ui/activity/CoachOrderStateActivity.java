/*
 * Shows a coach's order in a status-dependent layout. The order arrives as a "coachorder"
 * serializable extra, and onCreate formats its start and end times before the views are filled.
 * The status picks both the title and what the price row shows. The student's icon is downloaded
 * on StateIconThread under a waiting dialog and posted to mHandler as message 10003.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.CoachOrderListObject;
import com.fenrenix.golf.user_defined.RoundedImageView;
import com.fenrenix.golf.util.DateUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class CoachOrderStateActivity extends BaseActivity {

    private CoachOrderListObject order;
    private TextView cityView,startTimeView,endTimeView,priceView,siteView,evaluateView,statusLabelView,evaluateLabelView;
    private LinearLayout evaluateLayout,evaluateDividerLayout;
    private int orderStatus;
    private String startTimeText, endTimeText;
    
    RoundedImageView userPhoto;
    Bitmap headBitmap;
    
    /**
     * Receives message 10003 with the downloaded icon bitmap in obj.
     */
    private Handler mHandler = new StateHandler(this);
    
    private void hideTitleViews() {
        addPreDrawListeners(new int[]{R.id.common_title_relativeLayout, R.id.common_title_linearLayout,
                R.id.left_button, R.id.right_button});
    }
    
    private void initViews() {
        userPhoto = (RoundedImageView) findViewById(R.id.userphoto);
        cityView = (TextView) findViewById(R.id.tv_jutichengshi);
        startTimeView = (TextView) findViewById(R.id.tv_kaishishijian);
        endTimeView = (TextView) findViewById(R.id.tv_jieshushijian);
        siteView = (TextView) findViewById(R.id.tv_jutisite);
        statusLabelView = (TextView)findViewById(R.id.tv_evaluateorprice);
        priceView = (TextView)findViewById(R.id.tv_jutievaluateorprice);
        evaluateLayout = (LinearLayout) findViewById(R.id.ll_myevaluate);
        evaluateDividerLayout = (LinearLayout) findViewById(R.id.ll_myevaluatexian);
        evaluateView = (TextView) findViewById(R.id.tv_myevaluate);
        evaluateLabelView = (TextView) findViewById(R.id.tv_jutipingjia);
        cityView.setText(order.getCity());
        startTimeView.setText("开始 " + startTimeText);
        endTimeView.setText("结束 " + endTimeText);
        siteView.setText(order.getSite());
        // Status 3 shows a percentage from hplv. Status 2 shows a fixed "0%". Statuses 1 and 4
        // relabel the row as income and show the sum in yuan. Any other status leaves the layout's
        // label and value.
        if (order.getStatus() == 3) {
            priceView.setText(order.getHplv() + "%");
        }
        if (order.getStatus() == 4) {
            statusLabelView.setText("授课收入");
            priceView.setText(order.getSum() + "元");
        }
        if (order.getStatus() ==2) {
            priceView.setText("0%");
        }
        if (order.getStatus() == 1) {
            statusLabelView.setText("授课收入");
            priceView.setText(order.getSum() + "元");
        }
        // 动态展示用户头像，若没有则使用默认头像
        if (order.getIcon() != null && !order.getIcon().equals("")) {
            StateIconThread studentIconThread = new StateIconThread(order.getIcon());
            // The waiting dialog is set up with this thread before the thread starts, so it covers
            // the whole download.
            startThreadDialog(R.string.common_waiting_please, studentIconThread);
            studentIconThread.start();
        } else {
            // An empty or null icon URL uses the bundled default picture, and no download happens.
            userPhoto.setImageResource(R.drawable.coach_icon);
        }
    }

    /** 初始化标题栏 */
    private void initTitleBar() {

        // Statuses outside 1 to 4 set no title, leaving whatever the base layout shows.
        if (orderStatus == 1) {
            setTitleText("预约订单");
        } else if (orderStatus == 3) {
            setTitleText("完成订单");
        } else if (orderStatus == 4) {
            setTitleText("取消订单");
        } else if (orderStatus == 2) {
            setTitleText("待评订单");
        }
        setLeftButtonText("返回", new StateBackListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coach_orderstate);
        Intent intent = getIntent();
        order = (CoachOrderListObject) intent.getSerializableExtra("coachorder");
        // Assumes the extra is present; a missing order fails here before any view is filled.
        orderStatus = order.getStatus();
        // Times arrive in seconds and are converted to milliseconds. They are computed before
        // initViews, which reads startTimeText and endTimeText.
        startTimeText = DateUtils.formatDate(order.getStart_time() * 1000);
        endTimeText = DateUtils.formatDate(order.getEnd_time() * 1000);
        initTitleBar();
        initViews();
        hideTitleViews();
    }
    
    private class StateIconThread extends Thread{
        private String iconUrl;
        public StateIconThread(String imgUrl) {
            this.iconUrl = imgUrl;
        }
        /**
         * Sends 10003 only after a successful download. A bad URL or I/O error is logged and no
         * message is posted.
         */
        public void run() {
            super.run();
            Message msg = mHandler.obtainMessage(10003);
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
}
