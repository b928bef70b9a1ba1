/*
 * Coach button handler on MainActivity that picks one of three flows from the button text and
 * memberCoachAuth: a confirm dialog to cancel the coach identity, a dialog choosing between coach
 * registration and staying a caddy, or a CoachInfoThread run behind a wait dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;

class MainCoachClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainCoachClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View paramView) {
        if ("注销教练".equals(activity.coachNameText.getText().toString())) {
            activity.showCustomDialog(activity, "注销", "确定注销教练身份？", "确定",
                    "取消", new SettingsActionListener(this),
                    new MainCoachNoOpClickListener(this));
        } else if (activity.memberCoachAuth.equals("3")) {
            // Reached only when the label is not the cancel text; memberCoachAuth must be non-null
            // here, or equals throws.
            activity.showCustomDialog(activity, "确定身份", "教练和球童？只能选择一个身份哦！", "注册教练", "仍为球童", new SettingsClickListener(this),
                    new OoNoOpClickListener(this));
        } else {
            // Coach registration: the wait dialog is set up before the thread starts.
            Thread thread = activity.new CoachInfoThread();
            activity.startThreadDialog(R.string.action_settings, thread);
            thread.start();
        }
    }
}
