/*
 * City weather screen. onCreate reads the city, date, WeatherInfo and flag extras, builds the week
 * labels and the day and night icon maps, and shows any WeatherInfo it was given right away. When
 * flag is the string "true" it also starts a WeatherLoadThread for the city behind a progress
 * dialog, and handler redraws the same views when message 1000 arrives with a WeatherInfo that has
 * a non-empty status. showWeather fills in the city, the date with its weekday, the icon, status,
 * temperatures and wind.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.WeatherInfo;
import com.fenrenix.golf.util.DateUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class WeatherForecastActivity extends BaseActivity {
	private String tag = WeatherForecastActivity.class.getSimpleName() ;
	private TextView cityView;// 城市名
	private TextView dateView;// 今天日期时间
	private TextView iconView ;// 今天天气图标显示
	private TextView statusView ;// 今天天气状态显示
	private TextView highTempView;// 今天最高气温显示
	private TextView lowTempView ;// 今天最低气温显示
	private TextView windView;// 风
	private LinearLayout forecastLayout;// 天气预报的父布局
	private Map<String, Integer> iconMap;// 天气状态和图标对应集合
	private Map<String, Integer> nightIconMap;// 晚上天气状态和图标对应集合
	TextView dateViews[] ;// 纯日期对象
	TextView highViews[];// 每天的最高气温
	TextView lowViews[];// 每天的最低气温
	TextView weekViews[];// 星期显示文字

	private final int defaultMode = 1;

	long dateMillis;// 传入的日期
	private WeatherInfo weatherInfo;// 天气数据
	private String weekLabels[];// 一周的描述
	
	/**
	 * mondayFirstNames feeds weekLabels in onCreate, while sundayFirstNames is indexed by
	 * dayOfWeek - 1 in showWeather.
	 */
	private String[] mondayFirstNames = { "周一", "周二", "周三", "周四", "周五",
			"周六", "周日"};// 周一优先
	private String[] sundayFirstNames = { "周日", "周一", "周二", "周三", "周四",
			"周五", "周六" };// 周日优先
	
	/** 显示天气信息 */
	private void showWeather(WeatherInfo w) {
		// 显示城市名和日期
		cityView.setText(w.cityName);
		// w.date holds seconds and is scaled to milliseconds here.
		Date date = DateUtil.toDate(w.date * 1000L);
		String dataStr = DateUtil.formatDate(date) ;
		String week = "" ;
		try{
			// A dayOfWeek outside 1..7 makes the array index throw. The exception is logged, and
			// the date is shown without a day name.
			int x = DateUtil.dayOfWeek(date) ;
			week = sundayFirstNames[x-1] ;
		}catch(Exception e ){
			Log.e(tag, "WeeksCN Index Error!", e);
		}
		dateView.setText(dataStr+" "+week);
		// A status with no entry in iconMap leaves the icon view's previous background in place;
		// only the day map is used here.
		if(iconMap.get(w.status) != null ){
			iconView.setBackgroundResource(iconMap.get(w.status));
		}
		statusView.setText(w.status);
		
		highTempView.setText(w.highTemperature) ;
		lowTempView.setText(w.lowTemperature);
		windView.setText(w.wind);
	}
	
	private void setupTitleBar(){
		setTitleText(getResources().getString(R.string.weather_title));
		setLeftButtonText(getResources().getString(R.string.Back), (new OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		}));
	}
	
	private void findViews(){
		cityView = (TextView) findViewById(R.id.forecast_city_forecast_city);
		dateView = (TextView) findViewById(R.id.forecast_city_date);
		iconView = (TextView) findViewById(R.id.forecast_city_forecast_weather_icon);
		statusView = (TextView) findViewById(R.id.forecast_city_weather_status);
		highTempView = (TextView) findViewById(R.id.forecast_city_high_temperature) ;
		lowTempView = (TextView) findViewById(R.id.forecast_city_low_temperature);
		windView = (TextView) findViewById(R.id.forecast_city_wind);
		forecastLayout = (LinearLayout) findViewById(R.id.weather_forecast_forecast);
	}
	
	private void registerViewIds(){
		int[] ids = new int[] { 
				2131297380,
				2131297387,
				2131296999,
				2131297385,
				2131297386,
				2131297762,
				R.id.forecast_city_forecast_city,
				R.id.forecast_city_date,
				R.id.forecast_city_forecast_weather_icon,
				R.id.forecast_city_weather_status,
				R.id.forecast_city_high_temperature,
				2131297768,
				R.id.forecast_city_low_temperature,
				R.id.forecast_city_humidity,
				R.id.forecast_city_pm25,
				R.id.forecast_city_wind,
				R.id.weather_forecast_forecast} ;
		addPreDrawListeners(ids);
	}
	
	private void initIconMaps(){
		// Keys are the status strings exactly as shown, so a status must match a key character for
		// character to get an icon. Several statuses share one drawable.
		iconMap = new HashMap<String, Integer>();
		nightIconMap = new HashMap<String, Integer>();
		// 对应白天的天气状态且对应的图标背景资源的HashMap
		iconMap.put("晴到多云", R.drawable.weather_forecast_large_fair_daytime4243);// sun
		iconMap.put("晴转多云", R.drawable.weather_forecast_large_fair_daytime4243);// sun
		iconMap.put("晴", R.drawable.weather_forecast_large_fair);
		iconMap.put("阵雨", R.drawable.weather_forecast_large_showers_daytime);
		iconMap.put("多云", R.drawable.weather_forecast_large_cloudy);// cloudy_sun
		iconMap.put("多云转晴", R.drawable.weather_forecast_large_cloudy);// cloudy_sun
		iconMap.put("雷阵雨", R.drawable.weather_forecast_large_thunder_storms);// thunderstroms
		iconMap.put("阴天", R.drawable.weather_forecast_large_overcast_weather21);// overcast
		iconMap.put("阴", R.drawable.weather_forecast_large_overcast_weather21);// overcast
		iconMap.put("雨夹雪", R.drawable.weather_forecast_large_Sleet);
		iconMap.put("冻雨冰雹", R.drawable.weather_forecast_large_freezing_rain);// freezingrain
		iconMap.put("大雪", R.drawable.weather_forecast_large_snow);
		iconMap.put("雾", R.drawable.weather_forecast_large_foggy_weather28);// foggy
		iconMap.put("中雪", R.drawable.weather_forecast_large_snowboiling);// snowboiling
		iconMap.put("小雪", R.drawable.weather_forecast_large_light_snow);// lightsnow
		iconMap.put("小雨", R.drawable.weather_forecast_large_light_rain);// lightrain
		iconMap.put("中雨", R.drawable.weather_forecast_large_boiling_rain);// boilingrain
		iconMap.put("暴雨", R.drawable.weather_forecast_large_rainstorm);// rainstorm

		// 对应晚上的天气状态且对应的图标背景资源的HashMap

		nightIconMap.put("晴到多云", R.drawable.weather_forecast_large_fair_night32);// night_sun
		nightIconMap.put("晴转多云", R.drawable.weather_forecast_large_fair_night32);// night_sun
		nightIconMap.put("晴", R.drawable.weather_forecast_large_fair_nights);
		nightIconMap.put("阵雨", R.drawable.weather_forecast_large_night_showers);// rain_night
		nightIconMap.put("多云", R.drawable.weather_forecast_large_cloudy_night);// cloudy_night
		nightIconMap.put("多云转晴", R.drawable.weather_forecast_large_cloudy_night);// cloudy_night
		nightIconMap
				.put("雷阵雨", R.drawable.weather_forecast_large_night_thunder_storms);
		nightIconMap.put("阴天", R.drawable.weather_forecast_large_overcast_night34);// overcast_night
		nightIconMap.put("阴", R.drawable.weather_forecast_large_overcast_night34);// overcast_night
		nightIconMap.put("雨夹雪", R.drawable.weather_forecast_large_night_sleet);
		nightIconMap.put("冻雨冰雹", R.drawable.weather_forecast_large_night_freezing_rain);// freezingrain_night
		nightIconMap.put("大雪", R.drawable.weather_forecast_large_heavy_snow);// heavysnow
		nightIconMap.put("雾", R.drawable.weather_forecast_large_foggy_weather31_night33);// foggy_night
		nightIconMap.put("中雪", R.drawable.weather_forecast_large_night_snow);// snow_night
		nightIconMap.put("小雪", R.drawable.weather_forecast_large_light_snow_night30);// lightsnow_night
		nightIconMap.put("小雨", R.drawable.weather_forecast_large_light_rain_night29);// lightrain_night
		nightIconMap.put("中雨", R.drawable.weather_forecast_large_night_boiling_rain);// boilingrain_night
		// The night map also has 大雨, which the day map lacks.
		nightIconMap.put("大雨", R.drawable.weather_forecast_large_heavy_rain_night36);// heavyrain_night
		nightIconMap.put("暴雨", R.drawable.weather_forecast_large_rainstorm_night35);// rainstorm_night
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weather_forecast_city_forecast);
		final String city = getIntent().getStringExtra("city");
		// A missing date extra leaves dateMillis at -1.
		dateMillis = getIntent().getLongExtra("date", -1);
		weatherInfo = (WeatherInfo) getIntent().getSerializableExtra("weatherInfo");
		String flag = getIntent().getStringExtra("flag");
		
		weekViews = new TextView[6];// 前6天
		dateViews = new TextView[6];// 时间
		highViews = new TextView[6] ;// 高温
		lowViews = new TextView[6] ;// 低温
		weekLabels = new String[7] ;
		// The index starts at DAY_OF_WEEK - 1 and wraps from 7 to 0, so weekLabels is
		// mondayFirstNames rotated. For example, DAY_OF_WEEK 4 gives index 3, so the labels are
		// entries 3, 4, 5, 6, 0, 1 and 2.
		int ints = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;//
		for (int i = 0; i < 7; ++i) {
			if (ints == 7 ) ints = 0 ;
			weekLabels[i] = mondayFirstNames[ints];
			ints++;
		}
		setupTitleBar();
		initIconMaps();
		findViews();
		registerViewIds();
		// 仅仅依据从上一页传输过来的数据显示
		if (weatherInfo != null) {
			showWeather(weatherInfo);// 显示天气
		}
		// The flag is compared as a string, so only the exact text "true" starts a load. Until the
		// result arrives, the views keep showing any WeatherInfo that was passed in.
		if(flag != null && flag.equals("true")) {
			WeatherLoadThread thread = new WeatherLoadThread(this, city);
			this.startThreadDialog(R.string.loading, thread);
			thread.start();
		}
	}
			
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1000:// 天气
				// msg.obj is cast straight to WeatherInfo. A null object and an empty status each
				// end in a toast and leave the current display unchanged.
				WeatherInfo info = (WeatherInfo) msg.obj;
				Log.d(tag, "info "+info);
				if (info != null) {
					String staus = info.status;
					if (!TextUtils.isEmpty(staus)) {
						showWeather(info);// 显示天气
					} else {
						Toast.makeText(getApplication(), "暂时无法获取此城市的城天气信息",
								Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(getApplication(), "暂时无法获取此城市的天气信息",
							Toast.LENGTH_SHORT).show();
				}
				break;

			// Other message codes are ignored.
			default:
				break;
			}
		}
	};

}
