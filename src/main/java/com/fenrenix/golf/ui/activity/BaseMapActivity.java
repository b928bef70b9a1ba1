package com.fenrenix.golf.ui.activity;

import android.app.Activity;

/**
 * 地图Activity基类
 */
public class BaseMapActivity extends Activity {
}
