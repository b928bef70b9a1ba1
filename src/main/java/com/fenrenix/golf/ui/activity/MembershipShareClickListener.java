/*
 * Click handler that opens ShareQrCodeActivity with type "membershipdetail" and the membership's
 * id as _id; member must be set before a click.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class MembershipShareClickListener implements View.OnClickListener {
    final MemberShipInfoActivity activity;

    MembershipShareClickListener(MemberShipInfoActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Intent intent = new Intent(activity, ShareQrCodeActivity.class);
        intent.putExtra("type", "membershipdetail");
        intent.putExtra("_id", activity.member.membershipId);
        activity.startActivity(intent);
    }
}
