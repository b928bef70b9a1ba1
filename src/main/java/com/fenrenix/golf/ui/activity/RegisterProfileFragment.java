/*
 * Profile step of registration: the form's gender rows, name input, age label and done button hand
 * their events to helper listeners, which read and write this fragment's package-visible fields.
 * The birth date defaults to 55 years before today, and updateAgeDisplay turns it into an age
 * label and a timestamp in seconds. RegisterThread sends the registration and then either starts
 * LoginThread for an enabled account or posts 1002. LoginThread always posts 10010.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.request.BaseRequest;
import com.fenrenix.golf.request.LoginRequest;
import com.fenrenix.golf.request.MemberInfoRequest;
import com.fenrenix.golf.request.RegisterRequest;
import com.fenrenix.golf.ui.util.LoadingDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class RegisterProfileFragment extends Fragment {

    private View rootView;

    private RelativeLayout nanLayout;
    private RelativeLayout nvLayout;

    ImageView maleIcon;
    ImageView femaleIcon;
    EditText nameInput;
    TextView ageText;
    private Button doneButton;

    private String genderCode = "1";
    /**
     * Birth time in seconds since the epoch; it stays 0 until updateAgeDisplay parses a date, and
     * it keeps its last value if a later parse fails.
     */
    long birthTimestamp = 0;

    private SharedPreferences prefs;

    LoadingDialog dialog;
    /**
     * Both worker threads post their results to this handler, which is created along with the
     * fragment.
     */
    Handler handler = new RegistrationHandler(this);

    String registerNumber;
    String registerPassword;
    String name;
    String trimmedName;
    private Calendar calendar;// 日历
    private int currentYear;// 当前年份
    private int currentMonth;// 当前月份
    private int currentDay;// 当前天
    int birthYear;// 出生年份
    int birthMonth;// 出生月份
    int birthDay;// 出生天
    int age;// 年龄
    int selectedGender;

    /**
     * Pins the date to noon, parses it in the default time zone and returns whole seconds; for
     * example, an input such as year/3/5 gets " 12:00:00" appended, and its epoch milliseconds are
     * divided by 1000.
     */
    private long parseBirthTimestamp(String dateText) throws ParseException {
        String dateTime = dateText + " 12:00:00";
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        long timestamp = format.parse(dateTime).getTime() / 1000L;
        return timestamp;
    }

    /**
     * Calendar.MONTH is zero-based, so birthMonth holds 0 to 11; the default birth date uses
     * today's month and day 55 years back, which gives an age of 55.
     */
    private void initCalendar() {
        calendar = Calendar.getInstance(Locale.CHINA);
        Date today = new Date();
        calendar.setTime(today);
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH);
        currentDay = calendar.get(Calendar.DATE);
        birthYear = currentYear - 55;
        birthMonth = currentMonth;
        birthDay = currentDay;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.activity_new_registered_fragment_2015, null);

        nanLayout = (RelativeLayout) rootView.findViewById(R.id.linearlayout_nan);
        nvLayout = (RelativeLayout) rootView.findViewById(R.id.linearlayout_nv);

        maleIcon = (ImageView) rootView.findViewById(R.id.genderIsMale);
        femaleIcon = (ImageView) rootView.findViewById(R.id.genderIsFeMale);
        nameInput = (EditText) rootView.findViewById(R.id.new_registered_to_name);
        ageText = (TextView) rootView.findViewById(R.id.new_registered_to_age);
        doneButton = (Button) rootView.findViewById(R.id.new_registered_to_done);

        // Sets the current and default birth date fields before any listener is attached.
        initCalendar();

        nanLayout.setOnClickListener(new RegisterMaleClickListener(this));
        nvLayout.setOnClickListener(new RegisterFemaleClickListener(this));

        ageText.setOnClickListener(new BirthdayPickClickListener(this));
        doneButton.setOnClickListener(new RegisterSubmitClickListener(this));
        nameInput.addTextChangedListener(new UpperCaseTextWatcher(this));

        prefs = getActivity().getSharedPreferences("mobileNum", Context.MODE_PRIVATE);
        // Copies the saved mobile number into LoginActivity's static phoneNumber, or an empty
        // string if none was stored.
        LoginActivity.phoneNumber = prefs.getString("mobileNum", "");

        rootView.setOnTouchListener(new ProfileHideKeyboardTouchListener(this));
        return rootView;
    }

    /**
     * Focuses the name field and opens the soft keyboard on it; onResume calls this each time the
     * fragment returns to the foreground.
     */
    public void focusNameInput() {
        nameInput.requestFocus();
        nameInput.setFocusable(true);
        nameInput.setFocusableInTouchMode(true);
        nameInput.getText().toString().trim();
        InputMethodManager imm = (InputMethodManager) nameInput.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(nameInput, 0);
    }

    /**
     * Age is the difference of the years alone, so month and day do not shift it. birthMonth is
     * turned back to one-based before parsing, so year Y, month 0, day 7 becomes "Y/1/7".
     */
    protected void updateAgeDisplay() {
        ageText.setTextColor(Color.BLACK);
        ageText.setText((currentYear - birthYear) + "岁");
        age = (currentYear - birthYear);

        try {
            birthTimestamp = parseBirthTimestamp(birthYear + "/" + (birthMonth + 1) + "/" + birthDay);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the stored phone number and password from the "registerinfo" preferences, using empty
     * strings when they are missing, and puts the trimmed name into both name fields.
     */
    protected void readRegisterInfo() {
        SharedPreferences readprefs = getActivity().getSharedPreferences("registerinfo", android.content.Context.MODE_PRIVATE);
        registerNumber = readprefs.getString("registerNumber", "");
        registerPassword = readprefs.getString("registerPassword", "");
        name = nameInput.getText().toString().trim();
        trimmedName = nameInput.getText().toString().trim();
    }

    @Override
    public void onResume() {
        focusNameInput();
        super.onResume();
    }



    /**
     * Runs the login off the main thread. Member info is fetched only after a successful login,
     * and message 10010 is posted either way, with the login request as its payload for the
     * handler to inspect.
     */
    private class LoginThread extends Thread {
        private String account;
        private String password;

        private LoginThread(String account, String password) {
            this.account = account;
            this.password = password;
        }

        @Override
        public void run() {
            BaseRequest request = new LoginRequest(this.account, this.password);
            request.execute();
            if (request.isSuccess()) {
                MemberInfoRequest memberInfoRequest = new MemberInfoRequest();
                memberInfoRequest.execute();
            }

            Message msg = handler.obtainMessage(10010);
            msg.obj = request;
            handler.sendMessage(msg);
        }

    }

    /**
     * Sends the registration off the main thread using values copied at construction, so later
     * edits to the fragment's fields do not change a running request.
     */
    class RegisterThread extends Thread {

        private String phone;
        private String password;
        private String nickname;
        private String verifyCode;
        private int sex;
        private long birthTimestamp;

        public RegisterThread(String phone, String password, String nickname, String verifyCode, int sex, long birthTimestamp) {
            this.phone = phone;
            this.password = password;
            this.nickname = nickname;
            this.verifyCode = verifyCode;
            this.sex = sex;
            this.birthTimestamp = birthTimestamp;
        }

        @Override
        public void run() {

            RegisterRequest request = new RegisterRequest(phone, password, nickname, verifyCode, sex, birthTimestamp);
            request.execute();
            if (request.isSuccess()) {
                // A successful but not enabled registration starts no login and reports 1002.
                if (request.isEnabled()) {
                    // For an enabled account the login runs on a new thread, and that thread's
                    // 10010 message is the only result posted on this path.
                    LoginThread loginThread = new LoginThread(phone, password);
                    loginThread.start();

                } else {
                    Message msg = handler.obtainMessage(1002);
                    msg.arg1 = request.getStatus();
                    handler.sendMessage(msg);
                }

            }else{
                // A failed registration posts 1002 with the request's status in arg1.
                Message msg = handler.obtainMessage(1002);
                msg.arg1 = request.getStatus();
                handler.sendMessage(msg);
            }
        }

    }

}
