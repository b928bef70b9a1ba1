/*
 * Shows the booking form for one golf course. initData reads the course id, commodity id and
 * seckill extras from the launching Intent, loads the course through SiteDetailDao and builds the
 * date/time popup pickers; onCreate then finds views, wires listeners, and bindSite fills price,
 * people, date, contact and totals. Two modes share the same fields: a seckill launch takes price,
 * head count and activity time from the Intent and leaves the date, time and people rows without
 * click listeners, while a normal launch defaults to tomorrow at 09:00 for 3 people. The chosen
 * date-time is committed to default SharedPreferences under Final_Result_DateTime. SiteLoader and
 * WeatherLoader start last, each behind a loading indicator, and showWeatherFor picks the matching
 * day out of weatherList.
 */
package com.fenrenix.golf.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.auth.AuthHelper;
import com.fenrenix.golf.entity.MemberInfo;
import com.fenrenix.golf.entity.SiteDetail;
import com.fenrenix.golf.entity.WeatherInfo;
import com.fenrenix.golf.member.SiteDetailDao;
import com.fenrenix.golf.ui.adapter.SiteImageAdapter;
import com.fenrenix.golf.ui.util.StadiumDetailsGalleryLayout;
import com.fenrenix.golf.util.DateUtil;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DetailsStadiumActivity extends BaseActivity {
    private TextView             priceText;
    private TextView             siteNameText;
    private TextView             temperatureText;
    private TextView             weatherText;
    /**
     * In seckill mode this is actDate scaled to milliseconds; otherwise it is the current time
     * taken from calendar in initData.
     */
    Date                         bookDate;
    /**
     * month, day and hour are today's values, captured once in initData; month is 1-based, and the
     * first two become lower bounds of the popup pickers.
     */
    int                          month;
    int                          day;
    int                          hour;
    private String               city;
    String                       dateText;
    private String               peopleCount;
    NumberPicker                 numberPicker;
    AlertDialog.Builder          dialogBuilder;
    String                       siteId;
    long                         commodityId;
    int                          unitPrice;
    String                       seckillPrice;
    /**
     * Activity time in seconds since the epoch, so every use multiplies it by 1000.
     */
    private long                 actDate;
    private int                  seckillCount;
    private boolean              isSeckill;
    SiteDetail                   site;
    private long                 seckillDate;
    /**
     * Set to the current time in initData; bindSite and initData clone it before shifting a day,
     * so this field keeps the original instant for the picker minimums.
     */
    Calendar                     calendar;
    /**
     * Editor on the default SharedPreferences, created in initData; bindSite puts
     * Final_Result_DateTime and commits through it.
     */
    SharedPreferences.Editor     prefsEditor;
    PopupWindow                  popupWindow;
    private View                 popupView;
    View                         dialogView;
    /**
     * Reset to false at the start of every showWeatherFor call and set only when a forecast for
     * the requested day is found.
     */
    private boolean              hasWeather;
    List<WeatherInfo>            weatherList;
    WeatherInfo                  selectedWeather;
    com.fenrenix.golf.util.widget.view.NumberPicker monthPicker;
    com.fenrenix.golf.util.widget.view.NumberPicker dayPicker;
    com.fenrenix.golf.util.widget.view.NumberPicker hourPicker;
    com.fenrenix.golf.util.widget.view.NumberPicker minutePicker;
    String                       memo;
    SiteImageAdapter             galleryAdapter;
    private ImageView            imageView1;

    private ImageView            imageView2;

    private ImageView            imageView3;

    private LinearLayout         weatherLayout;
    private Button               backButton;
    StadiumDetailsGalleryLayout  galleryLayout;
    private String               phoneText;
    private String               contactText;
    String                       memberName;
    String                       siteName;
    private RelativeLayout       dateLayout;
    private RelativeLayout       timeLayout;
    private RelativeLayout       peopleLayout;
    TextView                     dateTextView;
    TextView                     timeTextView;
    private TextView             priceTextView;
    TextView                     peopleTextView;
    TextView                     phoneTextView;
    TextView                     contactTextView;
    TextView                     totalTextView;
    TextView                     payTextView;
    private TextView             extraTextView;

    private final int            requestCode = 10002;
    private final int            pickRequestCode = 10003;
    /**
     * Head count parsed back from the people text in refreshTotal.
     */
    int                          selectedCount = 0;
    String				 		 genderTitle = "";
	
    Field                        dateField = null;
    Handler                      handler   = new DetailsStadiumHandler(this);

    /**
     * Fills the order summary from site_ and the mode flags. Requires initData to have run,
     * because it uses calendar, prefsEditor, dateText, peopleCount and the text views found there.
     * In seckill mode the price is the Intent's seckillPrice string; otherwise it is rPrice
     * truncated to an int.
     */
    private void bindSite(SiteDetail site_) {
        priceText.setText(new StringBuilder().append(isSeckill ? seckillPrice : (int) site_.rPrice).append("元").toString());
        if (isSeckill) {
            peopleTextView.setText(new StringBuilder().append(seckillCount).append("人").toString());
        } else {
            peopleTextView.setText(new StringBuilder().append(peopleCount).append("人").toString());
        }
        if (isSeckill) {
            // actDate is in seconds, hence the factor 1000. The single space in the pattern splits
            // the text into a date part and a time part, e.g. "05月20日 14:30" becomes "05月20日" and
            // "14:30".
            SimpleDateFormat format    = new SimpleDateFormat("MM月dd日 HH:mm");
            String           dateTime  = format.format(new Date(actDate * 1000));
            String[]         dateTimes = dateTime.split(" ");
            dateTextView.setText(dateTimes[0]);
            timeTextView.setText(dateTimes[1]);
            
            // The same instant is formatted again as yyyy-MM-dd HH:mm for storage, separate from
            // the display form above.
            format    = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            dateTime  = format.format(new Date(actDate * 1000));
            
            prefsEditor.putString("Final_Result_DateTime", dateTime);
        } else {
            dateTextView.setText(dateText);
            timeTextView.setText("09:00");
            
            // A normal booking defaults to tomorrow at 09:00. Cloning leaves the shared calendar
            // field untouched. Calendar months are zero-based, hence the +1, and %02d pads single
            // digits, so the last day of a month rolls over to day 01 of the next month.
            Calendar nextDay = (Calendar) calendar.clone();
            nextDay.add(Calendar.DAY_OF_MONTH, 1);
            String dateTime = new StringBuilder().append(nextDay.get(Calendar.YEAR)).append("-").append(String.format("%02d", nextDay.get(Calendar.MONTH)+1)).append("-").append(String.format("%02d", nextDay.get(Calendar.DAY_OF_MONTH))).append(" 09:00").toString();
            prefsEditor.putString("Final_Result_DateTime", dateTime);
        }
        // Both branches have put the key by this point, so the stored value always matches the
        // date and time just displayed.
        prefsEditor.commit();
        siteNameText.setText(site_.name);
        priceTextView.setText(new StringBuilder().append(isSeckill ? seckillPrice : (int) site_.rPrice).append("元").toString());
        // Contact name and phone come from the member parsed out of the stored login auth string.
        // If parseMember returns null, contactText and phoneText keep their earlier values, which
        // are null on the first bind.
        SharedPreferences sp        = GolfHousekeeper.defaultPrefs;
        String            authToken = sp.getString("Member-Login-Auth", "");
        MemberInfo        member    = AuthHelper.parseMember(authToken);
        if(member!=null){
        	// "男" maps to "先生", "女" to "女士", and anything else to the combined title. The contact
        	// line is the first character of the name, a space, then the title.
        	if(member.memberSex.equals("男"))
        		genderTitle="先生";
        	else if(member.memberSex.equals("女"))
        		genderTitle="女士";
        	else
        		genderTitle="先生/女士";
        	
        	contactText = new StringBuilder().append(member.name.substring(0,1)).append(" ").append(genderTitle).toString();
        	memberName = member.name;
        	phoneText = member.memberPhoneNum;
        }
        phoneTextView.setText(phoneText);
        contactTextView.setText(contactText);
        // In seckill mode seckillPrice must parse as an integer or parseInt throws. The total
        // multiplies by seckillCount in seckill mode and by the default 3 people otherwise, e.g.
        // rPrice 480.9 gives a unit price of 480 and a total of 1440.
        unitPrice = isSeckill ? Integer.parseInt(seckillPrice) : Integer.parseInt(String.valueOf((int) site_.rPrice));
        totalTextView.setText(new StringBuilder().append((isSeckill ? seckillCount * unitPrice : unitPrice* 3)).append("元").toString());
        payTextView.setText(new StringBuilder().append((isSeckill ? seckillCount * unitPrice : unitPrice * 3)).append("元").toString());
        setTitleText("订单详情");
    }

    /**
     * Shows the range as low~high℃, e.g. 12~20℃, next to the status text.
     */
    private void bindWeather(WeatherInfo weather_) {
        temperatureText.setText(new StringBuilder().append(weather_.lowTemperature).append("~").append(weather_.highTemperature).append("℃").toString());
        weatherText.setText(weather_.status);
    }

    /**
     * Finds the forecast whose calendar day equals date_. Both sides are formatted as dates, so
     * times of day are ignored; forecast dates are in seconds, hence *1000L. The first match is
     * stored in selectedWeather and shown, and no match hides the weather panel. A null or empty
     * list returns without changing the panel's visibility, but hasWeather is still left false.
     */
    void showWeatherFor(Date date_) {
        hasWeather = false;
        
        if (weatherList != null && weatherList.size() != 0) {
            String date = DateUtil.formatDate(DateUtil.toDate(date_.getTime()));

            for (WeatherInfo weather_ : weatherList) {
                String weatherDate = DateUtil.formatDate(DateUtil.toDate(weather_.date * 1000L));
                
                if (weatherDate.equals(date)) {
                    hasWeather = true;
                    weatherLayout.setVisibility(View.VISIBLE);
                    selectedWeather = weather_;
                    bindWeather(weather_);
                    break;
                }
            }
            
            if (!hasWeather)
                weatherLayout.setVisibility(View.GONE);
        } else {
            return;
        }
    }

    /**
     * bookTime_ is in seconds. The cutoff is 11:59 on that day, or on the next day when the hour
     * is 20 or later, with seconds and milliseconds carried over from bookTime_. The result is
     * true only when the saved Result_DateTime lies strictly after the cutoff. Example: a
     * bookTime_ at 20:30 gives a cutoff at 11:59 the next day, so a saved time at or before that
     * is refused.
     */
    private boolean isDateBookable(long bookTime_) {
        boolean bookable = true;
        
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(bookTime_ * 1000);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        
        // after 19:00 the deadline moves to the next day
        if (hour > 19)
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        
        calendar.set(Calendar.HOUR_OF_DAY, 11);
        calendar.set(Calendar.MINUTE, 59);
        long queryDateline = calendar.getTime().getTime() / 1000;
        
        String actualDateText = GolfHousekeeper.defaultPrefs.getString("Result_DateTime", "");
        long actualDateline   = DateUtil.parseSeconds(actualDateText);
        
        if (actualDateline <= queryDateline) 
            bookable = false;
        
        return bookable;
    }

    /**
     * Recomputes prices from site_ using its regular rPrice in either mode. The head count is read
     * back from the people text by dropping its last character, the 人 suffix, so "4人" gives 4;
     * text without that one-character suffix fails to parse.
     */
    void refreshTotal(SiteDetail site_) {
        priceText.setText(new StringBuilder().append((int) site_.rPrice).append("元").toString());
        priceTextView.setText(new StringBuilder().append((int) site_.rPrice).append("元").toString());
        unitPrice = (int) site_.rPrice;
        
        String	countText    = peopleTextView.getText().toString();
        selectedCount = Integer.parseInt(countText.substring(0, countText.length() - 1));
        
        totalTextView.setText(new StringBuilder().append(unitPrice * selectedCount).append("元").toString());
        payTextView.setText(new StringBuilder().append(unitPrice * selectedCount).append("元").toString());
    }

    /**
     * Must run first in onCreate. It fixes calendar at the current time, reads the Intent extras,
     * loads the course, derives tomorrow's default date text, finds the form views and builds the
     * popup, whose pickers depend on month, day and calendar set here.
     */
    private void initData() {
        Intent intent = getIntent();
        
        prefsEditor   = PreferenceManager.getDefaultSharedPreferences(this).edit();
        calendar      = Calendar.getInstance();
        siteId        = intent.getStringExtra("SITE_ID");
        memo          = intent.getStringExtra("SITE_MEMO");
        commodityId   = intent.getLongExtra("COMMODITY_ID", 0);
        // An Intent without this extra, such as the one sent from the course list, opens the
        // screen in normal mode.
        isSeckill     = intent.getBooleanExtra("seckill", false);
        
        if (isSeckill) {
            seckillPrice = intent.getStringExtra("aPrice");
            seckillCount = intent.getIntExtra("numSk", 0);
            actDate      = intent.getLongExtra("actDate", 0);
            seckillDate  = intent.getLongExtra("sk_date", 0);
            bookDate     = DateUtil.toDate(actDate * 1000);
            // A seckill booking carries no memo, so the SITE_MEMO extra is overwritten.
            memo         = "";
        } else {
            bookDate = calendar.getTime();
        }
        
        site     = SiteDetailDao.findDetail(siteId, commodityId);
        // site is dereferenced here and in onCreate: the course lists' requests keep each listed
        // course and its commodity, so findDetail finds them by these ids.
        siteName = site.name;
        
        city      = GolfHousekeeper.defaultPrefs.getString("Result_City", null);
        month     = calendar.get(Calendar.MONTH) + 1;
        day       = calendar.get(Calendar.DAY_OF_MONTH);
        hour      = calendar.get(Calendar.HOUR_OF_DAY);
        Calendar nextDay = (Calendar) calendar.clone();
        nextDay.add(Calendar.DAY_OF_MONTH, 1);
        // Tomorrow formatted as MM月dd日. It matches the 09:00 default that bindSite stores for
        // normal bookings.
        dateText  = new StringBuilder().append(String.format("%02d", nextDay.get(Calendar.MONTH) + 1)).append("月").append(String.format("%02d", nextDay.get(Calendar.DAY_OF_MONTH))).append("日").toString();
        // The default of 3 people is the same factor bindSite uses for the normal-mode total.
        peopleCount = "3";
        
        dateLayout   = (RelativeLayout) findViewById(R.id.details_stadium_layout_dd);
        timeLayout   = (RelativeLayout) findViewById(R.id.details_stadium_layout_dt);
        peopleLayout = (RelativeLayout) findViewById(R.id.details_stadium_layout_dr);
        
        dateTextView   = (TextView) findViewById(R.id.details_stadium_text_dd);
        timeTextView   = (TextView) findViewById(R.id.details_stadium_text_dt);
        priceTextView  = (TextView) findViewById(R.id.details_stadium_text_dp);
        peopleTextView = (TextView) findViewById(R.id.details_stadium_text_dr);
        phoneTextView  = (TextView) findViewById(R.id.details_stadium_text_dm);
        contactTextView= (TextView) findViewById(R.id.details_stadium_text_do);
        totalTextView  = (TextView) findViewById(R.id.details_stadium_text_ds);
        payTextView    = (TextView) findViewById(R.id.details_stadium_text_dy);
        extraTextView  = (TextView) findViewById(R.id.details_stadium_text_dh);
        priceText      = (TextView) findViewById(R.id.details_stadium_text_site_price);
        siteNameText   = (TextView) findViewById(R.id.details_stadium_text_site_name);
        temperatureText= (TextView) findViewById(R.id.details_stadium_img_tempe);
        weatherText    = (TextView) findViewById(R.id.details_stadium_img_weath);
        
        // The popup is inflated once and fills the screen; onKeyDown dismisses it on back.
        popupView   = LayoutInflater.from(this).inflate(R.layout.layout_number_picker, null) ;
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        
        initPopupPickers();
    }

    /**
     * Sets up the four pickers inside the popup with today's month, day, hour and minute as lower
     * bounds, so earlier times cannot be scrolled to. Month, day and hour changes go to their own
     * listener classes, and cancel and confirm share one listener class.
     */
    private void initPopupPickers() {
        monthPicker  = (com.fenrenix.golf.util.widget.view.NumberPicker) popupView.findViewById(R.id.popup_number_picker_month);
        dayPicker    = (com.fenrenix.golf.util.widget.view.NumberPicker) popupView.findViewById(R.id.popup_number_picker_day);
        hourPicker   = (com.fenrenix.golf.util.widget.view.NumberPicker) popupView.findViewById(R.id.popup_number_picker_hour);
        minutePicker = (com.fenrenix.golf.util.widget.view.NumberPicker) popupView.findViewById(R.id.popup_number_picker_minute);
        
        com.fenrenix.golf.util.widget.view.NumberPicker separatorPicker = (com.fenrenix.golf.util.widget.view.NumberPicker) popupView.findViewById(R.id.popup_number_picker_separator);
        
        TextView     cancelButton             = (TextView) popupView.findViewById(R.id.popup_number_picker_cancel);
        TextView     confirmButton            = (TextView) popupView.findViewById(R.id.popup_number_picker_confirm);
        
        // The separator between hour and minute is a picker with exactly one value, 1, displayed
        // as ":".
        String[] separatorValues = new String[] { ":" };
        
        separatorPicker.setMaxValue(1);
        separatorPicker.setMinValue(1);
        separatorPicker.setDisplayedValues(separatorValues);
        separatorPicker.setFocusable(true);
        separatorPicker.setWrapSelectorWheel(false);
        separatorPicker.setFocusableInTouchMode(true);
        
        monthPicker.setMaxValue(12);
        monthPicker.setMinValue(month);
        monthPicker.setLabel("月");
        monthPicker.setFocusable(true);
        monthPicker.setWrapSelectorWheel(false);
        monthPicker.setFocusableInTouchMode(true);
        
        // month is the current month here, so the day range runs from today up to the last day of
        // this month.
        Calendar lastDay = getLastDayOfMonth(month);
        dayPicker.setMaxValue(lastDay.get(Calendar.DAY_OF_MONTH));
        dayPicker.setMinValue(day);
        dayPicker.setLabel("日 ");
        dayPicker.setFocusable(true);
        dayPicker.setWrapSelectorWheel(false);
        dayPicker.setFocusableInTouchMode(true);
        
        monthPicker.setOnValueChangedListener(new DetailsStadiumMonthChangeListener(this));
        
        hourPicker.setMaxValue(24);
        hourPicker.setMinValue(calendar.get(Calendar.HOUR_OF_DAY));
        hourPicker.setFocusable(true);
        hourPicker.setFocusableInTouchMode(true);
        hourPicker.setWrapSelectorWheel(false);
        
        dayPicker.setOnValueChangedListener(new DetailsStadiumDayChangeListener(this));
        
        minutePicker.setMaxValue(59);
        minutePicker.setMinValue(calendar.get(Calendar.MINUTE));
        minutePicker.setFocusable(true);
        minutePicker.setWrapSelectorWheel(false);
        minutePicker.setFocusableInTouchMode(true);
        minutePicker.setLabel("   ");
        
        hourPicker.setOnValueChangedListener(new DetailsStadiumHourChangeListener(this));
        
        cancelButton.setOnClickListener(new DetailsStadiumPickerButtonListener(this));
        
        confirmButton.setOnClickListener(new DetailsStadiumPickerButtonListener(this));
    }

    private void initClickIds() {
        int[] ids = new int[] { 2131296301, 2131297380, 2131297387, 2131296999, 2131297385, 2131297386 };
        
        // The fixed int array is passed unchanged to the BaseActivity helper.
        addPreDrawListeners(ids);
     }

    private void initTitleBar() {
        setRightButton(R.drawable.bbs_new_btn_bg, new DetailsStadiumRightButtonListener(this));
        setLeftButton("返回", new BackClickListener(this));
     }

    private void initViews() {
        galleryLayout = (StadiumDetailsGalleryLayout) findViewById(R.id.details_stadium_gallery_layout);
        backButton    = (Button) findViewById(R.id.details_stadium_btn_back);
        
        imageView1    = (ImageView) findViewById(R.id.details_stadium_img_send);
        weatherLayout = (LinearLayout) findViewById(R.id.details_stadium_layout_weather);
        imageView2    = (ImageView) findViewById(R.id.details_stadium_img_pp);
        imageView3    = (ImageView) findViewById(R.id.details_stadium_img_location);
     }

    private void bindClickListeners() {
        imageView1.setOnClickListener(new DetailsStadiumClickListener(this));
        imageView3.setOnClickListener(new DetailsStadiumClickListener(this));
        imageView2.setOnClickListener(new DetailsStadiumClickListener(this));
        weatherLayout.setOnClickListener(new DetailsStadiumClickListener(this));
        backButton.setOnClickListener(new DetailsStadiumClickListener(this));
        
        // Seckill bookings keep date, time and people fixed, so only normal bookings make these
        // rows clickable.
        if (!isSeckill) {
            dateLayout.setOnClickListener(new DetailsStadiumClickListener(this));
            timeLayout.setOnClickListener(new DetailsStadiumClickListener(this));
            peopleLayout.setOnClickListener(new DetailsStadiumClickListener(this));
            peopleTextView.setOnClickListener(new DetailsStadiumClickListener(this));
        }
        
        phoneTextView.setOnClickListener(new DetailsStadiumClickListener(this));
        contactTextView.setOnClickListener(new DetailsStadiumClickListener(this));
     }

	/**
	 * Returns a Calendar on the last day of the given 1-based month, counted from the current
	 * month. It moves to day 1, goes forward month - currentMonth + 1 months, then steps back one
	 * day. Example: with current month 3 and month 5, day 1 of March plus 3 months is 1 June, and
	 * one day back is 31 May. The time of day stays at the current time.
	 */
	public Calendar getLastDayOfMonth(int month) {
        Calendar calendar       = Calendar.getInstance();
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, month - currentMonth + 1);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        
        return calendar;
    }
    
    /**
     * initData must precede initViews, bindClickListeners and bindSite, since they read fields it
     * sets. The screen first shows the Intent and DAO data at once; the site and weather loaders
     * start only after that, each behind its own loading indicator. The weather loader uses the
     * cached site's city, not the city read from preferences.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_stadium_details);
        
        initData();
        initViews();
        initTitleBar();
        bindClickListeners();
        galleryLayout.setData(site, site.getTopImageArr(), this);
        galleryAdapter   = new SiteImageAdapter(site, this);
        bindSite(site);
         
        initClickIds();

        SiteLoader siteLoader = new SiteLoader(this, siteId);
        showLoading(R.string.warn_loading_text, siteLoader);
        siteLoader.start();
       
        WeatherLoader weatherLoader = new WeatherLoader(this, site.city);
        showLoading(R.string.warn_loading_text, weatherLoader);
        weatherLoader.start();
    }
    
    /**
     * Back closes the picker popup first and consumes the key. Only when the popup is not showing
     * does back reach the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            return super.onKeyDown(keyCode, event);
        }
        
        return true;
    }
}
