/*
 * Handles the match creation screen's messages on the UI thread. Message 1 shows the password
 * input. Message 10001 opens ScoringActivity for the returned match id. Message 10002 shows a
 * "修改成功" (changed successfully) dialog. For both 10001 and 10002, a 401 in arg1 instead shows a
 * dialog saying the match name already exists and the screen stays open. Other codes are ignored.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class ScoringMatchCreatHandler extends Handler {

    final ScoringMatchCreatActivity activity;

    ScoringMatchCreatHandler(ScoringMatchCreatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Focuses the password input once the dialog is shown; no dialog is touched.
            case 1:
                activity.passwordView.showPasswordInput();
                break;
            case 10001:
                // Both result messages close the waiting dialog before they check the code.
                activity.dismissAsyncDialog();
                int mess = msg.arg1;
                if (mess == 401) {
                    activity.showConfirmDialog(activity, "", "赛事名称已存在",
                            new ScoringPlaceholderClickListener(this));
                    break;
                }
                Intent intent = new Intent(activity,
                        ScoringActivity.class);
                // obj carries the match id as a String; the name comes from the screen's match.
                intent.putExtra("ScoringMatchId", (String) msg.obj);
                intent.putExtra("ScoringMatchName", activity.match.getName());
                // CLEAR_TOP removes activities above an existing ScoringActivity, and finish()
                // then closes this screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
                break;
            case 10002:
                activity.dismissAsyncDialog();
                String error = (String) msg.obj;
                if (msg.arg1 == 401) {
                    activity.showConfirmDialog(activity, "", "赛事名称已存在",
                            new ScoringAuxEmptyClickListener(this));
                    break;
                }
                // Any arg1 other than 401 counts as a successful change.
                // ScoringMatchResultListener handles the dialog's confirm button.
                activity.showConfirmDialog(activity, "", "修改成功", new ScoringMatchResultListener(this));
                break;
        }
    }
}
