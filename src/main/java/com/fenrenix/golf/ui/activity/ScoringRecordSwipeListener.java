/*
 * Handles swipe-menu taps on a scoring record row, identified by its id. Item 0 runs
 * ScoringRecordThread behind a waiting dialog. Item 1 asks the user to confirm deleting the card,
 * with ThreadStartClickListener for confirm and ScoringRecordSwipeEmptyClickListener for cancel.
 * Other items do nothing.
 */
package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.R;
import com.fenrenix.golf.util.widget.SwipeMenu.SwipeMenuBuilder;
import com.fenrenix.golf.util.widget.SwipeMenu.SwipeMenuListView;

class ScoringRecordSwipeListener implements SwipeMenuListView.OnMenuItemClickListener {

    final ScoringResultRecordActivity activity;

    ScoringRecordSwipeListener(ScoringResultRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuItemClick(int position,
                                SwipeMenuBuilder menu, int index) {
        // The id is read before branching, so both actions work on the same record.
        final String m_id = activity.scoringList.get(position).get_id();
        if (index == 0) {
            Thread thread = activity.new ScoringRecordThread(m_id);
            // The dialog gets the thread before it starts.
            activity.startThreadDialog(R.string.common_waiting_please, thread);
            thread.start();

        } else if (index == 1) {
            // 删除
            ThreadStartClickListener sureButtonListener = new ThreadStartClickListener(this, m_id);


            // 取消按钮
            ScoringRecordSwipeEmptyClickListener cancelButtonListener = new ScoringRecordSwipeEmptyClickListener(this);

            activity.showCustomDialog(activity, "温馨提示", "您确定删除这张记分卡？",
                    "确定", "取消", sureButtonListener, cancelButtonListener);

        }
    }
}
