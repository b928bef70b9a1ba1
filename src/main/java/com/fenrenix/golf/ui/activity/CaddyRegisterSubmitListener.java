/*
 * Validates the caddy registration form, builds a new CaddyInfo on the activity and starts the
 * submit thread. The checks run in order: at most two tags, then a non-empty name, then a course,
 * then a valid phone. Each failed check shows a toast and returns, leaving submitInfo partly
 * filled. The course comes from courtEdit when it is visible. Otherwise it comes from courtText,
 * with the site id resolved through tempScoringSites or the existing caddyInfo unless isCustomSite
 * is set. Only a phone that isValidPhone accepts starts CaddySubmitThread.
 */
package com.fenrenix.golf.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.CaddyInfo;
import com.fenrenix.golf.entity.ScoringSite;

class CaddyRegisterSubmitListener implements View.OnClickListener {
    final CaddyRegisterActivity activity;

    CaddyRegisterSubmitListener(CaddyRegisterActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // Replaced on every click, so fields set during a rejected attempt are not carried into
        // the next one.
        activity.submitInfo = new CaddyInfo();
        // Three or more selected tags abort the submit; the toast says only two standout tags may
        // be chosen.
        if (activity.selectedTags.size() > 2) {
            Toast.makeText(activity, "只能选两个最为突出的特色标签哦！", Toast.LENGTH_SHORT).show();
            return;
        }
        StringBuilder sb = new StringBuilder("");
        System.out.println(sb.toString());
        // Joins the tags with commas: ["a","b"] gives "a,b" and an empty list gives "". The
        // non-empty check keeps a comma from going before the first tag.
        for (int mm = 0; mm < activity.selectedTags.size(); mm++) {
            if (!TextUtils.isEmpty(sb.toString())) {
                sb.append(",");
            }
            sb.append(activity.selectedTags.get(mm));

        }
        activity.submitInfo.setSelTag(sb.toString());
        if (TextUtils.isEmpty(activity.nameEdit.getText().toString().trim())) {
            Toast.makeText(activity, "请输入您的姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.submitInfo.setName(activity.nameEdit.getText().toString().trim());
        // Gender is 1 only when the man radio button is checked; 0 covers the other button and
        // also no selection.
        activity.submitInfo.setGender(activity.sexGroup.getCheckedRadioButtonId() == R.id.caddy_man_rb ? 1 : 0);
        activity.submitInfo.setCity(activity.areaText.getText().toString().trim());
        // A visible edit field means the course was typed in, so the name is sent with an empty
        // site id.
        if (activity.courtEdit.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(activity.courtEdit.getText().toString().trim())) {
                Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
                return;
            }
            activity.submitInfo.setSiteId("");
            activity.submitInfo.setSiteName(activity.courtEdit.getText().toString());
        } else {
            // The prompt text shown before a choice counts as no course selected, the same as
            // empty text.
            if (activity.courtText.getText().toString().equals("请选择您的所属球场") || TextUtils.isEmpty(activity.courtText.getText().toString().trim())) {
                Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!activity.isCustomSite) {
                // With no site list loaded, the site id is kept from the caddyInfo the activity
                // already holds.
                if (activity.tempScoringSites == null || activity.tempScoringSites.size() == 0) {
                    activity.submitInfo.setSiteId(activity.caddyInfo.getSiteId());
                    activity.submitInfo.setSiteName("");

                } else {
                    // Matches by trimmed name. If several sites share the name the last one wins;
                    // if none match, no site id is set on submitInfo.
                    for (ScoringSite ss : activity.tempScoringSites) {
                        if (activity.courtText.getText().toString().trim().equals(ss.name)) {
                            activity.submitInfo.setSiteId(ss.siteid);
                            activity.submitInfo.setSiteName("");
                        }

                    }
                }
            } else {
                // A custom site is sent by name only, with an empty id.
                activity.submitInfo.setSiteId("");
                activity.submitInfo.setSiteName(activity.courtText.getText().toString());
            }
        }
        if (CaddyRegisterActivity.isValidPhone(activity.phoneEdit.getText().toString().trim())) {
            activity.submitInfo.setPhone(activity.phoneEdit.getText().toString().trim());
            // The thread is an inner class of the activity. It is registered with the waiting
            // dialog before it starts.
            Thread registergetCodeThread = activity.new CaddySubmitThread();
            activity.startThreadDialog(R.string.common_waiting_please, registergetCodeThread);
            registergetCodeThread.start();
        } else {
            Toast.makeText(activity, "请输入正确手机号", Toast.LENGTH_LONG).show();
        }
    }


}
