/*
 * Sets up process-wide state when the app process starts, keeping it in static fields: two
 * preference stores, one shared writable SQLite database, display metrics with a width-based
 * scale, and two values read from manifest meta-data. It also starts a Baidu location client. Its
 * listener saves the first usable fix into both preference stores and then stops the client, or
 * stops it once five error callbacks have arrived. The static helpers read or rewrite
 * defaultPrefs, so they work only after onCreate has assigned it. RongIM is set up only in the
 * main process or the push process.
 */
package com.fenrenix.golf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.multidex.MultiDexApplication;
import android.util.DisplayMetrics;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.blankj.utilcode.util.Utils;
import com.fenrenix.golf.database.DatabaseHelper;
import com.fenrenix.golf.entity.SiteCup;
import com.fenrenix.golf.rong.RongCloudEvent;
import com.fenrenix.golf.util.AppUtils;
import com.fenrenix.golf.util.StringUtils;

import io.rong.imkit.RongIM;

import java.util.Stack;
import java.util.TimeZone;

/**
 * @ClassName: GolfHousekeeper
 * @Description: 应用启动入口
 */

public class GolfHousekeeper extends MultiDexApplication {
    public static String appTag = "";
    public static boolean initialized = false;
    /**
     * Assigned in onCreate and null before that; the static helpers and preference stores all hang
     * off it.
     */
    public static Context appContext;

    /**
     * Every static helper below dereferences this, so calling one before onCreate throws
     * NullPointerException.
     */
    public static SharedPreferences defaultPrefs;
    /**
     * A separate named preference file holding the last fix and the user's selected city, next to
     * the copy kept in defaultPrefs.
     */
    public static SharedPreferences locationPrefs;
    public static SQLiteDatabase database;
    public static DisplayMetrics displayMetrics;

    /**
     * Both values come from manifest meta-data in onCreate and stay null if the package lookup
     * fails.
     */
    public static String appIdentify;
    public static String protocolHost;

    public static Stack<SiteCup> siteCupStack = new Stack<SiteCup>();

    public static boolean locationEnabled = false;
    /**
     * 登录会员头像地址
     */
    public static String iconUrl;
    /**
     * 分享到圈子的提示每次运行只检查一次
     */
    public static boolean needShareZoneCheck = true;
    /**
     * Screen width divided by a 640-pixel design width; for example 1080 pixels gives 1.6875. It
     * stays 1 until onCreate runs.
     */
    public static float pixelScale = 1;

    public LocationClient locationClient;
    public LocationReceiver locationListener;
    /**
     * Counts error callbacks for the life of the app and is never reset, so five failures in total
     * stop the client even when good fixes come between them.
     */
    public int retryCount = 0;

    /**
     * Scans the running processes for the one whose pid matches this process and returns its name,
     * or null when none matches.
     */
    public static String getCurrentProcessName(Context context) {

        int pid = android.os.Process.myPid();

        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {

            if (appProcess.pid == pid) {

                return appProcess.processName;

            }

        }

        return null;

    }

    /**
     * 数据库升级时清理临时标识
     */
    public static void cleanPrefsOnDbUpgrade() {
        Log.d("tag", "-------SharedPreferences Clean Temp Flag By DataBase Upgrade-------");

        // Captures the keys that must outlive a database upgrade. A missing flag is written back
        // as true and a missing distance as 150, while a missing string stays missing because
        // putting null removes the key.
        String memberLoginAuth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
        String loginMobileNumber = GolfHousekeeper.defaultPrefs.getString("Login_Mobile_Number", null);
        String loginPwd = GolfHousekeeper.defaultPrefs.getString("Login_PWD", null);
        boolean isRememberPwd = GolfHousekeeper.defaultPrefs.getBoolean("IS_REMEMBER_PWD", true);
        int nearbySiteValue = GolfHousekeeper.defaultPrefs.getInt("nearby_site_value", 150);

        SharedPreferences.Editor defaultPrefsEditor = GolfHousekeeper.defaultPrefs.edit();

        // The editor applies clear() before any put when committing, so the values written back
        // below survive even though they are queued after it.
        defaultPrefsEditor.clear();

        defaultPrefsEditor.putString("Member-Login-Auth", memberLoginAuth);
        defaultPrefsEditor.putString("Login_Mobile_Number", loginMobileNumber);
        defaultPrefsEditor.putString("Login_PWD", loginPwd);
        defaultPrefsEditor.putBoolean("IS_REMEMBER_PWD", isRememberPwd);
        defaultPrefsEditor.putInt("nearby_site_value", nearbySiteValue);

        defaultPrefsEditor.commit();
    }

    /**
     * An inner class, not a static one, so it can reach this instance's retryCount and
     * locationClient.
     */
    public class LocationReceiver implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Fix types that are not listed here are ignored, and the client keeps polling at the
            // configured span.
            if (location.getLocType() == BDLocation.TypeGpsLocation || location.getLocType() == BDLocation.TypeNetWorkLocation
                    || location.getLocType() == BDLocation.TypeOffLineLocation) {
                saveLocation(location);
            } else if (location.getLocType() == BDLocation.TypeServerError) {
                // All three error branches act the same way: with the counter at 4, a fifth error
                // makes it 5 and stops a running client. If the client is already stopped, only
                // the counter rises.
                ++retryCount;
                if (locationClient.isStarted()) {
                    if (retryCount >= 5) {
                        locationClient.stop();
                    }
                }
            } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                ++retryCount;
                if (locationClient.isStarted()) {
                    if (retryCount >= 5) {
                        locationClient.stop();
                    }
                }
            } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                ++retryCount;
                if (locationClient.isStarted()) {
                    if (retryCount >= 5) {
                        locationClient.stop();
                    }
                }
            }
        }
    }

    private void saveLocation(BDLocation location) {
        SharedPreferences.Editor defaultPrefsEditor = GolfHousekeeper.defaultPrefs.edit();

        defaultPrefsEditor.putString("Location_Latitude", String.valueOf(location.getLatitude()));
        defaultPrefsEditor.putString("Location_Longitude", String.valueOf(location.getLongitude()));
        // The city is the first two characters of the province, so "广东省" gives "广东". When there is
        // no province, this store falls back to a fixed city, while the location store below
        // stores an empty string.
        defaultPrefsEditor.putString("Location_city", location.getProvince() == null ? "北京" : location.getProvince().substring(0, 2));

        defaultPrefsEditor.commit();

        SharedPreferences.Editor locationPrefsEditor = GolfHousekeeper.locationPrefs.edit();

        locationPrefsEditor.putString("Location_Latitude", String.valueOf(location.getLatitude()));
        locationPrefsEditor.putString("Location_Longitude", String.valueOf(location.getLongitude()));
        locationPrefsEditor.putString("Location_city", location.getProvince() == null ? "" : location.getProvince().substring(0, 2));

        // The selected city is seeded only while it is empty, so a choice already stored is not
        // overwritten by later fixes.
        if (GolfHousekeeper.locationPrefs.getString("Location_city_select", "") == null || GolfHousekeeper.locationPrefs.getString("Location_city_select", "").isEmpty()) {
            locationPrefsEditor.putString("Location_city_select", location.getProvince() == null ? "" : location.getProvince().substring(0, 2));
        }
        locationPrefsEditor.commit();

        // Stopping after the first saved fix turns the one-second polling into a one-shot lookup
        // at startup.
        if (locationClient.isStarted()) {
            locationClient.stop();
        }
    }

    public static void clearLoginAuth() {
        Log.d("tag", "-------SharedPreferences Clean Login Auth-------");
        SharedPreferences.Editor defaultPrefsEditor = GolfHousekeeper.defaultPrefs.edit();
        // Putting null removes the token, so isLoggedIn returns false afterwards.
        defaultPrefsEditor.putString("Member-Login-Auth", null);
        defaultPrefsEditor.commit();

    }

    public static void cleanTempFlag() {
        Log.d("tag", "-------SharedPreferences Clean Temp Flag-------");
        // Works like cleanPrefsOnDbUpgrade but also keeps the coach token and the site update
        // time, which is written back as 0 when absent.
        String memberLoginAuth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
        String memberCoachAuth = GolfHousekeeper.defaultPrefs.getString("Member-Coach-Auth", null);
        String loginMobileNumber = GolfHousekeeper.defaultPrefs.getString("Login_Mobile_Number", null);
        String loginPwd = GolfHousekeeper.defaultPrefs.getString("Login_PWD", null);
        boolean isRememberPwd = GolfHousekeeper.defaultPrefs.getBoolean("IS_REMEMBER_PWD", true);
        int nearbySiteValue = GolfHousekeeper.defaultPrefs.getInt("nearby_site_value", 150);
        long lastSiteDate = GolfHousekeeper.defaultPrefs.getLong("ALL_SITE_UPDATE_DATE", 0);

        SharedPreferences.Editor defaultPrefsEditor = GolfHousekeeper.defaultPrefs.edit();

        defaultPrefsEditor.clear();

        defaultPrefsEditor.putString("Member-Login-Auth", memberLoginAuth);
        defaultPrefsEditor.putString("Member-Coach-Auth", memberCoachAuth);
        defaultPrefsEditor.putString("Login_Mobile_Number", loginMobileNumber);
        defaultPrefsEditor.putString("Login_PWD", loginPwd);
        defaultPrefsEditor.putBoolean("IS_REMEMBER_PWD", isRememberPwd);
        defaultPrefsEditor.putInt("nearby_site_value", nearbySiteValue);
        defaultPrefsEditor.putLong("ALL_SITE_UPDATE_DATE", lastSiteDate);

        defaultPrefsEditor.commit();
    }

    /**
     * @return boolean
     * @Title: isLoggedIn
     * @Description: 检测是否是登录状态
     */
    public static boolean isLoggedIn() {
        // The login state depends only on the stored auth token, which clearLoginAuth removes and
        // both clean methods keep.
        return !StringUtils.isBlank(defaultPrefs.getString("Member-Login-Auth", null));
    }

    public static void recordSmsTime() {
        SharedPreferences.Editor defaultPrefsEditor = GolfHousekeeper.defaultPrefs.edit();
        // Stores the current epoch time in milliseconds under last_sms and overwrites any earlier
        // value.
        defaultPrefsEditor.putLong("last_sms", System.currentTimeMillis());
        defaultPrefsEditor.commit();
    }

    /**
     * 请求一次定位
     */
    public void requestLocation() {
        // Depends on locationClient having been created in onCreate; it is null before then.
        locationClient.requestLocation();
    }

    /**
     * Must run after locationClient is constructed and before start(), so that the first scan uses
     * these options.
     */
    private void configureLocationClient() {
        LocationClientOption option = new LocationClientOption();

        option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);//设置定位模式
        option.setCoorType("bd09ll");               //返回的定位结果是百度经纬度
        // Requests repeat every second until saveLocation or the fifth error stops the client.
        option.setScanSpan(1000);                  //设置发起定位请求的间隔时间为1S
        option.setIsNeedAddress(true);             //返回的定位结果包含地址信息
        option.setOpenGps(true);                   //打开gps
        option.setLocationNotify(true);
        option.setIgnoreKillProcess(true);         //stop的时候不杀死定位进程
        option.setEnableSimulateGps(false);         //过滤GPS仿真结果
        option.setIsNeedLocationDescribe(true);    //需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
        option.setIsNeedLocationPoiList(true);    //需要POI结果，可以在BDLocation.getPoiList里得到


        locationClient.setLocOption(option);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The Baidu SDK is initialised first, before the location client is built further down.
        SDKInitializer.initialize(this);

        // Replaces the default time zone for the whole process, so every date formatted or parsed
        // with the default zone uses GMT+8.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
        GolfHousekeeper.appContext = this.getApplicationContext();
        GolfHousekeeper.locationPrefs = appContext.getSharedPreferences("dingwei", MODE_PRIVATE);
        GolfHousekeeper.defaultPrefs = PreferenceManager.getDefaultSharedPreferences(appContext);


        // Falls back to 1 if the lookup fails. This value and appIdentify are both passed to
        // DatabaseHelper.
        int versionCode = 1;

        try {
            versionCode = AppUtils.getVersionCode(appContext);
            Bundle data = getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA).metaData;
            GolfHousekeeper.appIdentify = data.getString("app_identify");
            GolfHousekeeper.protocolHost = data.getString("protocol_host");
        } catch (PackageManager.NameNotFoundException e) {
            // After this failure appIdentify and protocolHost stay null, and the database is still
            // opened with the null identifier.
            Log.e("tag", "ApplicationInfo or PackageInfo get error!", e);
        }

        // The database is opened once here and shared through the static field for the life of the
        // process.
        GolfHousekeeper.database = new DatabaseHelper(appContext, GolfHousekeeper.appIdentify, versionCode).getWritableDatabase();


        GolfHousekeeper.displayMetrics = getResources().getDisplayMetrics();
        GolfHousekeeper.pixelScale = GolfHousekeeper.displayMetrics.widthPixels / 640F;

        locationClient = new LocationClient(getApplicationContext());
        // The listener is registered and the options are set before start(), so no callback can
        // arrive unhandled or with default options.
        locationListener = new LocationReceiver();
        locationClient.registerLocationListener(locationListener);
        configureLocationClient();
        locationClient.start();


        // Everything above runs in every process of the app. RongIM and its event handler are set
        // up only when the process name equals the package name or the push process name.
        if (getApplicationInfo().packageName.equals(getCurrentProcessName(getApplicationContext())) || "io.rong.push".equals(getCurrentProcessName(getApplicationContext()))) {
            RongIM.init(this);
            RongCloudEvent.init(this);
        }

        // Gives the utility library the application context that its helpers use afterwards.
        Utils.init(appContext);

    }
}
