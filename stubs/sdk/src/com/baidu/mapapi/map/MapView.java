// Stand-in for the Baidu map SDK's MapView (the SDK is not served): a plain FrameLayout holding the
// views of its BaiduMap's markers and info window. Called members only.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final BaiduMap map = new BaiduMap(this);

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /** Drops the map's markers and info window. */
    public void onDestroy() {
        map.clear();
    }
}
