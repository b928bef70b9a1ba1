/*
 * Asks for confirmation before favoriting a coach. A click on the bound view shows a prompt
 * dialog, passing TeamTaskStartListener and CoachDialogNoOpClickListener as its two button
 * handlers.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class StudentOrderFavoriteClickListener implements View.OnClickListener {
    final StudentOrderStateActivity activity;

    StudentOrderFavoriteClickListener(StudentOrderStateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TeamTaskStartListener confirmListener = new TeamTaskStartListener(this);
        CoachDialogNoOpClickListener noOpListener = new CoachDialogNoOpClickListener(this);
        activity.showCustomDialog(activity, "提示", "确定收藏该教练吗?", "确定", "取消", confirmListener, noOpListener);
    }
}
