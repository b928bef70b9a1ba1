package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class MySetEditProfileClickListener implements View.OnClickListener {

    final MySetActivity activity;

    MySetEditProfileClickListener(MySetActivity mySetActivity) {
        this.activity = mySetActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, PersonModifyUserInfoActivity.class);
        this.activity.startActivity(intent);

    }

}
