/*
 * Lets the user enter a credit card's details and submits them for binding. Edits to the card
 * number field reach watchers that are given this activity, and lookupBankName maps a five- or
 * six-character prefix to a bank name. Tapping the code link checks the phone number and starts a
 * 60-second countdown that keeps the link disabled. Tapping bind validates the fields in a fixed
 * order, copies them into the shared creditInfo, and runs the request on BindCreditCardThread,
 * whose outcome arrives as a message on resultHandler. onCreate must load the layout before
 * initViews looks up the views.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.CreditInfo;
import com.fenrenix.golf.request.CreditCardBindRequest;
import com.fenrenix.golf.user_defined.EditTextWithClear;

public class AccountConnectCreditCardActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Each entry is a six-digit prefix, one space and a bank name, and entries are separated by
     * "&". The literal is split across concatenations, so a break can fall inside an entry, with a
     * prefix ending one piece and its name starting the next. lookupBankName needs names that
     * contain neither "&" nor a space.
     */
    public static String binBankTable = "436742 建设银行&436745 建设银行&622280 建设银行&458123 交通银行&521899 交通银行&622260 交通银行&402674 上海银行&622892 上海银行&622188 中国邮政&602969 北京银行&622760 中国银行&409666 中国银行&438088 中国银行&622752 中国银行&427020 工商银行&427030 工商银行&530990 工商银行&622230 工商银行&622235 工商银行&622210 工商银行&622215 工商银行&622208 工商银行&622200 工商银行&955880 工商银行&622568 广东发展银行&520152 广东发展银行&520382 广东发展银行&911121 广东发展银行&548844 广发真情卡&512431 宁波银行&520194 宁波银行&622318 宁波银行&622778 宁波银行&622282 宁波银行&407405 民生银行&517636 民生银行&512466 民生银行&415599 民生银行&421870 民生银行&622622 民生银行&528948 民生银行&552288 民生银行&556610 民生银行&622600 民生银行&622601 民生银行&622602 民生银行&622603 民生银行&421869 民生银行&421871 民生银行&628258 民生银行&418152 上海浦东发展银行&456418 上海浦东发展银行&622521 "
    + "上海浦东发展银行&404738 上海浦东发展银行&404739 上海浦东发展银行&498451 浦东发展银行&622517 浦东发展银行&622518 浦东发展银行&515672 浦东发展银行&517650 浦东发展银行&525998 浦东发展银行&356850 浦东发展银行&356851 浦东发展银行&356852 浦东发展银行&435744 深发展联名普卡&622526 深发展卡普通卡&435745 深发展联名金卡&998801 深圳发展银行&998802 深圳发展银行&622525 深圳发展银行&622538 深圳发展银行&406254 光大银行&622655 光大银行&622650 光大银行&622658 光大银行&356839 光大银行&486497 光大银行&481699 光大银行&543159 光大银行&425862 光大银行&406252 光大银行&356837 光大银行&356838 光大银行&356840 光大银行&622161 光大银行&628201 光大银行&628202 光大银行&622155 深圳平安银行&622156 深圳平安银行&528020 深圳平安银行&526855 深圳平安银行&539867 华夏银行&528709 华夏银行&523959 华夏银行&622637 华夏银行&622636 华夏银行&528708 华夏银行&539868 华夏银行&518710 招商银行&518718 招商银行&622588 招商银行&622575 招商银行&545947 招商银行&521302 招商银行&439229 招商银行&552534 招商银行&622577 招商银行&622579 招商银行&439227 招商银行&479229 招商银行&356890 招商银行&356889 招商银行&356885 招商银行&439188 招商银行&545948 招商银行&545623 招商银行&552580 招商银行&552581 招商银行&552582 招商银行&552583 招商银行&552584 招商银行&552585 招商银行&552586 招商银行&552588 招商银行&552589 招商银行&645621 招商银行&545619 招商银行&356886 招商银行&622578 "
    + "招商银行&622576 招商银行&622581 招商银行&439228 招商银行&439225 招商银行&439226 招商银行&628262 招商银行&628362 招商银行&628362 招商银行&628262 招商银行&376968 中信银行&376966 中信银行&622918 中信银行&622916 中信银行&518212 中信银行&622690 中信银行&520108 中信银行&376969 中信银行&622919 中信银行&556617 中信银行&622680 中信银行&403391 中信银行&558916 中信银行&514906 中信银行&400360 中信银行&433669 中信银行&433667 中信银行&433666 中信银行&404173 中信银行&404172 中信银行&404159 中信银行&404158 中信银行&403393 中信银行&403392 中信银行&622689 中信银行&622688 中信银行&433668 中信银行&404157 中信银行&404171 中信银行&404174 中信银行&628209 中信银行&628208 中信银行&628206 中信银行&451289 兴业银行&622902 兴业银行&622901 兴业银行&527414 兴业银行&524070 兴业银行&486493 兴业银行&486494 兴业银行&451290 兴业银行&523036 兴业银行&486861 兴业银行&622922 兴业银行&552599 "
    + "农业银行&404119 农业银行&404121 农业银行&519412 农业银行&403361 农业银行&558730 农业银行&520083 农业银行&520082 农业银行&519413 农业银行&404120 农业银行&404118 农业银行&404117 农业银行&622836 农业银行&622837 农业银行&622848 农业银行";

    /**
     * Carries two watchers, a CreditNumTextWatcher and a FieldTextWatcher, both added in
     * initViews.
     */
    EditTextWithClear creditNumInput;            //信用卡
    /**
     * Whatever text this view shows when bind is tapped is copied into creditInfo as the bank
     * name.
     */
    TextView bankNameView;
    private EditText creditNameInput;
    private EditText creditIdNumInput;                    //身份证
    private EditText creditIndateInput;
    private EditText creditCvv2Input;
    private EditText creditPhoneInput;
    private EditText verificationInput;

    private TextView verificationObtainView;
    private TextView agreementView;

    private ImageView indateImageView;
    private ImageView cvv2ImageView;

    private Button bindButton;                            //绑定卡片

    private ImageView helpImageView;

    /**
     * A single instance is created in initViews and restarted on each valid tap of the code link.
     */
    private VerifyCountdownTimer verificationTimer;        // 验证码定时器

    /**
     * One instance serves the whole activity. Each successful validation overwrites its fields and
     * hands this same object to the bind thread.
     */
    private CreditInfo creditInfo = new CreditInfo();

    boolean pendingBind = false;

    /**
     * Receives 10001 with the request result or 10002 with an error id from BindCreditCardThread.
     */
    private Handler resultHandler = new ConnectCreditCardHandler(this);

    private void initTitleBar() {
        setTitleText("关联信用卡");
        setLeftButton("返回", new ConnectBackClickListener(this));
    }

    /**
     * Returns "" for an unknown prefix. A five-character prefix is compared only with two
     * literals. A six-character one is checked against the binBankTable entries in order, and the
     * first entry with that prefix wins. For example, "622848" reaches the last entry of the table
     * and returns the name after its space, while "123456" matches nothing and falls through to
     * "".
     */
    final String lookupBankName(String bin) {
        if (bin.length() == 5) {
            return bin.equals("53591") ? "农业银行" : bin.equals("49102") ? "农业银行" : "";
        } else {
            if (bin.length() == 6) {
                // The table is split again on every call, so each lookup is a linear scan over all
                // entries.
                for (String entry : binBankTable.split("&")) {
                    String[] bank = entry.split(" ");
                    if (bank[0].trim().equals(bin))
                        return bank[1];
                }
                return "";
            }
            String[] bank = null;
            if (bank.length > 1)
                return bank[1];
        }
        return "";
    }

    private void initViews() {
        verificationTimer = new VerifyCountdownTimer(60000, 1000);    // 初始化验证码定时器

        bankNameView = (TextView) findViewById(R.id.bankName);
        creditNumInput = (EditTextWithClear) findViewById(R.id.creditNum);
        // Both this watcher and the FieldTextWatcher added on the next line run on every edit of
        // the card field.
        creditNumInput.addTextChangedListener(new CreditNumTextWatcher(this));
        watchInput(creditNumInput);
        creditNameInput = (EditText) findViewById(R.id.creditName);
        creditIdNumInput = (EditText) findViewById(R.id.creditIdNum);
        creditIndateInput = (EditText) findViewById(R.id.creditIndate);
        creditCvv2Input = (EditText) findViewById(R.id.creditCVV2);
        creditPhoneInput = (EditText) findViewById(R.id.creditPhone);
        verificationInput = (EditText) findViewById(R.id.verification);

        verificationObtainView = (TextView) findViewById(R.id.verificationObtain);    //获取验证码
        verificationObtainView.setOnClickListener(this);
        agreementView = (TextView) findViewById(R.id.agreement);
        agreementView.setOnClickListener(this);

        indateImageView = (ImageView) findViewById(R.id.img_indate);
        indateImageView.setOnClickListener(this);
        cvv2ImageView = (ImageView) findViewById(R.id.img_cvv2);
        cvv2ImageView.setOnClickListener(this);

        bindButton = (Button) findViewById(R.id.bindCredit);
        bindButton.setOnClickListener(this);
        //帮助
        helpImageView = (ImageView) findViewById(R.id.imageView);
        helpImageView.setOnClickListener(this);
    }

    private void initData() {

    }

    private void hideTitleBarViews() {
        // Passes the five title-bar view ids to the inherited adaptViews.
        adaptViews(new int[]{R.id.common_title_relativeLayout, R.id.common_title_linearLayout, R.id.left_button, R.id.right_button, R.id.right_little_button});
    }

    /**
     * Each field gets its own FieldTextWatcher, which holds both the activity and that field.
     */
    public void watchInput(EditText editText) {
        editText.addTextChangedListener(new FieldTextWatcher(this, editText));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {    //用于监听点击事件
            // The two hint icons share helpImageView and only swap its picture; tapping the
            // picture hides it again.
            case R.id.img_indate:
                helpImageView.setVisibility(View.VISIBLE);
                helpImageView.setImageResource(R.drawable.credit_indate);
                break;
            case R.id.img_cvv2:
                helpImageView.setVisibility(View.VISIBLE);
                helpImageView.setImageResource(R.drawable.credit_cvv2);
                break;
            case R.id.verificationObtain:    // 获取验证码
                // The trimmed text must be "1" followed by exactly ten more digits, eleven
                // characters in all. Anything else shows a toast and leaves the timer idle.
                if (!creditPhoneInput.getText().toString().trim().matches("^1\\d{10}$")) {
                    Toast.makeText(getApplicationContext(), "请输入正确的手机号码", Toast.LENGTH_SHORT).show();

                    break;
                }
                // onTick then disables the link and shows the remaining seconds until onFinish
                // re-enables it.
                verificationTimer.start();

                break;
            case R.id.bindCredit:

                String warn = "";
                //信用卡账号

                String cardNum = creditNumInput.getText().toString().replaceAll(" ", "");

                // The checks stop at the first failure, so one warning shows per tap. The card
                // needs at least 16 digits, the untrimmed name at least 2 characters, the validity
                // exactly 5, CVV2 exactly 3, and the code exactly 4. The ID number field is not
                // checked.
                if (cardNum.length() < 16) {
                    warn = "请输入正确的信用卡账号";
                } else if (creditNameInput.getText().toString().length() < 2) {
                    warn = "请输入持卡人姓名";
                } else if (creditIndateInput.getText().toString().length() != 5) {
                    warn = "请输入正确的有效期";
                } else if (creditCvv2Input.getText().toString().length() != 3) {
                    warn = "请输入正确的CVV2码";
                } else if (!creditPhoneInput.getText().toString().trim().matches("^1\\d{10}$")) {
                    warn = "请输入正确的手机号码";
                } else if (verificationInput.getText().toString().length() != 4) {
                    warn = "请输入正确的验证码";
                } else {
                    // Name and ID number are trimmed. The card number loses its spaces. The other
                    // fields are stored exactly as typed.
                    creditInfo.setCreditNum(creditNumInput.getText().toString().replaceAll(" ", ""));
                    creditInfo.setBankName(bankNameView.getText().toString());
                    creditInfo.setCreditName(creditNameInput.getText().toString().trim());
                    creditInfo.setCreditIdentityNum(creditIdNumInput.getText().toString().trim());
                    creditInfo.setCreditIndate(creditIndateInput.getText().toString());
                    creditInfo.setCreditCVV2(creditCvv2Input.getText().toString());
                    creditInfo.setCreditPhone(creditPhoneInput.getText().toString());
                    creditInfo.setVerification(verificationInput.getText().toString());

                    // The thread holds the activity's own creditInfo object, and it is passed to
                    // showWaitingDialog before it starts.
                    BindCreditCardThread thread = new BindCreditCardThread(creditInfo);
                    showWaitingDialog(R.string.common_waiting_please, thread);
                    thread.start();
                }
                // Every warning text is longer than one character, so any failed check shows a
                // toast. A submitted bind leaves warn empty.
                if (warn.length() > 1)
                    Toast.makeText(getApplicationContext(), warn, Toast.LENGTH_SHORT).show();
                break;
            case R.id.imageView:    //提示图
                helpImageView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Sends the card data off the UI thread. The result comes back to resultHandler as message
     * 10001, a failure as 10002.
     */
    class BindCreditCardThread extends Thread {

        /**
         * Holds the same object as the activity's creditInfo field.
         */
        private CreditInfo creditInfo;

        public BindCreditCardThread(CreditInfo info) {
            this.creditInfo = info;
        }

        @Override
        public void run() {
            // The 10001 message is obtained before the request runs but is sent only on success;
            // on failure it stays unsent.
            Message msg = resultHandler.obtainMessage(10001);
            CreditCardBindRequest request = new CreditCardBindRequest(creditInfo);
            request.execute();
            // On failure 10002 carries the error text.
            if (request.isSuccess()) {
                msg.obj = request.result;
                resultHandler.sendMessage(msg);
            } else {
                // arg1 carries the request's error message id, arg2 is 0, and obj is left null.
                resultHandler.obtainMessage(10002, request.getErrorMessageId(), 0).sendToTarget();
            }
        }
    }

    class VerifyCountdownTimer extends CountDownTimer {

        public VerifyCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Reached once the full 60 seconds have run; the link becomes clickable again with a
            // new label.
            verificationObtainView.setText("重新验证");
            verificationObtainView.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            verificationObtainView.setClickable(false);
            // Seconds are truncated, so 59600 ms left shows as 59.
            verificationObtainView.setText(millisUntilFinished / 1000 + "秒后重新获取");
        }

    }

    /*--**--**--**--**--**--**--**--**--**--**--**--**--**--**--**--**--**--**--**
     * 基类方法
     *--**--**--**--**--**--**--**--**--**--**--**--**--**--**--**--**--**--**--**/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView has to come before initViews. Without the layout, findViewById returns
        // null and the first setOnClickListener call would fail.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activtiy_account_connect_creditcard);
        initTitleBar();
        initViews();
        initData();
        hideTitleBarViews();
    }

}
