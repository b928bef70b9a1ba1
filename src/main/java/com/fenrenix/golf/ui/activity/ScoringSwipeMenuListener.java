/*
 * Handles a swipe menu click on the scoring records list. A record whose is_creator value is 2
 * gets a no-permission toast; any other value opens a delete confirmation dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.Toast;

import com.fenrenix.golf.util.widget.SwipeMenu.SwipeMenuBuilder;
import com.fenrenix.golf.util.widget.SwipeMenu.SwipeMenuListView;

/**
 * 侧滑菜单点击事件
 *
 */
class ScoringSwipeMenuListener implements SwipeMenuListView.OnMenuItemClickListener {
    final ScoringMainHandler holder;

    ScoringSwipeMenuListener(ScoringMainHandler holder) {
        this.holder = holder;
    }

    @Override
    public void onMenuItemClick(int position, SwipeMenuBuilder menu, int index) {

        if (holder.activity.scoringRecords.get(position).getIs_creator() == 2) {
            Toast.makeText(holder.activity, "您没有权限删除此比赛", Toast.LENGTH_SHORT).show();
        } else {
            
            //弹出删除对象确认框
            ScoringSwipeMenuNoOpClickListener listener1 = new ScoringSwipeMenuNoOpClickListener(this);

            // The listeners follow the label order: the cancel label pairs with the no-op
            // listener, and the confirm label pairs with the listener that carries the record
            // position.
            ScoringItemClickListener listener2 = new ScoringItemClickListener(this, position);

            holder.activity.showCustomDialog(holder.activity, "删除记分", "确定删除此次记分？", "取消", "确定", listener1, listener2);
            
        }
    }
}
