/*
 * Click listener reached through a CoachIdentityHandler. When the identity type is "3", it shows a
 * two-button dialog saying only one of coach and caddy can be chosen, with each button handled by
 * a listener built around this one. For any other type, it opens CoachEditInfoActivity directly.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class CoachEditInfoClickListener implements View.OnClickListener {
    final CoachIdentityHandler host;

    CoachEditInfoClickListener(CoachIdentityHandler coachIdentityHandler) {
        host = coachIdentityHandler;
    }

    @Override
    public void onClick(View v) {
        if (host.identity.identityType.equals("3")) {
            host.identity.showCustomDialog(host.identity, "确定身份", "教练和球童？只能选择一个身份哦！", "注册教练", "仍为球童",
                    new EditInfoClickListener2(this), new NoopClickListener(this));
        } else {
            Intent intent = new Intent(host.identity, CoachEditInfoActivity.class);
            host.identity.startActivity(intent);
        }
    }
}
