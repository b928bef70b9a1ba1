package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;

/**
 * MoreActivity's views: the avatar starts the picture choice (request 2201, handled in
 * onActivityResult), the header opens the personal information, the quit button logs out to the
 * login screen. The other layouts have nothing to open.
 */
class Listener implements View.OnClickListener {
    final MoreActivity activity;

    Listener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_more_setting_avatar:
                activity.startActivityForResult(new Intent(activity, MemberToTakePicActivity.class), 2201);
                break;
            case R.id.activity_more_setting_header:
                activity.startActivity(new Intent(activity, PersonalInformationActivity.class));
                break;
            case R.id.activity_more_setting_quit_current_user:
                GolfHousekeeper.clearLoginAuth();
                Intent intent = new Intent(activity, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
                break;
            default:
                break;
        }
    }
}
