/*
 * Shows the member's booking orders in a paged list with load-more, and reloads from the first
 * page each time the screen resumes. LoadOrdersThread runs a PageRangeRequest off the main thread.
 * On success it reads the orders from OrderInfoDao and posts them to the handler as message 2; an
 * invalid token posts 2024 instead. pageOffset and pageSize are shared by onResume, onLoadMore and
 * the worker thread, which reads them only when it runs. The "flag" extra picks the back
 * behaviour, and the "ORDER_TYPE" extra picks between all states and one state.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

import com.fenrenix.golf.R;
import com.fenrenix.golf.adapter.OrderAdapter;
import com.fenrenix.golf.entity.BookSiteDetail;
import com.fenrenix.golf.entity.OrderInfo;
import com.fenrenix.golf.member.OrderInfoDao;
import com.fenrenix.golf.request.BaseRequest;
import com.fenrenix.golf.request.PageRangeRequest;
import com.fenrenix.golf.util.widget.XListView;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends BaseActivity implements XListView.OnLoadMoreListener {
    private final int newOrderFlag = 1;
    private final int payRequestCode = 101;

    @SuppressWarnings("unused")
    private final int pageStep = 2;
    private int pageOffset = 0;
    private int pageSize = 100;
    List<OrderInfo> orders = new ArrayList<OrderInfo>();
    /**
     * Set from the "flag" extra in initViews. The value "newOrder" makes back navigation go to
     * MainActivity instead of just closing this screen.
     */
    private String flag = "";
    /**
     * -1 means orders of every state are shown. Any other value is passed to
     * OrderInfoDao.findByState as the single state to show.
     */
    private int orderType = -1;
    private final int allOrderType = 100001;
    private final int otherOrderType = 100002;

    OrderAdapter orderRepository;

    XListView orderListView;
    com.tencent.mm.opensdk.openapi.IWXAPI wxApi;
    BookSiteDetail siteDetail;

    /**
     * Created when the activity is constructed, so it exists before any worker thread posts to it.
     */
    Handler  handler = new OrderHandler(this);

    private void initTitleViews() {
        int[] drawWidgetIds = { R.id.common_title_relativeLayout,
                R.id.common_title_linearLayout, R.id.left_button,
                R.id.right_button, R.id.right_little_button};
        addPreDrawListeners(drawWidgetIds);
    }

    private boolean isShowingAll() {
        // Compared with -1, which is also the default initViews passes to getIntExtra when
        // "ORDER_TYPE" is missing.
        return orderType == -1;
    }

    private void initViews() {
        orderListView = (XListView) findViewById(R.id.orderListView);
        orderListView.setOnItemClickListener(new OrderItemClickListener(this));
        wxApi = com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        wxApi.registerApp("YOUR_WX_APP_ID");
        Intent intent = getIntent();
        flag = (String) intent.getStringExtra("flag");
        // orders is assigned at construction, so this branch runs every time: load-more on,
        // pull-to-refresh off, and this activity receives the list callbacks.
        if (orders != null) {
            orderListView.setPullLoadEnable(true);
            orderListView.setPullRefreshEnable(false);
            orderListView.setXListViewListener(this);
        }

        orderType = getIntent().getIntExtra("ORDER_TYPE", -1);
        // flag.equals is called on the extra directly, so every launching intent is expected to
        // carry a "flag" string.
        setLeftButtonText("返回",
                flag.equals("newOrder") ? new OrderBackClickListener(this)
                        : new OrderFinishListener(this));
    }

    private void setupTitle() {
        this.setTitleText(this.getResources().getString(
                R.string.bookingTitle));
        this.setRightButtonBackground(R.drawable.golf_kefu, new OrderCallNumberClickListener(this));
    }

    @Override
    public void onLoadMore() {
        // Moves the window forward one page before loading; for example, offset 0 with size 100
        // becomes offset 100.
        pageOffset += pageSize;
        (new LoadOrdersThread()).start();
    }

    private class LoadOrdersThread extends Thread {
        @Override
        public void run() {
            // Reads the shared paging fields at the moment the thread runs, not when it was
            // created.
            BaseRequest request = new PageRangeRequest(pageOffset, pageSize);
            request.execute();

            List<OrderInfo> result = null;
            Message message = null;

            if (request.isSuccess()) {
                // With all states shown, four state lists are joined in a fixed order: cancelled,
                // unpaid, in progress, then finished. Each list is sorted by state and then date,
                // both descending.
                if (isShowingAll()) {
                    List<OrderInfo> orderInfosWaitPaying = OrderInfoDao
                            .findUnpaid("order_state desc, act_date desc");
                    List<OrderInfo> orderInfosCanceled = OrderInfoDao.findCancelled("order_state desc, act_date desc");
                    List<OrderInfo> orderInfosWaitPlay = OrderInfoDao
                            .findInProgress("order_state desc, act_date desc");
                    List<OrderInfo> orderInfosHasPlayed = OrderInfoDao
                            .findFinished("order_state desc, act_date desc");
                    // The cancelled list returned by the DAO is itself grown by the adds below
                    // rather than copied.
                    result = orderInfosCanceled;
                    for (OrderInfo orderInfo : orderInfosWaitPaying) {
                        result.add(orderInfo);
                    }
                    for (OrderInfo orderInfo : orderInfosWaitPlay) {
                        result.add(orderInfo);
                    }
                    for (OrderInfo orderInfo : orderInfosHasPlayed) {
                        result.add(orderInfo);
                    }
                } else {
                    // A single state is sorted by date ascending, unlike the descending dates of
                    // the all-states case.
                    result = OrderInfoDao.findByState(orderType, "order_state desc, act_date asc");
                }
            } else {
                // Only an invalid token is reported separately. Any other failure falls through
                // and posts message 2 with a null result.
                if (request.isTokenInvalid()) {
                    message = new Message();
                    message.what = 2024;
                    handler.sendMessage(message);
                    return;
                }
            }

            // Reached both on success and on failures other than an invalid token, so obj may be
            // null here.
            message = new Message();
            message.what = 2;
            message.obj = result;
            handler.sendMessage(message);
        }
    }

    @Override
    public void onRefresh() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 carries a payment result in the "pay_result" extra, which is turned into
        // the text of a dialog.
        if (requestCode == 10) {
            if (data == null) {
                return;
            }
            String str = null;
            Bundle bundle = data.getExtras();
            str = bundle.getString("pay_result");
            if (str.equalsIgnoreCase("success")) {
                str = "恭喜您，支付成功！";
            } else if (str.equalsIgnoreCase("fail")) {
                str = "很遗憾，支付失败！";
            } else if (str.equalsIgnoreCase("cancel")) {
                str = "您已经取消了支付。";
            } else {
                // Any unrecognised result shows the dialog with an empty message.
                str = "";
            }

            showCustomDialog(this, "提示", str, "确定", null,
                    new EmptyOrderClickListener(this), null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        setupTitle();
        initViews();
        initTitleViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            // A first back press from a "newOrder" launch goes to MainActivity. CLEAR_TOP drops
            // the activities above an existing MainActivity, and returning true stops the default
            // finish.
            if (flag.equals("newOrder")) {
                Intent intent = new Intent(this,
                        MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                this.finish();
                return true;
            }
        }

        // Repeated back presses, other keys and other flag values get the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets paging so that every resume, including the first one after onCreate, reloads from
        // offset 0 with size 100.
        pageOffset = 0;
        pageSize = 100;
        Thread thread = new LoadOrdersThread();
        // The waiting dialog is tied to this thread before the thread starts.
        startThreadDialog(R.string.common_waiting_please, thread);
        thread.start();
    }
}
