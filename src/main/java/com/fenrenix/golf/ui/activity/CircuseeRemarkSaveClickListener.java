/*
 * Saves a remark name for a chat contact: it reads the user id and icon from the activity's intent
 * and the trimmed remark from the edit field. It updates the RongIM user cache, stores the remark
 * through the activity, then returns the new remark to the caller and closes.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

class CircuseeRemarkSaveClickListener implements View.OnClickListener {
    final CircuseeSettingRemarkNameActivity activity;

    CircuseeRemarkSaveClickListener(CircuseeSettingRemarkNameActivity activity) {
        this.activity = activity;
    }

        public void onClick(View view) {
            String fid = activity.intent.getStringExtra("userId");
            String fPortrait = activity.intent.getStringExtra("icon");
            String fReamrk = activity.remarkEdit.getText().toString().trim();
            Uri uri = Uri.parse(fPortrait);

            // The remark is used as the display name of the UserInfo, with the icon text parsed as
            // the portrait URI.
            UserInfo userInfo = new UserInfo(fid, fReamrk, uri);
            // Refreshing RongIM's user cache makes chat views pick up the remark name without a
            // fresh lookup.
            RongIM.getInstance().refreshUserInfoCache(userInfo);
            // The toast shows only if saveRemark returns true. The result and finish happen
            // either way.
            boolean enable = activity.saveRemark(fid, fReamrk);
            if(enable) {
                Toast.makeText(activity, "修改成功", Toast.LENGTH_SHORT).show();
            }

            Intent intent = new Intent();
            intent.putExtra("newRemark", fReamrk);
            // Result code 333 with the "newRemark" extra lets the calling activity read the saved
            // text in its result handler.
            activity.setResult(333, intent);
            activity.finish();
        }
}
