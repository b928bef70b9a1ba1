/*
 * Opens the voucher screen from the caddy detail screen, passing the source screen name and a
 * false isfive flag, then dismisses the activity's holeInOneDialog.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class CaddyDetailVoucherClickListener implements View.OnClickListener {

    final CaddyDetailActivity activity;

    CaddyDetailVoucherClickListener(CaddyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity,
                AccountVoucherActivity.class);
        intent.putExtra("from", "CaddyDetailActivity");
        intent.putExtra("isfive", false);
        activity.startActivity(intent);
        activity.holeInOneDialog.dismiss();
    }
}
