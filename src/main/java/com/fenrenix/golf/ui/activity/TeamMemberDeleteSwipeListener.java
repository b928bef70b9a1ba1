/*
 * Handles taps on swipe menu items in the team member list. The first item asks for confirmation
 * before removing that member from the team.
 */
package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.util.widget.SwipeMenu.SwipeMenuBuilder;
import com.fenrenix.golf.util.widget.SwipeMenu.SwipeMenuListView;

class TeamMemberDeleteSwipeListener implements SwipeMenuListView.OnMenuItemClickListener {
    final TeamMemberListActivity activity;

    TeamMemberDeleteSwipeListener(TeamMemberListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuItemClick(int position, SwipeMenuBuilder menu, int index) {
        // Only menu index 0 is handled; taps on other menu items are ignored.
        switch (index) {
            case 0:
                // The row position is given to the confirm listener so it knows which member to
                // remove. Nothing is removed until the dialog is confirmed.
                TeamMemberSelectListener select = new TeamMemberSelectListener(this, position);
                SilentClickListener cancelListener = new SilentClickListener(this);
                activity.showCustomDialog(activity, "温馨提示", "是否将该队员从球队中移除？", "确定", "取消", select, cancelListener);
                break;
        }
    }
}
