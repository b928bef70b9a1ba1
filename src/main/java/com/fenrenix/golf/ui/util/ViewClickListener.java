package com.fenrenix.golf.ui.util;

import android.view.View;

/**
 * 控件事件接口
 */
public interface ViewClickListener {

    /**
     * 控件点击事件
     *
     * @param v 点击的控件
     */
    void onViewClick(View v);

}
