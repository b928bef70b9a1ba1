/*
 * Edits the user's handicap, gender, birthday and free text, then submits them through the profile
 * update request. onCreate takes the User from the "user" extra, reads today's date into
 * currentYear/Month/Day and fills the views. The birthday is kept both as picker fields
 * (birthYear, zero-based birthMonth, birthDay) and as text in birthBuilder. submitInfo checks the
 * handicap and turns birthBuilder into epoch seconds while setting tooYoung. Only then does it
 * start SubmitInfoThread, which posts 10002 to EditInfoHandler on success.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrenix.golf.util.DateUtils;
import com.fenrenix.golf.util.NumberUtils;
import com.fenrenix.golf.entity.User;
import com.fenrenix.golf.request.BaseRequest;
import com.fenrenix.golf.request.ProfileUpdateRequest;
import com.fenrenix.golf.util.widget.picker.BirthPickerDialog;
import com.fenrenix.golf.util.widget.picker.PickerConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class PersonalEditInfoActivity extends BaseActivity {

    private EditText handicapEdit;

    private User user = new User();

    /**
     * "1" for "男" and "0" for any other gender text, as set in fillUserInfo and onActivityResult.
     */
    private String gender = "1";

    private TextView phoneView;

    private TextView genderView;

    TextView birthdayView;
    private EditText moreEdit;

    private String avatar;

    private StringBuilder birthBuilder;

    private int currentYear;
    private int currentMonth;
    private int currentDay;
    /**
     * These defaults are replaced in onCreate, first by loadUserData and then by initDate.
     */
    int birthYear = 2001;
    int birthMonth = 11;
    int birthDay = 5;

    private Calendar calendar;
    String birthInput = "";
    private Map<String, String> params;

    private Date birthDate;

    private boolean tooYoung = false; //如果用户小于14岁，则不能发送修改用户信息请求
    private Handler mHandler = new EditInfoHandler(this);


    private void fillUserInfo(User user) {
        if (user != null) {

            phoneView.setText(user.getMobile());
            System.out.println(user);

            // -100 marks an unset handicap and shows as "未完善". Values 1 to 9 get a leading zero,
            // so 5 shows as "05", while 0, 12 or -3 show as they are.
            if (user.getRealAlmost() == -100) {

                handicapEdit.setText("未完善");
            } else if (user.getRealAlmost() > 0 && user.getRealAlmost() < 10) {
                handicapEdit.setText("0" + user.getRealAlmost());

            } else {

                handicapEdit.setText(user.getRealAlmost() + "");
            }

            genderView.setText(user.getGender());
            gender = "男".equals(user.getGender()) ? "1" : "0";

            String birth = user.getBirth();
            if (user.getYear() == 0) {
                birthdayView.setText("未设置");
            } else {

                // Age is currentYear minus the birth year, so initDate must run first; until then
                // currentYear is 0.
                birthdayView.setText(currentYear - user.getYear() + "岁");
            }
            if (!birth.equals("无")) {

                // Expects year, month and day at fixed offsets with one-character separators:
                // "1990-03-08" gives 1990, month 2 (zero-based for the picker) and day 8. When
                // birth is "无", the picker keeps initDate's default of 40 years before today.
                birthYear = Integer.parseInt(birth.trim().substring(0, 4));
                birthMonth = Integer.parseInt(birth.trim().substring(5, 7)) - 1;
                birthDay = Integer.parseInt(birth.trim().substring(8, 10));
            }
            moreEdit.setText(user.getMore());
        }
    }

    private String birthToTimestamp(String birth) {
        long r = 0;
        String d = DateUtils.format(new Date(System.currentTimeMillis()));

        long birthdays = 0;
        if (birth != null && !birth.equals("无")) {
            // Both dates become approximate day counts of year*365 + month*30 + day. 14 years and
            // one month gives 14*365+30 = 5140 > 5110 and passes; exactly 14 years gives 5110 and
            // is marked too young.
            long days = (Integer.parseInt(d.substring(0, 4)) * 365) + (Integer.parseInt(d.substring(5, 7)) * 30) + (Integer.parseInt(d.substring(8, 10)));
            birthdays = (Integer.parseInt(birth.substring(0, 4)) * 365) + (Integer.parseInt(birth.substring(5, 7)) * 30) + (Integer.parseInt(birth.substring(8, 10)));
            long age = days - birthdays;
            // 5110天约为14岁
            if (age > 5110) {
                tooYoung = false;
                // A birthBuilder value such as "1990年03月08日" becomes "1990/03/08 12:00:00",
                // because each separator is one character.
                String birthStr = birth.substring(0, 4) + "/" + birth.substring(5, 7) + "/" + birth.substring(8, 10) + " 12:00:00";
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                try {
                    birthDate = sdf.parse(birthStr);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                r = birthDate.getTime() / 1000;
            } else {
                tooYoung = true;
            }
        }


        // The result is epoch seconds, or "0" when birth is null, "无" or too young.
        return r + "";
    }

    private void initView() {
        phoneView = (TextView) findViewById(com.fenrenix.golf.R.id.phone);
        genderView = (TextView) findViewById(com.fenrenix.golf.R.id.person_sex_tv);
        handicapEdit = (EditText) findViewById(com.fenrenix.golf.R.id.person_dif_tv);

        birthdayView = (TextView) findViewById(com.fenrenix.golf.R.id.editBirthday);
        moreEdit = (EditText) findViewById(com.fenrenix.golf.R.id.editMore);
    }

    private void setTitleViews() {
        final int views[] = {com.fenrenix.golf.R.id.common_title_relativeLayout,
                com.fenrenix.golf.R.id.common_title_linearLayout,
                com.fenrenix.golf.R.id.left_button,
                com.fenrenix.golf.R.id.right_button,
                com.fenrenix.golf.R.id.right_little_button
        };
        addPreDrawListeners(views);
    }

    private void initDate() {
        calendar = Calendar.getInstance(Locale.CHINA);
        Date date = new Date();
        calendar.setTime(date);
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH);
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        // Sets the picker to today's month and day, 40 years back; fillUserInfo keeps this when no
        // birth date can be parsed.
        birthYear = currentYear - 40;
        birthMonth = currentMonth;
        birthDay = currentDay;
    }

    private void loadUserData() {
        user = (User) getIntent().getSerializableExtra("user");
        // Seeding birthBuilder from getBirth() means submitInfo sends the existing birthday unless
        // the picker changes it.
        birthBuilder = new StringBuilder(user.getBirth());
        birthYear = user.getYear();
        birthMonth = user.getMonth();
        birthDay = user.getDay();

    }


    public class SubmitInfoThread extends Thread {

        public void run() {
            Message msg = mHandler.obtainMessage(10002);
            BaseRequest request = new ProfileUpdateRequest(params);
            request.execute();
            if (request.isSuccess()) {
                mHandler.sendMessage(msg);
            }
        }
    }

    final void submitInfo() {
        params = new HashMap<String, String>();
        if (avatar != null) {
            params.put("avatar", avatar);

        } else {
            params.put("avatar", "error");
        }

        // An empty handicap only shows a prompt. "未完善", or a value that isHandicapInRange accepts,
        // builds the params. Anything else shows the range message.
        if (TextUtils.isEmpty(handicapEdit.getText().toString())) {
            Toast.makeText(getApplicationContext(), "请输入我的差点", Toast.LENGTH_SHORT).show();
        } else if (handicapEdit.getText().toString().trim().equals("未完善") || isHandicapInRange(handicapEdit.getText().toString().trim())) {
            params.put("gender", gender);
            // birthToTimestamp sets tooYoung, so it must run before the tooYoung check below.
            params.put("birth", birthToTimestamp(birthBuilder.toString().trim()));

            if ("未完善".equals(handicapEdit.getText().toString().trim())) {
                // The placeholder is sent back as -100, the same marker fillUserInfo reads.
                params.put("almost", "-100");
            } else {
                params.put("almost", handicapEdit.getText().toString().trim());
            }

            params.put("more", moreEdit.getText().toString());

            if (tooYoung) {
                Toast.makeText(getApplicationContext(), "欢迎小朋友14岁之后再使用高尔夫管家", Toast.LENGTH_SHORT).show();
            } else {
                Thread submitInfoThread = new SubmitInfoThread();
                startThreadDialog(com.fenrenix.golf.R.string.common_waiting_please, submitInfoThread);
                submitInfoThread.start();
            }
        } else {
            Toast.makeText(getApplicationContext(), "差点在-10～+99之间", Toast.LENGTH_SHORT).show();
        }
    }


    private static boolean isHandicapInRange(String text) {
        // 99 is the fallback passed to parseIntOr, and 99 fails the value < 99 test. Accepted
        // values run from -10 to 98: "-10" and "98" pass, while "99" and "-11" fail.
        int value = NumberUtils.parseIntOr(text, 99);
        return value < 99 && value >= -10;
    }

    private void bindClickListeners() {
        genderView.setOnClickListener(new GenderClickListener(this));
        phoneView.setOnClickListener(new PhoneClickListener(this));
        birthdayView.setOnClickListener(new BirthdayClickListener(this));
    }

    private void initTitleBar() {
        setTitleText("基本资料");
        setLeftButtonText("返回", new PersonalBackListener(this));
        Button rightButton = (Button) findViewById(com.fenrenix.golf.R.id.right_button);
        rightButton.setText("完成");
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setTextSize(16);
        rightButton.setBackgroundResource(com.fenrenix.golf.R.color.apla);
        rightButton.setOnClickListener(new PersonalEditInfoClickListener(this));
    }

    final void showBirthPicker() {

        // The static picker range, from 100 years ago through the current year, is set before the
        // dialog is built.
        PickerConfig.minYear = DateUtils.getCurrentYear() - 100;
        PickerConfig.maxYear = DateUtils.getCurrentYear();

        BirthPickerDialog birthDialog = new BirthPickerDialog(
                PersonalEditInfoActivity.this, birthYear, birthMonth, birthDay);
        birthDialog.setTitle("选择生日");
        birthDialog.setListener(new BirthPickedListener(this));
        birthDialog.show();
    }

    @Override
    protected void updateDateText() {
        birthdayView.setTextColor(Color.BLACK);
        // Builds the 年/月/日 form that birthToTimestamp slices. birthYear 1990, birthMonth 2 and
        // birthDay 8 give "1990年03月08日": the zero-based month is shifted by one, and month and day
        // are padded to two digits.
        birthBuilder = new StringBuilder().append((birthYear))
                .append("年").append((birthMonth + 1) < 10 ? "0" + (birthMonth + 1) : (birthMonth + 1)).append("月")
                .append((birthDay < 10) ? "0" + birthDay : birthDay)
                .append("日");
        birthdayView.setText((currentYear - birthYear) + "岁");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2:
                    // The result of request code 2 carries the chosen gender text in "sel"; "男"
                    // maps to "1", anything else to "0".
                    String sex = data.getStringExtra("sel");
                    genderView.setText(sex);
                    if (sex.equals("男")) {
                        gender = "1";
                    } else {
                        gender = "0";
                    }
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadUserData touches no views, so it can run before setContentView. fillUserInfo needs
        // initDate for currentYear and initView for its views, so both come before it.
        loadUserData();
        setContentView(com.fenrenix.golf.R.layout.activity_editinfo);
        initTitleBar();
        initDate();
        initView();
        fillUserInfo(user);
        bindClickListeners();
        setTitleViews();
    }

}
