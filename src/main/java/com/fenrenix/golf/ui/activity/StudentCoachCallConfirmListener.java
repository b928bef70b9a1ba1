/*
 * Starts a phone call to the shown coach once the user confirms, reaching the coach through the
 * owning click listener's activity; when ImageOptions.canCall reports that the device cannot call,
 * a short toast is shown instead.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.fenrenix.golf.util.ImageOptions;
import com.fenrenix.golf.util.IntentUtils;

/**
 * 确定呼出教练电话
 */
class StudentCoachCallConfirmListener implements View.OnClickListener {
    final StudentCoachCallClickListener owner;

    StudentCoachCallConfirmListener(StudentCoachCallClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (ImageOptions.canCall(owner.activity)) {
            Intent intent = IntentUtils.createCallIntent(owner.activity.coachInfo.getPhone());
            owner.activity.startActivity(intent);
        } else {
            Toast.makeText(owner.activity, "抱歉，当前设备无法进行电话呼叫", Toast.LENGTH_SHORT).show();
        }
    }
}
