/*
 * Click handler that opens ShareQrCodeActivity to share a student order.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class StudentOrderShareListener implements View.OnClickListener {
    final StudentOrderStateActivity activity;

    StudentOrderShareListener(StudentOrderStateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ShareQrCodeActivity.class);
        // The share screen receives a type of studentorderstate, together with the order object
        // and its id, as extras.
        intent.putExtra("type", "studentorderstate");
        intent.putExtra("studentOrderListObject", activity.order);
        intent.putExtra("_id", activity.orderId);
        activity.startActivity(intent);
    }
}
