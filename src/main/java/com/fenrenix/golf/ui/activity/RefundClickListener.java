/*
 * Asks for confirmation before refunding an applicant's policy in the applicant list. On click it
 * reads the saved login token and the policy number of the row at position. It then shows a
 * two-button custom dialog whose confirm handler receives both values and whose cancel handler
 * receives this listener.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.Applicant;

class RefundClickListener implements View.OnClickListener
{

    final ShowApplicantActivity.ApplicantAdapter holder;
    final int position;

    RefundClickListener(ShowApplicantActivity.ApplicantAdapter applicantadapter, int i)
    {
        holder = applicantadapter;
        position = i;
    }

    @Override
    public void onClick(View view)
    {
        // Yields null when no "Member-Login-Auth" value is saved, and the value is handed to the
        // confirm listener as it is.
        String s = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
        // Position is fixed when the listener is created, so it must still match that row of
        // applicants at click time.
        String s1 = ((Applicant)holder.activity.applicants.get(position)).policyno;
        ApplicantWaitClickListener confirmListener = new ApplicantWaitClickListener(this, s, s1);
        RefundCancelClickListener cancelListener = new RefundCancelClickListener(this);
        BaseActivity baseactivity = holder.activity;
        baseactivity.showCustomDialog(baseactivity, "\u6E29\u99A8\u63D0\u793A", "\u60A8\u662F\u5426\u786E\u5B9A\u9000\u4FDD\uFF1F\uFE0F", "\u786E\u5B9A", "\u53D6\u6D88", confirmListener, cancelListener);
    }
}
