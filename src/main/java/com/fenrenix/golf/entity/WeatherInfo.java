/*
 * Parses one weather record from a JSON object into public fields through the static fromJson
 * factory; callers read or write the fields directly, as there are no accessors.
 */
package com.fenrenix.golf.entity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class WeatherInfo implements Serializable {

    public long date;

    public String status;

    public String highTemperature;

    public String lowTemperature;

    public String current_temp;

    public String wind;

    public String temp;

    public String city;

    public String cityName;

    public String detail;

    private final static String REQUEST_WEATHER_KEY_DATE = "date";

    private final static String REQUEST_WEATHER_KEY_TEMP = "temp";

    private final static String REQUEST_WEATHER_KEY_CUR_TEMP = "current_temp";

    private final static String REQUEST_WEATHER_KEY_STATUS = "status";

    private final static String REQUEST_WEATHER_KEY_WIND = "wind";

    private final static String REQUEST_WEATHER_KEY_DETAIL = "detail";

    public static WeatherInfo fromJson(JSONObject json) throws JSONException {

        WeatherInfo weatherInfo = new WeatherInfo();

        // optLong and optString fall back to 0 and an empty string for missing keys, so absent
        // data yields defaults rather than exceptions.
        weatherInfo.date = json.optLong(REQUEST_WEATHER_KEY_DATE);

        weatherInfo.status = json.optString(REQUEST_WEATHER_KEY_STATUS);

        String temp = json.optString(REQUEST_WEATHER_KEY_TEMP);

        String tempCur = json.optString(REQUEST_WEATHER_KEY_CUR_TEMP);

        // "temp" holds "high,low"
        String[] tempArray = temp.split(",");

        // Only an exact two-part value is split: "28,19" sets high to "28" and low to "19", while
        // "" or "28" leaves both null.
        if (tempArray.length == 2) {

            weatherInfo.highTemperature = tempArray[0];

            weatherInfo.lowTemperature = tempArray[1];
        }

        weatherInfo.current_temp = tempCur;

        weatherInfo.wind = json.optString(REQUEST_WEATHER_KEY_WIND);

        weatherInfo.detail = json.optString(REQUEST_WEATHER_KEY_DETAIL);

        // temp, city and cityName are never set here and remain null on the returned object.
        return weatherInfo;
    }
}
