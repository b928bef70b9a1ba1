/*
 * Order-finding screen that fills one list in one of two ways. With no city in the intent, a
 * background thread runs a range request from 0 to 1000, reads pending or date-filtered orders,
 * drops those that already have a result record and posts the list to handler50, which is a
 * FindOrderHandler. With a city, that city's sites are read, sorted by pinyin initial and handed
 * to the adapter directly on the UI thread. List taps go to FindOrderItemClickListener, and the
 * back button goes to FinishClickListener.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.adapter.FindOrderAdapter;
import com.fenrenix.golf.entity.ContentEntity;
import com.fenrenix.golf.entity.OrderInfo;
import com.fenrenix.golf.entity.ResultInfo;
import com.fenrenix.golf.entity.SiteDetail;
import com.fenrenix.golf.member.OrderInfoDao;
import com.fenrenix.golf.member.ResultInfoDao;
import com.fenrenix.golf.member.SiteDetailDao;
import com.fenrenix.golf.request.BaseRequest;
import com.fenrenix.golf.request.PageRangeRequest;
import com.fenrenix.golf.util.PinyinUtils;
import com.fenrenix.golf.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * 找单页面
 */
public class FindOrderActivity extends BaseActivity {

    /**
     * 初始化标题
     */
    private void setupTitleBar() {
        setTitleText(getResources().getString(R.string.findOrderTitleStr));
        setLeftButtonText(getResources().getString(R.string.common_back_button), new FinishClickListener(this));
    }

    private void setupTitleViews() {
        // Collects the shared title bar view ids and hands them to addPreDrawListeners in one
        // call.
        int[] xmlIds = new int[]{R.id.common_title_relativeLayout, R.id.common_title_linearLayout, R.id.left_button, R.id.right_button, R.id.right_little_button};
        addPreDrawListeners(xmlIds);
    }

    // 日期
    private String dateStr;

    // 城市名
    private String cityName;

    FindOrderAdapter adapter;
    // 列表显示, 显示请求到的数据
    ListView listView;

    private final int requestCode = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_order);
        setupTitleBar();
        setupTitleViews();
        // Either extra may be absent: a null or blank city selects the background order path, and
        // a null or empty date later selects all pending orders.
        dateStr = getIntent().getStringExtra("dateStr");
        cityName = getIntent().getStringExtra("CITY_NAME");
        listView = (ListView) findViewById(R.id.findOrderListView);
        listView.setOnItemClickListener(new FindOrderItemClickListener(this));
        // 判断城市是否为空
        if (StringUtils.isBlank(cityName)) {
            // Network and database work run off the UI thread; results come back only as messages
            // to handler50.
            Thread thread = new OrderLoadThread();
            startThreadDialog(R.string.common_waiting_please, thread);
            thread.start();
        } else {

            List<ContentEntity> list = new ArrayList<ContentEntity>();

            // On this path the sites are read synchronously on the UI thread by short_name, then
            // regrouped by initial before they reach the adapter.
            List<SiteDetail> siteDetaills = SiteDetailDao.findByCity(cityName, "short_name");

            //排好顺序的list
            List<SiteDetail> siteDetailTemp = groupByInitial(siteDetaills);

            list.addAll(siteDetailTemp);

            adapter = new FindOrderAdapter(this, list);
            listView.setAdapter(adapter);
        }
    }

    /**
     * Returns the sites regrouped by the first pinyin letter of shortName, with letters in
     * ascending char order and input order kept within each letter. For example, initials B, A, B
     * come back as the second, first and third site. An empty list gives an empty result. Each
     * letter is computed again inside the nested loop, so work grows with letters times sites.
     */
    private List<SiteDetail> groupByInitial(List<SiteDetail> list) {

        List<SiteDetail> data = new ArrayList<SiteDetail>();
        // 从list中获取所有的拼音首字母
        List<String> initialList = new ArrayList<String>();

        for (SiteDetail siteDetail : list) {
            char token = PinyinUtils.firstLetter(siteDetail.shortName).charAt(0);
            initialList.add(String.valueOf(token));
        }
        // 把从list中获取的拼音首字母去除重复并且排序
        HashSet<String> hs = new HashSet<String>(initialList); // 去除重复
        initialList.clear();
        initialList.addAll(hs);
        char[] ch = new char[initialList.size()];
        for (int i = 0; i < ch.length; i++) {
            ch[i] = initialList.get(i).charAt(0);
        }
        // 首字母排序
        Arrays.sort(ch);

        // The outer loop fixes the letter order; the inner loop scans the whole list each time, so
        // sites sharing a letter keep their original relative order.
        for (int i = 0; i < ch.length; i++) {
            for (int j = 0; j < list.size(); j++) {
                char token = PinyinUtils.firstLetter(list.get(j).shortName).charAt(0);
                if (String.valueOf(token).equals(String.valueOf(ch[i]))) {
                    data.add(list.get(j));
                }
            }
        }
        return data;
    }

    /**
     * Receives what 1 with the order list, which may be null, and 2024 when the token is reported
     * invalid; both are sent only from OrderLoadThread.
     */
    private Handler handler50 = new FindOrderHandler(this);


    private class OrderLoadThread extends Thread {
        @Override
        public void run() {

            List<OrderInfo> orders = null;

            // The DAO reads below run only when this request succeeds.
            BaseRequest request = new PageRangeRequest(0, 1000);
            request.execute();
            if (request.isSuccess()) {

                if (dateStr == null || dateStr.length() == 0) {

                    // 获取所有的待完成订单
                    orders = OrderInfoDao.findPending();


                } else {
                    // 获取订单
                    orders = OrderInfoDao.findByReserveDate(dateStr);
                }

                // 获取所有的成绩记录
                List<ResultInfo> allResult = ResultInfoDao.findAll();

                // 已经有成绩的订单
                List<OrderInfo> result = new ArrayList<OrderInfo>();

                // An order is added to result once per matching result record, so an order with
                // two records appears twice; removing it twice is harmless because the second
                // remove finds nothing.
                for (OrderInfo o : orders) {
                    for (ResultInfo r : allResult) {
                        if (o.orderNum.equals(r.orderId)) {
                            result.add(o);
                        }
                    }
                }

                // 移除有成绩的订单
                for (OrderInfo o : result) {
                    orders.remove(o);
                }

            } else {
                // On a token failure the thread posts 2024 and returns without sending the list
                // message.
                if (request.isTokenInvalid()) {
                    Message message = new Message();
                    message.what = 2024;
                    handler50.sendMessage(message);
                    return;
                }
            }

            // 不在同步线程更新UI，发送请求更新
            Message message = new Message();
            // Reached on success and on any failure that is not a token failure; in the latter
            // case orders is still null and is sent as the message object.
            message.what = 1;
            message.obj = orders;
            handler50.sendMessage(message);
        }
    }

}
