/*
 * Runs on the handler's thread and applies the results of paged evaluation loads to the detail
 * activity, keeping one growing list and a single adapter across pages. Code 1000 carries a page's
 * list in obj and code 1001 carries a string resource id in arg1. Any other code is ignored.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.fenrenix.golf.R;
import com.fenrenix.golf.adapter.CaddyEvaluateAdapter;

import java.util.List;

/**
 * Appends each page of caddy evaluations and shows the empty image only when page 1 comes back
 * empty. A failed page (1001) closes the wait, ends the footer's loading and shows the error text.
 */
class CaddyEvaluateHandler extends Handler {
    final CaddyEvaluateDetailActivity owner;

    CaddyEvaluateHandler(CaddyEvaluateDetailActivity activity) {
        owner = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1000:
                owner.dismissAsyncDialog();
                owner.newEvaluations = (List) msg.obj;
                // Only the first page decides emptiness, so an empty later page keeps the rows
                // already shown visible.
                if (owner.page == 1 && owner.newEvaluations.size() == 0) {
                    owner.evaluationListView.setVisibility(View.GONE);
                    owner.emptyImageView.setImageResource(0);
                    owner.emptyImageView.setImageResource(R.drawable.coach_evaluationlist_noevaluation);
                } else {
                    owner.evaluationListView.setVisibility(View.VISIBLE);
                    owner.emptyImageView.setVisibility(View.GONE);
                }
                // Fewer than 10 rows is taken as the last page, so pull-to-load is turned off. For
                // example, 7 rows ends paging and 10 rows keeps it on.
                if (owner.newEvaluations != null && owner.newEvaluations.size() < 10) {
                    owner.evaluationListView.stopLoadMore();
                    owner.evaluationListView.setPullLoadEnable(false);
                } else {
                    owner.evaluationListView.setPullLoadEnable(true);
                }

                // Rows are appended and never replaced, so the adapter sees every page loaded so
                // far.
                owner.allEvaluations.addAll(owner.newEvaluations);
                if (owner.adapter == null) {
                    owner.adapter = new CaddyEvaluateAdapter(owner, owner.allEvaluations);
                    owner.evaluationListView.setAdapter(owner.adapter);
                } else {
                    owner.adapter.setEvaluations(owner.allEvaluations);
                }
                // The page counter moves forward only on code 1000; a failed page leaves it
                // unchanged.
                owner.page++;
                break;
            case 1001:
                owner.dismissAsyncDialog();
                owner.evaluationListView.stopLoadMore();
                Toast.makeText(owner, msg.arg1, Toast.LENGTH_SHORT).show();
                break;
            default:
                break;

        }
    }
}
