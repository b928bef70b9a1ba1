/*
 * Shows the member's special-offer goods orders in a load-more list. LoadGoodsThread sends a
 * GoodsListRequest for the current pageOffset and pageSize. Only on success does it post the goods
 * to the handler as message 2; failures post nothing. The first load starts in initViews during
 * onCreate, and onLoadMore advances the offset by one page. reloadGoods, or a matching activity
 * result, clears goods and starts over from offset 0; sortGoods reorders goods by status.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.fenrenix.golf.R;
import com.fenrenix.golf.adapter.ShoppingOrderAdapter;
import com.fenrenix.golf.entity.Goods;
import com.fenrenix.golf.request.GoodsListRequest;
import com.fenrenix.golf.util.widget.XListView;

import java.util.ArrayList;
import java.util.List;

public class OrderOtherSeckillActivity extends BaseActivity implements XListView.OnLoadMoreListener{
    private final int initialPage = 2;
    private int pageOffset = 0;
    private int pageSize = 10;
    /**
     * Collected goods. Reloads clear this list, and sortGoods replaces it with a new list object.
     */
    ArrayList<Goods> goods = new ArrayList<Goods>();
    /**
     * "newOrder" makes the back button return to the main screen; any other value closes this
     * screen.
     */
    private String flag = "";
    private int orderType = -1;

    ShoppingOrderAdapter goodsRepository;

    XListView listView;
    com.tencent.mm.opensdk.openapi.IWXAPI wxApi;

    Handler  handler = new OrderOtherSeckillHandler(this);

    private void initTitleViews() {
        int[] drawWidgetIds = { R.id.common_title_relativeLayout,
                R.id.common_title_linearLayout, R.id.left_button,
                R.id.right_button, R.id.right_little_button};
        addPreDrawListeners(drawWidgetIds);
    }

    private void initViews() {
        listView = (XListView) findViewById(R.id.orderListView);
        wxApi = com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        wxApi.registerApp("YOUR_WX_APP_ID");
        Intent intent = getIntent();
        flag = (String) intent.getStringExtra("flag");
        // goods is set at construction, so load-more is always enabled and pull-to-refresh
        // disabled here.
        if (goods != null) {
            listView.setPullLoadEnable(true);
            listView.setPullRefreshEnable(false);
            listView.setXListViewListener(this);
        }

        // The first page is requested here during onCreate, with the waiting dialog tied to the
        // thread.
        Thread thread = new LoadGoodsThread();
        this.startThreadDialog(com.fenrenix.golf.R.string.common_waiting_please,
                thread);
        thread.start();

        orderType = getIntent().getIntExtra("ORDER_TYPE", -1);
        setLeftButtonText("返回",
                flag.equals("newOrder") ? new OrderBackToMainListener(this)
                        : new OrderOtherSeckillCloseListener(this));
    }

    private void setupTitle() {
        setTitleText("特惠订单");
        setRightButtonBackground(R.drawable.golf_kefu,
                new OrderOtherSeckillClickListener(this));
    }

    /**
     * Groups goods as status 8 first, then status 7, then all others, keeping their order inside
     * each group. For example, statuses 7, 3, 8, 8 become 8, 8, 7, 3.
     */
    final void sortGoods() {
        List<Goods> finishGoods = new ArrayList<Goods>();
        List<Goods> cloesdGoods = new ArrayList<Goods>();
        List<Goods> otherGoods = new ArrayList<Goods>();

        for (Goods good : goods) {
            if (good.status == 8) {
                finishGoods.add(good);
            } else if (good.status == 7) {
                cloesdGoods.add(good);
            } else {
                otherGoods.add(good);
            }
        }

        // Assigns a new list rather than reordering in place, so anything still holding the old
        // list reference sees the old order.
        goods = new ArrayList<Goods>();
        goods.addAll(finishGoods);
        goods.addAll(cloesdGoods);
        goods.addAll(otherGoods);

    }

    @Override
    public void onLoadMore() {
        // Moves forward one page; for example, offset 0 with size 10 becomes 10.
        pageOffset += pageSize;
        (new LoadGoodsThread()).start();
    }

    private class LoadGoodsThread extends Thread {
        @Override
        public void run() {
            // Reads the shared paging fields when the thread runs, not when it was created.
            GoodsListRequest GoodsRequest = new GoodsListRequest(pageOffset,
                    pageSize);
            GoodsRequest.execute();

            // Nothing is posted on failure, so the handler is not told about it.
            if (GoodsRequest.isSuccess()) {
                Message message = new Message();
                message.what = 2;
                message.obj = GoodsRequest.getGoods();
                handler.sendMessage(message);
            }
        }
    }

    @Override
    public void onRefresh() {
    }

    /**
     * Empties the list and loads the first page again.
     */
    final void reloadGoods() {
        goods.clear();
        pageOffset = 0;
        Thread thread = new LoadGoodsThread();
        startThreadDialog(R.string.common_waiting_please, thread);
        thread.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 11001 returning 111001 repeats the reloadGoods steps: clear the list, reset the
        // offset to 0, and load with the waiting dialog.
        if (requestCode == 11001 && resultCode == 111001) {
            goods.clear();
            pageOffset = 0;
            Thread thread = new LoadGoodsThread();
            startThreadDialog(R.string.common_waiting_please, thread);
            thread.start();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same activity_order layout and orderListView as OrderActivity.
        setContentView(R.layout.activity_order);
        setupTitle();
        initViews();
        initTitleViews();
    }
}
