/*
 * Handles both coach registration and editing an existing coach profile. An optional "coachInfo"
 * extra pre-fills the form, and the "reg" extra set to 1 switches the title to the profile
 * wording. Teaching site, level and city come back from other screens through onActivityResult
 * with request codes 1001, 1003 and 1004. The chosen site's coordinates and address are copied
 * into the shared coach object. RegistSubmitThread sends that object as the profile request and
 * posts 1005 to the handler on success.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.Club;
import com.fenrenix.golf.entity.Coach;
import com.fenrenix.golf.entity.CoachInfo;
import com.fenrenix.golf.request.BaseRequest;
import com.fenrenix.golf.request.CoachProfileRequest2;
import com.fenrenix.golf.util.widget.picker.OptionPickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 注册教练页面
 */
public class CoachRegistActivity extends BaseActivity {
    /**
     * 教学地点、教练级别、城市、开始教学、结束教学选择控件，价格、教龄、最好成绩、个人介绍输入框
     */
    TextView clubView, levelView, cityView, startTimeView, endTimeView;

    EditText priceEdit, ageEdit, bestEdit, personEdit;
    
    private RelativeLayout cityLayout,priceLayout,ageLayout,bestLayout;
    
    // 场地经纬度
    private LatLng latLng;
    private Club club;
    
    /**
     * 1 means editing an existing profile; the default 0 means new registration.
     */
    int regType;
    OptionPickerView timePicker;
    int timeIndex;
    private CoachInfo coachInfo;
    private String clubDetail;
    /**
     * Collects the values that RegistSubmitThread sends. The edit screen and the club picker both
     * write location data into it.
     */
    Coach coach = new Coach();
    /**
     * Filled with 24 hour labels, "0:00" through "23:00". Each call to fillHours appends another
     * 24, so it is meant to run once.
     */
    List<String> timeList = new ArrayList<String>();

    /**
     * Receives 1005 when the profile submission succeeds.
     */
    private Handler handler = new CoachRegistHandler(this);

    /**
     * 初始化控件
     */
    private void initView() {
        clubView = (TextView) findViewById(R.id.coach_tv_sel_club);
        levelView = (TextView) findViewById(R.id.coach_tv_sel_level);
        cityView = (TextView) findViewById(R.id.coach_tv_sel_city);
        priceEdit = (EditText) findViewById(R.id.coach_et_price);
        ageEdit = (EditText) findViewById(R.id.coach_et_coach_age);
        bestEdit = (EditText) findViewById(R.id.coach_et_best);
        startTimeView = (TextView) findViewById(R.id.coach_tv_setstarttime);
        endTimeView = (TextView) findViewById(R.id.coach_tv_setendtime);
        personEdit = (EditText) findViewById(R.id.coach_et_person);
        cityLayout = (RelativeLayout) findViewById(R.id.coach_sel_city_ra);
        priceLayout = (RelativeLayout) findViewById(R.id.coach_sel_price_ra);
        bestLayout = (RelativeLayout) findViewById(R.id.coach_sel_best_ra);
        ageLayout = (RelativeLayout) findViewById(R.id.coach_sel_coach_age_ra);
    }

    /**
     * The hour list is filled before the picker is created.
     */
    private void initTimePicker() {
        fillHours();
        timePicker = new OptionPickerView(CoachRegistActivity.this, new CoachTimePickerListener(this));
        timePicker.setRange(1, 0, 24);
        timePicker.setTitle("请选择时间");
    }
    
    private void fillHours() {
        for (int i = 0; i < 24; i++) {
            timeList.add(i + ":00");
        }
    }
    
    private void hideTitleViews() {
        addPreDrawListeners(new int[] {R.id.common_title_relativeLayout,R.id.common_title_linearLayout, R.id.left_button, R.id.right_button,
                R.id.right_little_button });
    }

    /**
     * 载入教练信息
     */
    private void loadCoachInfo() {
        Intent intent = getIntent();
        coachInfo = intent.getParcelableExtra("coachInfo");
        // Without the extra, regType stays 0 and the screen acts as a new registration.
        regType = intent.getIntExtra("reg", 0);
        if (coachInfo != null) {
            cityView.setText(coachInfo.getCity());
            clubView.setText(coachInfo.getSite());
            clubView.setTextColor(Color.parseColor("#333333"));
            priceEdit.setText(coachInfo.getPrice());
            ageEdit.setText(coachInfo.getCoachAge());
            if(coachInfo.getTeaching_start_time()!=null){
                startTimeView.setText(coachInfo.getTeaching_start_time());
            }
            if(coachInfo.getTeaching_end_time()!=null){
                endTimeView.setText(coachInfo.getTeaching_end_time());
            }
            // Rank "1" maps to junior and "2" to intermediate. Any other value, including
            // unexpected codes, is shown as senior.
            if(coachInfo.getCoachRank().equals("1")){
                levelView.setText("初级教练");
            }else if(coachInfo.getCoachRank().equals("2")){
                levelView.setText("中级教练");
            }else{
                levelView.setText("高级教练");
            }
            coach.setBests(bestEdit.getText().toString().trim());
            bestEdit.setText(coachInfo.getScore());
            personEdit.setText(coachInfo.getInformation());
            // Copies the stored coordinates and address so a submit without picking a new site
            // keeps the existing location.
            coach.setLan(coachInfo.getLatLng());
            coach.setAddress(coachInfo.getAddress());
        }
    }

    private void bindListeners() {
        clubView.setOnClickListener(new CityPickClickListener(this));
        cityLayout.setOnClickListener(new CoachRegistChooseCityListener(this));
        levelView.setOnClickListener(new CoachLevelSelectClickListener(this));
        startTimeView.setOnClickListener(new CoachRegistStepClickListener(this));
        endTimeView.setOnClickListener(new CoachRegistClickListener(this));
        priceLayout.setOnClickListener(new CoachRegistInputClickListener(this));
        ageLayout.setOnClickListener(new CoachRegistAgeFocusListener(this));
        bestLayout.setOnClickListener(new CoachRegistFocusClickListener(this));
        ageEdit.setOnFocusChangeListener(new CoachRegistFocusListener(this));
        bestEdit.setOnFocusChangeListener(new CoachRegistBestFocusListener(this));      
        priceEdit.setOnFocusChangeListener(new CoachRegistPriceFocusListener(this));
    }
       
    private void initTitleBar() {
        // The title depends on regType, so loadCoachInfo must run first.
        setTitleText(regType == 1 ? "教练资料" : "注册教练");
        setLeftButtonText("返回", new CoachRegistFinishClickListener(this));
        Button rightButton = (Button) findViewById(R.id.right_button);
        rightButton.setText("完成");
        rightButton.setTextSize(16);
        rightButton.setVisibility(View.VISIBLE);
        // 0x00000000 is fully transparent ARGB, so only the "完成" text shows.
        rightButton.setBackgroundColor(0x00000000);
        rightButton.setOnClickListener(new CoachRegistSubmitListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1001:
                if (resultCode == RESULT_OK) {
                    // Request 1001 returns a club. Its coordinates are stored in coach as
                    // "latitude,longitude"; for example, 31.2 and 121.5 give "31.2,121.5". A club
                    // at exactly 0.0,0.0 is treated as having no location, so location and address
                    // are cleared. A club with no LatLng leaves coach's previous location
                    // untouched.
                    club = data.getParcelableExtra("club");
                    clubView.setText(club.getName());
                    clubView.setTextColor(Color.parseColor("#333333"));
                    latLng = club.getLatLng();
                    clubDetail = club.getDetail();
                    System.out.println(club);
                    if(latLng!=null){
                        coach.setLan(latLng.latitude+","+latLng.longitude);
                        coach.setAddress(clubDetail);
                        if(latLng.latitude==0.0 && latLng.longitude==0.0){
                            coach.setLan("");
                            coach.setAddress("");
                        }
                    }
                }
                break;
            case 1003:
                if (resultCode == RESULT_OK) {
                    String levelStr = data.getStringExtra("sel");
                    levelView.setText(levelStr);
                }
                break;
            case 1004:
                // Request 1003 returns the chosen level text, which is only displayed.
                if (resultCode == RESULT_OK) {
                    // Request 1004 changes the city and resets the site text to the prompt, since
                    // the previous site belongs to the old city.
                    String city = data.getStringExtra("city");
                    cityView.setText(city);
                    clubView.setText("请选择教学地点");
                    clubView.setTextColor(Color.parseColor("#333333"));
                }

                break;
        }

    }
    
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coach_regist);

        // The views must exist before loadCoachInfo fills them and bindListeners attaches to them.
        initView();

        loadCoachInfo();

        bindListeners();
        
        initTitleBar();

        hideTitleViews();

        initTimePicker();
    }

    /**
     * Posts 1005 only on success. A failed request sends no message, so the handler never hears
     * about it.
     */
    class RegistSubmitThread extends Thread {
        public void run() {
            BaseRequest coachProfileRequest = new CoachProfileRequest2(coach);
            coachProfileRequest.execute();
            if (coachProfileRequest.isSuccess()) {
                handler.sendEmptyMessage(1005);
            }
        }
    }
}
