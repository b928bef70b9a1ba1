/*
 * Opens the scoring screen's menu as a drop-down under the tapped view, choosing guest or member
 * items by whether the group has a scoring match id.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.util.StringUtils;

/**
 * 清新分记窗口的菜单按钮绑定
 */
class ScoringSimpleMenuListener implements View.OnClickListener {

    final ScoringSimpleActivity activity;

    ScoringSimpleMenuListener(ScoringSimpleActivity activity) {
        this.activity = activity;
    }

    /**
     * The popup is filled by showGuestMenu or showMemberMenu before showAsDropDown, so it opens
     * with the matching items.
     */
    @Override
    public void onClick(View v) {
        // 判断当前的比赛为散客还是会员比赛
        if (StringUtils.isEmpty(activity.playerGroup.getScoringMatchId())) {
            // 显示散客菜单
            activity.showGuestMenu();
        } else {
            // 显示会员菜单
            activity.showMemberMenu();
        }
        // 展开
        activity.popupWindow.showAsDropDown(v);
    }
}
