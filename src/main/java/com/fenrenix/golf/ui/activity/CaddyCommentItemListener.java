/*
 * Opens the comment screen for a tapped caddy evaluation, passing that evaluation's comment text
 * and a "Type" extra naming the source screen.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenrenix.golf.entity.CaddyEvaluation;

class CaddyCommentItemListener implements AdapterView.OnItemClickListener {
    final CaddyEvaluateDetailActivity activity;

    CaddyCommentItemListener(CaddyEvaluateDetailActivity detailActivity) {
        activity = detailActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Intent intent = new Intent(activity, CaddyCommemtActivity.class);
        intent.putExtra("Type", "CaddyEvaluateDetailActivity");
        System.out.println(activity.allEvaluations.get(position - 1));
        // The list position is shifted by one to index allEvaluations: position 1 reads element 0.
        intent.putExtra("comment", ((CaddyEvaluation) activity.allEvaluations.get(position - 1)).getComment());
        activity.startActivity(intent);
    }
}
