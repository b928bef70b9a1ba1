/*
 * On a long press of a scoring player, asks for confirmation to delete that player, with listeners
 * for confirm and cancel.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * 球友点击事件（删除球友）
 *
 */
class ScoringLongClickListener2 implements View.OnLongClickListener {

    final ScoringActivity activity;

    ScoringLongClickListener2(ScoringActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {

        ScoringDeleteClickListener listener1 = new ScoringDeleteClickListener(this);
        IgnoreClickListener listener2 = new IgnoreClickListener(this);

        activity.showCustomDialog(activity, "", "删除此球友？", "确定", "取消", listener1, listener2);
        // Returning false leaves the long press unconsumed, so a click listener on the view may
        // still fire.
        return false;
    }

}
