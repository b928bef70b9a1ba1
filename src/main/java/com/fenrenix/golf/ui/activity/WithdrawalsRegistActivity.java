/*
 * Form for entering bank card details for withdrawals. onCreate reads the from, withdrawals and
 * balance extras, finds the inputs, pre-fills them, then binds the title bar and the submit
 * button. Two worker threads post codes to handler94. SubmitRegistThread sends a
 * BankCardInfoRequest and, on status 200, stores the returned message as the record's id.
 * SubmitWithdrawalsThread sends a WithdrawBankRequest.
 */
package com.fenrenix.golf.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.MemberInfo;
import com.fenrenix.golf.entity.Withdrawals;
import com.fenrenix.golf.member.MemberInfoDao;
import com.fenrenix.golf.request.BankCardInfoRequest;
import com.fenrenix.golf.request.WithdrawBankRequest;

/**
 * 填写提现申请信息
 */
public class WithdrawalsRegistActivity extends BaseActivity {
    private Button submitButton;
    EditText nameInput;
    EditText phoneInput;
    EditText cardInput;
    EditText bankInput;
    String source;
    Withdrawals withdrawals;
    double balance;

    private void initView() {
        submitButton = (Button) findViewById(R.id.caddy_regist_bt);
        nameInput = (EditText) findViewById(R.id.withdrawals_input_name);
        phoneInput = (EditText) findViewById(R.id.withdrawals_input_phone);
        cardInput = (EditText) findViewById(R.id.withdrawals_input_card);
        bankInput = (EditText) findViewById(R.id.withdrawals_input_bank);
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
        source = intent.getStringExtra("from");
        // The record is read only when the screen is opened from WithdrawalsActivity; otherwise
        // withdrawals stays null here. Putting the constant first makes a missing from extra count
        // as another source instead of throwing.
        if ("WithdrawalsActivity".equals(source)) {
            withdrawals = (Withdrawals) intent.getSerializableExtra("withdrawals");
        }
        balance = intent.getDoubleExtra("balance", 0);
    }

    private void bindSubmitButton() {
        submitButton.setOnClickListener(new WithdrawalsRegistClickListener(this));
    }

    private void initTitleBar() {
        setTitleText("信息填写");
        setLeftButtonText("返回", new WithdrawalsRegistCloseListener(this));
    }

    @SuppressLint("HandlerLeak")
    private Handler handler94 = new WithdrawalsRegistHandler(this);

    private void fillForm() {
        // Uses the same source check as readIntentExtras, so withdrawals is read here only when it
        // was loaded.
        if ("WithdrawalsActivity".equals(source)) {
            nameInput.setText(withdrawals.getName());
            bankInput.setText(withdrawals.getBank());
            cardInput.setText(withdrawals.getCard_number());
            phoneInput.setText(withdrawals.getPhone());
        } else {
            // Otherwise only the phone is pre-filled, using the member found by the stored login
            // auth; when no member is found, the field stays empty.
            String memberAuth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
            MemberInfo memberInfo = MemberInfoDao.findByAuth(memberAuth);
            if (memberInfo != null) {
                phoneInput.setText(memberInfo.memberPhoneNum);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_withdrawals_regist);
        // readIntentExtras and initView must both run before fillForm, which reads source and
        // writes to the inputs.
        this.readIntentExtras();
        this.initView();
        this.fillForm();
        this.initTitleBar();
        this.bindSubmitButton();
        this.hideTitleBarViews();
    }

    /**
     * 创建绑定银行卡信息
     */
    class SubmitRegistThread extends Thread {
        @Override
        public void run() {
            BankCardInfoRequest request = new BankCardInfoRequest(withdrawals);
            request.execute();
            if (request.isSuccess()) {
                // Success with status 200 stores the message text as the record's id and posts
                // 1000; success with any other status posts nothing.
                int status = request.getStatus();
                String result = request.getMessage();
                if (status == 200) {
                    withdrawals.set_id(result);
                    handler94.sendEmptyMessage(1000);
                }
            } else {
                // On failure, status 600 posts 1002 and status 500 posts 1001; any other status
                // posts nothing.
                int status = request.getStatus();
                if (status == 600) {
                    handler94.sendEmptyMessage(1002);
                } else if (status == 500) {
                    handler94.sendEmptyMessage(1001);
                }
            }
        }
    }

    /**
     * 提交  填写提现信息
     */
    class SubmitWithdrawalsThread extends Thread {
        @Override
        public void run() {
            // Only success with status 200 posts 1003; every other outcome posts nothing, so
            // handler94 gets no failure code from this thread.
            WithdrawBankRequest request = new WithdrawBankRequest(withdrawals);
            request.execute();
            if (request.isSuccess()) {
                int status = request.getStatus();
                if (status == 200) {
                    handler94.sendEmptyMessage(1003);
                }
            }
        }
    }
}
