/*
 * Reads the screen width and telephony support, used for default image sizes, layout scaling and
 * call buttons. The five size methods all return the screen width, and the four call methods all
 * return canMakeCall.
 */
package com.fenrenix.golf.util;

import android.content.Context;
import android.content.res.Resources;
import android.telephony.TelephonyManager;

/**
 * 屏幕相关的默认值：解码图片的默认宽度、缩放比例、能否打电话
 */
public class ImageOptions {

    /**
     * 默认解码宽度：屏幕宽度
     */
    public static int getDefault() {
        // Resources.getSystem() gives the whole display's metrics without needing a Context.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getDefaultOptions() {
        return getDefault();
    }

    public static int defaultOptions() {
        return getDefault();
    }

    public static int defaults() {
        return getDefault();
    }

    public static int getDefaultSize() {
        return getDefault();
    }

    public static int getSize() {
        return getDefault();
    }

    /**
     * 屏幕宽度比 640 像素宽的设计稿（同 GolfHousekeeper.pixelScale）
     */
    public static float getPixelScale() {
        // Float division: a screen 1080 pixels wide gives 1080 / 640 = 1.6875.
        return Resources.getSystem().getDisplayMetrics().widthPixels / 640F;
    }

    /**
     * 设备有电话功能时为 true
     */
    public static boolean canMakeCall(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A missing TelephonyManager gives false, and so does PHONE_TYPE_NONE, which means the
        // device has no phone radio.
        return tm != null && tm.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE;
    }

    public static boolean canCall(Context context) {
        return canMakeCall(context);
    }

    public static boolean canCallPhone(Context context) {
        return canMakeCall(context);
    }

    public static boolean isCallSupported(Context context) {
        return canMakeCall(context);
    }
}
