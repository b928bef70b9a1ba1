package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;

class RegisterClickListener implements View.OnClickListener {
    final CaddyNewRegisterActivity activity;

    RegisterClickListener(CaddyNewRegisterActivity caddyNewRegisterActivity) {
        this.activity = caddyNewRegisterActivity;
    }

    @Override
    public void onClick(View view) {
        Thread registerThread = this.activity.new RegisterThread();
        this.activity.startThreadDialog(R.string.common_waiting_please, registerThread);
        registerThread.start();
    }
}
