/*
 * Click handler that opens the membership release screen from the membership activity, using a
 * plain intent with no extras.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class MemberShipReleaseClickListener implements View.OnClickListener {
    final MemberShipActivity activity;

    MemberShipReleaseClickListener(MemberShipActivity ctx) {
        activity = ctx;
    }

    public void onClick(View v) {
        Intent i = new Intent(activity, MemberShipReleaseActivity.class);
        activity.startActivity(i);
    }
}
