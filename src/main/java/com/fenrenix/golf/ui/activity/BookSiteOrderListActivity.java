/*
 * Lists court booking orders in an XListView, one background load per onLoadMore call.
 * Pull-to-refresh and pull-to-load are both turned off, and onRefresh does nothing. Each load
 * sends a paged request. On success it builds the list from four OrderInfoDao queries and posts it
 * to adapterHandler (an OrderListHandler) as LOAD_MSG. An invalid token posts 2024 instead. The
 * back button's listener depends on the "flag" intent extra.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.fenrenix.golf.R;
import com.fenrenix.golf.adapter.OrderAdapter2;
import com.fenrenix.golf.entity.OrderInfo;
import com.fenrenix.golf.member.OrderInfoDao;
import com.fenrenix.golf.request.BaseRequest;
import com.fenrenix.golf.request.PageRangeRequest;
import com.fenrenix.golf.util.widget.XListView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

public class BookSiteOrderListActivity extends BaseActivity implements XListView.OnLoadMoreListener {

    private final int ORDER_LIST_MSG = 101;
    private final int LOAD_MSG = 2;
    /**
     * Advanced after each request is built, so the first onLoadMore requests offset 0.
     */
    private int pageOffset = 0;                  // 偏移记录
    /**
     * With this size, successive loads ask for offsets 0, 10, 20 and so on.
     */
    private int pageSize = 10;
	private String flag2 = "";
    XListView orderListView;                          //订单列表view
    OrderAdapter2 orderAdapter;                  //订单适配器
    List<OrderInfo> orderList = new ArrayList<OrderInfo>(); //订单列表
    IWXAPI weixinApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_site_order);
        initView();
        initTitleBar();
        setTitleViewsVisible();
        setListViewListeners();
    }

    private void initView() {
        orderListView = (XListView) findViewById(R.id.book_site_order_lv);
        // Creates the WeChat API object and registers the app id with it.
        weixinApi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID", false);
        weixinApi.registerApp("WECHAT_APP_ID");
		//获取参数
		flag2 = getIntent().getStringExtra("flag");
    }
    
    private void setTitleViewsVisible(){
        addPreDrawListeners(new int[]{R.id.common_title_relativeLayout,R.id.common_title_linearLayout,R.id.left_button,R.id.right_button,R.id.right_little_button});
    }

    private void setListViewListeners() {
        orderListView.setPullRefreshEnable(false);
        orderListView.setPullLoadEnable(false);
        orderListView.setXListViewListener(this);
        orderListView.setOnItemClickListener(new ItemClickListener(this));
    }

    private void initTitleBar()
    {
        setTitleText("订场订单");
		// Only the flag "newOrder" picks NewOrderBackListener; calling equals on the literal means
		// a missing flag picks OrderListBackListener without throwing.
		setLeftButtonText("返回", "newOrder".equals(flag2)?new NewOrderBackListener(this):new OrderListBackListener(this));
    }

    
    private class LoadOrdersThread extends Thread {
        public void run() {
            BaseRequest request = new PageRangeRequest(pageOffset,pageSize);
            // The offset moves on before the request runs, whether or not it succeeds.
            pageOffset += pageSize;
            request.execute();
            Message message;
            List<OrderInfo> orderInfoList2=null;
            if(request.isSuccess()) {
            	// On success the list is read from OrderInfoDao rather than from the request, each
            	// query ordered by state and then act date, both descending.
            	List<OrderInfo> orderInfoList0 = OrderInfoDao.findUnpaid("order_state desc, act_date desc");
            	// The cancelled list becomes the result, and unpaid, in-progress and finished
            	// orders are appended to it in that order.
            	orderInfoList2 = OrderInfoDao.findCancelled("order_state desc, act_date desc");
            	List<OrderInfo> orderInfoList6 = OrderInfoDao.findInProgress("order_state desc, act_date desc");
            	List<OrderInfo> orderInfoList8 = OrderInfoDao.findFinished("order_state desc, act_date desc");
            	for (OrderInfo o : orderInfoList0) {
            		orderInfoList2.add(o);
				}
            	for (OrderInfo o : orderInfoList6) {
            		orderInfoList2.add(o);
            	}
            	for (OrderInfo o : orderInfoList8) {
            		orderInfoList2.add(o);
            	}
            } else {
				// An invalid token posts 2024 and returns without LOAD_MSG; any other failure
				// posts LOAD_MSG with a null list.
				if (request.isTokenInvalid()) {
					message = new Message();
					message.what = 2024;
					adapterHandler.sendMessage(message);
					return;
				}
			}
            
            message = new Message();
	        message.what = LOAD_MSG;
	        message.obj = orderInfoList2;
	        adapterHandler.sendMessage(message);
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        new LoadOrdersThread().start();
    }
    
    /**
     * Receives LOAD_MSG and 2024 from LoadOrdersThread.
     */
    Handler adapterHandler = new OrderListHandler(this);
}
