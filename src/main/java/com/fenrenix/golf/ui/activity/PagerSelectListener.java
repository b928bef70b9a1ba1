/*
 * Updates CaddyNewRegisterActivity's position label when items are selected, showing a one-based
 * index over the size of the list given at construction.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

/**
 *  选择监听器
 */
class PagerSelectListener implements android.widget.AdapterView.OnItemSelectedListener {
    final CaddyNewRegisterActivity activity;
    final List list;

    PagerSelectListener(CaddyNewRegisterActivity caddynewregisteractivity, List list)
    {
        activity = caddynewregisteractivity;
        this.list = list;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterview, View view, int i, long l)
    {
        // For example, selecting index 2 in a list of 5 shows "3/5"; the size is read on each
        // call, so later changes to the list show up.
        activity.positionView.setText((new StringBuilder()).append(i + 1).append("/").append(list.size()).toString());
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterview)
    {
    }
}
