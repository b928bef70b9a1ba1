/*
 * Loads more history players when the name list stops scrolling near its end. It checks the
 * activity's isLoading flag. It advances pageIndex by 20 and compares it to loadOffset, then calls
 * loadPlayers() or shows a toast.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.AbsListView;
import android.widget.Toast;

class ScoringAddPlayerScrollListener implements AbsListView.OnScrollListener {
    final ScoringAddPlayer player;

    ScoringAddPlayerScrollListener(ScoringAddPlayer player) {
        this.player = player;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        String message;
        // Value 0 is AbsListView's idle scroll state, so nothing happens until scrolling stops.
        if (scrollState == 0) {
            int lastVisible = this.player.nameListView.getLastVisiblePosition();
            int size = this.player.historyPlayers.size();
            if (!this.player.isLoading) {
                // Trace with 30 history players: a last visible position of 24 is below 25 and
                // returns; 25 or more goes on.
                if (lastVisible < size - 5) {
                    return;
                }

                // pageIndex is raised before the limit check. For example, 0 becomes 20, and with
                // loadOffset 20 the toast appears and nothing loads.
                this.player.pageIndex = this.player.pageIndex + 20;
                if (this.player.pageIndex >= this.player.loadOffset) {
                    message = "没有更多数据了，别再拖了";
                    Toast.makeText(this.player.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                    return;
                }

                Toast.makeText(this.player.getApplicationContext(), "拖动到最下面了。加载更多数据", Toast.LENGTH_SHORT).show();
                this.player.loadPlayers();
            } else {
                // While isLoading is true, only a toast appears and pageIndex is left unchanged.
                message = "正在加载数据，不要重复刷新。";
                Toast.makeText(this.player.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
