/*
 * Switches the ranking list between two tabs: radio_qitian sets rankType 2 and radio_sanshitian
 * sets rankType 3. Each tab enables pull-to-load from its own flag and stops any load-more when
 * that flag is false. It then resets hasMore and either starts a RankingLoadThread behind a
 * waiting dialog or shows the list already held for that tab.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.RadioGroup;

import com.fenrenix.golf.R;

class ScoringRankTabListener implements RadioGroup.OnCheckedChangeListener {

    final ScroingRankActivity activity;

    ScoringRankTabListener(ScroingRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio_qitian:
                if (!activity.canRefresh) {
                    activity.rankListView.stopLoadMore();
                }
                activity.rankListView.setPullLoadEnable(activity.canRefresh);
                activity.rankType = 2;
                activity.hasMore = true;
                // This tab loads only while isLoading is false and otherwise shows qitianRanking.
                if (!activity.isLoading) {
                    Thread thread = activity.new RankingLoadThread();
                    activity.startThreadDialog(R.string.common_waiting_please, thread);
                    thread.start();
                } else {
                    activity.adapter.setData(activity.qitianRanking);
                }
                break;
            case R.id.radio_sanshitian:
                if (!activity.canLoadMore) {
                    activity.rankListView.stopLoadMore();
                }
                activity.rankListView.setPullLoadEnable(activity.canLoadMore);
                activity.rankType = 3;
                activity.hasMore = true;
                // This tab checks isRefreshing and canLoadMore, where the other tab checks
                // isLoading and canRefresh, and it falls back to sanshitianRanking.
                if (!activity.isRefreshing) {
                    Thread thread = activity.new RankingLoadThread();
                    activity.startThreadDialog(R.string.common_waiting_please, thread);
                    thread.start();
                } else {
                    activity.adapter.setData(activity.sanshitianRanking);
                }
                break;
            // Any other checked id changes nothing.
            default:
                break;
        }
    }
}
