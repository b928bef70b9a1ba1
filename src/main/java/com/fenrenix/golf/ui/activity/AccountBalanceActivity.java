/*
 * Runs the balance top-up screen: the user picks exactly one of three payment methods, each with a
 * row, an image and a checkbox, and enters an amount. TopUpClickListener then starts
 * PayOrderThread. Each worker thread runs one blocking request and posts its result to handler3
 * under its own what-code: 1001 for payment, 2025 for bill, 2026 for bill detail, 2027 for
 * withdrawals and 2207 for member info. Member info reloads in onResume and again after a WeChat
 * payment response. The UnionPay result arrives through onActivityResult.
 */
package com.fenrenix.golf.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.MemberInfo;
import com.fenrenix.golf.entity.Withdrawals;
import com.fenrenix.golf.member.MemberInfoDao;
import com.fenrenix.golf.request.BaseRequest;
import com.fenrenix.golf.request.BillDetailRequest;
import com.fenrenix.golf.request.BillRequest;
import com.fenrenix.golf.request.MemberInfoRequest;
import com.fenrenix.golf.request.PaymentRequest;
import com.fenrenix.golf.request.WithdrawalsRequest;

import java.net.URLEncoder;

/**
 * Implements IWXAPIEventHandler so WeChat SDK requests and responses can be delivered to onReq and
 * onResp.
 */
public class AccountBalanceActivity extends BaseActivity implements com.tencent.mm.opensdk.openapi.IWXAPIEventHandler, View.OnClickListener{
    TextView balanceTextView;
    EditText amountEditText;
    private RelativeLayout zhifubaoLayout;
    private RelativeLayout weixinLayout;
    private RelativeLayout yinlianLayout;
    ImageView zhifubaoImage;
    ImageView weixinImage;
    ImageView yinlianImage;
    CheckBox zhifubaoCheckBox;
    CheckBox weixinCheckBox;
    CheckBox yinlianCheckBox;
    private Withdrawals withdrawals;
    private MemberInfo memberInfo;
    /**
     * Set by TopUpClickListener from the checked box: 1 for the zhifubao box, 2 for yinlian, 3 for
     * weixin. It is then passed to PayOrderThread.
     */
    int payType;
    com.tencent.mm.opensdk.openapi.IWXAPI wxApi;
    double balance;
    private Button withdrawButton;

    /**
     * The parsed top-up amount, written by TopUpClickListener before a payment thread starts.
     */
    double amount;
    Handler handler3 = new balanceHandler(this);

    /**
     * Builds a string of key="value" pairs joined by &. Some quotes span two appends: the service
     * value's closing quote opens the next append. Example: couponOrder "A1" with totalfee 50.0
     * gives out_trade_no="A1", subject="账户充值:50.0元" and total_fee="50.0", because a Java double
     * prints with ".0".
     */
    String buildAlipayOrderInfo(String couponOrder, double totalfee) {

        StringBuilder orderInfo = new StringBuilder();
        orderInfo.append("partner=\"").append("YOUR_ALIPAY_PARTNER_ID")
                .append("\"");
        orderInfo.append("&out_trade_no=\"").append(couponOrder)
                .append("\"");
        orderInfo.append("&subject=\"").append("账户充值:" + totalfee + "元")
                .append("\"");
        orderInfo.append("&body=\"").append("内容").append("\"");
        orderInfo.append("&total_fee=\"").append(totalfee + "")
                .append("\"");
        // The URLs are URL-encoded so their ':' and '/' characters cannot clash with the
        // &-separated pairs.
        orderInfo.append("&notify_url=\"").append(
                URLEncoder.encode("http://mobile.golfservice.example/accountPay/taobao_notify"))
                .append("\"");
        orderInfo.append("&service=\"mobile.securitypay.pay");
        orderInfo.append("\"&_input_charset=\"UTF-8");
        orderInfo
                .append("\"&return_url=\"")
                .append(URLEncoder.encode("http://m.alipay.com"))
                .append("\"");
        orderInfo.append("&payment_type=\"1");
        orderInfo.append("\"&seller_id=\"").append("seller@golfservice.example")
                .append("\"");
        orderInfo.append("&it_b_pay=\"8h").append("\"");

        return orderInfo.toString();
    }

    /**
     * 初始化公共标题
     */
    private void initCommonTitle() {
        super.addPreDrawListeners(new int[]{R.id.common_title_relativeLayout,
                R.id.common_title_linearLayout, R.id.left_button,
                R.id.right_button, R.id.right_little_button});
    }

    private void initViews() {
        // The WeChat API is created and registered with the same app id before any WeChat pay
        // request can be sent.
        wxApi = com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        balanceTextView = (TextView) findViewById(R.id.balance_textview);
        zhifubaoLayout = (RelativeLayout) findViewById(R.id.relativelayout_zhifubao);
        weixinLayout = (RelativeLayout) findViewById(R.id.relativelayout_weixin);
        yinlianLayout = (RelativeLayout) findViewById(R.id.relativelayout_yinlian);
        zhifubaoImage = (ImageView) findViewById(R.id.image_zhifubao);
        weixinImage = (ImageView) findViewById(R.id.image_weixin);
        yinlianImage = (ImageView) findViewById(R.id.image_yinlian);
        zhifubaoCheckBox = (CheckBox) findViewById(R.id.checkox_zhifubao);
        amountEditText = (EditText) findViewById(R.id.accountbalance_pay);
        // The zhifubao box starts checked, so a payment method is already selected when the screen
        // opens.
        zhifubaoCheckBox.setChecked(true);
        weixinCheckBox = (CheckBox) findViewById(R.id.checkbox_weixin);
        yinlianCheckBox = (CheckBox) findViewById(R.id.checkbox_yinlian);

        zhifubaoLayout.setOnClickListener(this);
        weixinLayout.setOnClickListener(this);
        yinlianLayout.setOnClickListener(this);

        amountEditText.addTextChangedListener(new AccountBalanceAmountWatcher(this));

        zhifubaoCheckBox.setOnCheckedChangeListener(new AccountBalanceCheckedListener(this));


        weixinCheckBox.setOnCheckedChangeListener(new weixinCheckListener(this));

        yinlianCheckBox.setOnCheckedChangeListener(new AccountBalanceCheckListener(this));

        withdrawButton = (Button)findViewById(R.id.bt_withdrawals);
        withdrawButton.setOnClickListener(new BalanceRefreshClickListener(this));

        findViewById(R.id.bt_chongzhi_sure).setOnClickListener(new TopUpClickListener(this));
        findViewById(R.id.balance_details).setOnClickListener(new AccountBalanceDetailListener(this));
    }

    private void initTitle() {
        setTitleText("我的余额");
        setLeftButtonText("返回", new AccountBalanceClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_balance_activity);
        initTitle();
        initCommonTitle();
        initViews();
    }


    @Override
    protected void onResume(){
        super.onResume();
        // Member info reloads on every return to the screen, so the balance reflects top-ups
        // finished in other activities.
        loadMemberInfo();
    }

    private void loadMemberInfo() {
        AccountBalanceActivity.MemberInfoThread memberInfoThread =  new AccountBalanceActivity.MemberInfoThread();
        memberInfoThread.start();
    }

    /**
     * 提现
     */
    class BalanceThread extends Thread {
        @Override
        public void run() {
            // Only a successful withdrawals request is posted. A failed one produces no message.
            Message msg = handler3.obtainMessage(2027);
            WithdrawalsRequest withdrawalsRequest = new WithdrawalsRequest();
            withdrawalsRequest.execute();
            if (withdrawalsRequest.isSuccess()) {
                withdrawals = withdrawalsRequest.getWithdrawals();
                msg.obj = withdrawals;
                handler3.sendMessage(msg);
            }
        }
    }

    class PayOrderThread extends Thread {
        private String authToken;
        private int payType;
        private double amount;

        public PayOrderThread(String authToken, int payType, double amount) {
            this.authToken = authToken;
            this.payType = payType;
            this.amount = amount;
        }

        @Override
        public void run() {
            // Unlike the other threads, this one always posts. On failure msg.obj stays null, so
            // the 1001 handler must cope with a null result.
            Message msg = handler3.obtainMessage(1001);
            PaymentRequest paymentRequest = new PaymentRequest(authToken, payType, amount);
            paymentRequest.execute();

            if (paymentRequest.isSuccess()) {
                msg.obj = paymentRequest.getResultMap();
            }
            handler3.sendMessage(msg);
        }
    }

    class UnionPayThread extends Thread{
        private String orderId;
        public UnionPayThread(String orderId){
            this.orderId = orderId;
        }
        @Override
        public void run() {
            BillRequest billRequest = new BillRequest(orderId);
            billRequest.execute();
            if(billRequest.isSuccess()){
                // Sent only on success, with the bill info as the message object and what-code
                // 2025.
                Message msg  = new Message();
                msg.what = 2025;
                msg.obj = billRequest.billInfo;
                Log.i("info","message======"+msg.obj);
                handler3.sendMessage(msg);
            }
        }

    }

    class WeixinPayThread extends Thread {
        private String billId;
        public WeixinPayThread(String billId){
            this.billId = billId;
        }

        @Override
        public void run() {
            Log.i("info","billId===="+billId);
            BillDetailRequest billDetailRequest = new BillDetailRequest(billId);
            billDetailRequest.execute();
            if(billDetailRequest.isSuccess()){
                Message msg = new Message();
                msg.what = 2026;
                // Sent only on success, with the bill details under what-code 2026.
                msg.obj = billDetailRequest.getBillDetails();
                Log.i("info", "map=====" + billDetailRequest.getBillDetails().toString());
                handler3.sendMessage(msg);
            }
        }
    }

    private class MemberInfoThread extends Thread {

        @Override
        public void run() {
            BaseRequest request = new MemberInfoRequest();
            request.execute();
            if (request.isSuccess()) {
                // Uses the stored login auth token, or "" when none is saved, to read this member
                // back through MemberInfoDao. The field memberInfo is also updated.
                String auth = GolfHousekeeper.defaultPrefs.getString(
                        "Member-Login-Auth", "");

                Message msg = new Message();
                memberInfo = MemberInfoDao.findByAuth(auth);

                msg.what = 2207;
                msg.obj = memberInfo;
                handler3.sendMessage(msg);
            }
        }
    }


    @Override
    public void onReq(com.tencent.mm.opensdk.modelbase.BaseReq request) {

    }

    @Override
    public void onResp(com.tencent.mm.opensdk.modelbase.BaseResp response) {
        // Only responses of type 5 are handled. The dialog shows the raw errCode, and member info
        // is reloaded so the displayed balance refreshes.
        if(response.getType() == 5){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("支付结果");
            builder.setMessage("支付结果" +
                    String.valueOf(response.errCode));
            builder.show();
            loadMemberInfo();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for request code 10 with data are handled. Any other result is ignored.
        if(requestCode != 10){
            return;
        }

        if(data == null){
            return;
        }

        // 获取结果
        String str = data.getExtras().getString("pay_result");

        // The pay_result comparison ignores case. A value other than success, fail or cancel shows
        // no toast.
        if (str.equalsIgnoreCase("success")) {
            Log.d("UPTest", "onActivityResult,银联充值成功");
            Toast.makeText(getApplicationContext(), "银联充值成功", Toast.LENGTH_SHORT)
                    .show();
        } else if (str.equalsIgnoreCase("fail")) {
            Log.d("UPTest", "onActivityResult,银联充值失败");
            Toast.makeText(getApplicationContext(), "银联充值失败", Toast.LENGTH_SHORT)
                    .show();
        } else if (str.equalsIgnoreCase("cancel")) {
            Log.d("UPTest", "onActivityResult,银联充值取消");
            Toast.makeText(getApplicationContext(), "银联充值取消", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    public void onClick(View v) {
        // Each row click checks its own box, unchecks the other two and swaps the row images to
        // the selected or unselected drawable, so exactly one method stays selected. Because the
        // box is checked just before the test, the if branch is the one that runs.
        switch (v.getId()){
            case R.id.relativelayout_weixin:
                weixinCheckBox.setChecked(true);
                if (weixinCheckBox.isChecked()) {
                    zhifubaoImage.setImageResource(R.drawable.btn_topup_unselect);
                    weixinImage.setImageResource(R.drawable.btn_topup_select);
                    yinlianImage.setImageResource(R.drawable.btn_topup_unselect);
                    yinlianCheckBox.setChecked(false);
                    zhifubaoCheckBox.setChecked(false);
                } else {
                    weixinImage.setImageResource(R.drawable.btn_topup_unselect);
                }
                break;
            case R.id.relativelayout_zhifubao:
                zhifubaoCheckBox.setChecked(true);
                if (zhifubaoCheckBox.isChecked()) {
                    zhifubaoImage.setImageResource(R.drawable.btn_topup_select);
                    weixinImage.setImageResource(R.drawable.btn_topup_unselect);
                    yinlianImage.setImageResource(R.drawable.btn_topup_unselect);
                    yinlianCheckBox.setChecked(false);
                    weixinCheckBox.setChecked(false);
                } else {
                    zhifubaoImage.setImageResource(R.drawable.btn_topup_unselect);
                }
                break;
            case R.id.relativelayout_yinlian:
                yinlianCheckBox.setChecked(true);
                if (yinlianCheckBox.isChecked()) {
                    zhifubaoImage.setImageResource(R.drawable.btn_topup_unselect);
                    weixinImage.setImageResource(R.drawable.btn_topup_unselect);
                    yinlianImage.setImageResource(R.drawable.btn_topup_select);
                    weixinCheckBox.setChecked(false);
                    zhifubaoCheckBox.setChecked(false);
                } else {
                    yinlianImage.setImageResource(R.drawable.btn_topup_unselect);
                }

                break;
            default:
                break;
        }
    }
}
