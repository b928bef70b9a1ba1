/*
 * Handles the results of the profile-edit screen's background work on the handler's thread, and
 * each listed code first dismisses the wait dialog. 1001 shows a new avatar URL and refreshes the
 * RongIM user cache, and 1003 replaces the user and redraws the avatar and name. 1002 and 1004
 * open caddy and coach registration with the returned info, and 2207 opens coach registration with
 * no extras.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.fenrenix.golf.entity.CaddyInfo;
import com.fenrenix.golf.entity.CoachInfo;
import com.fenrenix.golf.entity.User;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

class PersonModifyHandler extends Handler {

    final PersonModifyUserInfoActivity activity;

    PersonModifyHandler(PersonModifyUserInfoActivity personModifyUserInfoActivity) {
        this.activity = personModifyUserInfoActivity;
    }

    @Override
    public void handleMessage(Message message) {
        Intent intent;
        super.handleMessage(message);
        switch (message.what) {
            case 1001:
                this.activity.dismissAsyncDialog();
                String imgUrl = (String) message.obj;
                this.activity.avatarLoader.display(this.activity.userIcon, imgUrl, false);
                // Uses the current user's id and name with the new image, so activity.user must be
                // set before 1001 arrives.
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(this.activity.user.get_id(), this.activity.user.getName(), Uri.parse((String) message.obj)));
                return;
            case 1002:
                this.activity.dismissAsyncDialog();
                this.activity.caddyInfo = (CaddyInfo) message.obj;
                intent = new Intent(this.activity, CaddyNewRegisterActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("caddyInfo", this.activity.caddyInfo);
                intent.putExtras(bundle);
                intent.putExtra("from", "PersonModifyUserInfoActivity");
                // break leads to the shared startActivity below; the cases that return start their
                // own screen or none.
                break;
            case 1003:
                this.activity.dismissAsyncDialog();
                this.activity.user = (User) message.obj;
                this.activity.avatarLoader.display(this.activity.userIcon, this.activity.user.getIcon(), false);
                this.activity.userNameView.setText(this.activity.user.getName());
                return;
            case 1004:
                this.activity.dismissAsyncDialog();
                CoachInfo coachInfo = (CoachInfo) message.obj;
                intent = new Intent(this.activity, CoachRegistActivity.class);
                Bundle bundle1 = new Bundle();
                // An authStatus of "1" adds reg=1 to the intent; any other status, null included,
                // leaves it out.
                if ("1".equals(this.activity.authStatus)) {
                    intent.putExtra("reg", 1);
                }
                bundle1.putParcelable("coachInfo", coachInfo);
                intent.putExtras(bundle1);
                this.activity.startActivity(intent);
                return;
            case 2207:
                this.activity.dismissAsyncDialog();
                intent = new Intent(this.activity, CoachRegistActivity.class);
                break;
            // Unlisted codes return before startActivity, with the dialog left as it is.
            default:
                return;
        }
        this.activity.startActivity(intent);

    }

}
