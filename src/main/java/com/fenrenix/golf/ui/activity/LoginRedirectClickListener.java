package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

/**
 * "请您先登录" prompt of the hub's first page: its button opens the login screen.
 */
class LoginRedirectClickListener implements View.OnClickListener {
    final LoginResultListener owner;

    LoginRedirectClickListener(LoginResultListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(owner.activity, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        owner.activity.startActivity(intent);
    }
}
