/*
 * Updates ShowApplicantActivity from worker-thread results by message code. Cases 1001 and 10002
 * close the waiting dialog before anything else, so it also goes away on failure; case 2207 only
 * calls loadApplicants.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.fenrenix.golf.entity.Applicant;

import java.util.List;

/**
 * Results of ShowApplicantActivity's threads: 1001 the policy list, 10002 the refund (insure)
 * result, 2207 the refreshed member info.
 */
class ApplicantHandler extends Handler {
    final ShowApplicantActivity activity;

    ApplicantHandler(ShowApplicantActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1001:
                activity.dismissAsyncDialog();
                // A null list means the request failed, and the applicants already shown stay
                // unchanged.
                if (msg.obj == null) {
                    Toast.makeText(activity.getApplicationContext(), "网络访问失败", Toast.LENGTH_SHORT).show();
                    break;
                }
                // The list is cleared and refilled in place, so the adapter gets the same list
                // object before notifyDataSetChanged redraws it.
                activity.applicants.clear();
                activity.applicants.addAll((List<Applicant>) msg.obj);
                activity.adapter.setApplicants(activity.applicants);
                activity.adapter.notifyDataSetChanged();
                break;
            case 10002:
                activity.dismissAsyncDialog();
                if (msg.obj == null) {
                    Toast.makeText(activity.getApplicationContext(), "网络访问失败", Toast.LENGTH_SHORT).show();
                } else if (msg.obj.equals("200")) {
                    Toast.makeText(activity.getApplicationContext(), "退保成功", Toast.LENGTH_SHORT).show();
                    activity.refreshAuth();
                } else {
                    Toast.makeText(activity.getApplicationContext(), "退保失败", Toast.LENGTH_SHORT).show();
                }
                break;
            // Any other code matches no case and is ignored.
            case 2207:
                activity.loadApplicants();
                break;
        }
    }
}
