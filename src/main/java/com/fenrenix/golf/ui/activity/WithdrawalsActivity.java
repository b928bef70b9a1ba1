/*
 * Lets the user withdraw from an account balance to a bank card. onCreate reads the Withdrawals
 * record and the balance from the starting intent, finds the views, sets up the title bar and
 * fills the card label and balance texts. It then binds the bank, all-amount and submit listeners.
 * showBankInfo needs both the extras and the views, so this order matters. A result for request
 * code 1000 replaces the record and redraws the card label, and SubmitWithdrawalThread sends the
 * record off the UI thread and reports back to handler92.
 */
package com.fenrenix.golf.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.Withdrawals;
import com.fenrenix.golf.request.WithdrawRequest;

import java.text.DecimalFormat;

/**
 * 提现
 *
 * @ClassName: WithdrawalsActivity
 */
public class WithdrawalsActivity extends BaseActivity {

    TextView balanceText;
    EditText moneyInput;

    private RelativeLayout bankLayout;
    private TextView bankText;
    private TextView allText;
    private Button sureButton;

    Withdrawals withdrawals;
    /**
     * Balance taken from the intent extra, or 0 when the extra is absent.
     */
    double balance;

    private void initView() {
        bankLayout = (RelativeLayout) findViewById(R.id.bank_linearLayout);
        bankText = (TextView) findViewById(R.id.withdrawal_bank_tv);
        balanceText = (TextView) findViewById(R.id.withdrawals_balance);
        allText = (TextView) findViewById(R.id.withdrawals_all);
        moneyInput = (EditText) findViewById(R.id.withdrawal_input_money_et);
        sureButton = (Button) findViewById(R.id.bt_withdrawals_sure);
        moneyInput.addTextChangedListener(new AmountTextWatcher(this));
    }

    private void hideTitleBarViews() {
        int[] viewIds = new int[5];
        viewIds[0] = R.id.common_title_relativeLayout;
        viewIds[1] = R.id.common_title_linearLayout;
        viewIds[2] = R.id.left_button;
        viewIds[3] = R.id.right_button;
        viewIds[4] = R.id.right_little_button;
        this.addPreDrawListeners(viewIds);
    }

    private void readIntentExtras() {
        Intent intent = this.getIntent();
        withdrawals = (Withdrawals) intent.getSerializableExtra("withdrawals");
        balance = intent.getDoubleExtra("balance", 0);
    }

    private void showBankInfo() {
        // Builds the card label. A bank name longer than six characters is cut to six characters
        // plus an ellipsis, and the last four card digits follow in parentheses. For example, an
        // eight-letter name and a card ending 1234 give the first six letters, then ..., then
        // (1234). The card number needs at least four characters, or substring throws.
        if (withdrawals.getBank().length() > 6) {
            String s1 = withdrawals.getBank().substring(0, 6);
            bankText.setText(s1 + "..." +
                    "(" + withdrawals.getCard_number().substring(withdrawals.getCard_number().length() - 4, withdrawals.getCard_number().length())
                    + ")");
        } else {
            bankText.setText(withdrawals.getBank() +
                    "(" + withdrawals.getCard_number().substring(withdrawals.getCard_number().length() - 4, withdrawals.getCard_number().length())
                    + ")");
        }
        // Formats to two decimals, so a balance of 12.5 shows as 12.50 in both the input hint and
        // the balance line.
        DecimalFormat df = new DecimalFormat("0.00");
        String b = df.format(balance);
        moneyInput.setHint("最高可提现" + b + "元");
        balanceText.setText("账户余额" + b + "元");
    }

    private void bindListeners() {
        bankLayout.setOnClickListener(new WithdrawalsRegistListener(this));
        allText.setOnClickListener(new WithdrawalsAmountClickListener(this));
        sureButton.setOnClickListener(new WithdrawalsSubmitListener(this));
    }

    private void initRecordButton() {
        Button button = (Button) findViewById(R.id.right_button);
        // -2 is WRAP_CONTENT, so the button sizes itself to its text.
        button.getLayoutParams().width = -2;
        button.setText("提现记录");
        button.setVisibility(View.VISIBLE);
        button.setTextSize(16);
        button.setMaxEms(4);
        // parseColor of a fully transparent color yields 0, and a resource id of 0 clears the
        // background.
        button.setBackgroundResource(Color.parseColor("#00000000"));
        button.setOnClickListener(new WithdrawalsDetailClickListener(this));
    }

    private void initTitleBar() {
        this.setTitleText("提现");
        this.setLeftButtonText("返回", new WithdrawalsCloseListener(this));
        this.initRecordButton();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for request 1000 is used, and data must then carry a withdrawals extra.
        // The label is rebuilt with the same rule as showBankInfo, and the balance texts are left
        // unchanged.
        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {
                withdrawals = (Withdrawals) data.getSerializableExtra("withdrawals");
                if (withdrawals.getBank().length() > 6) {
                    String s1 = withdrawals.getBank().substring(0, 6);
                    bankText.setText(s1 + "..." +
                            "(" + withdrawals.getCard_number().substring(withdrawals.getCard_number().length() - 4, withdrawals.getCard_number().length())
                            + ")");
                } else {
                    bankText.setText(withdrawals.getBank() +
                            "(" + withdrawals.getCard_number().substring(withdrawals.getCard_number().length() - 4, withdrawals.getCard_number().length())
                            + ")");
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawals);
        // Extras come first so that showBankInfo has withdrawals and balance; initView also runs
        // before it, so the text views exist.
        this.readIntentExtras();
        this.initView();
        this.initTitleBar();
        this.showBankInfo();
        this.bindListeners();
        this.hideTitleBarViews();
    }

    /**
     * 提交申请
     */
    @SuppressLint("HandlerLeak")
    private Handler handler92 = new WithdrawalsHandler(this);


    class SubmitWithdrawalThread extends Thread {
        @Override
        public void run() {
            // Runs on a worker thread, so execute() stays off the UI thread; results go back
            // through handler92.
            WithdrawRequest request = new WithdrawRequest(withdrawals);
            request.execute();
            // Success sends the bare code 1001; failure sends 1002 with the request's result in
            // obj for the handler to read.
            if (request.isSuccess()) {
                handler92.sendEmptyMessage(1001);
            } else {
                Message msg = handler92.obtainMessage(1002);
                msg.obj = request.getResult();
                handler92.sendMessage(msg);
            }
        }
    }
}
