/*
 * Appends each page of ranking results to one of two lists, chosen by the static
 * RankingPlayerListRequest.status. Status 2 fills qitianRanking and advances rankIndex; any other
 * status fills sanshitianRanking and advances altRankIndex. A null or empty page stops loading and
 * returns without touching the adapter.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.fenrenix.golf.request.RankingPlayerListRequest;

import java.util.ArrayList;

class RankResultHandler extends Handler {
    private final ScroingRankActivity activity;

    RankResultHandler(final ScroingRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1001) {
            activity.dismissAsyncDialog();
            final ArrayList list = (ArrayList) msg.obj;
            System.out.println(list);
            if (RankingPlayerListRequest.status == 2) {
                activity.isLoading = true;
                if (list == null || list.size() == 0) {
                    activity.rankListView.stopLoadMore();
                    activity.rankListView.setPullLoadEnable(false);
                    activity.canRefresh = false;
                    return;
                } else if (list.size() < 11) {
                    activity.rankListView.stopLoadMore();
                    activity.rankListView.setPullLoadEnable(false);
                    activity.canRefresh = false;
                } else {
                    activity.canRefresh = true;
                    activity.rankListView.setPullLoadEnable(true);
                }
                // On every page after the first the leading entry is removed before appending, so
                // each later page adds one entry fewer than it returned.
                if (activity.rankIndex != 1) {
                    list.remove(0);
                }
                activity.qitianRanking.addAll(list);
                activity.rankIndex++;
            } else {
                activity.isRefreshing = true;
                if (list == null || list.size() == 0) {
                    activity.rankListView.stopLoadMore();
                    activity.rankListView.setPullLoadEnable(false);
                    activity.canLoadMore = false;
                    return;
                } else if (list != null && list.size() >= 11) {
                    activity.rankListView.setPullLoadEnable(true);
                    activity.canLoadMore = true;
                } else {
                    activity.rankListView.stopLoadMore();
                    activity.rankListView.setPullLoadEnable(false);
                    activity.canLoadMore = false;
                }
                // The other list follows the same rule with its own index, so the two lists page
                // independently.
                if (activity.altRankIndex != 1) {
                    list.remove(0);
                }

                activity.sanshitianRanking.addAll(list);
                activity.altRankIndex++;
            }

            // Pull-to-refresh is turned off, and the activity is registered again as the list
            // listener on every page.
            activity.rankListView.setPullRefreshEnable(false);
            activity.rankListView.setXListViewListener(activity);
            // The adapter is created only once, from whichever list is current. Later pages only
            // hand it the current list through setData.
            if (activity.adapter == null) {
                if (RankingPlayerListRequest.status == 2) {
                    activity.adapter = activity.new RankingAdapter(activity, activity.qitianRanking);
                } else {
                    activity.adapter = activity.new RankingAdapter(activity, activity.sanshitianRanking);
                }
                activity.rankListView.setAdapter(activity.adapter);
            } else {
                if (RankingPlayerListRequest.status == 2) {
                    activity.adapter.setData(activity.qitianRanking);
                } else {
                    activity.adapter.setData(activity.sanshitianRanking);
                }
            }
            activity.hasMore = true;
        }
    }
}
