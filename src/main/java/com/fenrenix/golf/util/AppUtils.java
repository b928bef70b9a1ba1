/*
 * Static helpers over PackageManager: this app's version code and name, and whether a given
 * package is installed. Each one returns a fixed fallback instead of throwing when the package
 * lookup fails.
 */
package com.fenrenix.golf.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用版本与已安装应用
 */
public class AppUtils {

    /**
     * 1 when the package can't be read
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }

    /**
     * "" when the package can't be read
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Installed means getPackageInfo finds the package; NameNotFoundException means it is absent.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Same result as isAppInstalled, under a second name.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        return isAppInstalled(context, packageName);
    }
}
