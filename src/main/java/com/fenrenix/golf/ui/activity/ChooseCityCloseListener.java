/*
 * Closes the city chooser on click by finishing its activity, which returns to the screen below
 * it.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * 关闭选择城市界面
 * 
 */
class ChooseCityCloseListener implements View.OnClickListener {
    final ChooseCityActivity activity;

    ChooseCityCloseListener(ChooseCityActivity chooseCityActivity) {
        this.activity = chooseCityActivity;
    }

    @Override
    public void onClick(View v) {

        this.activity.finish();

    }
}
