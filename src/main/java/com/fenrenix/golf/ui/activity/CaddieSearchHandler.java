/*
 * Processes the result of a caddie search sent to the activity's handler, and acts only on message
 * code 1001, whose obj carries one page of results as a List. For that code it closes the waiting
 * dialog and hides the soft keyboard. When startIndex is 1 it also ends the refresh layout's pull
 * states. It then either appends the page to the activity's caddyList and shows the list, or shows
 * the empty view. Any other message code is ignored.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.List;

class CaddieSearchHandler extends Handler {
    final CaddieSearchActivity activity;

    CaddieSearchHandler(CaddieSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1001:
                activity.dismissAsyncDialog();

                // The keyboard is hidden only while the input method reports itself active, so a
                // keyboard that is already closed is left alone.
                InputMethodManager imm = (InputMethodManager) activity.searchEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(activity.searchEdit.getApplicationWindowToken(), 0);
                    //隐藏软键盘
                }

                // Both finish calls happen only when startIndex is 1; for any other startIndex
                // this handler leaves the refresh layout's states untouched.
                if (activity.startIndex == 1) {
                    activity.refreshLayout.loadMoreFinish(0);
                    activity.refreshLayout.refreshFinish(0);
                }

                // The raw cast requires msg.obj to be a List: any other type throws
                // ClassCastException, and null fails with a NullPointerException at size() just
                // below.
                List list = (List) msg.obj;

                // An empty first page (a new search or a refresh) shows the empty view. On later
                // pages the current list stays as it is.
                if (list.size() == 0) {
                    if (activity.pageNumber == 1) {
                        // The adapter is handed caddyList as it stands; nothing is added to it
                        // here, so it only appears empty if it was already emptied.
                        activity.adapter.updateData(activity.getApplicationContext(), activity.caddyList);
                        activity.adapter.notifyDataSetChanged();
                        activity.noResultLayout.setVisibility(View.VISIBLE);
                        activity.recyclerView.setVisibility(View.GONE);
                        activity.historyContainer.setVisibility(View.GONE);
                    }
                } else {
                    activity.refreshLayout.setVisibility(View.VISIBLE);
                    activity.historyContainer.setVisibility(View.GONE);
                    activity.recyclerView.setVisibility(View.VISIBLE);
                    // Results are appended, never replaced, so a fresh search shows only new rows
                    // if caddyList was emptied before this message arrives.
                    activity.caddyList.addAll(list);
                    activity.adapter.updateData(activity.getApplicationContext(), activity.caddyList);
                    activity.adapter.notifyDataSetChanged();
                }
                break;
        }
    }
}
