/*
 * Click handler on the coach map screen's popup: it dismisses the popup first, then opens
 * StudentCollectCoachActivity with the flag extra set to collect.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class CollectCoachClickListener implements View.OnClickListener {
    final StudentSelectCoachMapActivity activity;

    CollectCoachClickListener(StudentSelectCoachMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
        Intent intent = new Intent(activity, StudentCollectCoachActivity.class);
        intent.putExtra("flag", "collect");
        activity.startActivity(intent);
    }
}
