/*
 * Base class for the app's screens that bundles title-bar button helpers, confirm dialogs, loading
 * dialogs and a small date and time selection flow. Loading runs through managed dialogs:
 * sendStartMessage posts what 0 so the handler shows dialog 1022, and sendStopMessage posts what 2
 * so the handler cancels loadingDialog, removes dialog 1022 and hands the message to
 * resultCallback. Date selection is driven by mode: an init method stores the target views, seeds
 * year, zero-based month, day, hour and minute, and fills the labels. Dialogs 1 and 3 are
 * refreshed from those fields in onPrepareDialog, and their listeners write picks back through
 * setActivityTime.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.ui.util.LoadingDialog;
import com.fenrenix.golf.ui.util.ViewPreDrawListener;
import com.fenrenix.golf.util.DateUtils;
import com.fenrenix.golf.util.ImageOptions;
import com.fenrenix.golf.util.IntentUtils;
import com.fenrenix.golf.util.StringUtils;
import com.fenrenix.golf.util.widget.ConfirmDialog;

import java.util.Date;

/**
 * 基础activity处理
 */
public class BaseActivity extends CommonActivity {

    /**
     * Set together with dialogType by startThreadDialog whenever a thread-backed loading dialog is
     * requested.
     */
    protected Thread loadingThread;
    /**
     * 对话框类型
     */
    protected int dialogType;
    /**
     * 等待框
     */
    private LoadingDialog loadingDialog;
    /**
     * 年
     */
    int year;
    /**
     * 月
     */
    int month;
    /**
     * 日
     */
    int day;
    /**
     * 时
     */
    int hour;
    /**
     * 分
     */
    int minute;

    /**
     * 日期组件
     */
    TextView dateTextView;
    /**
     * 时间组件
     */
    private TextView timeTextView;
    /**
     * 日期范围组件
     */
    private TextView dateRangeTextView;
  /**
     * 是否显示对话框
     */
    private boolean dialogShowing = false;
    // MODE_DATE :选择一天
    private final int MODE_DATE = 1001;
    // MODE_DATE_RANGE :选择时间范围
    private final int MODE_DATE_RANGE = 1002;
    // MODE_DATE_TIME :选择日期和时间
    private final int MODE_DATE_TIME = 1003;
    // MODE_CALLBACK :回调选择
    protected final int MODE_CALLBACK = 1004;
    /**
     * Raised again by sendStartMessage at the start of each loading cycle.
     */
    boolean needReset = true;
    // 时间有效时可点击的按钮
    private TextView actionButton;
    // 初始日期时间
    private String dateString;
    // 最早时间
    private String minTime;
    // 最晚时间
    private String maxTime;
    // 当前模式
    int mode = -1;
    boolean flag = false;
    /**
     * 日期选择监听器
     */
    protected DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        // Acts only in MODE_DATE_TIME; the picked date is checked against the activity window and
        // stored, while hour and minute keep their current values.
        @Override
        public void onDateSet(DatePicker view, int _year, int _monthOfYear, int _dayOfMonth) {
            // DatePicker months are zero-based, so this 1-based copy is used only for the label.
            Integer monthOfYear = _monthOfYear + 1;
            if (mode == MODE_DATE_TIME) {
                setActivityTime(true, _year, _monthOfYear, _dayOfMonth, hour, minute);

                // year and day already hold the picked values here because setActivityTime stored
                // them; for 5 March 2024 the label reads 2024年3月05日, with the day padded and the
                // month not.
                dateTextView.setText(year + "年" + monthOfYear + "月"
                        + (day < 10 ? ("0" + day) : day) + "日");
            }
        }
    };

    boolean timeSelected = false;
    /**
     * 时间选择监听器
     */
    protected TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
        // Acts only in MODE_DATE_TIME; it passes the stored date unchanged, so setActivityTime
        // checks the full moment but saves only hour and minute.
        @Override
        public void onTimeSet(TimePicker view, int _hourOfDay, int _minute) {
            if (mode == MODE_DATE_TIME) {
                setActivityTime(false, year, month, day, _hourOfDay, _minute);
            }
        }
    };
    /**
     * handler结果
     */
    Handler.Callback resultCallback;
    /**
     * 初始Handler,Loading处理
     */
    protected Handler handler = new Handler(new Handler.Callback() {
        // Runs on the looper of the thread that constructed the activity, so worker threads can
        // post messages here and the dialog work still happens on that thread.
        @Override
        public boolean handleMessage(Message msg) {
            // what 0 opens loading dialog 1022, what 1 is turned into a stop message, and what 2
            // closes the loading dialogs and forwards the message; other values are ignored.
            // Returning true keeps the Handler from running its own handleMessage.
            switch (msg.what) {
                case 1: {
                    // Re-posting as what 2 means the stop steps run on a later pass of the message
                    // queue.
                    sendStopMessage();
                    break;
                }
                // 停止进度条
                case 2: {
                    cancelLoading();
                    // removeDialog drops the managed instance, so the next showDialog(1022) builds
                    // a fresh one in onCreateDialog.
                    removeDialog(1022);
                    if (resultCallback != null) {
                        // resultCallback is set by initTimeSelector and receives this same
                        // message, whose what is 2.
                        resultCallback.handleMessage(msg);
                    }
                    break;
                }
                // 调起加载数据进度提示框
                case 0:
                    showDialog(1022, null);
                    break;
            }
            return true;
        }
    });

    /**
     * Builds a confirm dialog but does not show it, so the caller must call show. Unlike
     * showCustomDialog, it leaves cancelability and outside-touch behaviour untouched.
     */
    public static ConfirmDialog buildDialog(Context context, String message,
                                            String confOkBtn, String confCancelBtn,
                                            View.OnClickListener okBtnListener,
                                            View.OnClickListener cancelBtnListener) {
        ConfirmDialog dlg = new ConfirmDialog(context,
                R.style.TransparentDialog);
        dlg.setMessage(message);

        dlg.setButtonListener(new DialogButtonsBinder(dlg, cancelBtnListener,
                okBtnListener));

        // Button text is set only for sides that have a listener; a null or blank label falls back
        // to 确定 or 取消.
        if (okBtnListener != null) {
            dlg.setPositiveText(StringUtils.isBlank(confOkBtn) ? "确定"
                    : confOkBtn);
        }
        if (cancelBtnListener != null) {
            dlg.setNegativeText(StringUtils.isBlank(confCancelBtn) ? "取消"
                    : confCancelBtn);
        }
        return dlg;
    }

    /**
     * Joins the parts into yyyy-MM-dd HH:mm, parses the text with DateUtils.parseDateTime and
     * compares the result with the numeric minTime and maxTime strings from initDateTimeViews.
     * Inside that window the action button is enabled; outside it the button is disabled and a
     * long toast lists the window. Either way, the date or time half chosen by dateChange is
     * stored and its label refreshed.
     */
    void setActivityTime(boolean dateChange, int _year, int _monthOfYear, int _dayOfMonth, int _hourOfDay, int _minute) {
        // The month is stored zero-based, so 1 is added: year 2024, month 2, day 5, hour 9 and
        // minute 7 give 2024-03-05 09:07.
        long currentTime = DateUtils.parseDateTime(padTwoDigits(_year) + "-" + padTwoDigits(_monthOfYear + 1) + "-" + padTwoDigits(_dayOfMonth)
                + " " + padTwoDigits(_hourOfDay) + ":" + padTwoDigits(_minute));
        // Long.parseLong throws on null or non-numeric text, so initDateTimeViews must have run
        // with numeric bounds before any picker callback.
        long minTime = Long.parseLong(this.minTime);
        long maxTime = Long.parseLong(this.maxTime);

        // Both bounds are exclusive: a moment equal to minTime or maxTime counts as outside and
        // disables the button.
        if (currentTime > minTime && currentTime < maxTime) {
            actionButton.setClickable(true);
            actionButton.setBackgroundResource(R.drawable.selector_green_button_down_up);
        } else {
            // 禁用按钮
            actionButton.setClickable(false);
            actionButton.setBackgroundResource(R.drawable.btn_green_pressed_little);
            // The toast uses the outermost activity, so it still appears when this screen is
            // embedded in a parent.
            Toast.makeText(getTopActivity(),
                    "活动时间:\n开始:" + DateUtils.formatDateTime(minTime) +
                            "\n结束:" + DateUtils.formatDateTime(maxTime), Toast.LENGTH_LONG).show();


        }
        // Only one half changes per call; the other half keeps its earlier value.
        if (dateChange) {
            this.year = _year;
            this.month = _monthOfYear;
            this.day = _dayOfMonth;
            updateDateText();
        } else {
            this.hour = _hourOfDay;
            this.minute = _minute;
            updateTimeText();
        }
    }

    /**
     * 补足两位数字
     *
     * @param co
     * @return
     */
    private String padTwoDigits(int co) {
        // Values below 10 get a leading zero, so 7 becomes 07, while 12 and 2024 are unchanged.
        return co < 10 ? "0" + co : co + "";
    }

    /**
     * 判断小时是否在4点到20点之间
     *
     * @param _hourOfDay
     * @return
     */
    private boolean isWithinHours(int _hourOfDay) {
        // Both ends are exclusive: hours 5 through 19 pass, while 4 and 20 fail.
        return _hourOfDay > 4 && _hourOfDay < 20;
    }

    boolean isOrderableHour(int _hourOfDay) {
        return isWithinHours(_hourOfDay);
    }

    /**
     * 设置标题字体大小
     *
     * @param resid
     */
    protected void setTitleTextSize(int resid) {
        ((TextView) findViewById(R.id.common_title_text)).setTextSize(
                TypedValue.COMPLEX_UNIT_PX, resid
                        * GolfHousekeeper.pixelScale);
    }

    /**
     * 显示等待框
     */
    public synchronized void showLoading(int loadingType, final int countBackInMills,
                                         final int gapInMills, String msg) {
        // A new LoadingDialog is built on first use or when countBackInMills is -1; otherwise the
        // existing one is shown again.
        if (loadingDialog == null || countBackInMills == -1) {
            // getParentOrSelf gives the parent activity when this screen is embedded, so the
            // dialog attaches to the outer window.
            loadingDialog = LoadingDialog.show(getParentOrSelf());
        }
        this.loadingDialog.show();
        // The listener is replaced on each call. Back finishes the whole activity, and returning
        // true for every key keeps all key events inside the dialog.
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    finish();
                }
                return true;
            }
        });
    }

    /**
     * 格式化当前日期时间
     */
    private String formatDateTime() {
        // Month is stored zero-based, so 1 is added; year 2024, month 11, day 3, hour 8 and minute
        // 30 give 2024-12-03 08:30.
        String month = padTwoDigits(this.month + 1);
        String day = padTwoDigits(this.day);
        String hour = padTwoDigits(this.hour);
        String minute = padTwoDigits(this.minute);

        return year + "-" + month + "-" + day + " " + hour + ":" + minute;
    }

    /**
     * 保存时间
     */
    private void saveResultDateTime() {
        String localDateTime = formatDateTime();
        // Written under Result_DateTime in the app's default preferences; commit writes
        // synchronously before returning.
        SharedPreferences.Editor ed = GolfHousekeeper.defaultPrefs.edit();
        ed.putString("Result_DateTime", localDateTime);
        ed.commit();
    }

    /**
     * 设置左边按钮
     *
     * @param resid
     * @param listener
     */
    protected void setLeftButton(int resid, Button.OnClickListener listener) {
        // The view behind left_button must be a Button, or the cast throws ClassCastException.
        View v = findViewById(R.id.left_button);
        ((Button) v).setBackgroundResource(resid);
        v.setVisibility(View.VISIBLE);
        v.setOnClickListener(listener);
    }

    protected void setLeftButton(String text, Button.OnClickListener listener) {
        setButtonText(R.id.left_button, text, listener);
    }

    protected void setRightButton(String text, Button.OnClickListener listener) {
        setButtonText(R.id.right_button, text, listener);
    }

    protected void setRightButton(int resid, Button.OnClickListener listener) {
        setRightButtonBackground(resid, listener);
    }

    protected void adaptViews(int[] resIds) {
        addPreDrawListeners(resIds);
    }

    /**
     * Both names forward to startThreadDialog, which stores the thread and opens dialog 1022.
     */
    public void showWaitingDialog(int resid, Thread thread) {
        startThreadDialog(resid, thread);
    }

    public void showProgress(int resid, Thread thread) {
        startThreadDialog(resid, thread);
    }

    /**
     * These dismiss names, and closeThreadDialog below, all end in dismissAsyncDialog, which
     * removes both dialog 1022 and dialog 1023.
     */
    public void dismissProgress() {
        dismissAsyncDialog();
    }

    public void dismissLoading() {
        dismissAsyncDialog();
    }

    public void dismissThreadDialog() {
        dismissAsyncDialog();
    }

    // Other names callers use for the methods above.
    protected void registerViews(int[] resIds) {
        addPreDrawListeners(resIds);
    }

    protected void adjustViews(int[] resIds) {
        addPreDrawListeners(resIds);
    }

    protected void hideViewsById(int[] resIds) {
        addPreDrawListeners(resIds);
    }

    public void showProgressDialog(int resid, Thread thread) {
        startThreadDialog(resid, thread);
    }

    public void showLoadingDialog(int resid, Thread thread) {
        startThreadDialog(resid, thread);
    }

    public void showLoading(int resid, Thread thread) {
        startThreadDialog(resid, thread);
    }

    protected void setTitleButton(int resid, String text, android.view.View.OnClickListener listener) {
        setButtonText(resid, text, listener);
    }

    /**
     * This targets the left title button.
     */
    protected void setTitleButtonText(String text, android.view.View.OnClickListener listener) {
        setButtonText(R.id.left_button, text, listener);
    }

    /**
     * Shows a non-cancelable dialog with a single 确定 button bound to okBtnListener.
     */
    protected void showAlertDialog(Context c, String dialogTitle, String message, View.OnClickListener okBtnListener) {
        showConfirmDialog(c, dialogTitle, message, okBtnListener);
    }

    /**
     * Date-range mode: rangeTV shows the chosen day (today at first), dateTV the years from it to
     * now.
     */
    protected void showSelection(TextView rangeTV, TextView dateTV) {
        mode = MODE_DATE_RANGE;
        this.dateRangeTextView = rangeTV;
        this.dateTextView = dateTV;
        Date date = new Date();
        // Date.getYear counts from 1900 and getMonth is zero-based, so the fields hold the
        // calendar year and a zero-based month; for today the years label reads 0.
        year = date.getYear() + 1900;
        month = date.getMonth();
        day = date.getDate();
        updateDateText();
    }

    /**
     * Date-range mode from a "yyyy-MM-dd" birthday: birthTV shows the day, ageTV the years from it
     * to now.
     */
    protected void showAgeAndBirthday(String birthday, TextView ageTV, TextView birthTV) {
        mode = MODE_DATE_RANGE;
        this.dateRangeTextView = birthTV;
        this.dateTextView = ageTV;
        // The parsed Date is read straight away, so birthday must be a string that
        // DateUtils.parseDate can turn into a Date.
        Date date = DateUtils.parseDate(birthday);
        year = date.getYear() + 1900;
        month = date.getMonth();
        day = date.getDate();
        updateDateText();
    }

    public void closeThreadDialog() {
        dismissAsyncDialog();
    }


    /**
     * 设置按钮文字
     *
     * @param resid
     * @param text
     * @param listener
     */
    protected void setButtonText(int resid, String text,
                                 android.view.View.OnClickListener listener) {
        View v = findViewById(resid);

        // Null or blank text leaves the current label as it is and skips the Button cast;
        // non-blank text is trimmed before it is set.
        if (text != null && text.trim().length() > 0)
            ((Button) v).setText(text.trim());

        v.setVisibility(View.VISIBLE);
        v.setOnClickListener(listener);
    }

    /**
     * 线程对话框
     *
     * @param type
     * @param thread
     */
    public synchronized void startThreadDialog(int type, Thread thread) {
        // dialogShowing lets the next dismissAsyncDialog report that a dialog was open. The method
        // is synchronized with the dismiss methods, so the flag and the dialog calls do not
        // interleave.
        this.dialogType = type;
        this.loadingThread = thread;
        this.dialogShowing = true;
        showDialog(1022);
    }

    /**
     * 处理消息二
     *
     * @param context
     * @param msg
     */
    protected void handleMessage2(Context context, Message msg) {
        // 消息处理
        switch (msg.what) {
            case 2023:
                // String.valueOf turns a null obj into the text null rather than throwing.
                Toast.makeText(this, String.valueOf(msg.obj), Toast.LENGTH_SHORT)
                        .show();
                break;
            case 2024:
                // Code 2024 tells the user they are invalid and must log in again. OK runs the
                // logout listener with the given context and cancel finishes this activity, both
                // under default labels.
                buildDialog(this, "用户无效，请重新登录", null, null,
                        new BaseActivityLogoutClickListener(this, context), new BaseActivityFinishClickListener(this)).show();
                break;
        }

    }

    /**----------------对话框处理区-------------------------**/

    /**
     * 显示对话框
     *
     * @param dialogTitle
     * @param message
     * @param okBtnListene
     */
    protected void showConfirmDialog(Context c, String dialogTitle, String message,
                                     View.OnClickListener okBtnListene) {
        // Only the OK side gets a listener and the label 确定.
        showCustomDialog(c, dialogTitle, message, "确定", null, okBtnListene,
                null);
    }

    /**
     * 确定取消对话框
     *
     * @param c
     * @param dialogTitle
     * @param message
     * @param confOkBtn
     * @param okBtnListene
     */
    protected void showOkCancelDialog(Context c, String dialogTitle, String message,
                                      String confOkBtn, View.OnClickListener okBtnListene) {
        // Only the OK side gets a listener, so only its label is set; confOkBtn falls back to 确定
        // when blank.
        showCustomDialog(c, dialogTitle, message, confOkBtn, null, okBtnListene, null);
    }

    /**
     * 自定义取消和确定
     *
     * @param c
     * @param dialogTitle
     * @param message
     * @param confOkBtn
     * @param confCancelBtn
     * @param okBtnListener
     * @param cancelBtnListener
     */
    protected void showCustomDialog(Context c, String dialogTitle,
                                    String message, String confOkBtn, String confCancelBtn, View.OnClickListener okBtnListener,
                                    View.OnClickListener cancelBtnListener) {
        // The dialog cannot be dismissed by Back or by an outside touch, so those leave it open;
        // its buttons are wired through a binder created with this activity.
        ConfirmDialog dlg = new ConfirmDialog(c, R.style.TransparentDialog);
        dlg.setCanceledOnTouchOutside(false);
        dlg.setMessage(message);
        dlg.setCancelable(false);
        dlg.setButtonListener(new CustomDialogButtonsBinder(this, dlg, cancelBtnListener,
                okBtnListener));

        if (okBtnListener != null) {
            dlg.setPositiveText(StringUtils.isBlank(confOkBtn) ? "确定"
                    : confOkBtn);
        }
        if (cancelBtnListener != null) {
            dlg.setNegativeText(StringUtils.isBlank(confCancelBtn) ? "取消"
                    : confCancelBtn);
        }

        // Unlike buildDialog, this shows the dialog immediately.
        dlg.show();
    }

    /**
     * 时间选择器
     *
     * @param callBack
     */
    protected void initTimeSelector(Handler.Callback callBack) {
        // Switches to callback mode: the stored callback receives the handler's what 2 message,
        // and today's date is seeded while hour and minute keep their old values.
        mode = MODE_CALLBACK;
        this.resultCallback = callBack;
        // 取出时间;
        Date date = new Date();
        year = date.getYear() + 1900;
        month = date.getMonth();
        day = date.getDate();

    }

    /**
     * 初始化日期和时间
     *
     * @param dateTV
     * @param timeTV
     * @param actionBtn
     * @param currentTime
     * @param _minTime
     * @param _maxTime
     */
    protected void initDateTimeViews(TextView dateTV, TextView timeTV,
                                     TextView actionBtn, String currentTime, String _minTime,
                                     String _maxTime) {
        // Must run before either picker is shown, because the date and time listeners read
        // actionButton, minTime and maxTime, which are set here.
        mode = MODE_DATE_TIME;

        this.dateTextView = dateTV;
        this.timeTextView = timeTV;
        this.actionButton = actionBtn;
        // 当前时间
        this.dateString = currentTime;
        this.minTime = _minTime;
        this.maxTime = _maxTime;

        // 取出时间
        Date date = DateUtils.parseDate(dateString);
        // Year, zero-based month, day, hour and minute all come from the Date parsed from
        // currentTime.
        year = date.getYear() + 1900;
        month = date.getMonth();
        day = date.getDate();

        hour = date.getHours();
        minute = date.getMinutes();
        // 显示当前日期和时间
        updateDateText();
        updateTimeText();
    }

    /**
     * 拨号
     *
     * @param phoneNumber
     */
    protected void callPhone(String phoneNumber) {
        // ImageOptions.canMakeCall decides whether to dial; otherwise a short toast says the
        // device cannot place calls.
        if (ImageOptions.canMakeCall(this)) {
            Intent intent = IntentUtils.buildCallIntent(phoneNumber);
            startActivity(intent);
        } else {
            Toast.makeText(this, "抱歉，当前设备无法进行电话呼叫", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * 设置左边按钮文字
     *
     * @param text
     * @param listener
     */
    protected void setLeftButtonText(String text,
                                     android.view.View.OnClickListener listener) {
        Button btn = (Button) findViewById(R.id.left_button);
        btn.setText(text);
        btn.setVisibility(View.VISIBLE);
        btn.setOnClickListener(listener);
    }

    /**
     * 给出视图,绘制监听
     *
     * @param resIds
     */
    protected void addPreDrawListeners(int[] resIds) {
        // Every id must exist in the current layout, since a missing one gives a null view;
        // calling this twice on the same id adds a second listener.
        for (int resId : resIds) {
            View view = findViewById(resId);
            view.getViewTreeObserver().addOnPreDrawListener(
                    new ViewPreDrawListener(view));
        }
    }

    /**
     * 异步对话框
     *
     * @param type
     */
    public synchronized void showAsyncDialog(int type) {
        // Same bookkeeping as startThreadDialog, but opens dialog 1023, which onCreateDialog
        // builds without the Back-blocking setup.
        this.dialogType = type;
        this.dialogShowing = true;
        showDialog(1023);
    }

    /**
     * 设置右边按钮图片
     *
     * @param resid
     * @param listener
     */
    protected void setRightButtonBackground(int resid, Button.OnClickListener listener) {
        View v = findViewById(R.id.right_button);
        ((Button) v).setBackgroundResource(resid);
        v.setVisibility(View.VISIBLE);
        v.setOnClickListener(listener);
    }

    /**
     * 设置标题文字
     *
     * @param
     */
    protected void setTitleText(String txt) {
        // txt must be non-null, because it is trimmed before display.
        View v = findViewById(R.id.common_title_text);
        ((TextView) v).setText(txt.trim());
    }

    /**
     * 设置右边按钮文字
     *
     * @param text
     * @param listener
     */
    protected void setRightButtonText(String text, Button.OnClickListener listener) {

        // The background is made transparent and the text set to 16 scaled pixels, which gives a
        // text-only button; text must be non-null.
        Button btn = (Button) findViewById(R.id.right_button);
        btn.setBackgroundColor(Color.TRANSPARENT);
        btn.setTextSize(16f);
        btn.setText(text.trim());
        btn.setVisibility(View.VISIBLE);
        btn.setOnClickListener(listener);
    }

    /**
     * 发送开始消息
     */
    protected void sendStartMessage() {
        // Posts what 0 through the handler, so this can be called from any thread and the dialog
        // still opens on the handler's thread.
        needReset = true;
        Message msg = new Message();
        msg.what = 0;
        handler.sendMessage(msg);
    }

    /**
     * 发送停止消息
     */
    protected void sendStopMessage() {
        // Posts what 2, so resultCallback runs after the loading dialogs close.
        Message msg = new Message();
        msg.what = 2;
        handler.sendMessage(msg);
    }

    /**
     * dismiss异步对话框
     *
     * @return
     */
    public synchronized boolean dismissAsyncDialog() {
        // Exceptions from each removal are ignored, so the second removal always runs.
        try {
            removeDialog(1022);
        } catch (Exception e) {
        }
        try {
            removeDialog(1023);
        } catch (Exception e) {
        }
        // Returns true only on the first call after a show request, because the flag is cleared
        // here.
        if (dialogShowing) {
            dialogShowing = false;
            return true;
        } else {
            return false;
        }
    }

    /**
     * 停止等待框
     *
     * @return
     */
    public synchronized boolean cancelLoading() {
        // The dialog is cancelled but the reference is kept, so showLoading can reuse it; the
        // result is always false.
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
        return false;
    }

    /**
     * 获取父类或本身
     *
     * @return
     */
    public Activity getParentOrSelf() {
        if (getParent() != null) {
            return getParent();
        }
        return this;
    }

    /**
     * 获取resource资源
     *
     * @return
     */
    @Override
    public Resources getResources() {
        // Every call resets the Resources configuration to a default Configuration, so values such
        // as font scale go back to 1 each time resources are read.
        Resources resource = super.getResources();
        {
            Configuration config = new Configuration();
            config.setToDefaults();
            resource.updateConfiguration(config, resource.getDisplayMetrics());
        }
        return resource;
    }

    /**
     * 获取最上层activity
     *
     * @return
     */
    public Activity getTopActivity() {
        // Walks the parent chain to its root, so a screen nested two levels deep still returns the
        // outermost activity.
        Activity topActivity = this;
        while (topActivity.getParent() != null) {
            topActivity = topActivity.getParent();
        }
        return topActivity;
    }

    /**
     * 打客服电话
     */
    protected void callHotPhone() {
        Resources resource = this.getResources();
        // The number comes from the hot_phone_num string resource.
        String textViewString = resource.getString(R.string.hot_phone_num);
        callPhone(textViewString);
    }

    /**
     * 显示日期内容
     */
    protected void updateDateText() {
        Integer month = this.month + 1;

        // Only MODE_DATE, MODE_DATE_TIME and MODE_DATE_RANGE write labels; callback mode and the
        // initial -1 do nothing here.
        if (mode == MODE_DATE) {
            saveResultDateTime();

            dateTextView
                    .setText(month
                            + "月"
                            + (day < 10 ? ("0" + day) : day) + "日");
        } else if (mode == MODE_DATE_TIME) {
            dateTextView.setText(year + "年" + month + "月"
                    + (day < 10 ? ("0" + day) : day) + "日");
        } else if (mode == MODE_DATE_RANGE) {
            Date d = new Date();
            // The age is the plain difference of years. A 1990-06-15 birthday in 2024 shows 34,
            // with a range label of 1990-6-15: month unpadded, day padded.
            dateTextView.setText("" + (d.getYear() - year + 1900));
            dateRangeTextView.setText(year + "-" + month + "-"
                    + (day < 10 ? ("0" + day) : day));
        }
    }

    /**
     * 显示时间内容
     */
    protected void updateTimeText() {
        if (mode == MODE_DATE) {
            saveResultDateTime();
        }
        // The clock stays 24-hour with a suffix added, so hour 14 and minute 5 show 14:05pm.
        // timeTextView is set only by initDateTimeViews.
        String am_pm = hour < 12 ? "am" : "pm";
        timeTextView.setText((hour < 10 ? ("0" + hour) : hour) + ":"
                + (minute < 10 ? ("0" + minute) : minute) + am_pm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, so subclasses need to call
        // super.onCreate before setting their layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Id 1 gives a date picker and id 3 a 24-hour time picker, both seeded from the fields.
        // 1022 is a non-cancelable loading dialog and 1023 a plain one; other ids go to the
        // superclass.
        switch (id) {
            case 1:
                DatePickerDialog datePicker = new DatePickerDialog(
                        getTopActivity(), dateSetListener, year, month, day);
                datePicker.setCancelable(true);
                return datePicker;
            case 3:
                return new TimePickerDialog(getTopActivity(), timeSetListener,
                        hour, minute, true);
            case 1022:
                LoadingDialog dialog_bar = LoadingDialog
                        .show(getParentOrSelf());
                dialog_bar.setCancelable(false);
                dialog_bar.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode,
                                         KeyEvent event) {
                        // Back is swallowed, so the loading dialog stays until code removes it;
                        // other keys pass through.
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            return true;
                        }
                        return false;
                    }
                });
                return dialog_bar;
            case 1023:
                return LoadingDialog.show(getParentOrSelf());
        }
        return super.onCreateDialog(id);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        // Runs before every showing, so a reused picker is moved to the current fields and its
        // positive button is relabelled 确定.
        switch (id) {
            case 1:
                DatePickerDialog datePicker = (DatePickerDialog) dialog;
                datePicker.updateDate(year, month, day);
                Button OkpositiveButton = datePicker
                        .getButton(DialogInterface.BUTTON_POSITIVE);
                OkpositiveButton.setText("确定");
                break;
            case 3:
                TimePickerDialog timePicker = (TimePickerDialog) dialog;
                timePicker.updateTime(hour, minute);
                Button OkTimepositiveButton = timePicker
                        .getButton(DialogInterface.BUTTON_POSITIVE);
                OkTimepositiveButton.setText("确定");
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
