/*
 * Lists the user's past withdrawals. onCreate sets up the title bar and the list view, then
 * loadWithdrawals passes a worker thread to startThreadDialog with the waiting text and starts it.
 * The thread fetches the list and, on success, stores it in withdrawalsList and posts it to
 * handler93 as code 1000.
 */
package com.fenrenix.golf.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.fenrenix.golf.R;
import com.fenrenix.golf.adapter.WithdrawalsAdapter;
import com.fenrenix.golf.entity.Withdrawals;
import com.fenrenix.golf.request.WithdrawalsListRequest;
import com.fenrenix.golf.util.widget.XListView;

import java.util.List;

/**
 * 提现记录
 */
public class WithdrawalsDetailActivity extends BaseActivity {

    @SuppressLint("HandlerLeak")
    private Handler handler93 = new WithdrawalsDetailHandler(this);

    XListView listView;
    WithdrawalsAdapter adapter;
    List<Withdrawals> withdrawalsList;

    private void initView() {
        listView = (XListView) findViewById(R.id.withdrawa_detail_lv);
    }

    /**
     * Passes the five shared title bar view ids to addPreDrawListeners.
     */
    private void hideTitleBarViews() {
        int[] viewIds = new int[5];
        viewIds[0] = R.id.common_title_relativeLayout;
        viewIds[1] = R.id.common_title_linearLayout;
        viewIds[2] = R.id.left_button;
        viewIds[3] = R.id.right_button;
        viewIds[4] = R.id.right_little_button;
        this.addPreDrawListeners(viewIds);
    }

    /**
     * 线程 加载提现记录
     */
    private class WithdrawalHistoryThread extends Thread {
        @SuppressWarnings("unchecked")
        @Override
        public void run() {
            WithdrawalsListRequest request = new WithdrawalsListRequest();
            request.execute();
            // A message is obtained up front but sent only on success; on failure, nothing reaches
            // handler93.
            Message msg = handler93.obtainMessage(1000);
            if (request.isSuccess()) {
                // Written from the worker thread; the same list is handed over in msg.obj.
                withdrawalsList = request.getWithdrawalsList();
                msg.obj = withdrawalsList;
                handler93.sendMessage(msg);
            }
        }
    }

    private void loadWithdrawals() {
        WithdrawalHistoryThread thread = new WithdrawalHistoryThread();
        this.startThreadDialog(R.string.common_waiting_please, thread);
        thread.start();
    }

    private void initTitleBar() {
        this.setTitleText("提现记录");
        this.setLeftButtonText("返回", new WithdrawalsDetailBackClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawals_detail);
        this.hideTitleBarViews();
        this.initView();
        this.initTitleBar();
        this.loadWithdrawals();
    }
}
