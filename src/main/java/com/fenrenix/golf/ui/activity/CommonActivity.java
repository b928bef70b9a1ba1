/*
 * Base activity that records whether it is alive. The flag is set after FragmentActivity's
 * onCreate and cleared before its onDestroy, so code can check isActive before touching the
 * screen.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * 所有页面的公共基类，记录页面是否还在使用
 */
public class CommonActivity extends FragmentActivity {

    /**
     * 页面创建后为true，销毁后为false
     */
    private boolean active = false;

    public boolean isActive() {
        return active;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        active = true;
    }

    @Override
    protected void onDestroy() {
        // The flag is cleared before super.onDestroy, so it is already false during teardown.
        active = false;
        super.onDestroy();
    }
}
