/*
 * Shows a three-day weather forecast from a list of WeatherInfo passed in the intent under "list".
 * onCreate sets the title bar, builds the two status-to-drawable maps and registers the view ids,
 * then binds the data. Entry 0 fills both the current conditions and today's row, and entries 1
 * and 2 fill the next two rows with a weekday label. The weather status text is looked up in
 * imgMap for row icons and in imgMap1 for the page background.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.WeatherInfo;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("ResourceType")
public class BookWeatherForecastActivity extends BaseActivity{

	private WeatherInfo weatherInfo;
	private List<WeatherInfo> weatherList;
	
	/**
	 * Index of the next-day entry in weatherList; the day after that is read at offset + 1.
	 */
	private final int offset = 1;
	private String[] weekdayNames = { "周日", "周一", "周二", "周三", "周四", "周五", "周六" };
	private Map<String, Integer> imgMap;
	private Map<String, Integer> imgMap1;
	
	private LinearLayout weatherLayout;
	
	private TextView currentCityText;
	private TextView currentTemperature;
	private TextView currentPosition;
	private TextView currentWeatherText;
	
	private TextView todayHighTemperatureText;
	private TextView todayLowTemperatureText;
	private TextView todayWeatherText;
	
	private TextView tomHighTemperatureText;
	private TextView tomLowTemperatureText;
	private TextView tomWeatherText;
	private TextView tomTimeText;
	
	private TextView aftTomHighTemperatureText;
	private TextView aftTomLowTemperatureText;
	private TextView aftTomWeatherText;
	private TextView aftTomTimeText;
	
	private ImageView todayWeatherImage;
	private ImageView tomWeatherImage;
	private ImageView aftTomWeatherImage;

	private String formatWeekday(Long date) {
		Calendar calendar = Calendar.getInstance();
		// The forecast date is taken as seconds since the epoch and scaled to milliseconds here.
		calendar.setTimeInMillis(date * 1000);
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting offset gives a 0..6
		// index into weekdayNames; for a Tuesday, 3 - 1 = 2 picks the third name.
		int position = calendar.get(Calendar.DAY_OF_WEEK) - offset;
		String week = weekdayNames[position];
		return week;
	}
	
	private void registerViewIds() {
		addPreDrawListeners(new int[] {
				R.id.common_title_relativeLayout,
				R.id.left_button, 
				R.id.weatherCity,
				R.id.weatherTemperature,
				R.id.weatherCity,
				R.id.weatherWindSpeed,
				R.id.weathername,
				R.id.weatherTemperatureIco,
				R.id.weatherLinearLayout,
				R.id.weather_layout,
				R.id.view,
				R.id.ver_view1,
				R.id.ver_view2,
				R.id.weatherPosition,
				R.id.today_weather, 
				R.id.today_weatherTime, 
				R.id.today_weatherImage, 
				R.id.today_weatherHighTemperature,
				R.id.today_weatherHighTemperatureIco, 
				R.id.today_weatherLowTemperatureIco,
				R.id.today_weatherText, 
				R.id.today_weatherLowTemperature,
				R.id.tom_weather, 
				R.id.tom_weatherTime, 
				R.id.tom_weatherImage, 
				R.id.tom_weatherHighTemperature,
				R.id.tom_weatherHighTemperatureIco, 
				R.id.tom_weatherLowTemperatureIco,
				R.id.tom_weatherText, 
				R.id.tom_weatherLowTemperature,
				R.id.aft_tom_weather, 
				R.id.aft_tom_weatherTime,
				R.id.aft_tom_weatherImage,
				R.id.aft_tom_weatherHighTemperature,
				R.id.aft_tom_weatherHighTemperatureIco,
				R.id.aft_tom_weatherLowTemperatureIco,
				R.id.aft_tom_weatherText,
				R.id.aft_tom_weatherLowTemperature
				});
		
		
	}
	
	/**
	 * Both maps use the same status strings as keys: imgMap gives the small row icon and imgMap1
	 * gives the full background for that condition.
	 */
	private void initWeatherMaps(){
		imgMap=new HashMap<String, Integer>();
		imgMap.put("晴转多云", R.drawable.ico_weather_cloudy);
		imgMap.put("晴", R.drawable.ico_weather_shine);
		imgMap.put("阵雨", R.drawable.ico_weather_rain);
		imgMap.put("多云", R.drawable.ico_weather_cloudy);
		imgMap.put("多云转晴", R.drawable.ico_weather_shine);
		imgMap.put("雷阵雨", R.drawable.ico_weather_rain);
		imgMap.put("阴天", R.drawable.ico_weather_shade);
		imgMap.put("阴", R.drawable.ico_weather_shade);
		imgMap.put("雨夹雪", R.drawable.ico_weather_snow);
		imgMap.put("冻雨冰雹", R.drawable.ico_weather_rain);
		imgMap.put("大雪", R.drawable.ico_weather_snow);
		imgMap.put("雾", R.drawable.ico_weather_dust);
		imgMap.put("重度霾", R.drawable.ico_weather_dust);
		imgMap.put("中雪", R.drawable.ico_weather_snow);
		imgMap.put("小雪", R.drawable.ico_weather_snow);
		imgMap.put("小雨", R.drawable.ico_weather_rain);
		imgMap.put("中雨", R.drawable.ico_weather_rain);
		imgMap.put("暴雨", R.drawable.ico_weather_rain);
		
		imgMap1=new HashMap<String, Integer>();
		imgMap1.put("晴转多云", R.drawable.bg_weather_cloudy);
		imgMap1.put("晴", R.drawable.bg_weather_shine);
		imgMap1.put("阵雨", R.drawable.bg_weather_rain);
		imgMap1.put("多云", R.drawable.bg_weather_cloudy);
		imgMap1.put("多云转晴", R.drawable.bg_weather_shine);
		imgMap1.put("雷阵雨", R.drawable.bg_weather_rain);
		imgMap1.put("阴天", R.drawable.bg_weather_shade);
		imgMap1.put("阴", R.drawable.bg_weather_shade);
		imgMap1.put("雨夹雪", R.drawable.bg_weather_snow);
		imgMap1.put("冻雨冰雹", R.drawable.bg_weather_rain);
		imgMap1.put("大雪", R.drawable.bg_weather_snow);
		imgMap1.put("雾", R.drawable.bg_weather_dust);
		imgMap1.put("重度霾", R.drawable.bg_weather_dust);
		imgMap1.put("中雪", R.drawable.bg_weather_snow);
		imgMap1.put("小雪", R.drawable.bg_weather_snow);
		imgMap1.put("小雨", R.drawable.bg_weather_rain);
		imgMap1.put("中雨", R.drawable.bg_weather_rain);
		imgMap1.put("暴雨", R.drawable.bg_weather_rain);
		
	}
	
	private void setupTitleBar() {

		setTitleText(getResources().getString(R.string.weatherForecastTitle));

		setLeftButtonText(getResources().getString(R.string.common_back_button),
				new WeatherForecastCloseListener(this));
	}
	
	private void bindWeatherData(){
		// The list must hold at least three entries, because indices 0, offset and offset + 1 are
		// read below without a size check.
		weatherList = (List<WeatherInfo>) getIntent().getSerializableExtra("list");

		
		weatherInfo = weatherList.get(0);
		
		weatherLayout=(LinearLayout) this.findViewById(R.id.weatherLinearLayout);
		// A status missing from imgMap1 falls back to the generic weather_bg background.
		if(imgMap1.get(weatherInfo.status)==null)
			weatherLayout.setBackgroundResource(R.drawable.weather_bg);
		else
			weatherLayout.setBackgroundResource(imgMap1.get(weatherInfo.status));
		
		currentCityText = (TextView) findViewById(R.id.weatherCity);
		currentTemperature = (TextView) findViewById(R.id.weatherTemperature);
		currentPosition = (TextView) findViewById(R.id.weatherWindSpeed);
		currentWeatherText = (TextView) findViewById(R.id.weathername);

		currentCityText.setText(weatherInfo.cityName);
		currentTemperature.setText(weatherInfo.current_temp);
		currentPosition.setText(weatherInfo.wind);
		currentWeatherText.setText(weatherInfo.status);
		
		todayHighTemperatureText = (TextView) findViewById(R.id.today_weatherHighTemperature);
		todayLowTemperatureText = (TextView) findViewById(R.id.today_weatherLowTemperature);
		todayWeatherText = (TextView) findViewById(R.id.today_weatherText);
		
		todayWeatherImage=(ImageView) findViewById(R.id.today_weatherImage);

		// Today's row has no weekday label set; only the next two rows get one from formatWeekday.
		todayHighTemperatureText.setText(weatherInfo.highTemperature);
		todayLowTemperatureText.setText(weatherInfo.lowTemperature);
		// A status missing from imgMap leaves the icon at its layout default instead of clearing
		// it.
		if(imgMap.get(weatherInfo.status)!=null)
			todayWeatherImage.setBackgroundResource(imgMap.get(weatherInfo.status));
		todayWeatherText.setText(weatherInfo.status);
		
		WeatherInfo tomInfo = weatherList.get(offset);
		
		tomHighTemperatureText = (TextView) findViewById(R.id.tom_weatherHighTemperature);
		tomLowTemperatureText = (TextView) findViewById(R.id.tom_weatherLowTemperature);
		tomWeatherText = (TextView) findViewById(R.id.tom_weatherText);
		tomTimeText = (TextView) findViewById(R.id.tom_weatherTime);
		
		tomWeatherImage=(ImageView) findViewById(R.id.tom_weatherImage);

		tomHighTemperatureText.setText(tomInfo.highTemperature);
		tomLowTemperatureText.setText(tomInfo.lowTemperature);
		if(imgMap.get(tomInfo.status)!=null)
			tomWeatherImage.setBackgroundResource(imgMap.get(tomInfo.status));
		tomWeatherText.setText(tomInfo.status);
		tomTimeText.setText(formatWeekday(tomInfo.date));
		
		// With offset 1 this reads index 2, the third entry.
		WeatherInfo aftTomInfo = weatherList.get(offset + 1);
		
		aftTomHighTemperatureText = (TextView) findViewById(R.id.aft_tom_weatherHighTemperature);
		aftTomLowTemperatureText = (TextView) findViewById(R.id.aft_tom_weatherLowTemperature);
		aftTomWeatherText = (TextView) findViewById(R.id.aft_tom_weatherText);
		aftTomTimeText = (TextView) findViewById(R.id.aft_tom_weatherTime);
		
		aftTomWeatherImage=(ImageView) findViewById(R.id.aft_tom_weatherImage);

		aftTomHighTemperatureText.setText(aftTomInfo.highTemperature);
		aftTomLowTemperatureText.setText(aftTomInfo.lowTemperature);
		if(imgMap.get(aftTomInfo.status)!=null)
			aftTomWeatherImage.setBackgroundResource(imgMap.get(aftTomInfo.status));
		aftTomWeatherText.setText(aftTomInfo.status);
		aftTomTimeText.setText(formatWeekday(aftTomInfo.date));

		

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.weather_forecast_activity);
		setupTitleBar();
		// Must run before bindWeatherData, which reads both maps and would fail on null maps.
		initWeatherMaps();
		
		registerViewIds();
		bindWeatherData();
	}
}
