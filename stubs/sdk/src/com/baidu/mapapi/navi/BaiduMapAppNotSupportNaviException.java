// Stand-in for the Baidu map SDK's BaiduMapAppNotSupportNaviException (the SDK is not served):
// thrown when no Baidu map app is installed to navigate.
package com.baidu.mapapi.navi;

public class BaiduMapAppNotSupportNaviException extends Exception {

    public BaiduMapAppNotSupportNaviException(String message) {
        super(message);
    }
}
