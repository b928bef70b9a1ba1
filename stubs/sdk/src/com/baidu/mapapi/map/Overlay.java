// Stand-in for the Baidu map SDK's Overlay (the SDK is not served): what BaiduMap.addOverlay
// returns; it carries an extra-info bundle.
package com.baidu.mapapi.map;

import android.os.Bundle;

public abstract class Overlay {

    private Bundle extraInfo;

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }
}
