/*
 * Requests weather for a city name, sent as the only "city" parameter. The weather list field
 * starts as null.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.entity.WeatherInfo;

import java.util.List;

import org.json.JSONObject;

public class WeatherRequest extends BaseRequest {
	
	private String city;
	private List<WeatherInfo> weatherList;
	
	public WeatherRequest(String city) {
		this.city = city;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("city", city);
		return jsonObject;
	}
	
	public List<WeatherInfo> getWeatherList(){
		return this.weatherList;
	}
}
