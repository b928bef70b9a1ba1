/*
 * Handles swipe-menu taps on the joined-members list. The first item (index 0) asks in a dialog
 * whether to remove that member from the match; other indexes do nothing.
 */
package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.util.widget.SwipeMenu.SwipeMenuBuilder;
import com.fenrenix.golf.util.widget.SwipeMenu.SwipeMenuListView;

/**
 * 设置菜单的点击监听器
 */
class TeamMatchMenuItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {

    final TeamMatchShowAlreadyJoinActivity activity;

    TeamMatchMenuItemClickListener(TeamMatchShowAlreadyJoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuItemClick(int listPosition, SwipeMenuBuilder menu, int index) {
        switch (index) {
            case 0:
                // 询问是否将该队员从赛事中移除
                TeamMatchMemberClickListener confirmListener = new TeamMatchMemberClickListener(this, listPosition);
                TeamMemberRemoveCancelListener cancelListener = new TeamMemberRemoveCancelListener(this);
                activity.showCustomDialog(activity, "温馨提示", "是否将该队员从赛事中移除？", "确定", "取消",
                        confirmListener, cancelListener);
                break;
        }
    }
}
