/*
 * Login screen with two tabs, login and register, each shown as a fragment in one container. A
 * sliding bar under the tabs marks the active tab. A WeChat code stored in preferences starts a
 * third-party login on each resume, and its result reaches the UI through the handler as message 2
 * or 3. A chain of one-second tasks counts down the resend button for 60 seconds after the last
 * SMS time stored in preferences.
 */
package com.fenrenix.golf.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.request.BaseRequest;
import com.fenrenix.golf.request.MemberInfoRequest;
import com.fenrenix.golf.request.WechatUidRequest;
import com.fenrenix.golf.util.ImageOptions;
import com.fenrenix.golf.util.IntentUtils;
import com.fenrenix.golf.util.StringUtils;
import com.fenrenix.golf.ui.util.ViewPreDrawListener;
import com.fenrenix.golf.util.widget.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录类
 */
public class LoginActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * Index 0 is the login fragment and 1 the register fragment; onClick also uses index 2 as a
     * RegisterProfileFragment and index 3 when present.
     */
    public static List<Fragment> fgs; //用于存放切换的Fragment
    /**
     * Half the screen width in pixels, set in setupBar and used for the bar's margin and width on
     * both tabs.
     */
    int halfScreenWidth; //半个屏幕宽度
    TextView bar; //滑动标识
    LinearLayout.LayoutParams barLayoutParams;  //动态改变标识栏的参数
    private FragmentTransaction ft; //Fragment切换管理

    public static List<TextView> tabButtons; //TopTab的按钮集合

    /**
     * Read by ResendCountdownTask and underlineResendButton, so it must be assigned before either
     * runs.
     */
    public static TextView resendButton; //重新发送验证码Button
    public static String phoneNumber; //手机号

    /**
     * selectedColor is a resource id and goes through getResources().getColor; unselectedColor is
     * already an ARGB value.
     */
    private final int selectedColor = R.color.default_color;
    final int unselectedColor = Color.parseColor("#666666");

    private String weixinCode = null;

    /**
     * java的dp转px
     */
    int dpToPx(float dipValue) {
        // Adding 0.5 rounds to the nearest pixel: at density 3, 34dp becomes 102.5, which is
        // truncated to 102.
        float scale = getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * 显示Fragment
     *
     * @param currentIndex 要显示的Fragment
     */
    void showFragment(int currentIndex) {
        // One transaction adds any fragment not yet added and then shows only the one at
        // currentIndex while hiding the rest; an index outside the list hides all of them.
        ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fgs.size(); i++) {
            if (!fgs.get(i).isAdded()) {
                ft.add(R.id.login_linearlayout, fgs.get(i));
            }
            if (i == currentIndex) {
                ft.show(fgs.get(i));
            } else {
                ft.hide(fgs.get(i));
            }
        }
        ft.commit();
    }

    /**
     * 给一些View注册预处理监听器
     */
    private void registerPreDrawListeners(int[] ids) {
        // Each id must exist in the current layout, or findViewById returns null and the listener
        // registration fails.
        for (int id : ids) {
            View v = findViewById(id);
            v.getViewTreeObserver().addOnPreDrawListener(new ViewPreDrawListener(v));
        }
    }

    /**
     * 初始化ActionBar上的View
     */
    private void initTitleViews() {
        registerPreDrawListeners(new int[]{
                R.id.common_title_relativeLayout,
                R.id.common_title_linearLayout,
                R.id.left_button, R.id.right_button, R.id.right_little_button});
    }

    /**
     * 启动登陆线程
     */
    final void startLoginThread(String mNumber) {
        // Passes the phone number to a LoginRequestThread bound to this activity and starts it at
        // once.
        LoginRequestThread loginThread = new LoginRequestThread(this, mNumber);
        loginThread.start();
    }

    ProgressDialog progressDialog;

    /**
     * 当前页面Handler对象,用于传递信息给UI线程
     */
    Handler handler = new LoginHandler(this);

    /**
     * 初始化滑动标识
     */
    private void setupBar() {
        // With a screen 1080px wide and density 3, the half width is 540, the left margin is 102
        // and the width is 540-204 = 336, so the bar sits under the left tab with 34dp on each
        // side.
        bar = (TextView) findViewById(R.id.bar);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        halfScreenWidth = displayMetrics.widthPixels / 2;
        barLayoutParams = (LinearLayout.LayoutParams) bar
                .getLayoutParams();
        // 设置左边距
        barLayoutParams.leftMargin = dpToPx(34);
        barLayoutParams.width = halfScreenWidth - dpToPx(68);
        bar.setLayoutParams(barLayoutParams);
    }

    /**
     * 调用第三方登录的线程
     */
    private void startThirdPartyLogin(String weixinCode) {
        // Runs WeixinLoginThread here, not the inner LoginThread class.
        WeixinLoginThread mLoginThread = new WeixinLoginThread(this, weixinCode);
        mLoginThread.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_login);
        initTitleBar();

        // The shared lists are replaced on every onCreate, so the static fields point to this
        // instance's fragments and tab views.
        fgs = new ArrayList<Fragment>();
        tabButtons = new ArrayList<TextView>();
        ft = this.getSupportFragmentManager().beginTransaction();
        // After a restore the fragment manager has already put old fragments back into the
        // container; removing them in the same transaction keeps only the new pair.
        if (savedInstanceState != null && getSupportFragmentManager().getFragments() != null) {
            for (Fragment restored : getSupportFragmentManager().getFragments()) {
                if (restored != null && restored.getId() == R.id.login_linearlayout) {
                    ft.remove(restored);
                }
            }
        }
        TextView tabBtLogin = (TextView) findViewById(R.id.bt_login_to_login);
        tabButtons.add(tabBtLogin);
        TextView tabBtRegist = (TextView) findViewById(R.id.bt_login_to_regist);
        tabButtons.add(tabBtRegist);
        Fragment f1 = new LoginFragment();
        fgs.add(f1);
        Fragment f2 = new RegisterFragment();
        fgs.add(f2);
        // 默认显示第一个
        ft.add(R.id.login_linearlayout, f1).show(f1);
        ft.add(R.id.login_linearlayout, f2).hide(f2);
        ft.commit();
        tabBtLogin.setOnClickListener(this);
        tabBtRegist.setOnClickListener(this);

        tabBtLogin.setTextColor(getResources().getColor(selectedColor));
        setupBar();
        initTitleViews();
    }

    /**
     * 切到登录页前第三个Fragment是否可见
     */
    private boolean ThirdFragmentNeeded;
    /**
     * 切到登录页前第四个Fragment是否可见
     */
    private boolean FourthFragmentNeeded;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_login_to_regist:
                // Register tab priority: profile fragment at index 2 first, then index 3, then the
                // phone-entry fragment at index 1.
                if (ThirdFragmentNeeded) {
                    showFragment(2);
                    ((RegisterProfileFragment) fgs.get(2)).focusNameInput();

                } else if (FourthFragmentNeeded) {
                    showFragment(3);
                } else {
                    showFragment(1);
                    ((RegisterFragment) fgs.get(1)).focusPhoneInput();
                }
                tabButtons.get(0).setTextColor(unselectedColor);
                tabButtons.get(1).setTextColor(getResources().getColor(selectedColor));

                // On the register tab the bar moves to the right half with an 8dp inset on each
                // side: left = half + 8dp, width = half - 16dp.
                barLayoutParams = (LinearLayout.LayoutParams) bar.getLayoutParams();
                barLayoutParams.leftMargin = dpToPx(8) + halfScreenWidth;
                barLayoutParams.width = halfScreenWidth - dpToPx(16);
                break;
            case R.id.bt_login_to_login:
                // The flags are updated only when the extra fragments exist; with two fragments
                // they keep their previous values.
                if (fgs.size() > 2) {
                    if (fgs.get(2).isVisible())
                        ThirdFragmentNeeded = true;
                    else
                        ThirdFragmentNeeded = false;
                }

                if (fgs.size() == 4) {
                    if (fgs.get(3).isVisible())
                        FourthFragmentNeeded = true;
                    else
                        FourthFragmentNeeded = false;
                }

                showFragment(0);
                ((LoginFragment) fgs.get(0)).focusPhoneInput();
                tabButtons.get(0).setTextColor(getResources().getColor(selectedColor));
                tabButtons.get(1).setTextColor(unselectedColor);

                barLayoutParams = (LinearLayout.LayoutParams) bar.getLayoutParams();
                // 设置左边距
                barLayoutParams.leftMargin = dpToPx(34);
                barLayoutParams.width = halfScreenWidth - dpToPx(68);
                break;
            // Other ids return before the layout params are applied.
            default:
                return;
        }
        // Applies whichever bar position the chosen case computed.
        bar.setLayoutParams(barLayoutParams);
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        // 设置标题
        TextView titleView = (TextView) findViewById(R.id.common_title_text);
        titleView.setText("账号登录");
        // 配置左按钮
        Button button = (Button) findViewById(R.id.left_button);
        button.setBackgroundResource(R.drawable.ico_btn_back);
        button.setVisibility(View.VISIBLE);
        // The back icon and the support icon on the title bar get their own listeners bound to
        // this activity.
        button.setOnClickListener(new LoginToMainListener(this));
        // 配置右按钮
        button = (Button) findViewById(R.id.right_button);
        button.setVisibility(View.VISIBLE);
        button.setBackgroundResource(R.drawable.golf_kefu);
        button.setOnClickListener(new LoginLogoutClickListener(this));
    }

    /**
     * 显示确认Dialog
     */
    protected void showConfirmDialog(Context context, String content, String title, String confirmBtnText,
                                     String cancelBtnText, View.OnClickListener confirmButtonClickListener,
                                     View.OnClickListener cancelButtonClickListener) {
        // The dialog ignores the back key and taps outside it. Button labels are set only when
        // that button's listener is non-null, and empty labels fall back to "确定" and "取消".
        final ConfirmDialog confirmDialog = new ConfirmDialog(context, R.style.TransparentDialog);
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setTitleText(title);
        confirmDialog.setCancelable(false);
        confirmDialog.setOnButtonClickListener(new LoginClickBinder(this, confirmDialog, cancelButtonClickListener, confirmButtonClickListener));
        if (confirmButtonClickListener != null) confirmDialog.setConfirmText(StringUtils.isEmpty(confirmBtnText) ? "确定" : confirmBtnText);
        if (cancelButtonClickListener != null) confirmDialog.setCancelText(StringUtils.isEmpty(cancelBtnText) ? "取消" : cancelBtnText);
        confirmDialog.show();
    }

    /**
     * 调用电话功能
     */
    protected void callPhone(String phoneNumber) {
        // Shows a toast instead of dialing when the device cannot place calls.
        if (!ImageOptions.canCallPhone(this)) {
            Toast.makeText(this, "抱歉，当前设备无法进行电话呼叫", Toast.LENGTH_SHORT).show();
        } else startActivity(IntentUtils.getCallIntent(phoneNumber));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back clears every entry in the "mobileNum" preferences, finishes the activity and
        // consumes the key; other keys keep the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SharedPreferences settings = getSharedPreferences("mobileNum", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.clear();
            editor.commit();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While "weixincode" stays in preferences, every resume shows a cancelable progress dialog
        // and starts another WeChat login.
        weixinCode = GolfHousekeeper.defaultPrefs.getString("weixincode", null);
        if (weixinCode != null) {

            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("请稍后...");
            progressDialog.setCancelable(true);
            progressDialog.show();

            startThirdPartyLogin(weixinCode);
        }
    }

    /**
     * 调用第三方登陆的线程
     */
    class LoginThread extends Thread {
        /**
         * Status 0 ends with no message, status 1 fetches member info and sends message 2 only if
         * that fetch succeeds, and status 2 sends message 3; a failed request sends nothing.
         */
        private String thirdPartCode;

        public LoginThread(String thirdPartCode) {
            this.thirdPartCode = thirdPartCode;
        }

        @Override
        public void run() {
            super.run();
            WechatUidRequest request = new WechatUidRequest(thirdPartCode);
            request.execute();
            Message msg = null;
            if (request.isSuccess()) {
                if (request.getStatus() == 0) {
                    return;
                }
                if (request.getStatus() == 1) {
                    BaseRequest memberInfoRequest = new MemberInfoRequest();
                    memberInfoRequest.execute();
                    if (memberInfoRequest.isSuccess()) {
                        msg = handler.obtainMessage(2);
                    }
                }
                if (request.getStatus() == 2) {
                    msg = handler.obtainMessage(3);
                }
            }
            if (msg != null) {
                handler.sendMessage(msg);
            }
        }
    }

    public void resend_sms(View v) {
        // The public signature with a View parameter is the form Android uses for a method named
        // in a layout's onClick attribute; the work runs on a new thread.
        new Thread(new LoginBackgroundTask(this)).start();
    }

    /**
     * 为重发验证码按钮加上下划线
     */
    private void underlineResendButton() {
        // Underlines the whole text; it must run again after each setText with a plain string,
        // because that replaces the spanned text.
        SpannableString ss = new SpannableString(resendButton.getText());
        ss.setSpan(new UnderlineSpan(), 0, resendButton.getText().length(), 0);
        resendButton.setText(ss);
    }

    /**
     * 重发验证码倒计时
     */
    class ResendCountdownTask extends AsyncTask<Void, Void, Boolean> {

        /**
         * Stays 0 when no "last_sms" time is stored, which leads onPostExecute to enable the
         * button.
         */
        long elapsedMillis = 0;

        @Override
        protected Boolean doInBackground(Void... params) {
            // Each task measures the elapsed time and then sleeps one second on the background
            // thread, so every chained task is one tick of the countdown.
            long lastSmsAt = GolfHousekeeper.defaultPrefs
                    .getLong("last_sms", 0);
            if (lastSmsAt > 0) {
                long currentAt = System.currentTimeMillis();
                elapsedMillis = currentAt - lastSmsAt;
            }
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // With 15,400ms elapsed the label reads 60 - 15 = 45 seconds and a new task is queued;
            // at 60,000ms or more the button is enabled again.
            if (elapsedMillis > 0 && elapsedMillis < 60 * 1000) {
                resendButton.setEnabled(false);
                resendButton.setText((60 - elapsedMillis / 1000) + "秒后重发");
                underlineResendButton();
                new ResendCountdownTask().execute();
            } else {
                resendButton.setEnabled(true);
                resendButton.setText("重发验证码");
                underlineResendButton();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Activity.onTouchEvent only receives touches that no view consumed, so tapping empty
        // space hides the soft keyboard of the focused view.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                System.out.println("down");
                if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                    InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    manager.hideSoftInputFromWindow(LoginActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                break;
        }
        return super.onTouchEvent(event);
    }
}
