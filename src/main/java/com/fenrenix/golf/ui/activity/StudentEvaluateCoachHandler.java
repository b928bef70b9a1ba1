/*
 * Handles results posted to the coach-evaluation screen. Both known codes first dismiss the
 * waiting dialog. On success they open CoachMyOrderActivity with a "from" extra and finish this
 * screen, so back does not return to it. Any other code is ignored.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class StudentEvaluateCoachHandler extends Handler {
    final StudentEvaluateCoachActivity activity;

    StudentEvaluateCoachHandler(StudentEvaluateCoachActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        Intent intent;
        switch (msg.what) {
            case 10002:
                this.activity.dismissAsyncDialog();
                intent = new Intent(this.activity, CoachMyOrderActivity.class);
                intent.putExtra("from", "StudentEvaluateCoach");
                this.activity.startActivity(intent);
                this.activity.finish();
                break;
            // obj is the error text, and null means success. The text "该教练已拉黑" (coach blacklisted)
            // shows its own toast and stays; any other text returns with no toast, leaving the
            // screen open.
            case 10003:
                this.activity.dismissAsyncDialog();
                String msg2 = (String) msg.obj;
                if (msg2 != null) {
                    if (msg2.equals("该教练已拉黑")) {
                        Toast.makeText(this.activity.getApplicationContext(), "该教练已被拉黑", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    return;
                }
                Toast.makeText(this.activity.getApplicationContext(), "添加成功", Toast.LENGTH_SHORT).show();
                intent = new Intent(this.activity, CoachMyOrderActivity.class);
                intent.putExtra("from", "StudentEvaluteCoach");
                this.activity.startActivity(intent);
                this.activity.finish();
                break;
            default:
        }
    }
}
