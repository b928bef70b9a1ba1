// Stand-in for the Baidu map SDK's BaiduMapNavigation (the SDK is not served). Navigation is left to
// the Baidu map app: when it is installed, it is started with a direction request from the start
// to the end point; otherwise BaiduMapAppNotSupportNaviException is thrown. Web navigation (which
// needs the network) is only recorded as wished. Called members only.
package com.baidu.mapapi.navi;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.baidu.mapapi.model.LatLng;

public class BaiduMapNavigation {

    static final String BAIDU_MAP_PACKAGE = "com.baidu.BaiduMap";

    private static boolean supportWebNavi;

    public static void setSupportWebNavi(boolean support) {
        supportWebNavi = support;
    }

    public static void openBaiduMapNavi(NaviPara para, Context context) throws BaiduMapAppNotSupportNaviException {
        open(para.startPoint, para.startName, para.endPoint, para.endName, context);
    }

    public static void openBaiduMapNavi(NaviParaOption para, Context context) throws BaiduMapAppNotSupportNaviException {
        open(para.startPoint, para.startName, para.endPoint, para.endName, context);
    }

    private static void open(LatLng start, String startName, LatLng end, String endName, Context context)
            throws BaiduMapAppNotSupportNaviException {
        if (context.getPackageManager().getLaunchIntentForPackage(BAIDU_MAP_PACKAGE) == null) {
            throw new BaiduMapAppNotSupportNaviException("Baidu map app not installed");
        }
        Uri uri = Uri.parse("baidumap://map/direction?origin=name:" + (startName == null ? "" : startName) + "|latlng:"
                + start.latitude + "," + start.longitude + "&destination=name:" + (endName == null ? "" : endName)
                + "|latlng:" + end.latitude + "," + end.longitude + "&mode=driving");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(BAIDU_MAP_PACKAGE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
