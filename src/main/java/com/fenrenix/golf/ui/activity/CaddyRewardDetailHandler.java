/*
 * Consumes one page of reward results on the main thread. A 1000 message carries the page as a
 * list. The page is appended to the activity's accumulated list and shown through one adapter,
 * which is created on the first page and updated afterwards. The page size decides whether
 * pull-to-load stays enabled, and pageNo is incremented after each page is handled.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.fenrenix.golf.R;
import com.fenrenix.golf.adapter.CaddyRewardAdapter;

import java.util.List;

class CaddyRewardDetailHandler extends Handler {
    private final CaddyRewardDetailActivity activity;

    CaddyRewardDetailHandler(CaddyRewardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1000) {
            activity.closeThreadDialog();
            activity.rewardList = (List) msg.obj;
            if (activity.pageNo == 1) {
                if (activity.rewardList.size() == 0) {
                    activity.rewardListView.setVisibility(View.GONE);
                    // The resource is cleared with 0 before the no-reward image is set. Only the
                    // first page can show this empty state.
                    activity.noRewardView.setImageResource(0);
                    activity.noRewardView.setImageResource(R.drawable.coach_rewarddetails_noreward);
                } else {
                    activity.rewardListView.setVisibility(View.VISIBLE);
                    activity.noRewardView.setVisibility(View.GONE);
                }
            } else {
                activity.rewardListView.setVisibility(View.VISIBLE);
                activity.noRewardView.setVisibility(View.GONE);
            }
            // A page under 10 entries is taken as the last. For example, a page of 10 rows keeps
            // loading enabled, and a following page of 3 rows stops and disables it.
            if (activity.rewardList != null && activity.rewardList.size() < 10) {
                activity.rewardListView.stopLoadMore();
                activity.rewardListView.setPullLoadEnable(false);
            }
            else {
                activity.rewardListView.setPullLoadEnable(true);
            }
            activity.moreRewardList.addAll(activity.rewardList);
            if (activity.rewardAdapter == null) {
                activity.rewardAdapter = new CaddyRewardAdapter(activity,
                        activity.moreRewardList);
                activity.rewardListView.setAdapter(activity.rewardAdapter);
            } else {
                activity.rewardAdapter.setRewards(activity.moreRewardList);
            }
            activity.pageNo++;
        }
    }
}
