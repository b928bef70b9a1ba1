/*
 * Shows the user's linked credit card and offers an unbind button. onCreate loads the layout,
 * wires the views, then starts LoadCreditCardThread. That thread runs CreditCardInfoRequest off
 * the UI thread and, on success, posts the card info as message 10002 to resultHandler; a failed
 * request posts nothing. showCardInfo fills the two text views from a map keyed "bank" and
 * "credit".
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.request.BankListRequest;
import com.fenrenix.golf.request.CreditCardInfoRequest;

import java.util.HashMap;

public class AccountCreditCardActivity extends BaseActivity {

    private TextView bankNameView;            // 银行名称
    private TextView cardNumView;            // 账号
    private Button unbindButton;            // 银行卡解绑

    boolean loaded = false;
    HashMap<String, String> cardInfo = new HashMap<String, String>();

    /**
     * Receives 10002 with card info from LoadCreditCardThread and 10001 with a bank list from
     * LoadBankListThread.
     */
    private Handler resultHandler = new CreditCardResultHandler(this);

    /* 初始化标题栏 */
    private void initTitleBar() {
        setTitleText("关联信用卡");
        setLeftButton("返回", new CreditCardBackClickListener(this));
    }

    /* 显示信用卡信息 */
    void showCardInfo(HashMap<String, String> cardInfo) {
        // A null map leaves both views unchanged, and a missing key passes null to setText.
        if (cardInfo == null)
            return;
        bankNameView.setText(cardInfo.get("bank"));
        cardNumView.setText(cardInfo.get("credit"));
    }

    /* 初始化元素 */
    private void initViews() {
        bankNameView = (TextView) findViewById(R.id.bankName);
        cardNumView = (TextView) findViewById(R.id.cardNum);
        unbindButton = (Button) findViewById(R.id.unBind);
        unbindButton.setOnClickListener(new UnbindClickListener(this));
    }

    private void hideTitleBarViews() {
        adaptViews(new int[]{R.id.common_title_relativeLayout, R.id.common_title_linearLayout, R.id.left_button, R.id.right_button, R.id.right_little_button});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_creditcard_activity);

        initTitleBar();
        initViews();
        hideTitleBarViews();


        // The thread is handed to showWaitingDialog before it starts, after the views exist.
        LoadCreditCardThread thread = new LoadCreditCardThread();
        showWaitingDialog(R.string.common_waiting_please, thread);
        thread.start();

    }

    class LoadBankListThread extends Thread {

        @Override
        public void run() {
            Message msg = resultHandler.obtainMessage(10001);
            BankListRequest request = new BankListRequest();
            request.execute();
            if (request.isSuccess()) {
                // The list comes from BankListRequest's class-level result rather than from this
                // request instance.
                msg.obj = BankListRequest.result;
                resultHandler.sendMessage(msg);
            }
        }
    }

    class LoadCreditCardThread extends Thread {

        @Override
        public void run() {
            // Code 10002 marks card info. The message is obtained up front but sent only if the
            // request succeeds.
            Message msg = resultHandler
                    .obtainMessage(10002);

            CreditCardInfoRequest request = new CreditCardInfoRequest();
            request.execute();
            if (request.isSuccess()) {
                msg.obj = request.getCardInfo();
                resultHandler.sendMessage(msg);
            }
        }
    }

}
