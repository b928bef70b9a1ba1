/*
 * Handles the results of background work on the hole-in-one screen on the handler's thread. Each
 * result closes the progress dialog first. Message 1001 fills the applicant list, and 1002 and
 * 10002 turn a status string in msg.obj into a toast. Any other what value is ignored.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.util.List;

class HoleInOneMessageHandler extends Handler {
    final HoleInOneActivity activity;

    HoleInOneMessageHandler(HoleInOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1001:
                activity.dismissAsyncDialog();
                // A null result shows the empty view but leaves the old applicants in place. The
                // adapter below is still refreshed with them.
                if (msg.obj == null) {
                    activity.emptyContainer.setVisibility(View.VISIBLE);
                    activity.listContainer.setVisibility(View.GONE);
                } else {
                    activity.emptyContainer.setVisibility(View.GONE);
                    activity.listContainer.setVisibility(View.VISIBLE);
                    activity.applicants.clear();
                    // A non-null obj must be a List, or this cast throws.
                    activity.applicants.addAll((List) msg.obj);
                    Log.i("info", "totalist=====" + activity.applicants.toString());
                }
                // This check only skips the refresh if the applicants field itself is null. An
                // empty list still reaches the adapter.
                if (activity.applicants != null) {
                    activity.adapter.setApplicants(activity.applicants);
                    activity.adapter.notifyDataSetChanged();
                }
                break;
            case 1002:
                activity.dismissAsyncDialog();
                if (msg.obj == null) {
                    Toast.makeText(activity.getApplicationContext(), "网络访问失败", Toast.LENGTH_SHORT).show();
                }
                // The status checks are separate ifs, and "200".equals(null) is false, so at most
                // one toast appears. A status other than "200" or "500" shows nothing.
                if ("200".equals(msg.obj))
                    Toast.makeText(activity.getApplicationContext(), "投保成功", Toast.LENGTH_SHORT).show();
                if ("500".equals(msg.obj))
                    Toast.makeText(activity.getApplicationContext(), "投保失败", Toast.LENGTH_SHORT).show();
                break;
            case 10002:
                activity.dismissAsyncDialog();
                if (msg.obj == null) {
                    Toast.makeText(activity.getApplicationContext(), "网络访问失败", Toast.LENGTH_SHORT).show();
                }
                // Only a "200" status reloads the applicants, so the deleted entry disappears from
                // the list. Other statuses change nothing.
                if ("200".equals(msg.obj)) {
                    Toast.makeText(activity.getApplicationContext(), "删除成功", Toast.LENGTH_SHORT).show();
                    activity.refreshApplicants();
                    break;
                }
                break;
        }
    }
}
