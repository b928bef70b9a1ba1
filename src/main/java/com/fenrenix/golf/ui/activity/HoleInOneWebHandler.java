/*
 * Main-thread handler of HoleInOneWebActivity that applies the results of background work by
 * message code: 1001 refreshes the applicant list, 1002 sets the current site and reloads member
 * data, 10003 reports a delete, and 20001 stores the new order's bill id and moves to the order
 * screen. Other codes are ignored.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.BundleScoringSite;

import java.util.HashMap;
import java.util.List;

class HoleInOneWebHandler extends Handler {
    final HoleInOneWebActivity activity;

    HoleInOneWebHandler(HoleInOneWebActivity act) {
        super();
        this.activity = act;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1001:
                this.activity.dismissAsyncDialog();
                // A null list leaves the shown applicants as they were; otherwise the list is
                // replaced in place so the adapter's data matches it.
                if (msg.obj != null) {
                    this.activity.applicants.clear();
                    this.activity.applicants.addAll(((List) msg.obj));
                    if (this.activity.applicants.size() >= 0) {
                        this.activity.applicantAdapter.setApplicants(this.activity.applicants);
                        this.activity.applicantAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case 1002:
                // A wrong object type or a null bundle throws inside this try and is only logged;
                // fields set before the failure stay set.
                try {
                    BundleScoringSite bundle = ((BundleScoringSite) msg.obj);
                    this.activity.lastSite = bundle.getScoringSite();
                    this.activity.scoringSites = bundle.getScoringSites();
                    // With no last site, the previously selected site stays selected.
                    if (this.activity.lastSite != null) {
                        this.activity.selectedSite = this.activity.lastSite;
                    }
                    this.activity.resetSiteLabel(this.activity.selectedSite);
                    this.activity.loadMemberAuth();
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("HoleInOneWebActivity", "数据出错" + e);
                }

                break;
            case 10003:
                this.activity.dismissAsyncDialog();
                // Only null and "200" are reported; any other status just closes the dialog.
                if (msg.obj == null) {
                    Toast.makeText(this.activity.getApplicationContext(), "网络访问失败", Toast.LENGTH_SHORT).show();
                }
                if ("200".equals(msg.obj)) {
                    Toast.makeText(this.activity.getApplicationContext(), "删除成功", Toast.LENGTH_SHORT).show();
                    this.activity.loadMemberAuth();
                }
                break;
            case 20001:
                this.activity.dismissAsyncDialog();
                this.activity.extraMap = ((HashMap) msg.obj);
                HoleInOneWebActivity holeActivity = this.activity;
                // The bill id is kept in pendingCity and saved under ORDER_ID_INDEX before the
                // order screen opens, since this activity then finishes.
                holeActivity.pendingCity = ((String) this.activity.extraMap.get("billId"));
                GolfHousekeeper.defaultPrefs.edit().putString("ORDER_ID_INDEX", this.activity.pendingCity).commit();
                Intent intent = new Intent();
                intent.setClass(this.activity, OrderOtherHoleInOneActivity.class);
                intent.putExtra("order", "success");
                intent.putExtra("flag", "newOrder");
                this.activity.startActivity(intent);
                this.activity.finish();
                break;
            default:
                break;
        }
    }
}
